/*
 * Shows a modal chooser when a table title cell is clicked, offering to move the ticker column,
 * the order column or both to that spot. showAt records the clicked row and column and looks up
 * both candidate columns from the title pane. It then either applies the move at once or fills one
 * HTML link pane per choice and shows the dialog at the mouse. Each link's action has the layout
 * controller update the page's layouts with a LayoutAction that calls back into placeTicker or
 * placeOrder, which read the state stored by showAt, so showAt must run first.
 */
package jtable.layout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.text.html.HTMLEditorKit;

import jclient.ClientApp;
import jclient.CustomTable;

import jcolumn.Column;
import jcolumn.Layout;

import ji18n.Language;

import jutils.StringUtils;

import trader.common.SwingUtils;

import obtator.jutils.AppFlags;

public class ColumnSelectionDialog extends JDialog {
    /**
     * The names given here become each link's href fragment, and createPane and buildLink both
     * rely on them, so "ticker" gives "#ticker".
     */
    private final AbstractAction tickerAction = new TickerAction(this, "ticker");
    private final AbstractAction orderAction = new OrderAction(this, "order");
    private final AbstractAction bothAction;
    private final CustomTable table;
    private final JTextPane tickerPane;
    private final JTextPane orderPane;
    private final JTextPane bothPane;
    /**
     * Set by showAt for the clicked column; null means there is no ticker column to move there.
     */
    private Column tickerColumn;
    private Column orderColumn;
    /**
     * Clicked position from showAt, later handed to the layout move calls with the column first
     * and the row second.
     */
    private int row;
    private int column;

    private TitlePane getLayoutModel() {
        return this.table.layoutModel().getTitlePane();
    }

    private LayoutController getConfig() {
        return ClientApp.getInstance().services().layoutController();
    }

    public ColumnSelectionDialog(CustomTable table) {
        // Modal, so setVisible(true) in showAt blocks until the dialog is disposed.
        super(table.ownerFrame(), Language.get("Select_column"), true);
        this.bothAction = new MenuItemAction(this, "both");
        this.tickerColumn = null;
        this.orderColumn = null;
        this.table = table;
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
        this.tickerPane = this.createPane(this.tickerAction);
        this.orderPane = this.createPane(this.orderAction);
        this.bothPane = this.createPane(this.bothAction);
        panel.add(SwingUtils.outerGap());
        panel.add(this.tickerPane);
        panel.add(SwingUtils.innerGap());
        panel.add(this.orderPane);
        panel.add(SwingUtils.innerGap());
        panel.add(this.bothPane);
        panel.add(SwingUtils.outerGap());
        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(panel, "Center");
        SwingUtils.setDefaultAction(this, this.bothAction);
        // Closing from the window frame does nothing on its own; the added WindowCloseListener
        // receives the event instead.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        this.addWindowListener(new WindowCloseListener(this));
        if (LayoutTableModel.flowFlag) {
            AppFlags.switchFlag = !AppFlags.switchFlag;
        }

    }

    private JTextPane createPane(Action action) {
        JTextPane pane = new JTextPane();
        pane.setEditorKit(new HTMLEditorKit());
        pane.setEditable(false);
        pane.setBackground(SwingUtils.paneBackground());
        // One listener per pane, whose href is the action name with a leading hash, the same
        // anchor that buildLink writes.
        pane.addHyperlinkListener(new ActionLink(this, "#" + action.getValue("Name"), action));
        return pane;
    }

    private String buildLink(Action action, String text) {
        // Column titles pass through StringUtils.escapeHtml before they are placed in the markup.
        String escaped = StringUtils.escapeHtml(text);
        return "<html><body><div align=\"center\"><a href=\"#" + action.getValue("Name") + "\">" + escaped + "</a></div></body></html>";
    }

