package jplugin.registry;

public class PluginRegistry {
}
