/*
 * Task that runs the session's pending tasks when executed.
 */
package jclient;

class SessionRunner implements Runnable {
    public void run() {
        session.performPendingTasks();
    }

    SessionRunner(final AppContext application) {
        session = application;
    }

    final AppContext session;
}
