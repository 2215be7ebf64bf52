/*
 * A settings tree node for the trader settings' write options config. It uses the icon held by
 * WritePanel, the WRITE constant's text as its description, and the inherited WRITE_OPTIONS_TAG as
 * its tag.
 */
package feature.configure.plugins.custom.section;

import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;
import feature.optionhedger.write.WritePanel;

import javax.swing.JTree;

import trader.common.TitleButtonIcon;
import trader.common.tag.TagConstants;

public class WriteSection extends SettingsConfigNode {

    @Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
        return WritePanel.ICON;
    }

    @Override
    public String tagName() {
        return WRITE_OPTIONS_TAG;
    }

    @Override
    public String description() {
        return TagConstants.WRITE.text();
    }

    public WriteSection(GenericConfigNode parent) {
        // No layouts are passed, and no panels are added.
        super(parent, appContext().getSettings().getTraderSettings().getWriteOptionsConfig(), false);
    }
}