    public void showAt(int row, int column, MouseEvent event) {
        boolean flowFlag = LayoutTableModel.flowFlag;
        this.row = row;
        this.column = column;
        this.tickerColumn = this.getLayoutModel().tickerColumnAt(this.column, this.table);
        this.orderColumn = this.getLayoutModel().orderColumnAt(this.column, this.table);
        // exactly one of the two columns can be moved
        boolean singleChoice = this.canMoveTicker() != this.canMoveOrder();
        // both can be moved but they carry the same title
        boolean sameTitle = this.canMoveTicker() && this.canMoveOrder() && this.tickerColumn.getLabel().equals(this.orderColumn.getLabel());
        if (flowFlag) {
            return;
        }

        // nothing to choose: move without asking
        if (singleChoice || sameTitle) {
            // Worked case: ticker movable, order not, so singleChoice is true and both moves run
            // silently, and placeOrder then finds its column null and says nothing. With both
            // movable and equal labels, both columns move and no dialog appears.
            this.applyAndClose(true);
            return;
        }

        // A pane is hidden when its move is impossible, so pack below sizes the dialog to the
        // visible choices only.
        if (this.canMoveTicker()) {
            this.tickerPane.setVisible(true);
            this.tickerPane.setText(this.buildLink(this.tickerAction, Language.get("Move") + "" + this.tickerColumn.getLabel()));
        } else {
            this.tickerPane.setVisible(false);
        }

        if (this.canMoveOrder()) {
            this.orderPane.setVisible(true);
            this.orderPane.setText(this.buildLink(this.orderAction, Language.get("Move") + "" + this.orderColumn.getLabel()));
        } else {
            this.orderPane.setVisible(false);
        }

        // The combined link appears only when both single moves are possible, with both titles
        // filled into the localized placeholder text.
        if (this.canMoveTicker() && this.canMoveOrder()) {
            this.bothPane.setVisible(true);
            this.bothPane.setText(this.buildLink(this.bothAction, Language.format("Move_both_placeholder", new String[]{this.tickerColumn.getLabel(), this.orderColumn.getLabel()})));
        } else {
            this.bothPane.setVisible(false);
        }

        this.pack();
        // Places the dialog at the click: the source component's screen origin plus the event
        // offset, so origin (300, 200) and click (15, 8) give (315, 208).
        Point location = ((Component)event.getSource()).getLocationOnScreen();
        this.setLocation(location.x + event.getX(), location.y + event.getY());
        this.setVisible(true);
    }

    private void applyAndClose(boolean silent) {
        // The silent flag becomes BothLayoutAction's flag and suppresses the null-column warnings;
        // the dialog is disposed after the controller call returns.
        this.getConfig().updateLayouts(LayoutScope.TABLE, this.table.page(), new BothLayoutAction(this, silent));
        this.dispose();
    }

    private void placeOrder(Layout layout, boolean silent) {
        // A null column means showAt found nothing to move here, and the warning is logged only
        // when not silent.
        if (this.orderColumn != null) {
            layout.moveOrderColumn(this.column, this.row);
            if (!LayoutTableModel.flowFlag) {
                return;
            }
        }

        if (!silent) {
            StringUtils.warn("order column is null");
        }

    }

    private void placeTicker(Layout layout, boolean silent) {
        if (this.tickerColumn != null) {
            layout.moveTickerColumn(this.column, this.row);
            if (!LayoutTableModel.flowFlag) {
                return;
            }
        }

        if (!silent) {
            StringUtils.warn("ticker column is null");
        }

    }

    private boolean canMoveTicker() {
        boolean flowFlag = LayoutTableModel.flowFlag;
        // No column means no move; otherwise the title pane decides whether a ticker fits at the
        // clicked row.
        if (this.tickerColumn == null && !flowFlag) {
            return false;
        }

        boolean movable = this.getLayoutModel().canPlaceTicker(this.row, this.table);
        return movable;
    }

    private boolean canMoveOrder() {
        boolean flowFlag = LayoutTableModel.flowFlag;
        if (this.orderColumn == null && !flowFlag) {
            return false;
        }

        boolean movable = this.getLayoutModel().canPlaceOrder(this.row, this.table);
        return movable;
    }

    /**
     * Package-level accessors that let the helper action classes reach this dialog's private state
     * and methods.
     */
    static CustomTable tableOf(ColumnSelectionDialog dialog) {
        return dialog.table;
    }

    static void placeTickerFor(ColumnSelectionDialog dialog, Layout layout, boolean silent) {
        dialog.placeTicker(layout, silent);
    }

    static LayoutController configOf(ColumnSelectionDialog dialog) {
        return dialog.getConfig();
    }

    static void placeOrderFor(ColumnSelectionDialog dialog, Layout layout, boolean silent) {
        dialog.placeOrder(layout, silent);
    }

    static void applyAndCloseFor(ColumnSelectionDialog dialog, boolean silent) {
        dialog.applyAndClose(silent);
    }
}
