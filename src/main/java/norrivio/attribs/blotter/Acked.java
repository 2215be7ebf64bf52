package norrivio.attribs.blotter;

/**
 * The acknowledgement state of an order report: ACKED once the server acknowledged the order.
 */
public class Acked {
    public static final int ACKED = 1;
}
