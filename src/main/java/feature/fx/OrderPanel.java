package feature.fx;

public class OrderPanel {
}
