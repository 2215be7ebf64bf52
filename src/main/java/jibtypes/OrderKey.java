package jibtypes;

public class OrderKey {
    private final String id;

    public OrderKey() {
        this(null);
    }

    /** The key of the order sent under the id (its client order id). */
    public OrderKey(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }
}
