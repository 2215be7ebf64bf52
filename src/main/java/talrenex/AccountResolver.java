package talrenex;

import jalrotor.def.AccountSpec;

import jfa.groups.Group;

/**
 * What the spec of a book that is not a single account stands for: the virtual all-accounts
 * spec (no model, the ALL filter), or a broker group.
 */
public class AccountResolver {
    private final boolean virtual;
    private final Group group;

    public AccountResolver(AccountSpec spec) {
        this.virtual = spec.isFaGroup();
        this.group = this.virtual ? null : spec.getGroup();
    }

    public boolean isVirtual() {
        return virtual;
    }

    public Group getGroup() {
        return group;
    }
}
