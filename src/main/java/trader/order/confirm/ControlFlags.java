package trader.order.confirm;

public class ControlFlags {
}
