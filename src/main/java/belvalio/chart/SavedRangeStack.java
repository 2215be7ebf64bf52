package belvalio.chart;

import java.util.ArrayList;

/**
 * The ranges a chart was zoomed to, the latest on top; zooming out returns to the one below.
 */
public class SavedRangeStack extends ArrayList {

    public void addRange(SavedRange range) {
        add(range);
    }

    /**
     * @return the latest range, or null if there is none
     */
    public SavedRange top() {
        return isEmpty() ? null : (SavedRange) get(size() - 1);
    }

    public void removeTop() {
        if (!isEmpty()) {
            remove(size() - 1);
        }
    }

    public void clearRanges() {
        clear();
    }

    /**
     * Hands each range to the visitor, the oldest first.
     */
    public void visit(SavedRangeVisitor visitor) {
        for (int i = 0; i < size(); i++) {
            visitor.visit((SavedRange) get(i));
        }
    }
}
