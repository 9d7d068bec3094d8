// Stand-in for the IntSig OCR SDK's ISCardScanActivity (com.intsig.exp.sdk). It is not the real
// SDK: only its torch helpers, over android.hardware.Camera.
package com.intsig.exp.sdk;

import android.hardware.Camera;

public class ISCardScanActivity {

    public static void turnLightOn(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_TORCH);
    }

    public static void turnLightOff(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_OFF);
    }

    static void setFlashMode(Camera camera, String mode) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }
}
