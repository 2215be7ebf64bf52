package lannovio;

import jccp.Order;

/**
 * BookUpdate object contains details of a book source entry change.
 */
public class BookUpdate {
    /**
     * OrderId of book source entry.
     */
    private int orderId;
    /**
     * MM for order.
     */
    private String mm;
    /**
     * Op type of order update.
     */
    private int opType;
    /**
     * Side of order.
     */
    private int side;
    /**
     * Size of an order.
     */
    private int size;
    /**
     * Price of order.
     */
    private double price;
    public static final int OP_INSERT = 0;
    public static final int OP_MODIFY = 1;
    public static final int OP_DELETE = 2;
    public static final int SIDE_ASK = 0;
    public static final int SIDE_BID = 1;
    /**
     * This is a sentinel for an unknown op type, side or size. Price uses Double.MAX_VALUE for the
     * same purpose.
     */
    public static final int UNDEFINED = Integer.MAX_VALUE;
    
    /**
     * Get orderId.
     * 
     * @return order ID of book entry source.
     */
    public int getOrderId() {
        return this.orderId;
    }
    
    /**
     * Get MM for order.
     * 
     * @return MM for order.
     */
    public String getMm() {
        return this.mm;
    }
    
    /**
     * Get OP type of order update.
     * 
     * @return OP type of order update.
     */
    public int getOpType() {
        return this.opType;
    }
    
    /**
     * Get market side for order.
     * 
     * @return market side for order.
     */
    public int getSide() {
        return this.side;
    }
    
    /**
     * Get order size.
     * 
     * @return order Size.
     */
    public int getSize() {
        return this.size;
    }
    
    /**
     * Get order price.
     * 
     * @return price of order.
     */
    public double getPrice() {
        return this.price;
    }
    
    public void setOrderId(final int orderId) {
        this.orderId = orderId;
    }
    
    public void setSide(final int side) {
        this.side = side;
    }
    
    public void setSize(final int size) {
        this.size = size;
    }
    
    public void setPrice(final double price) {
        this.price = price;
    }
    
    /**
     * constructor.
     * 
     * @param orderId orderId.
     * @param side side.
     * @param opType opType.
     * @param size size.
     * @param price price.
     * @param mm MM.
     */
    public BookUpdate(final int orderId, final int side, final int opType, final int size, final double price, final String mm) {
        this.orderId = orderId;
        this.side = side;
        this.opType = opType;
        this.size = size;
        this.price = price;
        this.mm = mm;
    }
    
    /**
     * constructor.
     * 
     * @param order order.
     */
    public BookUpdate(final Order order) {
        this.orderId = order.getOrderId();
        this.mm = order.getMarketMaker();
        // Order side '2' maps to SIDE_ASK and any other side maps to SIDE_BID.
        this.side = ((order.getSide() == '2') ? SIDE_ASK : SIDE_BID);
        // While paused, only the order id and MM are taken from the order. Every other field gets
        // its sentinel value.
        if (BookWindow.updatesPaused) {
            this.side = 0;
            this.opType = UNDEFINED;
            this.size = UNDEFINED;
            this.price = Double.MAX_VALUE;
            return;
        }
        switch (order.getOperation()) {
            case 0: {
                this.opType = OP_INSERT;
                break;
            }
            case 1: {
                this.opType = OP_MODIFY;
                break;
            }
            // Operations 2 and 3 both become OP_DELETE and override the side: 2 gives SIDE_BID and
            // 3 gives SIDE_ASK.
            case 2: {
                this.opType = OP_DELETE;
                this.side = SIDE_BID;
                break;
            }
            case 3: {
                this.opType = OP_DELETE;
                this.side = SIDE_ASK;
                break;
            }
            default: {
                this.opType = UNDEFINED;
                break;
            }
        }
        // An update built from an order never carries a size or price. Both are always the
        // sentinel.
        this.size = UNDEFINED;
        this.price = Double.MAX_VALUE;
    }
    
    /**
     * constructor.
     * 
     * @param bookRow book level row.
     * @param opType order update op type.
     */
    public BookUpdate(final BookLevel bookRow, final int opType) {
        this.orderId = bookRow.getOrderId();
        this.mm = bookRow.getMarketMaker();
        this.opType = opType;
        this.size = bookRow.getSize();
        this.price = bookRow.getPrice();
        // The side is left undefined here. The caller can supply it through setSide.
        this.side = UNDEFINED;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder().append("DeepBookRowWrapper[ ");
        sb.append("ordId=").append(this.orderId).append(", ");
        sb.append("MM=").append(this.mm).append(", ");
        sb.append("opType=").append(opTypeName(this.opType)).append(", ");
        sb.append("side=");
        // While paused, the side value is left out and only the "side=" label is printed.
        if (!BookWindow.updatesPaused) {
            sb.append((this.side == SIDE_ASK) ? "Ask" : "Bid");
        }
        sb.append(", ").append("price=").append(this.price).append(", ");
        sb.append("size=").append(this.size);
        return sb.append("]").toString();
    }
    
    /**
     * While paused, UNDEFINED prints "Delete", 0 prints "Insert", and every other value, including
     * 1 and 2, prints "Unknown".
     */
    private static String opTypeName(final int n) {
        if (!BookWindow.updatesPaused) {
            if (n == UNDEFINED) {
                return "NOT DEFINED";
            }
            if (n == OP_MODIFY) {
                return "Modify";
            }
            if (n == OP_DELETE) {
                return "Delete";
            }
        }
        else if (n == UNDEFINED) {
            return "Delete";
        }
        if (n == OP_INSERT) {
            return "Insert";
        }
        return "Unknown";
    }
}
