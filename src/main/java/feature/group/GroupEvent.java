package feature.group;

import java.util.EventObject;

import belvalio.WindowGroup;

/**
 * A window, or the group manager, whose link group changed; the group it is in now.
 */
public class GroupEvent extends EventObject {
    private final WindowGroup group;

    public GroupEvent(Object source, WindowGroup group) {
        super(source);
        this.group = group;
    }

    public WindowGroup getGroup() {
        return group;
    }
}
