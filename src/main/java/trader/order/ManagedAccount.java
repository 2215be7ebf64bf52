package trader.order;

public class ManagedAccount {
}
