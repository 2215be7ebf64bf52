package pelbetec.privatehk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import jutils.StringUtils;

/**
 * One-column model of action titles, narrowed by a case-insensitive substring filter.
 */
class ActionTableModel extends AbstractTableModel
{
    private final List rows;
    private String filterText;
    final SimulationMgr owner;

    public ActionTableModel(SimulationMgr owner)
    {
        super();
        rows = new ArrayList();
        this.owner = owner;
        // Starts with every action from the manager, in its order.
        rows.addAll(SimulationMgr.getActions(owner));
    }

    public int getColumnCount()
    {
        return 1;
    }

    public Object getValueAt(int rowIndex, int columnindex)
    {
        return ((PrivateHotkeyAction)rows.get(rowIndex)).getDescription();
    }

    public int getRowCount()
    {
        return rows.size();
    }

    @Override
    public String getColumnName(int i)
    {
        // Only column 0 exists; other indices fall back to "Unknown".
        switch(i)
        {
        case 0:
            return "Action";
        default:
            return "Unknown";
        }
    }

    /**
     * Rebuilds the rows from the manager on each call; an empty or null filter restores all of
     * them.
     */
    public void setFilter(String filterText)
    {
        // The active flag is read once up front; the normal path runs only while it is false.
        boolean flag = PrivateHotkeyAction.active;
        this.filterText = filterText;
        List list = rows;
        if(!flag)
        {
            list.clear();
            if(StringUtils.isEmpty(filterText))
            {
                rows.addAll(SimulationMgr.getActions(owner));
                if(!flag)
                {
                    fireTableDataChanged();
                    return;
                }
            }
            list = SimulationMgr.getActions(owner);
        }
        for(Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            PrivateHotkeyAction privatehkaction = (PrivateHotkeyAction)iterator.next();
            if(flag)
                return;
            // Matching lower-cases both sides, so "es" matches "ES Trade".
            boolean flag1 = privatehkaction.getDescription().toLowerCase().contains(filterText.toLowerCase());
            if(!flag && flag1)
                rows.add(privatehkaction);
            if(flag)
                break;
        }
        fireTableDataChanged();
    }

    /**
     * Returns the live list, not a copy; callers see later filter changes.
     */
    static List getRows(ActionTableModel actiontablemodel)
    {
        return actiontablemodel.rows;
    }
}
