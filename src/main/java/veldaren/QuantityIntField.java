package veldaren;

/**
 * A field for a quantity.
 */
public class QuantityIntField extends IntField {
    public QuantityIntField() {
        super(6);
    }
}
