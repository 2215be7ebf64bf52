/*
 * Holds one AccountPortfolio per account of a multi-account login and indexes each in two maps, by
 * account key and by portfolio name. Every insertion writes both maps together, so name lookups
 * and account lookups stay in step. The constructor fills the maps only when the application
 * reports multi-account mode, and getOrCreateAccount adds entries later on demand. The combined
 * object reports itself as a real, account-specific portfolio under a fixed name.
 */
package app.portfolio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import feature.configure.AccountFilter;

import jalrotor.position.Account;

import jclient.AppContext;

import riskenv.ia.PortfolioIf;

/** 
 * This class will hold one AccountPortfolio object for each 
 * account in the multi-account login. 
 */
public class MultiAccountPortfolios implements PortfolioIf {

	/** Name of the combined multi-account portfolio. */
	public static final String  MULTI_ACCOUNT_PORTFOLIO_NAME = "My Portfolios - Multi Account User";
	// account id -> AccountPortfolio
	private final Map accountsById = new HashMap();
	// portfolio name -> AccountPortfolio
	private final Map accountsByName = new HashMap();
	private PositionListener catalog = null;
	private boolean multiAccount = false;
	public boolean isMultiAccount() {
		return multiAccount;
	}
	
	public MultiAccountPortfolios() {
		// Read once, so a later change in the context's multi-account state is not seen; when
		// false the maps start empty.
		multiAccount = AppContext.getInstance().hasMultiAccount();
		if (multiAccount) {
			for (AccountFilter nextAccount : (List<AccountFilter>)AppContext.getInstance().getAccountManager().getAccounts().asList()) {
				AccountPortfolio accountPortfolio = new AccountPortfolio(nextAccount);
				// Entries built here are keyed by the filter's name, so getAccountById must be
				// given that name to find them.
				accountsById.put(nextAccount.getName(), accountPortfolio);
				accountsByName.put(accountPortfolio.getName(), accountPortfolio);
			}
		}
	}

	/**
	 * Returns null for an unknown name; this gives the same result as getPortfolioByName.
	 */
	public PortfolioModel findPortfolio(String portfolioName) {
		return (PortfolioModel) accountsByName.get(portfolioName);
	}

	public PositionListener getCatalog() {
		if (catalog == null) {
			// Created on the first call and then reused, so every caller shares the same listener.
			catalog = new LogicChangeListener(this);
		}
		return catalog;
	}

	/** Returns the portfolio of the account, creating it if needed. */
	public AccountPortfolio getOrCreateAccount(Account nextAccount) {
		// On a miss the new portfolio goes into both maps; if two accounts give the same portfolio
		// name, the later one replaces the earlier in the name map.
		AccountPortfolio accountPortfolio = (AccountPortfolio) accountsById.get(nextAccount.getId());
		if (accountPortfolio == null) {
			accountPortfolio = new AccountPortfolio(nextAccount);
			accountsById.put(nextAccount.getId(), accountPortfolio);
			accountsByName.put(accountPortfolio.getName(), accountPortfolio);
		}
		return accountPortfolio;
		
	}
	
	/** This gets the account by underlying account id. */
	public AccountPortfolio getAccountById(String accountName) {
		return (AccountPortfolio) accountsById.get(accountName);		
	}

	public boolean hasPortfolio(String inPortfolioName) {
		return accountsByName.containsKey( inPortfolioName);
	}

	public PortfolioModel getPortfolioByName( String portfolioName) {
		return (PortfolioModel) accountsByName.get(portfolioName);		
	}
	
	public List getAccounts() {
		// A fresh list each call, so callers that change it do not change the map.
		return new ArrayList( accountsById.values());
		
	}
	
	public String getName() {
		return MULTI_ACCOUNT_PORTFOLIO_NAME;
	}

	@Override
	public boolean isAccountSpecific() {
		return true;
	}

	@Override
	public boolean isReal() {
		return true;
	}

	@Override
	public String toString() {
		return getName();
	}
	
}
