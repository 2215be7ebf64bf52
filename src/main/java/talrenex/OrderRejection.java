package talrenex;

public class OrderRejection {
}
