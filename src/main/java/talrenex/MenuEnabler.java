package talrenex;

import javax.swing.JMenuItem;

/** Enables a row menu's item for the row it opens on. */
public class MenuEnabler {
    /** The item is enabled while allowed and the row's execution names its contract. */
    public static void update(TreeRow row, JMenuItem item, boolean allowed) {
        item.setEnabled(allowed && row != null && row.getData().getConid() > 0);
    }
}
