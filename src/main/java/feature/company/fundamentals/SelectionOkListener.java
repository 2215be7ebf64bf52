package feature.company.fundamentals;

/** Runs its onOk when the user confirms a selection. */
public abstract class SelectionOkListener {
    protected abstract void onOk();

    public void confirm() {
        onOk();
    }
}
