package jibtypes;

public class OrderCategory {
}
