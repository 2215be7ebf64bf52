package norrivio.attribs.hedging;

public class DeltaHedgingContract {
}
