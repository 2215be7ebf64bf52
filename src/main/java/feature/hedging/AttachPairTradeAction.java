package feature.hedging;

public class AttachPairTradeAction {
}
