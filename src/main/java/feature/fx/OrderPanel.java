package feature.fx;

import java.awt.GridLayout;

import feature.fx.cell.CellDragTransferable;
import feature.fx.cell.FxCell;

import trader.tab.TabPanel;

/** The FX panel: the content of an FX window's tab. */
public class OrderPanel extends TabPanel {
    private static final int COLUMNS = 3;

    private final FxPanelModel model;
    /** The manager of the shown cells: their selection, focus and repaint passes. */
    private CellDragTransferable cells;

    /** A panel with one cell for each of the given cell contents. */
    public OrderPanel(ArCellLoader cellLoaders) {
        this.model = new FxPanelModel(cellLoaders);
        refresh();
    }

    public FxPanelModel getModel() {
        return model;
    }

    /** Builds the cells again from the model's cell contents. */
    public void refresh() {
        removeAll();
        int count = model.getCellLoaders().size();
        if (cells != null) {
            cells.stopRepaintThread();
        }
        cells = new CellDragTransferable(count, true);
        setLayout(new GridLayout(Math.max(1, (count + COLUMNS - 1) / COLUMNS), COLUMNS));
        for (int i = 0; i < count; i++) {
            FxCell cell = new FxCell();
            cells.addCell(cell);
            cell.setEntry(((CellLoader) model.getCellLoaders().get(i)).createEntry(), false);
            add(cell);
        }
        revalidate();
        repaint();
    }
}
