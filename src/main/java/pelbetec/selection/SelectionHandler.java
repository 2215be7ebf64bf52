/*
 * Callback that acts on one selection for the hotkey that triggered it.
 */
package pelbetec.selection;

import trader.common.hotkey.Hotkey;

public interface SelectionHandler
{
    void handle(Hotkey hotkey, Selection selection);
}
