package feature.configure;

/**
 * What the configuration window does once it shows the page asked for. A command carries the data
 * of its last request, so that handlers may compare commands by identity.
 */
public enum ConfigurationCommand {
    NONE,
    OPEN_SIMILAR_PRODUCTS,
    NEW_LAYOUT,
    /** The page's content is out of date and is to be built again. */
    INVALIDATE;

    private Object data;

    public Object data() {
        return data;
    }

    public static ConfigurationCommand dataConfigCommand(ConfigurationCommand command, Object data) {
        command.data = data;
        return command;
    }
}
