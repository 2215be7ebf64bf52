package jclient.action.ui2menu;

import feature.selector.FeatureCatalog;

import jclient.AppContext;

/**
 * The Analytics menu's rules: the alarm item follows the session's Alarms feature and its action, the
 * alert item its Alerts feature, the portfolio analytics item its PortfolioAnalytics feature; the
 * model, documentation and topics items need a connected session.
 */
public class DefaultRuleChooser implements RuleChooser {
    private final AnalyticsMenu menu;

    public DefaultRuleChooser(AnalyticsMenu menu) {
        this.menu = menu;
    }

    public void apply(AppContext app) {
        if (AnalyticsMenu.alarmItemOf(menu) == null)
            return;
        AnalyticsMenu.alarmItemOf(menu).setEnabled(app.getFeatures().isEnabled(FeatureCatalog.Alarms)
                && AnalyticsMenu.alarmActionOf(menu).isEnabled());
        AnalyticsMenu.alertItemOf(menu).setEnabled(app.getFeatures().isEnabled(FeatureCatalog.Alerts));
        AnalyticsMenu.portfolioItemOf(menu).setEnabled(app.getFeatures().isEnabled(FeatureCatalog.PortfolioAnalytics));
        boolean connected = app.isConnected();
        AnalyticsMenu.modelItemOf(menu).setEnabled(connected);
        AnalyticsMenu.docItemOf(menu).setEnabled(connected);
        AnalyticsMenu.topicItemOf(menu).setEnabled(connected);
    }
}
