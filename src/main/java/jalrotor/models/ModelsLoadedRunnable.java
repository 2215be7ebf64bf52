/*
 * Passes a model list to a LoadCallback under the session's account name as read at run time;
 * loadCurrentModels schedules it with an empty list when models are unsupported.
 */
package jalrotor.models;

import java.util.List;

class ModelsLoadedRunnable implements Runnable {
    final LoadCallback callback;
    final List models;
    final ModelManager owner;

    ModelsLoadedRunnable(ModelManager owner, LoadCallback callback, List models) {
        this.owner = owner;
        this.callback = callback;
        this.models = models;
    }

    public void run() {
        String accountName = ModelManager.getSessionOf(owner).getAccountName();
        callback.onLoaded(accountName, models);
    }
}
