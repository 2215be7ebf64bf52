/*
 * Checks market data permissions by security type: cash allows quotes but neither last nor volume,
 * an index allows last and volume but no quotes, and a stock allows all three.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jfix.OrderType;

import org.junit.jupiter.api.Test;

class DataPermissionsTest {

    /**
     * Only the security type is set, so nothing but the type differs between the three cases.
     */
    private static Contract2 contract(OrderType type) {
        Contract2 contract = new Contract2();
        contract.setSecType(type);
        return contract;
    }

    @Test
    void forexHasNoTradesAndAnIndexNoQuotes() {
        DataPermissions forex = contract(OrderType.CASH).getPermissions();
        assertTrue(forex.allowsQuotes());
        assertFalse(forex.allowsLast());
        assertFalse(forex.allowsVolume());

        DataPermissions index = contract(OrderType.INDEX).getPermissions();
        assertFalse(index.allowsQuotes());
        assertTrue(index.allowsLast());
        assertTrue(index.allowsVolume());

        DataPermissions stock = contract(OrderType.STOCK).getPermissions();
        assertTrue(stock.allowsQuotes());
        assertTrue(stock.allowsLast());
        assertTrue(stock.allowsVolume());
    }
}
