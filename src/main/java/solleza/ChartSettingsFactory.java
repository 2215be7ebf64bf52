package solleza;

public class ChartSettingsFactory {
}
