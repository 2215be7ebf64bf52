/*
 * Update callback that queues an ApplyUpdateTask on the model's loader instead of applying the
 * update directly.
 */
package jalrotor.models;

import jfix.ModelUpdate;

class UpdateForwarder implements UpdateCallback {
    UpdateForwarder(AccountModel owner) {
        this.owner = owner;
    }
    
    public void onUpdate(ModelUpdate update) {
        AccountModel.loaderOf(owner).runLater(new ApplyUpdateTask(this, update));
    }

    final AccountModel owner;
}
