package feature.details;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pelbetec.selection.Selection;

/**
 * The details of a trading tab: the selections it shows, whether it is showing, and whether it is
 * locked on what it shows (nothing locks it yet). show replaces the selections and shows the
 * view, add appends to them, close empties and hides it. EMPTY stands for a tab without details:
 * never showing, and it keeps nothing.
 */
public class DetailsView {
    public static final DetailsView EMPTY = new DetailsView() {
        public void show(Selection[] sels) {
        }

        public void add(Selection[] sels) {
        }
    };

    private final List selections = new ArrayList();
    private boolean visible;
    private boolean locked;

    public boolean isVisible() {
        return visible;
    }

    public boolean isLocked() {
        return locked;
    }

    public void show(Selection[] sels) {
        selections.clear();
        if (sels != null) {
            selections.addAll(Arrays.asList(sels));
        }
        visible = true;
    }

    public void add(Selection[] sels) {
        if (sels != null) {
            selections.addAll(Arrays.asList(sels));
        }
    }

    public void close() {
        selections.clear();
        visible = false;
    }

    public Selection[] getSelections() {
        return (Selection[]) selections.toArray(new Selection[selections.size()]);
    }
}
