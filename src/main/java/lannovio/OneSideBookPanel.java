/*
 * A panel showing one side of a market depth book as a titled, scrolling table; the side is chosen
 * by a side code. The constructor builds a reversible layout model and a book column model from
 * the context's main layout. setRecord stores the selected contract, its record sets and its
 * listeners, then calls rebuildModel. rebuildModel picks the main or the other layout, re-targets
 * the models and table when the layout object changes, and swaps in a fresh MarketDepthModel,
 * releasing the previous one. dispose releases the model, destroys the table and clears the record
 * sets.
 */
package lannovio;

import feature.integratedticket.IntegratedTicket;
import feature.integratedticket.marketdepth.MarketDepthModel;
import feature.mdbuttons.AccessLevelTracker;
import feature.mdbuttons.MdButtonsController;

import norrivio.attribs.holder.LimitPriceHolder;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.event.TableColumnModelListener;

import jclient.Contract2;
import jclient.record.AccessLevelListener;

import jcolumn.Column;
import jcolumn.Layout;

import jfix.SideUtils;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import ji18n.Language;

import belvalio.IContentProvider;

import jtable.layout.LayoutTableModel;
import jtable.layout.TableProfile;

import jutils.StringUtils;

import trader.common.ContractProvider;
import trader.common.tag.TagConstants;
import trader.order.FundamentalsView;

import obtator.jutils.AppFlags;

public class OneSideBookPanel extends JPanel implements ContractProvider {
    /**
     * Five starting widths, one per column position, passed to every table built here.
     */
    public static final int[] columnWidths;
    private final ContractProvider contentSource;
    private JLabel titleLabel;
    /**
     * The contract currently shown; it is null until setRecord supplies one.
     */
    private Contract2 selectedRecord;
    /**
     * '2' is titled Bid and uses the bid column mode, any other code is titled Ask, and '1' also
     * mirrors the column order.
     */
    private char sideCode;
    private IntegratedTicket ticket;
    private OneSideBookTable table;
    /**
     * Starts as a ReversibleTableLayout and is replaced by a MarketDepthModel on each
     * rebuildModel.
     */
    private LayoutTableModel model;
    private BookTable columnModel;
    private BookContext bookContext;
    private final FundamentalsView fundamentalsView;
    private final BookFlags flags;
    /**
     * The record sets and listeners from the last setRecord, handed to each new MarketDepthModel.
     */
    private Set primaryRecords;
    private Set secondaryRecords;
    private AccessLevelListener primaryListener;
    private AccessLevelListener secondaryListener;
    private final AccessLevelTracker accessTracker;
    /**
     * The context's main layout, or its other layout while the contract uses the alternate layout.
     */
    private Layout layout;

    public OneSideBookTable getTable() {
        return this.table;
    }

    public Contract2 getEntry() {
        return this.selectedRecord;
    }

    public IntegratedTicket getTicket() {
        return this.ticket;
    }

    public void setTicket(final IntegratedTicket ticket) {
        this.ticket = ticket;
    }
    
    public OneSideBookPanel(
        final HotkeyMgr mgr, 
        final ContractProvider contentSource, 
        final IContentProvider contentProvider, 
        final char sideCode, 
        final int columnId, 
        final BookContext bookContext, 
        final TableColumnModelListener tableColumnModelListener) {
        this(mgr, contentSource, contentProvider, sideCode, columnId, bookContext, tableColumnModelListener, null, null);
    }
    
