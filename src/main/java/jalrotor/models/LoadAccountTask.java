/*
 * Reloads the current account's models into the model view after an asynchronous account load. It
 * then updates the controls and signals that event handling has finished.
 */
package jalrotor.models;

import java.util.List;

import jutils.StringUtils;

class LoadAccountTask implements Runnable {
    LoadAccountTask(AsyncLoadCallback owner, String accountName) {
        this.owner = owner;
        this.accountName = accountName;
    }
    
    public void run() {
        AccountModel.beginRefresh(owner.owner);
        // A result for an account that is no longer current is dropped, after beginRefresh has
        // already run.
        if (!ModelConfig.guard)
            if (!StringUtils.areEqual(accountName,
                    AccountModel.currentAccountOf(owner.owner)))
                return;
        List models = AccountModel.storeOf(owner.owner).loadModels(
                     AccountModel.currentAccountOf(owner.owner),
                     null,
                     false,
                     false);
         AccountModel.modelViewOf(owner.owner).setModels(models);
         AccountModel.updateControls(owner.owner);
         owner.owner.onFinishEventHandling();
    }

    final String accountName;
    final AsyncLoadCallback owner;
}
