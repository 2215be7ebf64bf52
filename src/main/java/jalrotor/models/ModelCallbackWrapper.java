/*
 * Wraps a LoadCallback so that the models already cached for the primary account are removed from
 * the list, in place, before the callback sees it.
 */
package jalrotor.models;

import java.util.List;

class ModelCallbackWrapper implements LoadCallback {
    final LoadCallback callback;
    final ModelManager owner;

    ModelCallbackWrapper(ModelManager owner, LoadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void onLoaded(String account, List models) {
        ModelManager.removeCachedModelsFrom(owner, models);
        callback.onLoaded(account, models);
    }
}
