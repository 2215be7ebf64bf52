package portfolio;

public class ConfigObserver {
}
