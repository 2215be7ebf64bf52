package norrivio;

public class IntegerAttribute extends Attribute {
}
