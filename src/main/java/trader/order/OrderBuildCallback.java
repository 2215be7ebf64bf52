package trader.order;

public interface OrderBuildCallback {
}
