package jsecdef;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.JPanel;

/**
 * The filters of a contract search dialog, stacked in a vertical box. Subclasses add their filters
 * to the box and lay it out with layoutFilters.
 */
public class FilterPanel extends JPanel {
    private final SecDefDialog dialog;
    private final Box filterBox = Box.createVerticalBox();

    public FilterPanel(SecDefDialog a_dialog) {
        super(new BorderLayout());
        dialog = a_dialog;
        layoutFilters();
    }

    public SecDefDialog getDialog() {
        return dialog;
    }

    public Box getFilterBox() {
        return filterBox;
    }

    /** Puts the filter box into the panel. */
    protected void layoutFilters() {
        removeAll();
        add(filterBox, BorderLayout.CENTER);
        revalidate();
    }

    /** Clears the filters' choices; the base panel holds none, subclasses clear theirs. */
    public void onClear() {
    }

    public void refreshLayout() {
        revalidate();
        repaint();
    }
}
