package norrivio.attribs;

public class StockRefPrice {
}
