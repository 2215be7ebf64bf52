package solleza.update;

/** Which volatility a volatility chart shows. */
public enum VolatilityType {
    IMPLIED,
    HISTORICAL
}
