/*
 * Runs the controller's data loop on the background thread that start() creates for it.
 */
package de.talnolor.android.livemap3;

class DataLoopRunnable implements Runnable {
    final LineLiveMapController controller;

    DataLoopRunnable(LineLiveMapController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.runDataLoop();
    }
}
