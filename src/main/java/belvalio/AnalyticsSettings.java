package belvalio;

public class AnalyticsSettings {
}
