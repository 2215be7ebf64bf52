/*
 * Portfolio model for one PositionAccount: it uses the account-specific summary format, reports
 * itself as account specific, exposes an AccountAdapter over itself as its AccountITF, and shows a
 * name carrying the account id while getBaseName keeps the plain inherited name.
 */
package app.portfolio;

import jalrotor.SummaryFormat;
import jalrotor.position.PositionAccount;

import riskfeed.api.AccountITF;

/**
 *  Account-only portfolio.
 */
public class AccountPortfolio extends PortfolioModel {
    
    private final PositionAccount position;
	private final AccountITF accountApi;

	public AccountITF getAccountApi(){
		return accountApi;
	}

    public AccountPortfolio( PositionAccount position) {
        super( SummaryFormat.ACCOUNT_SPECIFIC);
        this.position = position;
        // Created after position is assigned, because the adapter is handed this object while it
        // is still being constructed.
        this.accountApi = new AccountAdapter(this);
    }
    
    @Override
    /**
     *  Decorate portfolio name with account-specific data.
     */
    public String getName() {
        // For an inherited name Main and account id U1 this yields @@Main@U1.
        return "@@" + super.getName() + "@" + position.getAccountId();
    }
    
    @Override
    /**
     *  Marks this portfolio as account specific.
     */
    public boolean isAccountSpecific() {
        return true;
    }
    
    public String getBaseName() {
        return super.getName();
    }

    static PositionAccount getPosition( AccountPortfolio portfolio) {
        return portfolio.position;
    }
}
