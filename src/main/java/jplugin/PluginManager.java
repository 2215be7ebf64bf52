package jplugin;

public enum PluginManager {
}
