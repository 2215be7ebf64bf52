package feature.configure.order.attached;

public class AttachedOrders {
}
