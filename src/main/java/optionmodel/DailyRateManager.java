package optionmodel;

import java.util.Iterator;

import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.jolt.ref.time.Point;
import com.ib.nia.model.ModelContext;

/**
 * The interest rates of the day by currency, as the model reference data holds them.
 */
public class DailyRateManager
{
    private static final DailyRateManager INSTANCE = new DailyRateManager();

    public static DailyRateManager getInstance()
    {
        return INSTANCE;
    }

    /**
     * @return the rates of the currency's curve, null when no curve has arrived for it
     */
    public RateList getRates(String currency)
    {
        InterestCurve curve = ModelContext.getInstance().getContractStore().getCurve(Currency.parse(currency));
        if (curve == null)
            return null;
        RateList rates = new RateList();
        if (!Double.isNaN(curve.getRate())) {
            rates.add(Double.valueOf(curve.getRate()));
            return rates;
        }
        for (Iterator it = curve.getPoints().iterator(); it.hasNext();) {
            Object value = ((Point) it.next()).getValue();
            if (value instanceof Number)
                rates.add(value);
        }
        return rates;
    }
}
