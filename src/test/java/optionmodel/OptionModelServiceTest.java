/*
 * Stores a stock, conid 71001, and one option on it, conid 71002, in the shared contract store,
 * then gives the stock a 1.25 dividend due in 30 days. The test checks that
 * OptionModelService.recalculate reprices the option's model only when it is given the conid of
 * that option's underlying. A change listener on the model counts repricings. Each recalculate is
 * followed by an empty invokeAndWait, so work already queued on the Swing event thread has run
 * before the asserts.
 */
package optionmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.contract.OptionContract;
import com.ib.jolt.ref.contract.StkContract;
import com.ib.jolt.ref.dividend.DividendEntry;
import com.ib.jolt.ref.dividend.DividendPayout;
import com.ib.jolt.ref.dividend.DividendSchedule;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.time.Expiry;
import com.ib.nia.model.ModelContext;
import com.ib.nia.refstore.ContractStore;
import com.ib.nia.refstore.RefSource;

import jclient.AppContext;
import jclient.Contract2;
import jsecdef.SecDef;

class OptionModelServiceTest {

    private static Expiry inDays(int days) throws Exception {
        GregorianCalendar cal = new GregorianCalendar();
        cal.add(GregorianCalendar.DAY_OF_YEAR, days);
        return new Expiry(new SimpleDateFormat("yyyyMMdd").format(cal.getTime()));
    }

    /**
     * Builds a contract carrying only a conid; the test passes these to recalculate to name which
     * underlying changed.
     */
    private static Contract2 contract(int conid) {
        Contract2 contract = new Contract2();
        contract.setConid(conid);
        return contract;
    }

    /** The dividends editor's recalculation: only the edited underlying's options are priced again, with its new dividends. */
    @Test
    void recalculatingAnUnderlyingRepricesOnlyItsOptionsWithItsDividends() throws Exception {
        AppContext context = new AppContext();
        SecDef def = new SecDef();
        def.setConid(71002);
        // The option is obtained from the context's contract cache by conid 71002, the same conid
        // given to the option contract put in the store below.
        Contract2 option = context.getContractCache().lookup(def);
        OptionModel model = new OptionModel(option);
        option.setOptionModel(model);
        final int[] changes = { 0 };
        // Counts change events from the model, so the test can tell whether a recalculation
        // reached it.
        model.addChangeListener(e -> changes[0]++, false);

        StkContract stock = new StkContract(new ContractID(71001), "XYZ", new Currency("XTS"));
        OptionContract optionContract = new OptionContract(new ContractID(71002), "XYZ", new Currency("XTS"), stock,
                new BigDecimal("50"), inDays(365), BigDecimal.ONE, OptionContract.Right.values()[0],
                OptionContract.ExStyle.values()[0]);
        ContractStore store = ModelContext.getInstance().getContractStore();
        store.putContract(stock);
        store.putContract(optionContract);
        ModelContext.getInstance().getOrganizerRegistry().getState(optionContract);

        DividendSchedule schedule = new DividendSchedule(new ContractID(71001));
        schedule.addEntry(new DividendEntry(inDays(30), new DividendPayout(1.25, null)));
        store.putDividends(schedule, RefSource.AUTO);

        // Conid 71999 is neither the stock nor the option, so no change event and a zero present
        // value of dividends are expected.
        OptionModelService.getInstance().recalculate(contract(71999));
        // Events queued on the event dispatch thread run in order before this empty task, so
        // returning means they are done.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(0, changes[0]);
        assertEquals(0.0, model.getPvDividend(), 1e-12);

        OptionModelService.getInstance().recalculate(contract(71001));
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(1, changes[0]);
        // The 1.25 dividend falls before the one-year expiry, and its present value is expected to
        // equal the full 1.25 within 1e-9.
        assertEquals(1.25, model.getPvDividend(), 1e-9);
    }
}
