package trader.option.data;

/**
 * Told when a row of an option chain has been updated.
 */
public interface ChainUpdateListener {
    void onUpdate(int tableRow);
}
