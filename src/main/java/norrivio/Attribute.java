package norrivio;

public class Attribute {
}
