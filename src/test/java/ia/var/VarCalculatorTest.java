package ia.var;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class VarCalculatorTest {

    private static Double[] series(double... values) {
        Double[] s = new Double[values.length];
        for (int i = 0; i < values.length; i++) {
            s[i] = Double.valueOf(values[i]);
        }
        return s;
    }

    @Test
    void correlationOfTwoSeriesOverTheValuesBothHave() {
        Map data = new HashMap();
        data.put(Integer.valueOf(1), series(1, 2, 3, 4));
        data.put(Integer.valueOf(2), series(2, 4, 6, 8, 99));
        data.put(Integer.valueOf(4), series(5, 5, 5));
        VarCalculator calc = new VarCalculator(data);

        // the fifth value of conid 2 has no partner and is left out
        assertEquals(1.0, calc.getCorrelation(1, 2), 1e-12);
        // a constant series, or a missing one, has no correlation
        assertTrue(Double.isNaN(calc.getCorrelation(1, 4)));
        assertTrue(Double.isNaN(calc.getCorrelation(1, 99)));
    }
}
