package portfolio;

public class OrderPanelMenu {
}
