/*
 * Runnable that sends the dispatcher's empty start message; startCommPort runs it on a separate
 * thread.
 */
package obtator.teltelio;

class DispatcherTask implements Runnable {
    final AuthDispatcher dispatcher;

    DispatcherTask(AuthDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void run() {
        AuthDispatcher.requestCommPort(this.dispatcher);
    }
}
