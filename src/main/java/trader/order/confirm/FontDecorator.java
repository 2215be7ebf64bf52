package trader.order.confirm;

public interface FontDecorator {
}
