package feature.hedging;

public class AttachDeltaHedgeAction {
}
