/*
 * A settings tree node for the alerts settings, shown with the ALERTS icon under the tag "Alerts".
 * Its constructor passes the settings object and one column layout to SettingsConfigNode.
 */
package feature.configure.plugins.custom.section;

import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;

import javax.swing.JTree;

import jclient.AppContext;

import jcolumn.Layout;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class AlertsSection extends SettingsConfigNode {

    @Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
        return IconRegistry.ALERTS;
    }

    @Override
    public String tagName() {
        return "Alerts";
    }

    @Override
    public String description() {
        return alertsDesc;
    }

    public AlertsSection(GenericConfigNode parent) {
        // The layout is read through AppContext.instance() rather than appContext(). It comes from
        // the same alertsSettings() object that is passed as the settings.
        super(parent, appContext().getSettings().alertsSettings(), false, new Layout[] {
            AppContext.instance().getSettings().alertsSettings().layout()
        });
    }
}
