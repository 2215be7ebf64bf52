/*
 * apply stamps m_lastVersion with the current settings version; when the install is not fresh and
 * the old stamp was lower, it raises both upgrade flags. The skip methods report the fresh-install
 * flag, and applyUptickColorUpgrade reports the upgraded-install flag. The other getter and setter
 * pairs are plain done markers, read and set by the code that runs each upgrade. apply reads
 * m_freshInstall only when it runs, so marking a fresh install after apply does not clear the
 * flags it has raised.
 */
package belvalio;

import jclient.AppContext;

/**
 * Records which one-time upgrades of the stored settings have run, so each runs once per settings
 * file. Settings created fresh already have the current defaults and skip the old upgrades.
 */
public class UpgradeHistory {

    /**
     * When true, each skip method returns true and apply leaves the upgrade flags alone.
     */
    private boolean m_freshInstall;
    private boolean m_upgradedInstall;
    /**
     * Zero on a new instance, so apply treats history without a stamp as older, since 0 < 900,
     * unless the install is fresh.
     */
    private int m_lastVersion;
    /**
     * Separate from m_upgradedInstall: setUpgraded changes only this flag, while
     * applyUptickColorUpgrade reads the other one.
     */
    private boolean m_upgraded;

    private boolean m_toolbarFontUpdated;
    private boolean m_sizeDisplayUpdated;
    private boolean m_sizeDisplayNoticeShown;
    private boolean m_insertPagesSortedUpgraded;
    private boolean m_autoEditOnFocusUpgraded;
    private boolean m_uptickColorUpgraded;
    private boolean m_autoClosePositionsApplied;
    private boolean m_scannerLayoutUpgraded;
    private boolean m_timeSalesTradesApplied;
    private boolean m_quoteMatrixSeen;
    private boolean m_fontReplaced;

    // market value rows already revealed
    private boolean m_fundsValueShown;
    private boolean m_netDividendShown;
    private boolean m_mutualFundShown;
    private boolean m_moneyMarketFundShown;
    private boolean m_corpBondShown;
    private boolean m_tBondShown;
    private boolean m_tBillShown;
    private boolean m_warrantShown;

    public UpgradeHistory() {
    }

    /**
     * Compares the version that last used these settings with the running one: settings carried
     * over from an older version count as an upgraded install. Runs when the session's settings
     * are initialised.
     */
    public void apply(AppContext session) {
        int current = SettingsVersion.current().getNumber();
        // With the fresh-install flag unset, a file stamped 850 gives 850 < 900, so both flags
        // become true; on a fresh install they keep their values.
        if (!m_freshInstall && m_lastVersion < current) {
            m_upgraded = true;
            m_upgradedInstall = true;
        }
        // The stamp is always written, so a second apply in the same session finds no older
        // version; the flags raised by the first apply stay raised.
        m_lastVersion = current;
    }

    public void setFreshInstall(boolean freshInstall) {
        m_freshInstall = freshInstall;
    }

    public void setUpgradedInstall(boolean upgradedInstall) {
        m_upgradedInstall = upgradedInstall;
    }

    public boolean isUpgraded() {
        return m_upgraded;
    }

    public void setUpgraded(boolean upgraded) {
        m_upgraded = upgraded;
    }

    /**
     * All three skip methods return the same flag, so a fresh install skips all three upgrades
     * together.
     */
    public boolean skipInsertPagesSortedUpgrade() {
        return m_freshInstall;
    }

    public boolean skipAutoEditOnFocusUpgrade() {
        return m_freshInstall;
    }

    public boolean skipOpeningPositionUpgrade() {
        return m_freshInstall;
    }

    /**
     * True after apply found an older version, or after setUpgradedInstall(true).
     */
    public boolean applyUptickColorUpgrade() {
        return m_upgradedInstall;
    }

    public boolean isToolbarFontUpdated() {
        return m_toolbarFontUpdated;
    }

