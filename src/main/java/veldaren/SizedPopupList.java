package veldaren;

import javax.swing.ComboBoxModel;
import javax.swing.JList;

/**
 * The item list of a SizedCombo's popup.
 */
public class SizedPopupList extends JList {
    final SizedCombo combo;

    public SizedPopupList(SizedCombo combo, ComboBoxModel model) {
        super(model);
        this.combo = combo;
    }
}
