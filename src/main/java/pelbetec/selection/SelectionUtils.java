package pelbetec.selection;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import belvalio.WindowGroup;

import jclient.Contract2;
import jclient.Order;

import pelbetec.HotkeyAction;

public class SelectionUtils {
    public static final Selection[] EMPTY = new Selection[0];

    /**
     * @return the selections the predicate accepts, in their order
     */
    public static Selection[] filter(Selection[] selections, SelectionPredicate predicate) {
        if (selections == null)
            return EMPTY;
        List kept = new ArrayList();
        for (int i = 0; i < selections.length; i++) {
            if (selections[i] != null && predicate.matches(selections[i]))
                kept.add(selections[i]);
        }
        return (Selection[]) kept.toArray(new Selection[kept.size()]);
    }

    /**
     * @return the contracts of the ticker selections
     */
    public static Contract2[] getTickers(Selection[] selections) {
        List tickers = new ArrayList();
        for (int i = 0; selections != null && i < selections.length; i++) {
            if (selections[i] != null && selections[i].isTicker())
                tickers.add(selections[i].getTicker());
        }
        return (Contract2[]) tickers.toArray(new Contract2[tickers.size()]);
    }

    /**
     * @return the link group of the window that holds the component, null when it is in none
     */
    public static WindowGroup getWindowGroup(Component component) {
        return WindowGroups.groupOf(component);
    }

    /**
     * @return the order of the first selection that holds one, in the component's selection; null
     *         when none does
     */
    public static Order getOrder(Component component) {
        Selection[] selections = HotkeyAction.getSelections(component);
        for (int i = 0; selections != null && i < selections.length; i++) {
            if (selections[i] != null && selections[i].hasOrder())
                return selections[i].getOrder();
        }
        return null;
    }

    /**
     * @return the contract of the first selection that holds one, in the component's selection;
     *         null when nothing is selected
     */
    public static Contract2 getContract(Component component) {
        Selection[] selections = HotkeyAction.getSelections(component);
        for (int i = 0; selections != null && i < selections.length; i++) {
            if (selections[i] != null && selections[i].getContract() != null)
                return selections[i].getContract();
        }
        return null;
    }
}
