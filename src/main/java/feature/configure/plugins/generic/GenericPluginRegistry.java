package feature.configure.plugins.generic;

public class GenericPluginRegistry {
}
