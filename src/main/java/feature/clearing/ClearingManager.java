package feature.clearing;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComboBox;

import jclient.AppContext;

/**
 * The session's clearing choices for an order's account cell: the clearing accounts offered in its
 * combo, and in allocation mode the allocation given to each order reference.
 */
public class ClearingManager {
    private final Map allocations = new HashMap();

    /**
     * Fills the combo with the session's clearing accounts and selects the row's account (added when
     * the list lacks it). Whether the contract has details is not read: the code holds no clearing
     * entries that depend on them.
     */
    public void populate(JComboBox combo, Object account, boolean noDetails) {
        for (Iterator i = AppContext.getInstance().getClearingAccounts().iterator(); i.hasNext();)
            combo.addItem(i.next());
        if (account != null && ((javax.swing.DefaultComboBoxModel) combo.getModel()).getIndexOf(account) < 0)
            combo.addItem(account);
        combo.setSelectedItem(account);
    }

    /** In allocation mode the allocation (account, group or profile name) goes with the order reference. */
    public void assign(String name, String orderRef) {
        allocations.put(orderRef, name);
    }
}
