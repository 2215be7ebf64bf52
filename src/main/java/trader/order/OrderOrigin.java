package trader.order;

public enum OrderOrigin {
}
