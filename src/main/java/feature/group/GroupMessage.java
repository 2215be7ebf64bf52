package feature.group;

import java.util.EventObject;

import belvalio.WindowGroup;

import jclient.Contract2;

/**
 * A contract that a window of a link group selected, for the other windows of the group to follow.
 */
public class GroupMessage extends EventObject {
    private final WindowGroup group;
    private final Contract2 contract;

    public GroupMessage(Object source, WindowGroup group, Contract2 contract) {
        super(source);
        this.group = group;
        this.contract = contract;
    }

    public WindowGroup getGroup() {
        return group;
    }

    public Contract2 getContract() {
        return contract;
    }
}
