package talrenex;

public class OrderPanel {
}
