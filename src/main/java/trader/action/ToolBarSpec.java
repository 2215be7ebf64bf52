/*
 * Toolbar configuration: an array of Order components plus an enabled flag.
 */
package trader.action;

import jclient.Order;

/**
 * toolbar configuration
 */
public interface ToolBarSpec {
    Order[] getComponents();

    boolean isEnabled();
}
