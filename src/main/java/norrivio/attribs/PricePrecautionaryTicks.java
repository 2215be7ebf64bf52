package norrivio.attribs;

public class PricePrecautionaryTicks {
}
