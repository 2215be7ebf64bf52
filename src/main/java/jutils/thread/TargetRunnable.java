/*
 * Runnable adapter that calls execute on its JobHost when run.
 */
package jutils.thread;

class TargetRunnable implements Runnable {

    final JobHost target;

    TargetRunnable(JobHost host) {
        target = host;
    }

    public void run() {
        target.execute();
    }
}
