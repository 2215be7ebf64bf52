/*
 * Checks that the model volatility read through Flags stays at Double.MAX_VALUE, the unset marker,
 * until the contract's option model has had a price model applied, and that normalize either
 * returns the volatility as is or divides it by the square root of 252.
 */
package optionmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ib.nia.model.PriceModel;

import jclient.Contract2;

class FlagsTest {

    @Test
    void modelVolatilityIsUnsetUntilTheModelIsValidAndConvertsToDailyUnits() {
        Flags flags = Flags.getInstance();
        Contract2 contract = new Contract2();
        // A bare contract has no option model yet, so the unset marker comes back.
        assertEquals(Double.MAX_VALUE, flags.getModelVolatility(contract));

        OptionModel model = new OptionModel(contract);
        contract.setOptionModel(model);
        // An attached model that has never been given prices still counts as unset.
        assertEquals(Double.MAX_VALUE, flags.getModelVolatility(contract));

        PriceModel pm = new PriceModel();
        pm.setUnderlyingPrice(100);
        pm.setStrike(100);
        pm.setYears(0.5);
        pm.setVolatility(0.25);
        model.applyPriceModel(pm);
        assertEquals(0.25, flags.getModelVolatility(contract), 1e-12);
        assertEquals(0.25, OptionModelService.getInstance().getVolatility(contract), 1e-12);

        assertEquals(0.25, Flags.normalize(0.25, false), 1e-12);
        // With the daily flag, 0.25 becomes 0.25 / sqrt(252), about 0.01575.
        assertEquals(0.25 / Math.sqrt(252), Flags.normalize(0.25, true), 1e-12);
        // The unset marker passes through normalize unchanged, so it is never scaled into a small,
        // real-looking volatility.
        assertEquals(Double.MAX_VALUE, Flags.normalize(Double.MAX_VALUE, true));
    }
}
