package jfix;

public class MetricsPanel {
}
