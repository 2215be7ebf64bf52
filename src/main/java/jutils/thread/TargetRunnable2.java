/*
 * Runnable that calls execute on the task obtained from BackgroundWorker.taskOf(target).
 */
package jutils.thread;

class TargetRunnable2 implements Runnable {

    final BackgroundWorker target;

    TargetRunnable2(BackgroundWorker worker) {
        target = worker;
    }

    public void run() {
        BackgroundWorker.taskOf(target).execute();
    }
}
