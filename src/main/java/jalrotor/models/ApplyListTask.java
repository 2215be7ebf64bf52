/*
 * Runnable that applies a loaded model list to the account model through AccountModel.applyModels
 * when it runs.
 */
package jalrotor.models;

import java.util.List;

class ApplyListTask implements Runnable {
    ApplyListTask(RefreshLoadCallback owner, List models) {
        this.owner = owner;
        list = models;
    }
    
    public void run() {
        AccountModel.applyModels(owner.owner, list);
    }

    final List list;
    final RefreshLoadCallback owner;
}
