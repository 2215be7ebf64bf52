package norrivio.components;

import norrivio.BooleanAttribute;

public class AttributeCheckBox {
    public AttributeCheckBox(BooleanAttribute b) {
    }
}
