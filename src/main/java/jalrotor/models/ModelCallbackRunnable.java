/*
 * Delivers a model list to a LoadCallback. ModelManager.loadModels schedules it in the background
 * when callbackEvenIfCached is set and no refresh was started.
 */
package jalrotor.models;

import java.util.List;

class ModelCallbackRunnable implements Runnable {
    final LoadCallback callback;
    final String account;
    final List models;
    final ModelManager owner;

    ModelCallbackRunnable(ModelManager owner, LoadCallback callback, String account, List models) {
        this.owner = owner;
        this.callback = callback;
        this.account = account;
        this.models = models;
    }

    public void run() {
        callback.onLoaded(account, models);
    }
}
