/*
 * Checks how a contract's trading right is resolved from grants keyed by exchange, security type
 * and currency, where "*" covers every currency.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jfix.OrderType;

import org.junit.jupiter.api.Test;

class PermissionsTest {

    @Test
    void aContractIsTradableWhereItsExchangeAndTypeAreGrantedInItsCurrencyOrAny() {
        Permissions permissions = new AppContext().getPermissions();
        Contract2 usd = new Contract2();
        usd.setExchange("SMART");
        usd.setSecType(OrderType.STOCK);
        usd.setCurrency("USD");
        Contract2 eur = new Contract2();
        eur.setExchange("SMART");
        eur.setSecType(OrderType.STOCK);
        eur.setCurrency("EUR");

        // A fresh context grants nothing, so nothing is tradable.
        assertFalse(permissions.canTrade(usd));
        permissions.set("SMART", OrderType.STOCK, "USD", true);
        assertTrue(permissions.canTrade(usd));
        assertFalse(permissions.canTrade(eur));
        // The "*" grant covers the EUR contract, which the USD grant did not.
        permissions.set("SMART", OrderType.STOCK, "*", true);
        assertTrue(permissions.canTrade(eur));
        permissions.set("SMART", OrderType.STOCK, "USD", false);
        // Revoking the USD grant still leaves USD tradable, because the "*" grant for the same
        // exchange and type remains.
        assertTrue(permissions.canTrade(usd));
        // The EMPTY contract is refused even with grants on SMART stocks.
        assertFalse(permissions.canTrade(Contract2.EMPTY));
    }
}
