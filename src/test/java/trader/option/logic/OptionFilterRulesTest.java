/*
 * Tests an OptionTableFilter built over an OptionModule whose chain data holds one active
 * contract, the underlying with conid 8314. It checks accepts() for an order on the underlying. It
 * checks an order on another contract before and after its source is set to the chain code in
 * lower case. It checks a third order once the settings' all-orders switch is on. It then counts
 * listener calls when quotes are added to the chain data, first before dispose() and then after
 * it.
 */
package trader.option.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import jclient.Contract2;
import jclient.Order;

import org.junit.jupiter.api.Test;

import trader.option.OptionModule;
import trader.order.OrderOrigin;
import trader.order.OrderSource;

/** The option trader's order filter: which orders of its accounts it keeps, and that a chain change tells its listeners. */
class OptionFilterRulesTest {

    private static Contract2 contract(int conid) {
        Contract2 contract = new Contract2();
        contract.setConid(conid);
        return contract;
    }

    private static Order order(Contract2 contract, String account) {
        Order order = new Order(contract, OrderOrigin.DEFAULT);
        order.setAccount(account);
        return order;
    }

    @Test
    void keepsTheUnderlyingsOrdersAndOtherOrdersOnlyFromTheChainOrWhenAllAreShown() throws Exception {
        OptionModule option = new OptionModule();
        Contract2 underlying = contract(8314);
        option.getChainData().setActiveContracts(new Contract2[] { underlying });
        OptionTableFilter filter = new OptionTableFilter(option);

        // The module's id equals the conid of the single active contract set above.
        assertEquals(8314, option.getId());
        // a one-account session: the trader owns every account
        assertTrue(filter.accepts(order(underlying, "DU1")));

        Order other = order(contract(5555), "DU1");
        assertFalse(filter.accepts(other));
        other.setOrderSource(OrderSource.CHAIN.getCode().toLowerCase());
        assertTrue(filter.accepts(other), "an order placed from the chain, whatever the case of its source");

        Order another = order(contract(6666), "DU1");
        option.getSettings().setAllOrders(true);
        assertTrue(filter.accepts(another));

        // the chain data changes: the filter's listeners hear it on the event thread
        final int[] told = new int[1];
        filter.addListener(() -> told[0]++);
        option.getChainData().addQuote(contract(9001));
        // An empty task run with invokeAndWait lets any notification that addQuote queued on the
        // event thread run before the count is read.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(1, told[0]);
        filter.dispose();
        // After dispose() the same kind of change must leave the count at one, so disposal
        // detaches the listener.
        option.getChainData().addQuote(contract(9002));
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(1, told[0]);
    }
}
