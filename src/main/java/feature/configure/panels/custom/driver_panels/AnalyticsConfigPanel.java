/*
 * Builds an option group of analytics risk settings, adding the options in a fixed order. Helper
 * classes reach the settings through the static getSettings accessor.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.OptionGroup;
import feature.configure.panels.generic.SettingOption;

import belvalio.AnalyticsSettings;
import belvalio.IACheckRiskCacheType;

import trader.common.tag.Tags;

public class AnalyticsConfigPanel extends OptionGroup {

    private AnalyticsSettings getAnalyticsSettings() {
        return client().getSettings().getAnalyticsSettings();
    }

    public AnalyticsConfigPanel() {
        super();
        SettingOption checkRisk = new CheckRiskOption(this, "Configuration_Property38");
        addOption(checkRisk);
        SettingOption riskView = new RiskViewOption(this, "Configuration_Property39");
        addOption(riskView);
        SettingOption riskAlert = new RiskAlertOption(this, "Configuration_Property40");
        addOption(riskAlert);
        // Restricted clients get no risk-warning option, so the group then holds three boolean
        // options plus the cache-type item instead of four.
        if(!client().isRestricted()) {
            SettingOption riskWarning = new RiskWarningOption(this, "Configuration_Property36");
            addOption(riskWarning);
        }
        // The cache-type item offers exactly three choices, in this order: ALWAYS, AUTO_OFF,
        // NEVER.
        ConfigItem ia = new RiskCacheTypeOption(this, Tags.IA_CHECK_RISK_CACHE.text(), new IACheckRiskCacheType[]{IACheckRiskCacheType.ALWAYS, IACheckRiskCacheType.AUTO_OFF, IACheckRiskCacheType.NEVER});
        addItem(ia);
    }

    /**
     * Static accessor that lets other classes in the package read the panel's AnalyticsSettings
     * through its private getter.
     */
    static AnalyticsSettings getSettings(AnalyticsConfigPanel panel) {
        return panel.getAnalyticsSettings();
    }
}
