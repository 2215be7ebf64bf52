package talrenex;

/**
 * Finds a report model: the id of the execution (or order) it belongs to and a second part that
 * tells apart models of the same id, -1 for none.
 */
public class ReportKey {
    private final long id;
    private final int part;

    public ReportKey(long id, int part) {
        this.id = id;
        this.part = part;
    }

    public long getId() {
        return id;
    }

    public boolean equals(Object o) {
        return o instanceof ReportKey && ((ReportKey) o).id == id && ((ReportKey) o).part == part;
    }

    public int hashCode() {
        return (int) (id ^ (id >>> 32)) * 31 + part;
    }

    public String toString() {
        return id + "/" + part;
    }
}