    public void setToolbarFontUpdated(boolean updated) {
        m_toolbarFontUpdated = updated;
    }

    public boolean isSizeDisplayUpdated() {
        return m_sizeDisplayUpdated;
    }

    public void setSizeDisplayUpdated(boolean updated) {
        m_sizeDisplayUpdated = updated;
    }

    public void setSizeDisplayNoticeShown(boolean shown) {
        m_sizeDisplayNoticeShown = shown;
    }

    public boolean isInsertPagesSortedUpgraded() {
        return m_insertPagesSortedUpgraded;
    }

    public void setInsertPagesSortedUpgraded(boolean upgraded) {
        m_insertPagesSortedUpgraded = upgraded;
    }

    public boolean isAutoEditOnFocusUpgraded() {
        return m_autoEditOnFocusUpgraded;
    }

    public void setAutoEditOnFocusUpgraded(boolean upgraded) {
        m_autoEditOnFocusUpgraded = upgraded;
    }

    public boolean isUptickColorUpgraded() {
        return m_uptickColorUpgraded;
    }

    public void setUptickColorUpgraded(boolean upgraded) {
        m_uptickColorUpgraded = upgraded;
    }

    public boolean isAutoClosePositionsApplied() {
        return m_autoClosePositionsApplied;
    }

    public void setAutoClosePositionsApplied(boolean applied) {
        m_autoClosePositionsApplied = applied;
    }

    public boolean isScannerLayoutUpgraded() {
        return m_scannerLayoutUpgraded;
    }

    public void setScannerLayoutUpgraded(boolean upgraded) {
        m_scannerLayoutUpgraded = upgraded;
    }

    /** Whether the time and sales trades upgrade was acknowledged; setApplied records it. */
    public boolean isAcknowledged() {
        return m_timeSalesTradesApplied;
    }

    /**
     * The other half of isAcknowledged: both use m_timeSalesTradesApplied even though their names
     * use different verbs.
     */
    public void setApplied(boolean applied) {
        m_timeSalesTradesApplied = applied;
    }

    public boolean isQuoteMatrixSeen() {
        return m_quoteMatrixSeen;
    }

    public void setQuoteMatrixSeen(boolean seen) {
        m_quoteMatrixSeen = seen;
    }

    public boolean isFundsValueShown() {
        return m_fundsValueShown;
    }

    public void setFundsValueShown(boolean shown) {
        m_fundsValueShown = shown;
    }

    public boolean isNetDividendShown() {
        return m_netDividendShown;
    }

    public void setNetDividendShown(boolean shown) {
        m_netDividendShown = shown;
    }

    public boolean isMutualFundShown() {
        return m_mutualFundShown;
    }

    public void setMutualFundShown(boolean shown) {
        m_mutualFundShown = shown;
    }

    public boolean isMoneyMarketFundShown() {
        return m_moneyMarketFundShown;
    }

    public void setMoneyMarketFundShown(boolean shown) {
        m_moneyMarketFundShown = shown;
    }

    public boolean isCorpBondShown() {
        return m_corpBondShown;
    }

    public void setCorpBondShown(boolean shown) {
        m_corpBondShown = shown;
    }

    public boolean isTBondShown() {
        return m_tBondShown;
    }

    public void setTBondShown(boolean shown) {
        m_tBondShown = shown;
    }

    public boolean isTBillShown() {
        return m_tBillShown;
    }

    public void setTBillShown(boolean shown) {
        m_tBillShown = shown;
    }

    public boolean isWarrantShown() {
        return m_warrantShown;
    }

    public void setWarrantShown(boolean shown) {
        m_warrantShown = shown;
    }

    /** Whether a localized run's Verdana table font was replaced once already. */
    public boolean isFontReplaced() {
        return m_fontReplaced;
    }

    public void setFontReplaced(boolean replaced) {
        m_fontReplaced = replaced;
    }
}
