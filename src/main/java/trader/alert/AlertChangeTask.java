package trader.alert;

/**
 * Hands an alert change to its builder on the UI thread.
 */
class AlertChangeTask implements Runnable {
    final AlertChangeListener listener;

    AlertChangeTask(AlertChangeListener listener) {
        this.listener = listener;
    }

    public void run() {
        AlertBuilder.notifyAlertChanged(listener.owner);
    }
}
