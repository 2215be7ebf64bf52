/*
 * Reloads the model combo names from the store. When the changed spec names the current account,
 * it also reloads that account's models into the view, updates the controls and signals that
 * handling finished.
 */
package jalrotor.models;

import jalrotor.def.AccountSpec;

import java.util.List;

import jutils.StringUtils;

class RefreshAccountTask implements Runnable {
    
    RefreshAccountTask(AccountModel owner, AccountSpec spec) {
        this.owner = owner;
        this.spec = spec;
    }
    
    public void run() {
		boolean guard = ModelConfig.guard;
        AccountModel.modelComboOf(owner).setNames(AccountModel.storeOf(owner).loadCurrentModels(null, false, false));
        if (!guard) {
            // A null spec stops here, after the combo refresh.
            if (spec == null)
                return;
        }
        // A spec for another account changes only the combo.
        if (!StringUtils.areEqual(spec.getAcctOrGroup(),
                AccountModel.currentAccountOf(owner)))
            return;
        List models = AccountModel.storeOf(owner).loadModels(
                AccountModel.currentAccountOf(owner),
                null,
                    false,
                false);
		AccountModel.modelViewOf(owner).setModels(models);
		AccountModel.updateControls(owner);
		owner.onFinishEventHandling();
    }

	final AccountModel owner;
	final AccountSpec spec;

}
