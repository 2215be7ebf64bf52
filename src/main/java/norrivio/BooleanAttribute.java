package norrivio;

public class BooleanAttribute extends Attribute {
}
