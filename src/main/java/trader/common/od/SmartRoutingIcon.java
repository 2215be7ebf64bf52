package trader.common.od;

import javax.swing.Icon;

import trader.common.IconRegistry;

/**
 * The icon shown beside an exchange that routes orders by SMART routing.
 */
public class SmartRoutingIcon {
    public static Icon get() {
        return IconRegistry.find("smart_routing", "");
    }
}