    public OneSideBookPanel(
        final HotkeyMgr mgr, 
        final ContractProvider contentSource, 
        final IContentProvider contentProvider, 
        final char sideCode, 
        final int columnId, 
        final BookContext bookContext, 
        final TableColumnModelListener tableColumnModelListener, 
        final FundamentalsView fundamentalsView, 
        final BookFlags flags) {
        this.accessTracker = new AccessLevelTracker();
        final boolean paused = BookWindow.updatesPaused;
        this.contentSource = contentSource;
        this.sideCode = sideCode;
        this.bookContext = bookContext;
        // The panel starts on the main layout; rebuildModel may switch it to the other one later.
        this.layout = this.bookContext.getLayout();
        this.fundamentalsView = fundamentalsView;
        this.flags = flags;
        String sideName = "Ask";
        if (!paused) {
            if ('2' == this.sideCode) {
                sideName = "Bid";
            }
            this.titleLabel = new JLabel(Language.get(sideName), SwingConstants.CENTER);
        }
        // Both the initial model and the column model mirror the column order for side '1'.
        this.model = new ReversibleTableLayout(this.layout, TableProfile.DEFAULT, false, this.sideCode == '1');
        this.columnModel = new BookTable(this.layout, this.sideCode == '2' ? jtable.layout.LayoutMode.BID : jtable.layout.LayoutMode.ASK, this.sideCode == '1', true);
        this.table = new OneSideBookTable(mgr, this.contentSource, contentProvider, this.layout, this.model, this.columnModel, OneSideBookPanel.columnWidths, this.sideCode, columnId);
        final JScrollPane scrollPane = new JScrollPane(this.table);
        // The click dispatcher gets this panel so it can reach the table and the ticket.
        this.table.addMouseListener(new ClickDispatcher(this));
        if (!paused) {
            if (tableColumnModelListener != null) {
                this.columnModel.addColumnModelListener(tableColumnModelListener);
            }
            this.setLayout(new BorderLayout());
            this.add(this.titleLabel, "North");
            this.add(scrollPane, "Center");
            // This must run after the table exists, because the popup is attached to the table.
            this.configureColumnPopup();
        }
        if (AppFlags.enabled) {
            BookWindow.updatesPaused = !paused;
        }
    }
    
    private void configureColumnPopup() {
        final String layoutName;
        if (!BookWindow.updatesPaused) {
            // Names the popup after whichever of the context's two layouts is current, compared by
            // identity.
            layoutName = this.layout == this.bookContext.getLayout() ? this.bookContext.getLayoutName() : this.bookContext.getOtherLayoutName();
        }
        else {
            layoutName = this.bookContext.getOtherLayoutName();
        }
        this.table.addColumnConfigurePopup(this.bookContext.createMenuItem(layoutName), Context.BOOK_TRADER);
    }
    
    public void setRecord(final Contract2 selectedRecord, final Set primaryRecords, final Set secondaryRecords, final AccessLevelListener primaryListener, final AccessLevelListener secondaryListener) {
        if (!BookWindow.updatesPaused) {
            if (this.selectedRecord != null && this.selectedRecord.hasMdButtons()) {
                // Listeners are unregistered only when the outgoing contract had MD buttons, and
                // before it is replaced.
                this.accessTracker.unregisterListeners();
            }
            this.selectedRecord = selectedRecord;
            this.primaryRecords = primaryRecords;
            this.secondaryRecords = secondaryRecords;
            this.primaryListener = primaryListener;
            this.secondaryListener = secondaryListener;
            // The model is rebuilt before the tracker receives the new record sets.
            this.rebuildModel();
            // A null contract returns here, before hasMdButtons is called on it.
            if (this.selectedRecord == null) {
                return;
            }
        }
        if (!this.selectedRecord.hasMdButtons()) {
            return;
        }
        // Only contracts with MD buttons have their record sets tracked for access level.
        this.accessTracker.setItems(primaryRecords, secondaryRecords);
    }
    
    public void setDetailVisible(final boolean includeHidden) {
        this.columnModel.setIncludeHidden(includeHidden);
    }
    
    public void reload() {
        // Without primary records there is no model to rebuild.
        if (this.primaryRecords == null) {
            return;
        }
        if (!BookWindow.updatesPaused && this.secondaryRecords == null) {
            return;
        }
        this.rebuildModel();
    }
    
    public void setCallback(final MdButtonsController callback) {
        this.accessTracker.setCallback(callback);
    }
    
