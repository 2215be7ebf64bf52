package trader.alert;

import trader.alert.data.AlertData;

/**
 * Reapplies the stored settings for the alert's id to the window that shows this alert.
 */
class AlertShowTask implements Runnable {

    final AlertDataObserver observer;
    final AlertData data;

    AlertShowTask(AlertDataObserver observer, AlertData data) {
        this.observer = observer;
        this.data = data;
    }

    @Override
    public void run() {
        // findWindow returns null when no frame shows this exact data; there is then nothing to apply.
        AlertFrame frame = observer.manager.findWindow(data);
        if (frame == null) {
            return;
        }
        frame.applySettings(observer.manager.getSettingsStore().find(data.getId()));
    }
}
