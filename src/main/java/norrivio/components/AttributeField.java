package norrivio.components;

import java.awt.Component;
import norrivio.Attribute;

public class AttributeField extends Component {
    public AttributeField(Attribute attribute, int columns) {
    }
}
