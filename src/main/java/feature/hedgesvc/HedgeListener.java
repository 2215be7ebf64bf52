package feature.hedgesvc;

/**
 * Told about each order of a submitted hedge basket.
 */
public interface HedgeListener {
    void onHedgeError(HedgeInfo hedge, HedgeError error);

    void onHedgeReady(HedgeInfo hedge);
}
