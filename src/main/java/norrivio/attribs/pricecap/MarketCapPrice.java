package norrivio.attribs.pricecap;

public class MarketCapPrice {
}
