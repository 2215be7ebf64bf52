package solleza;

public class IndicatorEntry {
}
