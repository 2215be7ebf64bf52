package belvalio;

public class AlwaysBlinkType extends TradeBlinkType {
}
