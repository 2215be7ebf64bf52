package solleza;

public class ChartDocument {
}
