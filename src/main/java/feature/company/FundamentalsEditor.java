package feature.company;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.table.AbstractTableModel;

import feature.company.events.data.EventRecord;
import feature.company.events.data.EventView;

import feature.company.fundamentals.logic.FundamentalsContext;

import pelbetec.selection.Context;

import ji18n.Language;

import trader.action.TraderAction;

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
        add(new JScrollPane(new JTable(eventsModel)), BorderLayout.CENTER);
    }

    public TableHelper getTableHelper() {
        return tableHelper;
    }

    public List getEvents() {
        return events;
    }

    public void setEvents(List events) {
        this.events = events;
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
        removeAll();
    }

    private static final String[] COLUMNS = { "Date", "Time", "Title" };

    /** The events as the export writes them: date, time and title, one row an event. */
    private final AbstractTableModel eventsModel = new AbstractTableModel() {
        public int getRowCount() {
            return events.size();
        }

        public int getColumnCount() {
            return COLUMNS.length;
        }

        public String getColumnName(int column) {
            return Language.get(COLUMNS[column]);
        }

        public Object getValueAt(int row, int column) {
            EventView view = ((EventRecord) events.get(row)).getView();
            return column == 0 ? view.getDateText() : column == 1 ? view.getTimeText() : view.getTitle();
        }
    };

    /** The events model of the editor: the editor holds its events itself, and its refresh redraws them. */
    static FundamentalsEditor modelOf(FundamentalsEditor editor) {
        return editor;
    }
}
