package norrivio.attribs;

public class MinimumQuantity {
}
