package talrenex;

/**
 * Identifies an execution (or a row keyed like one) by a name, usually the execution id, and a
 * second part that tells apart entries of the same name: a time, a reference or -1 for none.
 */
public class ExecKey {
    private final Object name;
    private final Object qualifier;

    public ExecKey(Object name, Object qualifier) {
        this.name = name;
        this.qualifier = qualifier;
    }

    public String getName() {
        return name == null ? null : name.toString();
    }

    public String getExecId() {
        return getName();
    }

    public Object getQualifier() {
        return qualifier;
    }

    public boolean equals(Object o) {
        if (!(o instanceof ExecKey)) {
            return false;
        }
        ExecKey other = (ExecKey) o;
        return same(name, other.name) && same(qualifier, other.qualifier);
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public int hashCode() {
        return (name == null ? 0 : name.hashCode()) * 31 + (qualifier == null ? 0 : qualifier.hashCode());
    }

    public String toString() {
        return getName() + "/" + qualifier;
    }
}
