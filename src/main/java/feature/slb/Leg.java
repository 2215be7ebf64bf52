package feature.slb;

/** One leg of a position: the exchange it is held at. */
public class Leg {
    private final String name;

    public Leg(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
