package norrivio;

public class EnumAttribute extends Attribute {
}
