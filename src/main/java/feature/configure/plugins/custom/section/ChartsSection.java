package feature.configure.plugins.custom.section;

import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;

import chart.settings.ChartWindowConfig;
import chart.settings.CommonConfigPage;
import chart.settings.ChartWindowDataPage;

import com.ib.chart.ChartModuleHooks;

import jcolumn.Layout;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;
import trader.common.tag.TagConstants;

/**
 * Configuration node for chart settings; the chart trader settings sit under it as a child panel.
 */
public class ChartsSection extends SettingsConfigNode {

	@Override
	public int getOrder() {return 1345;}   

    @Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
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
        // The chart windows' pages (ChartHooks.configureChartWindow): the toolbar items' page is the
        // Toolbar page the chart's toolbar configure opens, the colours page (CommonConfigPage) the
        // Chart_colors page its Chart_colors opens, the others make its Settings page.
        ChartWindowConfig config = appContext().getSettings().getChartConfig();
        if (config.getPages().isEmpty()) {
            new ChartModuleHooks().configureChartWindow(config);
        }
        List settings = new ArrayList();
        List toolbar = new ArrayList();
        List colors = new ArrayList();
        for (int i = 0; i < config.getPages().size(); i++) {
            Object page = config.getPages().get(i);
            (page instanceof ChartWindowDataPage ? toolbar : page instanceof CommonConfigPage ? colors : settings).add(page);
        }
        addPanel(new PagesSection(this, "Settings", settings));
        addPanel(new PagesSection(this, "Toolbar", toolbar));
        addPanel(new PagesSection(this, TagConstants.CHART_COLORS.getText(), colors));
        // The time and sales settings belong to the chart settings (ChartSection.timeSalesSettings).
        addPanel(new TimeSalesSection(this));
    }
}
