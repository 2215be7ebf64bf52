package feature.configure.plugins.custom.section;

import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;

import javax.swing.JTree;

import jcolumn.Layout;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

/**
 * Configuration node for chart settings; the chart trader settings sit under it as a child panel.
 */
public class ChartsSection extends SettingsConfigNode {

	@Override
	public int getOrder() {return 1345;}   

    @Override
    public TitleButtonIcon icon(JTree jtree, boolean flag) {
        return IconRegistry.CHARTS;
    }

    @Override
    public String tagName() {
        return "Charts";
    }
 
    @Override
    public String description() {
        return chartDesc;
    }

    public ChartsSection(GenericConfigNode parent) {
        super(parent, appContext().getSettings().chartSettings(), false, new Layout[] {
            appContext().getSettings().chartSettings().chartLayout()
        });
        // The chart trader node reads its settings from chartSettings(), so it belongs under this
        // node.
        addPanel(new ChartTraderSection(this));
    }
}
