package talrenex;

public class OrderStatus {
}
