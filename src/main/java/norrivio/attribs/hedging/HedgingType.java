package norrivio.attribs.hedging;

public class HedgingType {
}
