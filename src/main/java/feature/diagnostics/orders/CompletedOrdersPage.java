package feature.diagnostics.orders;

public class CompletedOrdersPage {
}
