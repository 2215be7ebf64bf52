/*
 * Exercises the contract cache both through a session's contract lookup and directly. It covers
 * turning a definition into a contract, finding held contracts by id, by symbol and type, and by
 * an exchange, type and currency key, and releasing them. The helper puts every definition on
 * SMART in USD, so key lookups differ only in the fields the key names. The last test checks which
 * contracts report themselves as subscribable.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import jconnection.service.ContractKey;
import jconnection.service.DataMode;
import jfix.OrderType;
import jsecdef.SecDef;

import org.junit.jupiter.api.Test;

class ContractCacheTest {

    /**
     * Builds a definition with the given id, symbol and type, always on SMART in USD.
     */
    private static SecDef definition(int conid, String symbol, OrderType type) {
        SecDef def = new SecDef();
        def.setConid(conid);
        def.setSymbol(symbol);
        def.setSecType(type);
        def.setExchange("SMART");
        def.setCurrency("USD");
        return def;
    }

    @Test
    void aDefinitionBecomesOneKeptContractThatLookupsBySymbolAndTypeFind() throws Exception {
        AppContext context = AppContextTest.freshContext();
        ContractLookup lookup = context.getContractLookup();
        // A fresh context starts with no contract for this id.
        assertNull(context.getContractCache().getContract(265598));

        Contract2 stock = lookup.toContract(definition(265598, "XYZ", OrderType.STOCK));
        assertEquals(265598, stock.getConid());
        assertEquals("XYZ", stock.getSymbol());
        assertEquals("SMART", stock.getExchange());
        // A second definition with the same id returns the same instance rather than a new
        // contract.
        assertSame(stock, lookup.toContract(definition(265598, "XYZ", OrderType.STOCK)));
        assertSame(stock, context.getContractCache().findByConid(265598));

        Contract2 option = lookup.toContract(definition(12087792, "XYZ", OrderType.OPTION));
        lookup.toContract(definition(8314, "ABC", OrderType.STOCK));

        // With OrderType.DEFAULT, both the XYZ stock and the XYZ option are found, and the ABC
        // stock is left out.
        List all = context.getContractCache().lookup("XYZ", OrderType.DEFAULT);
        assertEquals(2, all.size());
        assertTrue(all.contains(stock) && all.contains(option));
        List options = context.getContractCache().lookup("XYZ", OrderType.OPTION);
        assertEquals(1, options.size());
        assertSame(option, options.get(0));
        assertTrue(context.getContractCache().lookup("QQQ", OrderType.DEFAULT).isEmpty());
    }

    @Test
    void aContractKeyFindsAHeldContractByExchangeTypeAndCurrencyWithWildcards() {
        ContractCache cache = new ContractCache();
        // This key (ANYEXCH, ANY, "*") finds nothing on an empty cache and finds the SMART USD
        // stock once that stock is held.
        ContractKey anyExchange = new ContractKey("ANYEXCH", OrderType.ANY, "*", DataMode.ALL);
        assertNull(cache.lookup(anyExchange));

        // Looking up a definition adds its contract to the cache, and the key lookups below then
        // find it.
        Contract2 stock = cache.lookup(definition(265598, "XYZ", OrderType.STOCK));
        assertSame(stock, cache.lookup(anyExchange));
        assertSame(stock, cache.lookup(new ContractKey("SMART", OrderType.STOCK, "USD", DataMode.ALL)));
        // An empty currency matches the USD stock, just as "*" does.
        assertSame(stock, cache.lookup(new ContractKey("SMART", OrderType.ANY, "", DataMode.ALL)));
        // Each key that differs from the held stock in one named field (option type, ISLAND
        // exchange, EUR currency) finds nothing.
        assertNull(cache.lookup(new ContractKey("SMART", OrderType.OPTION, "USD", DataMode.ALL)));
        assertNull(cache.lookup(new ContractKey("ISLAND", OrderType.ANY, "*", DataMode.ALL)));
        assertNull(cache.lookup(new ContractKey("SMART", OrderType.STOCK, "EUR", DataMode.ALL)));
    }

    @Test
    void releasingDropsOnlyTheHeldInstanceSoTheNextLookupMakesAFreshOne() {
        ContractCache cache = new ContractCache();
        Contract2 held = cache.lookup(definition(265598, "XYZ", OrderType.STOCK));
        Contract2 stranger = new Contract2();
        stranger.setConid(265598);
        // Releasing a different object with the same id leaves the held instance in place.
        cache.release(stranger);
        assertSame(held, cache.getContract(265598));

        cache.release(held);
        assertNull(cache.getContract(265598));
        // After the release, the same definition yields a new instance, which the cache then
        // holds.
        Contract2 fresh = cache.lookup(definition(265598, "XYZ", OrderType.STOCK));
        assertTrue(fresh != held);
        assertSame(fresh, cache.getContract(265598));
    }

    @Test
    void onlyRealContractsOfAQuotedSecurityTypeTakeMarketData() throws Exception {
        AppContext context = AppContextTest.freshContext();
        ContractLookup lookup = context.getContractLookup();
        assertTrue(lookup.toContract(definition(265598, "XYZ", OrderType.STOCK)).isSubscribable());
        // A bill is not subscribable, even though its id is not zero.
        assertFalse(lookup.toContract(definition(912796, "T-BILL", OrderType.BILL)).isSubscribable());
        Contract2 unidentified = lookup.toContract(definition(0, "NOID", OrderType.STOCK));
        // Later tests' contracts have id 0 too: the session must not hand them this one.
        context.getContractCache().release(unidentified);
        // A contract with id 0 is not subscribable, and neither is Contract2.EMPTY.
        assertFalse(unidentified.isSubscribable());
        assertFalse(Contract2.EMPTY.isSubscribable());
    }
}
