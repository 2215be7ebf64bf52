/*
 * Source of the current selections for a hotkey, together with their context, the ticker-filtered
 * subset, the underlying table and change listeners. EMPTY is a shared provider with none.
 */
package pelbetec.selection;

import trader.common.hotkey.Hotkey;

public interface SelectionProvider
{
    public static final SelectionProvider EMPTY = new EmptySelectionProvider();


    Selection[] getSelections();

    Context getContext();

    public abstract Selection[] getFilteredSelections();

    public SelectionSnapshot createRequest();

    public Hotkey getHotkey();

    public SelectionSource getTable();

    public void addListener(SelectionListener listener);

    public void removeListener(SelectionListener listener);

}
