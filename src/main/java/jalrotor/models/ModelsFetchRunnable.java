/*
 * Builds a DimensionUpdate from the key's current account set and hands it to
 * handleModelsResponse; fetchModelsInBackground runs it on its own thread.
 */
package jalrotor.models;

import java.util.Collection;

import jfix.DimensionUpdate;

import jutils.ArString;

class ModelsFetchRunnable implements Runnable {
    final String account;
    final ModelManager owner;

    ModelsFetchRunnable(ModelManager owner, String account) {
        this.owner = owner;
        this.account = account;
    }

    /**
     * Outside test mode, a key with no set yet waits two seconds and is then set up through
     * initModelSet before its names are copied. An interrupt is printed and cuts the wait short.
     * In test mode the update carries an empty list.
     */
    public void run() {
        ArString modelNames = new ArString();
        if (!ModelManager.testMode) {
            if (ModelManager.getModelsByAccount(owner).get(account) == null) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                ModelManager.initModelSetFor(owner, account);
            }
            modelNames.addAll((Collection) ModelManager.getModelsByAccount(owner).get(account));
        }
        DimensionUpdate response = new DimensionUpdate(account, modelNames);
        owner.handleModelsResponse(response);
    }
}
