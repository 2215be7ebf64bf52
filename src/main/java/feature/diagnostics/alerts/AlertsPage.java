package feature.diagnostics.alerts;

public class AlertsPage {
}
