package portfolio;

public class MetricsPanel {
}
