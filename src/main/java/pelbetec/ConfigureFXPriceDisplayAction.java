package pelbetec;

public class ConfigureFXPriceDisplayAction {
}
