package jibtypes;

public class QuantityMode {
}
