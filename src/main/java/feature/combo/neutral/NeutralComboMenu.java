package feature.combo.neutral;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.ComboHandler;
import jclient.Contract2;

import jfix.OrderType;

import trader.common.tag.TagMenuItem;

/**
 * The popup menu item that opens a delta-neutral combination on the selected contract: an option
 * (or futures option) hedged with its underlying.
 */
public class NeutralComboMenu {
    /**
     * The item is shown for the contracts isApplicable accepts. Chosen, it has the handler open the
     * neutral combination; without one, the menu holding the item when it handles combinations.
     */
    public static JMenuItem createMenuItem(final ComboHandler handler) {
        final JMenuItem item = new TagMenuItem("Delta_Neutral_Combo", true);
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ComboHandler target = handler;
                for (Component c = item.getParent(); target == null && c != null; c = c instanceof JPopupMenu ? ((JPopupMenu) c).getInvoker() : c.getParent()) {
                    if (c instanceof ComboHandler) {
                        target = (ComboHandler) c;
                    }
                }
                if (target != null) {
                    target.openNeutralCombo();
                }
            }
        });
        return item;
    }

    /** A neutral combination hedges an option's delta, so it is built on options and futures options. */
    public static boolean isApplicable(Contract2 contract) {
        if (contract == null) {
            return false;
        }
        OrderType type = contract.getOrderType();
        return type == OrderType.OPTION || type == OrderType.FUTURE_OPTION;
    }
}
