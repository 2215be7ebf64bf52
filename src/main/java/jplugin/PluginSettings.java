package jplugin;

public class PluginSettings {
}
