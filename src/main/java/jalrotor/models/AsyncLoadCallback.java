/*
 * Load callback that ignores the delivered list and queues a LoadAccountTask for the account on
 * the model's loader.
 */
package jalrotor.models;

import java.util.List;

class AsyncLoadCallback implements LoadCallback {
    AsyncLoadCallback(AccountModel owner) {
        this.owner = owner;
    }
    
    public void onLoaded(String accountName, List models) {
        AccountModel.loaderOf(owner).runLater(new LoadAccountTask(this, accountName));
    }

    final AccountModel owner;
}
