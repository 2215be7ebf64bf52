package jalrorio.order;

/** The combination side of an order: the names of its legs. */
public class ComboOrderInfo {
    private final String[] legNames;

    public ComboOrderInfo(String[] legNames) {
        this.legNames = legNames;
    }

    public String[] getLegNames() {
        return legNames;
    }
}
