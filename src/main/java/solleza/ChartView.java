package solleza;

public class ChartView {
}