    public void rebuildModel() {
        // The old layout is kept so that the models and table are re-targeted only when the layout
        // object actually changes.
        final Layout layout = this.layout;
        if (!BookWindow.updatesPaused) {
            if (this.selectedRecord != null && this.selectedRecord.usesAlternateLayout()) {
                this.layout = this.bookContext.getOtherLayout();
                // Column 530, if present, gets the alternate text as its title and its tooltip,
                // and the layout is refreshed.
                final Column column = this.layout.getColumns().findById(530);
                if (column != null) {
                    column.setTitle(this.selectedRecord.usesAlternateLayout() ? TagConstants.COLUMN_ALT_TEXT.getText() : TagConstants.COLUMN_TEXT.getText());
                    column.setTooltip(this.selectedRecord.usesAlternateLayout() ? TagConstants.COLUMN_ALT_TEXT.getText() : TagConstants.COLUMN_TOOLTIP.getText());
                    this.layout.update();
                }
                // column 530 goes last in the alternate layout and first otherwise
                final boolean checkLast;
                if (this.selectedRecord.usesAlternateLayout()) {
                    // For example, [530, a, b] becomes [a, b, 530].
                    if (((Column) this.layout.getColumns().get(0)).getId() == 530) {
                        final Column first = (Column) this.layout.getColumns().remove(0);
                        this.layout.getColumns().add(first);
                        this.layout.update();
                        checkLast = false;
                    }
                    else {
                        checkLast = !this.selectedRecord.usesAlternateLayout();
                    }
                }
                else {
                    checkLast = !this.selectedRecord.usesAlternateLayout();
                }
                if (checkLast) {
                    final Column last = (Column) this.layout.getColumns().get(this.layout.getColumns().size() - 1);
                    if (last.getId() == 530) {
                        final Column moved = (Column) this.layout.getColumns().remove(this.layout.getColumns().size() - 1);
                        this.layout.getColumns().add(0, moved);
                        this.layout.update();
                    }
                }
            }
            else {
                // Contracts without the alternate layout, and a null contract, use the main
                // layout.
                this.layout = this.bookContext.getLayout();
            }
            // This is an identity comparison; after a switch, the current model, the column model
            // and the table follow the new layout and the popup is renamed.
            if (this.layout != layout) {
                this.model.setLayout(this.layout);
                this.columnModel.setLayout(this.layout);
                this.table.layout(this.layout);
                this.configureColumnPopup();
            }
        }
        else {
            this.layout = this.bookContext.getLayout();
        }
        char sideCode;
        // Inverted price types show the opposite side's data via SideUtils.opposite; an empty
        // contract keeps the panel's own side.
        if (BookWindow.updatesPaused || Contract2.isEmpty(this.selectedRecord) || !LimitPriceHolder.isInverted(this.selectedRecord.getPriceType())) {
            sideCode = this.sideCode;
        }
        else {
            sideCode = SideUtils.opposite(this.sideCode);
        }
        // The new model is built before the old one is released, and it mirrors the columns for
        // side '1' like the initial model.
        final MarketDepthModel model = new MarketDepthModel(this, this.primaryRecords, this.secondaryRecords, this.primaryListener, this.secondaryListener, this.layout, sideCode, this.sideCode == '1', this.fundamentalsView, this.flags);
        // releaseModel nulls the field, so the new model is assigned only after it runs. The table
        // holds the model before the model is activated.
        this.releaseModel();
        this.model = model;
        this.table.setModel(this.model);
        this.model.activate();
    }
    
    public void setLabelVisible(final boolean b) {
        this.titleLabel.setVisible(b);
    }
    
    public void releaseModel() {
        if (!BookWindow.updatesPaused && this.model != null) {
            this.model.release();
        }
        // The field is cleared in every case, so a later rebuildModel or dispose will not release
        // the same model again.
        this.model = null;
    }
    
    public void dispose() {
        this.releaseModel();
        this.table.destroy();
        StringUtils.release(this);
        this.accessTracker.clear();
        // The record sets passed to setRecord are cleared here by reference, so the caller's sets
        // are emptied too.
        if (BookWindow.updatesPaused || this.primaryRecords != null) {
            this.primaryRecords.clear();
        }
        if (!BookWindow.updatesPaused && this.secondaryRecords != null) {
            this.secondaryRecords.clear();
        }
    }
    
    public void applyFont(final Font font) {
        this.titleLabel.setFont(font);
        this.table.setFont(font);
    }
    
    public void setDepthDetail(final boolean detailed) {
        // Depth detail exists only on a MarketDepthModel, so before the first rebuildModel this
        // call does nothing.
        if (!BookWindow.updatesPaused && !(this.model instanceof MarketDepthModel)) {
            return;
        }
        ((MarketDepthModel)this.model).setDepthDetail(detailed);
    }
    
    /**
     * Gives classes in the same package direct access to a panel's table, and below to its ticket.
     */
    static OneSideBookTable getTableOf(final OneSideBookPanel oneSideBookPanel) {
        return oneSideBookPanel.table;
    }
    
    static IntegratedTicket getTicketOf(final OneSideBookPanel oneSideBookPanel) {
        return oneSideBookPanel.ticket;
    }
    
    static {
        columnWidths = new int[] { 40, 35, 30, 46, 46 };
    }
}
