package optionmodel;

import com.ib.jolt.ref.interest.Currency;
import com.ib.nia.model.ModelContext;

/**
 * The interest rate curves of the currencies, as the model reference data holds them.
 */
public class InterestRates
{
    private static final InterestRates INSTANCE = new InterestRates();

    public static InterestRates getInstance()
    {
        return INSTANCE;
    }

    /**
     * @param currency the currency code; null finds no curve
     */
    public RateCurve getCurve(String currency)
    {
        Currency key = currency == null ? null : Currency.parse(currency);
        return new RateCurve(ModelContext.getInstance().getContractStore().getCurve(key));
    }
}
