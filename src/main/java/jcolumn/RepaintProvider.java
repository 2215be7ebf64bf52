package jcolumn;

/**
 * A component that shows a list and is repainted when the list's data changes.
 */
public interface RepaintProvider {
    void repaint();

    static void refresh(RepaintProvider owner) {
        owner.repaint();
    }
}
