package talrenex;

/** The trades window that the filter strip and the average action work for. */
public interface ExecOwner {
    OwnerModel getModel();

    /** Shows the executions again after the filter changed. */
    void refreshTable();

    /** Shows the executions averaged per order. */
    void onAverage();
}
