package jibtypes;

/** The sources an order can come from, as an order names its source. */
public class OrderSource {
    /** An order placed outside this session (another client of the account). */
    public static final String EXTERNAL = "EXTERNAL";
}
