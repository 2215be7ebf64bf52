package talrenex;

public class OrderSpec {
}
