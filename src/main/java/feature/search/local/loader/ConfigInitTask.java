package feature.search.local.loader;

public class ConfigInitTask {
}
