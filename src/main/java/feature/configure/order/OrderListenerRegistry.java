package feature.configure.order;

public class OrderListenerRegistry {
}
