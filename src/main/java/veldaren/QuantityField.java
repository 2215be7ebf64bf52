package veldaren;

/** The field a quantity is edited in: a numeric field. */
public class QuantityField extends NumericField {
}
