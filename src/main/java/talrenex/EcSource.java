package talrenex;

/**
 * Gives the contract figures a position is valued with: its price factor and multiplier.
 */
public interface EcSource {
    double getFactor();

    double getMultiplier();
}
