/*
 * Bridges the analytics tool's settings and account queries onto the user's analytics settings and
 * the application's login context. Most methods are paired getters and setters that pass straight
 * through to the AnalyticsSettings object captured at construction, so writes land in the user's
 * stored settings. Changing the cloned real-portfolio setting also refreshes the portfolio
 * registry. Account queries go through the global AppContext on each call: contract display names
 * come from the contract cache, and the multi-cleared check combines the login type with the
 * session's login flags.
 */
package broker.riskfeed;

import jclient.AppContext;
import jclient.Contract2;

import jfix.LoginFlags;

import belvalio.AnalyticsSettings;

import riskenv.JConQueryToolAdapterIf;

import riskfeed.api.AccountITF;

import app.portfolio.PortfolioRegistry;

/**
 * Implements adapter interface needed by Analytics
 */
class AnalyticsAdapter implements JConQueryToolAdapterIf
{
    /**
     * Single account adapter returned by getCurrentAccount; because it reads the current account
     * on each call, one instance serves across account switches.
     */
    private final AccountITF accountAdapter;
    /**
     * Fetched once in the constructor; every setting getter and setter below reads and writes this
     * one object.
     */
    private final AnalyticsSettings settings;

    final RiskEnvBridge owner;

    AnalyticsAdapter(RiskEnvBridge owner)
    {
        this.owner = owner;
        AppContext clAPI = AppContext.instance();
        // Settings must be in place before any getter or setter runs; they come from the user
        // settings held by the global context at construction time.
        settings = clAPI.getUserSettings().getAnalyticsSettings();
        accountAdapter = new AccountAdapter(this);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * riskenv.JConQueryToolAdapterIf#analyticsSettingHedgeColumn(boolean)
     */
    public void analyticsSettingHedgeColumn(final boolean enable)
    {
        settings.setHedgeColumn(enable);
    }

    /*
     * (non-Javadoc)
     *
     * @see riskenv.JConQueryToolAdapterIf#analyticsSettingHedgeColumn()
     */
    public boolean analyticsSettingHedgeColumn()
    {
        return settings.isHedgeColumn();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * riskenv.JConQueryToolAdapterIf#analyticsSettingDownloadGlobalRisk(boolean
     * )
     */
    public void analyticsSettingDownloadGlobalRisk(final boolean download)
    {
        settings.setDownloadGlobalRisk(download);
    }

    /*
     * (non-Javadoc)
     *
     * @see riskenv.JConQueryToolAdapterIf#analyticsSettingDownloadGlobalRisk()
     */
    public boolean analyticsSettingDownloadGlobalRisk()
    {
        return settings.isDownloadGlobalRisk();
    }

    /*
     * (non-Javadoc)
     *
     * @see riskenv.JConQueryToolAdapterIf#analyticsSettingActualReport()
     */
    public int analyticsSettingActualReport()
    {
        return settings.getActualReport();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * riskenv.JConQueryToolAdapterIf#analyticsSettingActualReport(int)
     */
    public void analyticsSettingActualReport(final int actualReport)
    {
        settings.setActualReport(actualReport);
    }

    /*
     * (non-Javadoc)
     *
     * @see riskenv.JConQueryToolAdapterIf#analyticsSettingReport1()
     */
    public String analyticsSettingReport1()
    {
        return settings.getReport1();
    }

    /*
     * (non-Javadoc)
     *
     * @see riskenv.JConQueryToolAdapterIf#analyticsSettingReport1(java.lang.
     * String)
     */
    public void analyticsSettingReport1(final String report)
    {
        settings.setReport1(report);
    }

    /*
     * (non-Javadoc)
     *
     * @see riskenv.JConQueryToolAdapterIf#analyticsSettingReport2()
     */
    public String analyticsSettingReport2()
    {
        return settings.getReport2();
    }

    /*
     * (non-Javadoc)
     *
     * @see riskenv.JConQueryToolAdapterIf#analyticsSettingReport2(java.lang.
     * String)
     */
    public void analyticsSettingReport2(final String report)
    {
        settings.setReport2(report);
    }

    /*
     * (non-Javadoc)
     *
     * @see riskenv.JConQueryToolAdapterIf#analyticsSettingReport3()
     */
    public String analyticsSettingReport3()
    {
        return settings.getReport3();
    }

    /*
     * (non-Javadoc)
     *
     * @see riskenv.JConQueryToolAdapterIf#analyticsSettingReport3(java.lang.
     * String)
     */
    public void analyticsSettingReport3(final String report)
    {
        settings.setReport3(report);
    }

    /*
     * (non-Javadoc)
     *
     * @see riskenv.JConQueryToolAdapterIf#analyticsSettingReport4()
     */
    public String analyticsSettingReport4()
    {
        return settings.getReport4();
    }

    /*
     * (non-Javadoc)
     *
     * @see riskenv.JConQueryToolAdapterIf#analyticsSettingReport4(java.lang.
     * String)
     */
    public void analyticsSettingReport4(final String report)
    {
        settings.setReport4(report);
    }

    /*
     * (non-Javadoc)
     *
     * @see riskenv.JConQueryToolAdapterIf#clonedRealPf()
     */
    public int clonedRealPf()
    {
        return settings.getClonedRealPf();
    }

    /*
     * (non-Javadoc)
     *
     * @see riskenv.JConQueryToolAdapterIf#clonedRealPf(int)
     */
    public void clonedRealPf(final int pfCloneSetting)
    {
        // An unchanged value returns early and skips the registry refresh; for example, storing 1
        // when 1 is already set does nothing.
        if (settings.getClonedRealPf() == pfCloneSetting)
            return; // nothing changed, skip redundant processing
        settings.setClonedRealPf(pfCloneSetting);
        // The refresh runs only after the new value is stored, so anything it reads from the
        // settings sees the change.
        PortfolioRegistry.getInstance().refresh();
    }

    public String getAccountName(final int conId)
    {
        final Contract2 account =
                AppContext.instance().getContractCache().getContract(conId);
        // Yields the empty string, not null, when the id is zero or negative or the cache has no
        // contract; the cache lookup still runs for non-positive ids.
        return (account != null && conId > 0) ? account.getDisplayName()
                                              : "";
    }

    /*
     * (non-Javadoc)
     *
     * @see riskenv.JConQueryToolAdapterIf#getCurrentAccount()
     */
    public AccountITF getCurrentAccount()
    {
        // Returns the same adapter every time, not a snapshot; its account() follows the context's
        // current account.
        return accountAdapter;
    }

    /* (non-Javadoc)
     * @see riskenv.JConQueryToolAdapterIf#isMultiClearedAccount()
     */
    public boolean isMultiClearedAccount()
    {
        AppContext apiCtx = AppContext.instance();

        // Multi-account, advisor and broker logins count as multi-cleared without consulting the
        // login flags.
        if (apiCtx.isMultiAccountLogin() || apiCtx.isAdvisorLogin() || apiCtx.isBrokerLogin())
            return true;
        final LoginFlags flags = apiCtx.getLoginSession().getLoginFlags();
        // Otherwise the login counts as multi-cleared only when its session flags mark
        // multi-clearing or cross-clearing.
        return apiCtx.isMultiAccountLogin() || flags.isMultiClearing() || flags.isCrossClearing();
    }
}
