package feature.configure.plugins.custom;

import feature.configure.plugins.generic.GenericConfigNode;

public class CustomConfigNode extends GenericConfigNode {
    public static boolean recoveryMode;
    public static boolean flag;

    public CustomConfigNode(GenericConfigNode parentConfigNode) {
        super(parentConfigNode);
    }
}
