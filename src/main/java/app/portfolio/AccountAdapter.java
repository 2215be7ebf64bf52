package app.portfolio;

import feature.configure.AccountFilter;

import riskfeed.api.AccountITF;

/**
 * The account of an account-only portfolio as the risk feed sees it: always the account the
 * portfolio was built for.
 */
public class AccountAdapter implements AccountITF {
    final AccountPortfolio portfolio;

    public AccountAdapter(AccountPortfolio portfolio) {
        this.portfolio = portfolio;
    }

    public String account() {
        return AccountPortfolio.getPosition(portfolio).getAccountId();
    }

    public String displayName() {
        return AccountFilter.of(account()).getTranslatedName();
    }
}
