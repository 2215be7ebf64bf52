/*
 * Source that never has a selection: it returns FilterTable.EMPTY_SELECTIONS, reports row 0 and
 * ignores focus requests.
 */
package pelbetec.selection;

class EmptySelectionSource implements SelectionSource {
    public Selection[] getSelections(SelectionProvider provider) {
        return FilterTable.EMPTY_SELECTIONS;
    }

    public int getSelectedRow() {
        return 0;
    }

    public void requestFocus() {
    }
}
