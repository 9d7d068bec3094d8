// Stand-in for TakePhoto's CompressConfig (org.devio.takephoto). It is not the real library: it
// carries the Luban size limits and whether the uncompressed file is kept.
package org.devio.takephoto.compress;

import org.devio.takephoto.model.LubanOptions;

public class CompressConfig {
    private final LubanOptions mLubanOptions;
    private boolean mEnableReserveRaw = true;

    private CompressConfig(LubanOptions options) {
        mLubanOptions = options;
    }

    public static CompressConfig ofLuban(LubanOptions options) {
        return new CompressConfig(options);
    }

    public LubanOptions getLubanOptions() {
        return mLubanOptions;
    }

    public void enableReserveRaw(boolean enableReserveRaw) {
        mEnableReserveRaw = enableReserveRaw;
    }

    public boolean isEnableReserveRaw() {
        return mEnableReserveRaw;
    }
}
