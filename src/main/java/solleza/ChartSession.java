package solleza;

public class ChartSession {
}
