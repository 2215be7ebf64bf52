package jibtypes;

public class OrderStyle {
}
