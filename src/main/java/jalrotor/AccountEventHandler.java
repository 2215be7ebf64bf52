/*
 * Receives account and spec change notifications and defers each one to the event queue through
 * StringUtils.invokeLater, as a task built with this handler.
 */
package jalrotor;

import jalrotor.def.AccountSpec;

import jutils.StringUtils;

class AccountEventHandler extends AccountListenerAdapter {
    final SummaryPanel selector;

    AccountEventHandler( SummaryPanel selector) {
        this.selector = selector;
    }

    @Override
    public void onAccountChanged( AccountData accountData) {
        StringUtils.invokeLater(
            new AccountEventTask( this, accountData));
    }

    @Override
    public void onSpecChanged( AccountSpec accountSpec) {
        StringUtils.invokeLater( new AccountSpecTask( this));
    }
}
