package feature.group;

import java.util.EventObject;

import belvalio.WindowGroup;

/**
 * A window, or the group manager, whose link group changed; the group it is in now.
 */
public class GroupEvent extends EventObject {
    private final WindowGroup group;

    private final jclient.Contract2 account;

    public GroupEvent(Object source, WindowGroup group) {
        this(source, group, null);
    }

    /** The group's windows now follow the contract (a shares window shows its positions). */
    public GroupEvent(Object source, WindowGroup group, jclient.Contract2 account) {
        super(source);
        this.group = group;
        this.account = account;
    }

    public WindowGroup getGroup() {
        return group;
    }

    /** The contract the group switched to; none when only the groups changed. */
    public jclient.Contract2 getAccount() {
        return account;
    }
}
