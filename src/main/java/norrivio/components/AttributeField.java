package norrivio.components;

import javax.swing.JTextField;

import norrivio.Attribute;

/**
 * A text field that edits one order attribute.
 */
public class AttributeField extends JTextField {
    public static boolean alternateFlow;

    private final Attribute m_attribute;

    public AttributeField(Attribute attribute) {
        this(attribute, 0);
    }

    public AttributeField(Attribute attribute, int columns) {
        super(columns);
        m_attribute = attribute;
    }

    public Attribute getAttribute() {
        return m_attribute;
    }
}
