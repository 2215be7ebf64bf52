package pelbetec.selection;

/**
 * Can be implemented by the owner of a selection provider to generically query it for the current
 * selection.
 */
public interface SelectionSource {

    /**
     * Default source, see {@link EmptySelectionSource}.
     */
    public static final SelectionSource DEFAULT = new EmptySelectionSource();

    /**
     * @param provider the selection provider to use for the Selection instances in the returned
     *            array
     * @return an array of the selections a user has chosen using the given provider
     */
    public Selection[] getSelections(SelectionProvider provider);

    /**
     * @return the index of the selected row
     */
    int getSelectedRow();

    /**
     * Requests focus on the component managed by this source.
     */
    void requestFocus();
}
