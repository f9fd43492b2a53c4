/*
 * Runs the controller's update loop, which posts map updates to the UI thread, on its own thread.
 */
package de.talnolor.android.livemap3;

class UpdateLoopRunnable implements Runnable {
    final LineLiveMapController controller;

    UpdateLoopRunnable(LineLiveMapController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.runUpdateLoop();
    }
}
