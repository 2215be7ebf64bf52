package jplugin.descriptor;

public class PluginDescriptor {
}
