package trader.action;

import java.util.List;

public interface MenuOwner {

    default List getItems() {
        return null;
    }
}
