package de.talnolor.android.livemap3;

// Clears the animation flag once the camera animation is over.
class CameraCallback implements com.google.android.gms.maps.h {
    final LineLiveMapController controller;

    CameraCallback(LineLiveMapController controller) {
        this.controller = controller;
    }

    /**
     * Both callbacks clear the flag, so either outcome lets camera follow resume.
     */
    @Override
    public void a() {
        controller.animating = false;
    }

    @Override
    public void b() {
        controller.animating = false;
    }
}
