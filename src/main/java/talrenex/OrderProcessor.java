package talrenex;

public class OrderProcessor {
}
