package jibtypes;

public class OrderKey {
}
