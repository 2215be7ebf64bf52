package norrivio;

public class DoubleAttribute extends Attribute {
}
