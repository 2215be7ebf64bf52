package portfolio;

public class ConfigMenu {
}
