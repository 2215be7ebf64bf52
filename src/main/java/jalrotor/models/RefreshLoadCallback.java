/*
 * Load callback that starts a refresh at once and queues an ApplyListTask to apply the delivered
 * list.
 */
package jalrotor.models;

import java.util.List;

class RefreshLoadCallback implements LoadCallback {
    RefreshLoadCallback(AccountModel owner) {
        this.owner = owner;
    }
    
    public void onLoaded(String accountName, List models) {
        AccountModel.beginRefresh(owner);
        AccountModel.loaderOf(owner).runLater(new ApplyListTask(this, models));
    }

    final AccountModel owner;
}
