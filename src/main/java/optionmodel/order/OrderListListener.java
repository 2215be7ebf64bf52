package optionmodel.order;

import java.util.List;

public interface OrderListListener
{
    /**
     * @param which the list that changed
     * @param list its new items
     */
    void onItemsChanged(int which, List list);
}
