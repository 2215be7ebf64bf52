package jalrorio;

import jfix.OrderType;

/**
 * Tests on combination contracts.
 */
public class ComboUtils {
    /**
     * Whether the security type is a combination of legs.
     */
    public static boolean isCombo(OrderType secType) {
        return secType == OrderType.COMBO;
    }
}
