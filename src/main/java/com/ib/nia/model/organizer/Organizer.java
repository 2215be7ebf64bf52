package com.ib.nia.model.organizer;

/**
 * Places a contract state in the group of contracts it is priced with.
 */
public class Organizer {
    private final ContractGroup group;

    public Organizer(ContractGroup group) {
        this.group = group;
    }

    public Object getGroup() {
        return group;
    }
}
