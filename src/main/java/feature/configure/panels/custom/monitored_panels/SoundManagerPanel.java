package feature.configure.panels.custom.monitored_panels;

import javax.swing.tree.TreeNode;

/**
 * The sound manager page as a node of the configuration tree opens it.
 */
public class SoundManagerPanel extends SoundSettingsPanel {

    public SoundManagerPanel(TreeNode root, boolean bookTrader) {
        super(getAppContext(), bookTrader);
    }
}
