package feature.diagnostics.marketdata;

public class DataSubscriptionPage {
}
