package jhelp;

/**
 * What an action does about help when it starts: make its help topic the current one. DEFAULT
 * has no topic.
 */
public class StartupPolicy {
    public static final StartupPolicy DEFAULT = new StartupPolicy();

    /**
     * The help topic; none for the default policy.
     */
    public String getHelpId() {
        return null;
    }

    public void apply() {
        HelpManager.getInstance().setCurrentId(getHelpId());
    }
}
