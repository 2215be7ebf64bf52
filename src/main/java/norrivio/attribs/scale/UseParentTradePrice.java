package norrivio.attribs.scale;

public class UseParentTradePrice {
}
