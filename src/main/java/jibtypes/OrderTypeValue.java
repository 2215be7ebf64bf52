package jibtypes;

public class OrderTypeValue {
}
