package obtator.jutils;

import java.util.Properties;

/**
 * Turns command-line arguments into properties: "name=value" sets name, any other argument is
 * stored under the prefix and its position, e.g. param1 for the first one.
 */
public class ArgParser {
    private ArgParser() {
    }

    public static Properties parse(String[] args, String prefix) {
        Properties props = new Properties();
        int position = 0;
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            int index = arg.indexOf('=');
            if (index > 0) {
                props.setProperty(arg.substring(0, index), arg.substring(index + 1));
            } else {
                position++;
                props.setProperty(prefix + position, arg);
            }
        }
        return props;
    }
}
