/*
 * Runnable that removes the given GroupLoadCallback from the FA manager's listeners, so the
 * callback is not called again.
 */
package jalrotor;

import jclient.AppContext;

class RegisterGroupTask implements Runnable {
    final GroupLoadCallback callback;

    RegisterGroupTask( GroupLoadCallback callback) {
        this.callback = callback;
    }

    public void run() {
        AppContext.instance().faManager().listeners().remove( callback);
    }
}
