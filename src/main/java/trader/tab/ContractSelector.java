package trader.tab;

import java.util.HashSet;
import java.util.Set;

import feature.rss.tabable.SelectionTabable;

import jclient.Contract2;

/**
 * Selects contracts' rows in a tab item: the item, or its content, when it selects items.
 */
public class ContractSelector {
    private final TabItem item;
    private final Set selected = new HashSet();

    public ContractSelector(TabItem item) {
        this.item = item;
    }

    /** Selects the contract's row; add keeps the contracts selected through this selector before. */
    public void selectContract(Contract2 contract, boolean add) {
        if (!add)
            selected.clear();
        selected.add(contract);
        Object target = item instanceof SelectionTabable ? item : item.getContent();
        if (target instanceof SelectionTabable)
            ((SelectionTabable) target).selectItems(new HashSet(selected));
    }
}
