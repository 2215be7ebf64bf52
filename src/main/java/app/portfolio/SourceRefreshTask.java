/*
 * Runnable that calls FrameManager.open with the callback of its FrameRequest and no background
 * thread.
 */
package app.portfolio;

import jutils.BackgroundThread;

class SourceRefreshTask implements Runnable {
    final FrameRequest source;

    SourceRefreshTask(FrameRequest source) {
        this.source = source;
    }

    public void run() {
        FrameManager.open(this.source.callback, (BackgroundThread)null);
    }
}
