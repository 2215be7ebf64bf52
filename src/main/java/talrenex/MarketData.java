package talrenex;

/**
 * Messages implementing this interface have tickType
 * bid, ask, last, volume as data members.
 */
public interface MarketData extends EcSource
{

    boolean isHalted();

    /**
     * @return Returns the bidSize.
     */
    int getBidSize();
    /**
     * @return Returns the askSize.
     */
    int getAskSize();
    /**
     * @return Returns the volume.
     */
    int getVolume();
    /**
     * @return Returns the bid.
     */
    double getBid();
    /**
     * @return Returns the ask.
     */
    double getAsk();
    /**
     * @return Returns the latestPrice.
     */
    double getLast();

    /**
     * Every implementer must supply the halted flag and tick type along with the sizes and prices.
     */
    char getTickType();

}
