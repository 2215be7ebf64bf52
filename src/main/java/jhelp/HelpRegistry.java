package jhelp;

/**
 * Registers actions with their help topics in the help manager.
 */
public class HelpRegistry {
    private static final HelpRegistry INSTANCE = new HelpRegistry();

    public static HelpRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Object owner, String topic) {
        HelpManager.getInstance().register(owner, topic);
    }
}
