// Stand-in for Walle's channel reader (com.meituan.android.walle). It is not the real library:
// this build is not signed with a Walle channel block, so there is never a channel to read and the
// caller's default is returned.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
