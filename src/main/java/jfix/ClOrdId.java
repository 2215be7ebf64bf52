package jfix;

/** A client order id made from an order token. */
public class ClOrdId extends GradientBorder {
    public ClOrdId(String token) {
        super(token);
    }
}
