/*
 * Feeds account changes into a LendingModel by passing each new account spec to
 * LendingModel.setSpec.
 */
package jtable.row;

import jalrotor.AccountData;
import jalrotor.AccountListenerAdapter;
import jalrotor.def.AccountSpec;

class AccountSpecListener extends AccountListenerAdapter {

	final LendingModel lendingModel;

	AccountSpecListener(LendingModel lendingModel) {
		this.lendingModel = lendingModel;
	}

	@Override
	public void onAccountChanged(AccountData accountData) {
		jalrotor.Account account = LendingModel.getModel(this.lendingModel).getAccount();
		// While the table's account exists but is not yet loaded, the change is ignored and the
		// current spec is kept.
		if(account != null && !(account = LendingModel.getModel(this.lendingModel).getAccount()).isLoaded())
			return;
		// Null account data is mapped to AccountSpec.EMPTY rather than passed through.
		AccountSpec spec = accountData != null ? accountData.getSpec() : AccountSpec.EMPTY;
		LendingModel.setSpec(this.lendingModel, spec);
	}
}
