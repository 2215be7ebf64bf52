package talrenex;

/** The execution model of a trades window: whether its filter hides executions. */
public class OwnerModel {
    private boolean filtered;

    public boolean isFiltered() {
        return filtered;
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }
}
