package feature.hedging;

public class AttachBetaHedgeAction {
}
