package norrivio.components;

public class AttributeComboBox {
}
