package belvalio;

import jclient.Order;

/** Which orders are confirmed before they go: every one, as no settings page chooses otherwise. */
public class ConfirmPolicy {
    public boolean isConfirmRequired(Order order) {
        return true;
    }
}
