package feature.selector;

public class ConfigListener {
}
