// Stand-in for Banner's Transformer (com.youth.banner). It is not the real library: page
// animations for the banner's ViewPager.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner 1.x's Transformer fields are classes.
 */
public final class Transformer {
    private Transformer() {
    }

    /** The plain ViewPager slide: pages are left as they are. */
    public static final ViewPager.PageTransformer Default = (page, position) -> {
    };
}
