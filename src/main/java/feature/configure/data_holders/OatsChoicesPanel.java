package feature.configure.data_holders;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.tree.TreeNode;

import feature.configure.panels.generic.ConfigRoot;
import feature.oats.config.OatsDefaults;

/**
 * The OATS choices page: the order audit trail defaults that the session's orders carry, one
 * "name=value" line each.
 */
public class OatsChoicesPanel extends ConfigRoot {
    private final JTextArea text = new JTextArea(10, 40);

    public OatsChoicesPanel(TreeNode root) {
        text.setEditable(false);
        add(new JScrollPane(text));
    }

    @Override
    public void load() {
        OatsDefaults defaults = getApp().getSettings().getTraderSettings().getOatsConfig().getDefaults();
        text.setText(defaults.getUpdatedDefaults().describe());
    }
}
