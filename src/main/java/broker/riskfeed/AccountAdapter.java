/*
 * Exposes the application's current account to the risk API; each call reads the account fresh
 * from the global context, so the adapter holds no account value of its own.
 */
package broker.riskfeed;

import jclient.AppContext;

import feature.configure.AccountFilter;

import riskfeed.api.AccountITF;

class AccountAdapter implements AccountITF
{
    final AnalyticsAdapter owner;

    AccountAdapter(final AnalyticsAdapter owner)
    {
        this.owner = owner;
    }

    public String account()
    {
        return AppContext.instance().getCurrentAccount();
    }

    public String displayName()
    {
        final AccountFilter filter = AccountFilter.of(account());
        return filter.getTranslatedName();
    }

    @Override
	public boolean equals(final Object other)
    {
        if (other instanceof AccountITF)
        {
            // Equality rests only on the account strings, so any AccountITF whose account()
            // matches the current account compares equal.
            return account().equals(((AccountITF)other).account());
        }
        return false;
    }

}// AccountAdapter
