package jalrotor;

/**
 * What an account holds in one currency, with the rate that converts it to the base currency;
 * Double.MAX_VALUE while the rate is not known.
 */
public interface CurrencyPosition {
    double getExchangeRate();
}
