/*
 * Completes a triggerable depending on the server connection. With branchFlag 0, a disconnected
 * server first activates it, and completion then depends only on the working flag; with another
 * flag it completes only while connected.
 */
package jclient;

class TriggerRunnable implements Runnable {
    public void run() {
        final boolean connected = iserver.ServerConfig.getInstance().isConnected();
        boolean proceed = connected;
        if (AppContext.branchFlag == 0) {
            if (!connected)
                triggerable.activate();
            proceed = condition;
        }
        if (!proceed)
            return;
        triggerable.complete();
    }

    TriggerRunnable(final OnlineStateProvider onlineProvider,
            final Triggerable triggerable, boolean working) {
        owner = onlineProvider;
        this.triggerable = triggerable;
        condition = working;
    }

    final Triggerable triggerable;
    final boolean condition;
    final OnlineStateProvider owner;
}
