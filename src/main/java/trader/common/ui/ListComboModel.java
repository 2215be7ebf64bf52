package trader.common.ui;

import java.util.List;

import javax.swing.DefaultComboBoxModel;

/**
 * A combo box model over the items of a list, the first one selected.
 */
public class ListComboModel extends DefaultComboBoxModel {
    public ListComboModel(List items) {
        super(items.toArray());
    }
}
