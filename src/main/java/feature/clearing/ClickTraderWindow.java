package feature.clearing;

import java.util.HashSet;
import java.util.Set;

/**
 * The trading window an order was entered in, with the account codes it trades for.
 */
public class ClickTraderWindow {
    private final Set accounts = new HashSet();

    public Set getAccounts() {
        return accounts;
    }
}
