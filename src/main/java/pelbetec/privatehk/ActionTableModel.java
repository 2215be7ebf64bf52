/*
 * Backs a one-column Swing table that shows the descriptions of the simulation actions
 * SimulationMgr supplies for its owner. The row list starts as the full action list. setFilter
 * rebuilds it, then fires a data-changed event so the table redraws. SimulationFrame reads the
 * rows through getRows to map a selected table row back to its action object.
 */
package pelbetec.privatehk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import jutils.StringUtils;

class ActionTableModel extends AbstractTableModel
{
    /**
     * Actions currently shown, in table row order; getRowCount and getValueAt both read this list,
     * so its indices are the visible row indices.
     */
    private final List rows;
    private String filterText;
    final SimulationMgr owner;

    public ActionTableModel(SimulationMgr owner)
    {
        super();
        rows = new ArrayList();
        this.owner = owner;
        rows.addAll(SimulationMgr.getActions(owner));
    }

    public int getColumnCount()
    {
        return 1;
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
        return ((PrivateHotkeyAction)rows.get(rowIndex)).getDescription();
    }

    public int getRowCount()
    {
        return rows.size();
    }

    @Override
    public String getColumnName(int column)
    {
        switch(column)
        {
        case 0:
            return "Action";
        default:
            return "Unknown";
        }
    }

    public void setFilter(String filterText)
    {
        boolean active = PrivateHotkeyAction.active;
        this.filterText = filterText;
        List list = rows;
        if(!active)
        {
            // With PrivateHotkeyAction.active clear, clearing first means each call filters the
            // full action list again rather than narrowing the previous result.
            list.clear();
            if(StringUtils.isEmpty(filterText))
            {
                rows.addAll(SimulationMgr.getActions(owner));
                if(!active)
                {
                    fireTableDataChanged();
                    return;
                }
            }
            list = SimulationMgr.getActions(owner);
        }
        for(Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            PrivateHotkeyAction action = (PrivateHotkeyAction)iterator.next();
            if(active)
                return;
            // Matching is a case-insensitive substring test, so the filter "buy" keeps an action
            // described as "Quick BUY order".
            boolean matches = action.getDescription().toLowerCase().contains(filterText.toLowerCase());
            if(!active && matches)
                rows.add(action);
            if(active)
                break;
        }
        fireTableDataChanged();
    }

    static List getRows(ActionTableModel model)
    {
        return model.rows;
    }
}
