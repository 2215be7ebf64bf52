package pelbetec.order;

import pelbetec.selection.SelectionSnapshot;

/**
 * An action state provider that also gives the action a detail text for the current selection.
 */
public interface DetailProvider {

    String getDetail(SelectionSnapshot snapshot);
}
