package norrivio.attribs;

public class PricePrecautionaryPct {
}
