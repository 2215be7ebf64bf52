package trader.order;

public class Unit {
    public static final Unit AMOUNT = new Unit("AMOUNT");
    public static final Unit PRICE = new Unit("PRICE");
    public static final Unit d = new Unit("d");

    private final String name;

    protected Unit(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
