/*
 * Account listener that passes spec changes to AccountModel.accountSpecChanged; its other
 * callbacks keep the adapter's behavior.
 */
package jalrotor.models;

import jalrotor.def.AccountSpec;
import jalrotor.AccountListenerAdapter;

class SpecForwarder extends AccountListenerAdapter {
    SpecForwarder(AccountModel owner) {
        this.owner = owner;
    }
    
    @Override
    public void onSpecChanged(AccountSpec spec) {
        owner.accountSpecChanged(spec);
    }
    
    final AccountModel owner;
}
