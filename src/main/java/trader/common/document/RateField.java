package trader.common.document;

/**
 * A field of a rate in percent.
 */
public class RateField extends NumericTextField {
    public RateField(int columns) {
        super(columns);
        setDocument(new NumericDocument(0, true, true, true));
        setHorizontalAlignment(RIGHT);
    }

    public void setValue(float rate) {
        setText(Float.toString(rate));
    }
}
