package norrivio.attribs;

public class LimitPriceOffset {
}
