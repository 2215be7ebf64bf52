package jtable.row;

import jalrotor.AccountData;
import jalrotor.AccountListenerAdapter;
import jalrotor.def.AccountSpec;

/**
 * Reapplies the lending model's account spec when account data changes.
 */
class AccountSpecListener extends AccountListenerAdapter {

	final LendingModel lendingModel;

	AccountSpecListener(LendingModel lendingModel) {
		this.lendingModel = lendingModel;
	}

	@Override
	public void onAccountChanged(AccountData account1) {
		jalrotor.Account account2 = LendingModel.getModel(this.lendingModel).getAccount();
		// Skips the update while the model's account exists but is not yet loaded.
		if(account2 != null && !(account2 = LendingModel.getModel(this.lendingModel).getAccount()).isLoaded())
			return;
		// A null account maps to AccountSpec.EMPTY.
		AccountSpec spec = account1 != null ? account1.getSpec() : AccountSpec.EMPTY;
		LendingModel.setSpec(this.lendingModel, spec);
	}
}
