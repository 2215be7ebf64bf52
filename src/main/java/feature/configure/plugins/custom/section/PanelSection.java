/*
 * A settings tree node bound to the trader settings' getOatsConfig() object. It is tagged with the
 * PANEL constant's key and adds an OatsChoicesPlugin panel.
 */
package feature.configure.plugins.custom.section;

import feature.configure.plugins.custom.panel.OatsChoicesPlugin;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;

import javax.swing.JTree;

import jclient.AppContext;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;
import trader.common.tag.TagConstants;

public class PanelSection extends SettingsConfigNode {
     

    @Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
        return IconRegistry.PANEL;
    }

    @Override
    public String tagName() {
        return TagConstants.PANEL.key();
    }

    @Override
    public String description() {
        return panelDescription;
    }

    public PanelSection(GenericConfigNode parent) {
        // The config is reached through AppContext.instance() instead of appContext(). The plugin
        // is added only after super has run.
        super(parent, AppContext.instance().getSettings().getTraderSettings().getOatsConfig(), false);
        addPanel(new OatsChoicesPlugin(this));
    }
}
