/*
 * Configuration page around an account models controller. Loading reloads the controller's models
 * before the base load, and applying clears the selected account before the base apply runs.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.ConfigNodeAction;
import feature.configure.panels.generic.ConfigRoot;

import jalrotor.def.AccountSpec;

import jclient.AppContext;

class AccountModelsPanel extends ConfigRoot {

    final jalrotor.models.AccountModelsController accountModels;
    final AccountModelsPlugin owner;

    AccountModelsPanel(AccountModelsPlugin owner, jalrotor.models.AccountModelsController accounModels) throws ConfigNodeAction {
        this.owner = owner;
        this.accountModels = accounModels;

    }
    
    @Override
    protected void apply (boolean ok) throws ConfigNodeAction {
        // The selected account is set to null, typed as AccountSpec, before the base apply, and
        // this happens whether ok is true or false.
        AppContext.getInstance().getAccountManager().setSelectedAccount((AccountSpec) null);
        super.apply(ok);
    }

    @Override
    protected void loadData () {
        accountModels.reload();
        super.loadData();
    }
}
