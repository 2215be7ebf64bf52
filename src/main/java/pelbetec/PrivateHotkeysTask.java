/*
 * Runnable that, when run, schedules on the context's executor whatever PrivateHotkeys$41.a
 * returns for its owner.
 */
package pelbetec;

import jclient.AppContext;

class PrivateHotkeysTask implements Runnable {

    final PrivateHotkeys$41 owner;
    final AppContext panel;

    PrivateHotkeysTask(PrivateHotkeys$41 owner, AppContext panel) {
       this.owner = owner;
       this.panel = panel;
    }

    public void run() {
       this.panel.getExecutor().schedule(PrivateHotkeys$41.a(this.owner));
    }
}
