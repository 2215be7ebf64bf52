package feature.market;

/** A market whose values are shown scaled. */
public interface ScaledMarket {
    double scale(double value);
}
