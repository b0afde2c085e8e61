/*
 * Resets the shared library's start and first-frame timestamps to -1, the value meaning none
 * recorded, and then stops the library.
 */
package liveness.interactive.session;

/* package */class StopTask implements Runnable {
    private final LivenessManager manager;

    /* package */StopTask(final LivenessManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        LivenessLibrary library = manager.mLibrary;
        library.mStartTime = -1L;
        library.mFirstFrameTime = -1L;
        library.stop();
    }
}
