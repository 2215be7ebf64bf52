package rallero;

/**
 * Told how a market data request goes: the data type it got, and when its batch is flushed.
 */
public interface RequestListener {
    void onStatus(int marketDataType);

    void onFlush();
}
