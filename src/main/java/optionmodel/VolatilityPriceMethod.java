package optionmodel;

/**
 * Which quote of an option a model price stands for.
 */
public enum VolatilityPriceMethod
{
    BID,
    ASK,
    LAST,
    MID
}
