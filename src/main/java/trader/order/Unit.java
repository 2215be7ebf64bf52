package trader.order;

public class Unit {
}
