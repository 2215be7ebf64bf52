/*
 * A settings tree node for the chart settings' chart trader settings, shown with the CHART_TRADER
 * icon under the tag "Chart_Trader".
 */
package feature.configure.plugins.custom.section;

import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;

import javax.swing.JTree;

import jcolumn.Layout;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class ChartTraderSection extends SettingsConfigNode {

    @Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
        return IconRegistry.CHART_TRADER;
    }

    @Override
    public String tagName() {
        return "Chart_Trader";
    }

    @Override
    public String description() {
        return chartTraderDesc;
    }

    public ChartTraderSection(GenericConfigNode parent) {
        // The same chartTraderSettings() object supplies both the edited settings and the single
        // layout in the array.
        super(parent, appContext().getSettings().chartSettings().chartTraderSettings(), false, new Layout[] {
            appContext().getSettings().chartSettings().chartTraderSettings().layout()
        });
    }
}
