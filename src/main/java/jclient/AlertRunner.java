/*
 * Runnable that, when run, fires its AlertSource's alert through AlertTriggerable.trigger.
 */
package jclient;

class AlertRunner implements Runnable {
    final AlertSource owner;

    AlertRunner(final AlertSource s) {
        this.owner = s;
    }

    public void run() {
        AlertTriggerable.trigger(owner.alert);
    }
}
