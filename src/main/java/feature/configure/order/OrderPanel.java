package feature.configure.order;

public class OrderPanel {
}
