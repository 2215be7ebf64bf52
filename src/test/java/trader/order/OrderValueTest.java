/*
 * Seeds the portfolio with one exchange rate per currency and checks OrderUtils.computeValue on an
 * order of 10 at a limit of 5 on a EUR contract. The value is asked for in the contract's own
 * currency, in another currency reached through the rates, and in a currency with no rate.
 */
package trader.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import jalrotor.AccountSummary;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.Order;
import jclient.ResizablePopup;

import org.junit.jupiter.api.Test;

class OrderValueTest {
    /**
     * Each rate is set as the ExchangeRate value of an account summary for that currency and
     * handed to the portfolio's update.
     */
    private static void rate(AppContext context, String currency, String rate) {
        AccountSummary summary = new AccountSummary(null, currency);
        summary.setValue("ExchangeRate", rate);
        context.getPortfolio().update(summary);
    }

    @Test
    void anOrdersValueIsTurnedIntoTheCurrencyAskedFor() throws Exception {
        AppContext context = AppContextTest.freshContext();
        rate(context, "USD", "1");
        rate(context, "EUR", "1.2");
        rate(context, "JPY", "0.01");
        Contract2 contract = new Contract2();
        contract.setCurrency("EUR");
        Order order = new Order();
        order.setContract(contract);
        order.setQuantity(10);
        order.setLimitPrice(5);

        // 10 × 5 = 50 in the contract's own currency.
        assertEquals(50, OrderUtils.computeValue(order, null, "EUR"), 1e-9);
        // through the base currency: 50 EUR = 60 USD = 6000 JPY
        assertEquals(6000, OrderUtils.computeValue(order, null, "JPY"), 1e-6);
        // no rate for the currency
        assertThrows(ResizablePopup.class, () -> OrderUtils.computeValue(order, null, "GBP"));
    }
}
