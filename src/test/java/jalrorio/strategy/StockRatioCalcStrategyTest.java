/*
 * Checks how a strategy with its stock ratio type set to calculated turns the option ratio and an
 * option delta into a stock ratio, and that the fixed type keeps a ratio set by hand. The test
 * drives the strategy through onQuotesUpdated, a RatioRequestCallback snapshot and the static
 * recalc. It then reads the result from the params map, after letting the event thread run what
 * was queued before the read.
 */
package jalrorio.strategy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jalrorio.ChoiceParam;
import jfix.OrderType;
import jsecdef.SecDef;
import jsecdef.SecDefList;
import optionmodel.OptionSnapshot;
import trader.common.tag.TagConstants;

class StockRatioCalcStrategyTest {

    /**
     * A two-leg combo: a stock and an option whose right is set to '0'.
     */
    private static ComboLeg stockAndCall() {
        SecDef stock = new SecDef();
        stock.setSecType(OrderType.STOCK);
        SecDef call = new SecDef();
        call.setSecType(OrderType.OPTION);
        call.setRight('0');
        return new ComboLeg(new SecDef[] {stock, call});
    }

    private static double stockRatio(StockRatioCalcStrategy strategy) throws Exception {
        // invokeAndWait with an empty task returns only after every event queued before it has
        // run, so a ratio written on the event thread is in the map before it is read.
        SwingUtilities.invokeAndWait(() -> { });
        return ((Number) strategy.getParams().get(StockOptionStrategy.STOCK_RATIO_KEY)).doubleValue();
    }

    @Test
    void calculatedStockRatioFollowsTheOptionDelta() throws Exception {
        StockRatioCalcStrategy strategy = new StockRatioCalcStrategy(new StrategyForm(OrderType.OPTION, 2), 1);
        ((ChoiceParam) strategy.getParams().get(TagConstants.STOCK_RATIO_TYPE.getText()))
                .setValue(TagConstants.RATIO_CALCULATED.getText());
        // The option ratio multiplies the shares per option. With no single underlying leg that
        // gives 100 × 2 = 200, and with a delta of -0.42 it gives 42 × 2 = 84.
        strategy.getParams().put(StockOptionStrategy.OPTION_RATIO_KEY, Double.valueOf(2));

        // no single underlying leg: 100 shares per option
        strategy.onQuotesUpdated(null);
        assertEquals(200, stockRatio(strategy));

        // a new leg asks for its ratio; the snapshot's delta of -0.42 makes 42 shares per option
        ComboLeg leg = stockAndCall();
        SecDefList quotes = new SecDefList();
        quotes.add(leg);
        strategy.onQuotesUpdated(quotes);
        // The delta's sign is dropped: |-0.42| × 100 = 42 shares, times the option ratio 2 gives
        // the 84 asserted next.
        new RatioRequestCallback(strategy, leg).onSnapshot(null, new OptionSnapshot(1.5, 0.3, 50, -0.42));
        assertEquals(84, stockRatio(strategy));

        // a fixed ratio type leaves the stock ratio alone
        ((ChoiceParam) strategy.getParams().get(TagConstants.STOCK_RATIO_TYPE.getText()))
                .setValue(TagConstants.RATIO_FIXED.getText());
        strategy.getParams().put(StockOptionStrategy.STOCK_RATIO_KEY, Double.valueOf(7));
        // recalc is static and takes the strategy; under the fixed type the 7 written into the map
        // just before must survive it.
        StockRatioCalcStrategy.recalc(strategy);
        assertEquals(7, stockRatio(strategy));
    }
}
