/*
 * A settings tree node for the rollover options config. It borrows the icon held by
 * RolloverOptionsTab, uses the ROLLOVER constant's text as its description, and takes the
 * inherited ROLLOVER_OPTIONS_TAG as its tag.
 */
package feature.configure.plugins.custom.section;

import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;
import feature.optionhedger.rollover.RolloverOptionsTab;

import javax.swing.JTree;

import trader.common.TitleButtonIcon;
import trader.common.tag.TagConstants;

public class RolloverSection extends SettingsConfigNode {

    @Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
        return RolloverOptionsTab.ICON;
    }

    @Override
    public String tagName() {
        return ROLLOVER_OPTIONS_TAG;
    }
     
    @Override
    public String description() {
        return TagConstants.ROLLOVER.text();
    }

    public RolloverSection(GenericConfigNode parent) {
        // The config comes from the trader settings, and no layouts are passed.
        super(parent, appContext().getSettings().getTraderSettings().getRolloverOptionsConfig(), false);
    }
}
