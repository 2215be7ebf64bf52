package feature.hedging.inline;

public class HedgingEditor {
}
