/*
 * Null-object provider behind SelectionProvider.EMPTY. It has no selections, hotkey or table,
 * reports the UNKNOWN context, returns SelectionSnapshot.EMPTY and ignores listener registration,
 * so callers can use it without null checks. Each array getter returns a new zero-length array.
 */
package pelbetec.selection;

import trader.common.hotkey.Hotkey;

class EmptySelectionProvider
        implements SelectionProvider
{
    public void addListener(SelectionListener listener)
    {
    }

    public void removeListener(SelectionListener listener)
    {
    }


    public Selection[] getFilteredSelections()
    {
        return new Selection[0];
    }

    public Selection[] getSelections() {
        return new Selection[0];
    }

    public Hotkey getHotkey()
    {
        return null;
    }

    public SelectionSource getTable()
    {
        return null;
    }

    public Context getContext()
    {
        return Context.UNKNOWN;
    }

    public SelectionSnapshot createRequest()
    {
        return SelectionSnapshot.EMPTY;
    }


    EmptySelectionProvider()
    {
    }
}
