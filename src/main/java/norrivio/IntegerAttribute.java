package norrivio;

/**
 * An attribute with a whole number value; Integer.MAX_VALUE stands for no value.
 */
public class IntegerAttribute extends Attribute {

    private int m_value = Integer.MAX_VALUE;

    public IntegerAttribute() {
    }

    protected IntegerAttribute(int columnId, String titleKey) {
        super(columnId, titleKey);
    }

    public int getValue() {
        return m_value;
    }
}
