package pelbetec;

public class OptionAnalyticsAction {
}
