package norrivio.attribs;

public class MonetaryValueShares {
}
