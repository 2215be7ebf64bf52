package feature.blotter;

public interface OrderUpdateHandler {
}
