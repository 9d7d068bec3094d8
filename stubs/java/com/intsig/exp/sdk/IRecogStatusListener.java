// Stand-in for the IntSig express-waybill OCR SDK's IRecogStatusListener (com.intsig.exp.sdk). It
// is not the real SDK: the outcome of recognizing one camera frame.
package com.intsig.exp.sdk;

public interface IRecogStatusListener {
    void onRecognizeExp(String result, int type);

    void onRecognizeError(int errorCode);
}
