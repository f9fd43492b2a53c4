package de.talnolor.android.livemap3;

import com.google.android.gms.maps.GoogleMap;

// Clears the animation flag once the camera animation is over.
class CameraCallback implements GoogleMap.CancelableCallback {
    final LineLiveMapController controller;

    CameraCallback(LineLiveMapController controller) {
        this.controller = controller;
    }

    /**
     * Both callbacks clear the flag, so either outcome lets camera follow resume.
     */
    @Override
    public void onFinish() {
        controller.animating = false;
    }

    @Override
    public void onCancel() {
        controller.animating = false;
    }
}
