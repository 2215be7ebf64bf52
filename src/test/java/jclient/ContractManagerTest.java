/*
 * Checks that ContractManager.withExchange gives a copy of an option at another exchange and keeps
 * its id, symbol, strike and right, while the contract passed in keeps its own exchange. It then
 * checks which object comes back on later calls: the same copy for an equal contract or for the
 * copy itself, and the contract passed in when its exchange already matches.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class ContractManagerTest {

    /**
     * Builds a call option with a fixed id, symbol, currency, strike and right, varying only the
     * exchange, so two calls give distinct but equal contracts.
     */
    private static Contract2 option(String exchange) {
        Contract2 c = new Contract2();
        c.setConid(12087792);
        c.setSymbol("XYZ");
        c.setCurrency("USD");
        c.setStrike(105.0);
        c.setRight('C');
        c.setExchange(exchange);
        return c;
    }

    @Test
    void aTickerIsRoutedToAnotherExchangeOnceAndKeptOnItsOwn() {
        ContractManager manager = new ContractManager();
        Contract2 penny = option("OPRAPENNY");

        Contract2 smart = manager.withExchange(penny, "SMART");
        assertNotSame(penny, smart);
        assertEquals("SMART", smart.getExchange());
        assertEquals(12087792, smart.getConid());
        assertEquals("XYZ", smart.getSymbol());
        assertEquals(105.0, smart.getStrike());
        assertEquals('C', smart.getRight());
        assertEquals("OPRAPENNY", penny.getExchange());

        // A fresh contract, equal to penny but not the same object, must still yield the copy made
        // above.
        assertSame(smart, manager.withExchange(option("OPRAPENNY"), "SMART"));
        assertSame(smart, manager.withExchange(smart, "SMART"));
        assertSame(penny, manager.withExchange(penny, "OPRAPENNY"));
    }
}
