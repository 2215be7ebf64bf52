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
    private final Model model;

    public AccountResolver(AccountSpec spec) {
        this.virtual = spec.isFaGroup();
        this.group = this.virtual ? null : spec.getGroup();
        this.model = spec.hasModel() ? new Model(spec.getModel(), spec.isCore()) : null;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public Group getGroup() {
        return group;
    }

    /** The spec's model; null for a spec without one. */
    public Model getModel() {
        return model;
    }

    /** A model of an advisor's accounts; the Core model is shared: it stands for the accounts themselves. */
    public static class Model {
        private final String name;
        private final boolean shared;

        Model(String name, boolean shared) {
            this.name = name;
            this.shared = shared;
        }

        public String getName() {
            return name;
        }

        public boolean isShared() {
            return shared;
        }
    }
}
