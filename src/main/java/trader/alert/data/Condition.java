package trader.alert.data;

import trader.alert.wizard.ConditionSection;

/** A condition of an alert. Each kind of condition has a type that creates new ones. */
public abstract class Condition {
    /** A kind of condition: its name, and new conditions of the kind. */
    public abstract static class Type {
        private final String name;

        protected Type(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public abstract Condition create();

        @Override
        public String toString() {
            return name;
        }
    }

    public abstract Type getType();

    /** A copy that changes apart from this one. */
    public abstract Condition copy();

    /** Whether the condition holds now. */
    public abstract boolean isMet();

    /** The section that edits the condition; a kind without one gives null. */
    public ConditionSection createSection() {
        return null;
    }

    /** Whether the condition is one of time (it holds from a time of day or date on); a kind of that sort says so. */
    public boolean isTimeCondition() {
        return false;
    }
}
