/*
 * Runs the model pricing task end to end. Contracts and bid/ask quotes are published through a
 * data dispatcher, and a receiver on the shared message dispatcher collects each
 * PriceBatchMessage. The test checks three runs: the first reports the option priced at the
 * volatility its own mid implies, a second run with no new data reports nothing, and a new
 * underlying quote makes a third run report again. The receiver is removed and the dispatcher
 * closed in finally, because the message dispatcher is a singleton other tests also use.
 */
package com.ib.nia.model.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.contract.OptionContract;
import com.ib.jolt.ref.contract.StkContract;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.price.BidAskQuote;
import com.ib.jolt.ref.time.Expiry;
import com.ib.nia.control.MessageDispatcher;
import com.ib.nia.control.message.PriceBatchMessage;
import com.ib.nia.env.DataDispatcher;
import com.ib.nia.model.data.PricingResult;
import com.ib.nia.refstore.Purpose;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Model prices: reference data published through a dispatcher is priced by the model task. */
class ModelPricingTaskTest {

    @Test
    void optionQuotedThroughTheDispatcherIsPricedAtItsImpliedVolatility() throws Exception {
        // The expiry is computed from today, so the option stays 90 days from expiry whatever day
        // the test runs.
        GregorianCalendar in90Days = new GregorianCalendar();
        in90Days.add(GregorianCalendar.DAY_OF_MONTH, 90);
        Expiry expiry = new Expiry(new SimpleDateFormat("yyyyMMdd").format(in90Days.getTime()));
        StkContract stock = new StkContract(new ContractID(9001), "XYZ", Currency.DEFAULT);
        OptionContract call = new OptionContract(new ContractID(9002), "XYZ", Currency.DEFAULT, stock,
                new BigDecimal("50"), expiry, new BigDecimal("100"), OptionContract.Right.CALL,
                OptionContract.ExStyle.EUROPEAN);

        DataDispatcher dispatcher = new DataDispatcher("test");
        dispatcher.publishContract(stock);
        dispatcher.publishContract(call);
        // Mids: the stock at (51.9 + 52.1) / 2 = 52.0 and the call at (3.9 + 4.1) / 2 = 4.0, the
        // values the result is checked against.
        dispatcher.publishQuote(new BidAskQuote(stock.getContractID(), 51.9f, 52.1f), Purpose.PRIMARY);
        dispatcher.publishQuote(new BidAskQuote(call.getContractID(), 3.9f, 4.1f), Purpose.PRIMARY);

        // Raw list, since the receiver gets plain Objects and keeps only the price batches.
        final List batches = new ArrayList();
        MessageDispatcher.Receiver receiver = new MessageDispatcher.Receiver() {
            public void receive(Object message) {
                if (message instanceof PriceBatchMessage)
                    batches.add(message);
            }
        };
        MessageDispatcher.getInstance().addReceiver(receiver);
        try {
            ModelPricingTask task = new ModelPricingTask(Collections.singletonList(call.getContractID()));
            assertTrue(task.runPricing());
            assertEquals(1, batches.size());
            PricingResult result = (PricingResult) ((PriceBatchMessage) batches.get(0)).getResults().get(call.getContractID());
            assertNotNull(result);
            // The tolerance is 1e-4 because the quotes are floats, and the model must reproduce
            // the 4.0 mid it took its volatility from.
            assertEquals(4.0, result.getPrice(), 1e-4, "priced at the volatility its own mid implies");
            assertEquals(52.0, result.getUnderPrice(), 1e-9);
            double vol = result.getVolatility().getValue();
            assertTrue(vol > 0.05 && vol < 1.0, "implied volatility " + vol);
            assertTrue(result.getGreeks().getDelta() > 0.5 && result.getGreeks().getDelta() < 1);

            // nothing changed: nothing new to report
            assertTrue(task.runPricing());
            // The second run still returns true, but with no changed input it must publish no new
            // batch.
            assertEquals(1, batches.size());

            // a new quote of the underlying is priced and reported again
            dispatcher.publishQuote(new BidAskQuote(stock.getContractID(), 52.9f, 53.1f), Purpose.PRIMARY);
            // The new stock mid of 53.0 changes the input, so one more batch must arrive.
            task.runPricing();
            assertEquals(2, batches.size());
        } finally {
            MessageDispatcher.getInstance().removeReceiver(receiver);
            dispatcher.close();
        }
    }
}
