package trader.common.hotkey;

import java.util.List;

public interface CancelHandler {
    /** Cancels each of the orders. */
    void cancelAll(List orders);
}
