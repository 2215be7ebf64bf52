/*
 * A StartupPolicy carrying a topic id: every accessor and toString return that id, so the
 * inherited apply() makes it the current help id instead of null, and show() opens it in the help
 * window.
 */
package jhelp;

/**
 * A help topic by its id.
 */
public class HelpTopic extends StartupPolicy {
    private final String id;

    public HelpTopic(String id) {
        this.id = id;
    }

    public String getHelpId() {
        return id;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return id;
    }

    public String key() {
        return id;
    }

    public String value() {
        return id;
    }

    public void show() {
        HelpManager.getInstance().showHelp(id);
    }

    public String toString() {
        return id;
    }
}
