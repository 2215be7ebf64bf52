package solleza;

public class ChartSource {
}
