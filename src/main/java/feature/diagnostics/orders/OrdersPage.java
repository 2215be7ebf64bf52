package feature.diagnostics.orders;

public class OrdersPage {
}
