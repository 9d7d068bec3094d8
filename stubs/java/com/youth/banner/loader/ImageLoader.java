// Stand-in for Banner's ImageLoader (com.youth.banner). It is not the real library: the caller
// puts the image for one banner entry into the ImageView the banner gives it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
