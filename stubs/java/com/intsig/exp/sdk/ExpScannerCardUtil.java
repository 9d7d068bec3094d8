// Stand-in for the IntSig express-waybill OCR SDK's ExpScannerCardUtil (com.intsig.exp.sdk), a
// paid SDK that can't be had. It is not the real SDK: it has no recognition engine, so
// initRecognizer reports that no engine was authorized and every frame ends in onRecognizeError.
// Waybill numbers come in by hand or from the PDA scanner instead.
package com.intsig.exp.sdk;

import android.content.Context;

public class ExpScannerCardUtil {
    /** Error code: no recognition engine is present. */
    private static final int ERROR_NO_ENGINE = -1;

    public int initRecognizer(Context context, String appKey) {
        return ERROR_NO_ENGINE;
    }

    public void recognizeScreenExp(byte[] frame, int frameHeight, int frameWidth, int screenWidth, int screenHeight,
                                   int cropHeight, int cropWidth, int top, int left, IRecogStatusListener listener) {
        listener.onRecognizeError(ERROR_NO_ENGINE);
    }

    public void releaseRecognizer() {
    }
}
