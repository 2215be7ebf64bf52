package norrivio;

/**
 * An attribute with a number value; Double.MAX_VALUE stands for no value.
 */
public class DoubleAttribute extends Attribute {

    private double m_value = Double.MAX_VALUE;

    public DoubleAttribute() {
    }

    protected DoubleAttribute(int columnId, String titleKey) {
        super(columnId, titleKey);
    }

    public double getValue() {
        return m_value;
    }

    public void setValue(double value) {
        m_value = value;
    }
}
