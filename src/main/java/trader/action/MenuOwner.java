package trader.action;

import java.util.List;

public interface MenuOwner {

    /** The owner's items: a List, or an array of actions. */
    default Object getItems() {
        return null;
    }

    /** The owner's items as a list; null when it has none. */
    static List itemList(MenuOwner owner) {
        Object items = owner == null ? null : owner.getItems();
        return items instanceof Object[] ? java.util.Arrays.asList((Object[]) items) : (List) items;
    }
}
