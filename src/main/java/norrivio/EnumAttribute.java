package norrivio;

/**
 * An attribute whose value is one of a fixed set of choices.
 */
public class EnumAttribute extends Attribute {

    public EnumAttribute() {
    }

    protected EnumAttribute(int columnId, String titleKey) {
        super(columnId, titleKey);
    }
}
