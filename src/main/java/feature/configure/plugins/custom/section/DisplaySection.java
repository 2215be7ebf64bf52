/*
 * A Display tree node that extends GenericConfigNode directly, so it holds no settings object. It
 * fills its own page with a DisplayPanel and adds four plugin panels under it. getOrder returns
 * 3160, and the description comes from the localized "Display_Desc" string.
 */
package feature.configure.plugins.custom.section;

import feature.configure.panels.custom.driver_panels.DisplayPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.custom.panel.SettingsLayoutPlugin;
import feature.configure.plugins.custom.panel.StylePlugin;
import feature.configure.plugins.custom.panel.TickerRowPlugin;
import feature.configure.plugins.custom.panel.ToolbarPlugin;
import feature.configure.plugins.generic.GenericConfigNode;

import javax.swing.JTree;

import ji18n.Language;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class DisplaySection extends GenericConfigNode { 
	@Override
	public int getOrder() {return 3160;}   

    @Override
    public TitleButtonIcon icon(JTree tree, boolean selected) {
        return IconRegistry.DISPLAY;
    }
    @Override
    public String tagName() {
        return "Display";
    }
    @Override
    public String description() {
        return Language.get("Display_Desc");
    }

    public DisplaySection(GenericConfigNode parent) {
        super(parent);
        // Plugins are added in this order: settings layout, style, ticker row, toolbar. Each one
        // receives this node as its parent.
        addPanel(new SettingsLayoutPlugin(this));
        addPanel(new StylePlugin(this));
        addPanel(new TickerRowPlugin(this));
        addPanel(new ToolbarPlugin(this));
    }
  

    /** The section's own page is the display options panel. */
    @Override
    protected ConfigRoot createGraphicNodePanel() {
        return new DisplayPanel();
    }
}
