package norrivio.attribs;

public class StockRangeLower {
}
