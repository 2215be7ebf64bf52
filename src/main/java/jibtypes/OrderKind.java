package jibtypes;

public class OrderKind {
}
