package jibtypes;

public class OrderSource {
}
