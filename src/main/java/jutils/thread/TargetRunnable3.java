/*
 * Runnable that hands its BackgroundWorker to the static BackgroundWorker.execute when run.
 */
package jutils.thread;

class TargetRunnable3 implements Runnable {

    final BackgroundWorker target;

    TargetRunnable3(BackgroundWorker worker) {
        target = worker;
    }

    public void run() {
        BackgroundWorker.execute(target);
    }
}
