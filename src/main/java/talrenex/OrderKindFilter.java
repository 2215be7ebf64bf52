package talrenex;

public class OrderKindFilter {
}
