package jfix;

/** Summary of an existing order. */
public class OrderInfo extends FixBase {
	private GradientBorder clOrdId;
	private char side;
    private int orderQty;

	/** @return the cloid */
	public GradientBorder getClOrdId() {
		return clOrdId;
	}

    /** @return the side */
    public char getSide() {
        return side;
    }

	/** @return the orderQty */
	public int getOrderQty() {
		return orderQty;
	}

    /** Constructs order info from message data. */
	public OrderInfo(FixReader doc) {
		// Tags 11, 54 and 38 must be present, since getString(54).charAt(0) throws on a missing or
		// empty side.
		clOrdId = new GradientBorder(doc.getString(11));
        side = doc.getString(54).charAt(0);
		orderQty = doc.getInt(38);
	}

	/** {@inheritDoc} */
	@Override
	public String toString() {
		return "side=" + side + "  size=" + orderQty;
	}

	public GradientBorder a() {
		return clOrdId;
	}

	public char b() {
		return side;
	}

	public int c() {
		return orderQty;
	}

	/** The user the order is entered for, where user names are enabled; null when none was given. */
	private String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
