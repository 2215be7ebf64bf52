/*
 * A panel that lists company events in a three-column table (date, time, title) under a toolbar
 * holding the reload and export actions' buttons. setEvents replaces the list, passes it to the
 * sortable model and then refreshes, which fires a data change, revalidates and repaints. clear
 * does the same with an empty list. release empties the editor's list and removes every child
 * component. modelOf returns the editor itself, so CompanyAlertStatusTask refreshes through it.
 */
package feature.company;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

import feature.company.fundamentals.logic.FundamentalsContext;

import pelbetec.selection.Context;

import trader.action.TraderAction;

import jtable.basic.ColumnList;
import jtable.basic.RowContext;

import veldaren.TableHelper;

/** The company calendar's table: the events it lists, with its reload and export actions. */
public class FundamentalsEditor extends JPanel {
    private final Context selectionContext;
    private final FundamentalsContext context;
    private final TraderAction reloadAction;
    private final TraderAction exportAction;
    private final TableHelper tableHelper = new TableHelper();
    private List events = new ArrayList();

    public FundamentalsEditor(Context selectionContext, FundamentalsContext context, TraderAction reloadAction, TraderAction exportAction) {
        super(new BorderLayout());
        this.selectionContext = selectionContext;
        this.context = context;
        this.reloadAction = reloadAction;
        this.exportAction = exportAction;
        JToolBar bar = new JToolBar();
        bar.setFloatable(false);
        bar.add(reloadAction.createButton());
        bar.add(exportAction.createButton());
        add(bar, BorderLayout.NORTH);
        // eventsModel is declared further down, but field initializers run before the constructor
        // body, so the model is already built here.
        add(new JScrollPane(new RowContext(eventsModel, eventsModel.getColumnModel())), BorderLayout.CENTER);
    }

    public TableHelper getTableHelper() {
        return tableHelper;
    }

    public List getEvents() {
        return events;
    }

    public void setEvents(List events) {
        this.events = events;
        eventsModel.setRows(events);
        refresh();
    }

    public void clear() {
        setEvents(new ArrayList());
    }

    public void refresh() {
        eventsModel.fireTableDataChanged();
        revalidate();
        repaint();
    }

    public void release() {
        events = new ArrayList();
        // Only the editor's own list is reset here; setRows is not called, so eventsModel keeps
        // its previous rows.
        removeAll();
    }

    /** The events in date order (the model's sorter), each with its date, time and title. */
    private final CompanySortableTable eventsModel = new CompanySortableTable(eventColumns());

    private static ColumnList eventColumns() {
        ColumnList columns = new ColumnList();
        // DEFAULT is one shared static column, so every editor puts that same instance first.
        columns.addColumns(new CompanyEventColumn[] { CompanyEventColumn.DEFAULT,
                new CompanyEventColumn("Time", CompanyEventColumn.TIME), new CompanyEventColumn("Title", CompanyEventColumn.TITLE) });
        return columns;
    }

    /** The events model of the editor: the editor holds its events itself, and its refresh redraws them. */
    static FundamentalsEditor modelOf(FundamentalsEditor editor) {
        return editor;
    }
}
