package feature.company;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import feature.company.fundamentals.logic.FundamentalsContext;

import pelbetec.selection.Context;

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
        revalidate();
        repaint();
    }

    public void release() {
        events = new ArrayList();
        removeAll();
    }
}
