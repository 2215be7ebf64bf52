/*
 * Receives a snapshot of a provider's selections each time it notifies listeners.
 */
package pelbetec.selection;

public interface SelectionListener
{
    void onSelectionChanged(SelectionSnapshot snapshot);
}
