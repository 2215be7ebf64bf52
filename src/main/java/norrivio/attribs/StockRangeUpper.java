package norrivio.attribs;

public class StockRangeUpper {
}
