package portfolio;

public class OrderOptionsPanel {
}
