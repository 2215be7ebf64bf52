package feature.destination;

/**
 * The kind of a destination: an exchange the order is directed to (the smart router among them),
 * or an algo strategy the order carries to the smart router.
 */
public class DestinationType {
    public static final DestinationType EXCHANGE = new DestinationType("Exchange");
    public static final DestinationType ALGO = new DestinationType("Algo");

    private final String name;

    private DestinationType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
