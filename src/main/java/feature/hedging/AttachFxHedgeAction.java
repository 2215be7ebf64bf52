package feature.hedging;

public class AttachFxHedgeAction {
}
