package norrivio;

public class Attributes {
}
