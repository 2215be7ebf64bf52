/*
 * A settings tree node for the chart settings' time-and-sales config, using the config's default
 * layout. If the config has no pages yet, the constructor fills them. It then adds a Settings
 * PagesSection over those pages, and every store through that section ends by firing the config's
 * change event.
 */
package feature.configure.plugins.custom.section;

import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;

import javax.swing.JTree;

import jcolumn.Layout;

import chart.settings.TimeSalesConfig;
import chart.settings.TimeSalesDisplayPage;
import chart.settings.TimeSalesSettingsPage;

import com.ib.chart.ChartModuleHooks;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class TimeSalesSection extends SettingsConfigNode {
    @Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
        return IconRegistry.TIME_SALES;
    }

    @Override
    public String tagName() {
        return "Time-Sales";
    }

    @Override
    public String description() {
        return timeSalesDesc;
    }

    public TimeSalesSection(GenericConfigNode parent) {
        super(parent, appContext().getSettings().chartSettings().timeSalesSettings(), false, new Layout[] {
            TimeSalesConfig.defaultLayout()
        });
        // The Settings page the window's Configure opens (TimeSalesConfig.CONFIG_PATH): what the
        // windows show, their colors, and the pages of their chart (ChartHooks.configureTimeSales).
        final TimeSalesConfig config = appContext().getSettings().chartSettings().timeSalesSettings();
        // Pages are added only while the list is empty, so a second section built over the same
        // config does not add them again. The display page goes first, then the settings page,
        // then whatever configureTimeSales adds.
        if (config.getPages().isEmpty()) {
            config.addPage(new TimeSalesDisplayPage(config));
            config.addPage(new TimeSalesSettingsPage(config));
            new ChartModuleHooks().configureTimeSales(config);
        }
        // The anonymous subclass captures the final config so the hook below can reach it.
        addPanel(new PagesSection(this, "Settings", config.getPages()) {
            // Overrides the stored hook so that storing the pages ends with config.fireChanged().
            protected void stored() {
                config.fireChanged();
            }
        });
    }
}
