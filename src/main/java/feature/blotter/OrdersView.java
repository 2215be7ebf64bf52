package feature.blotter;

public class OrdersView {
}
