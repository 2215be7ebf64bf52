package feature.diagnostics.marketdata;

public class PendingTopPage {
}
