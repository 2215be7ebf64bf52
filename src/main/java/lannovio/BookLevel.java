package lannovio;

import jclient.TradingRow;

import jtable.row.BaseRowTable;

/**
 * Holds the information for a single book level in the market data window.
 */
public class BookLevel extends TradingRow implements BookStatus
{
    /**
     * An int the unique identification for this order.
     */
    private int orderId;
    /**
     * A double containing the order's price.
     */
    private double price;
    /**
     * An int containing the order's volume.
     */
    private int size;
    /**
     * A string containing the market maker.
     */
    private String marketMaker;
    /**
     * An int containing the market data size.
     */
    private int mktDataSize;
    /**
     * True if this order belongs to the user; false otherwise.
     */
    private final boolean manual;

    public int getOrderId()
    {
        return orderId;
    }

    public double getPrice()
    {
        return price;
    }

    public int getSize()
    {
        return size;
    }

    public String getMarketMaker()
    {
        return marketMaker;
    }

    public int getMktDataSize()
    {
        return mktDataSize;
    }

    /**
     * Always 0, so every book level reports the same sort row.
     */
    public int getSortRow()
    {
        return 0;
    }

    public boolean isManual()
    {
        return manual;
    }

    public void setOrderId(int orderId)
    {
        this.orderId = orderId;
    }

    public void setPrice(double price)
    {
        this.price = price;
    }

    public void setSize(int size)
    {
        this.size = size;
    }

    public void setMarketMaker(String marketMaker)
    {
        this.marketMaker = marketMaker;
    }

    public void setMktDataSize(int mktDataSize)
    {
        this.mktDataSize = mktDataSize;
    }

    public BookLevel(int orderId, double price, int size, String marketMaker, boolean isUserEntry)
    {
        // A level built without a table passes null to TradingRow.
        this(null, orderId, price, size, marketMaker, isUserEntry);
    }

    public BookLevel(BaseRowTable table, int orderId, double price, int size, String marketMaker, boolean isUserEntry)
    {
        this(table, orderId, marketMaker, isUserEntry);

        this.price = price;
        this.size = size;
    }

    public BookLevel(int orderId, String marketMaker, boolean isUserEntry)
    {
        this(null, orderId, marketMaker, isUserEntry);
    }

    /**
     * The base constructor sets price to Double.MAX_VALUE and size to 0 until the setters are
     * called. purgeEmptyRows removes a level whose size is still 0. manual is fixed here and
     * cannot change later.
     */
    public BookLevel(BaseRowTable table, int orderId, String marketMaker, boolean isUserEntry)
    {
        super(table);

        this.orderId = orderId;
        this.price = Double.MAX_VALUE;
        this.size = 0;
        this.marketMaker = marketMaker;
        this.manual = isUserEntry;
    }

    @Override
    public String toString()
    {
        return " orderId=" + orderId + " MM=" + marketMaker + " price=" + price + " size=" +
            getSize() + " mktDataSize=" + mktDataSize;
    }

    @Override
    public int getRowType()
    {
        // The row type is the same constant for every BookLevel.
        return 9;
    }

    /**
     * A level is active while it holds size; one whose size is 0 is the kind purgeEmptyRows drops.
     */
    public boolean isActive()
    {
        return size != 0;
    }

}
