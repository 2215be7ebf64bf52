package belvalio;

public class ClosedBlinkType extends TradeBlinkType {
}
