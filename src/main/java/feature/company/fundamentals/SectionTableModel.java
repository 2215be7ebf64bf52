/*
 * Supplies the single-column table with a flat list of SectionEntry objects, inserting a type's
 * header entry before the first shown section of that type. Disabled sections are left out unless
 * the dialog's showDisabled is set. The list is rebuilt on construction and on each
 * fireTableDataChanged call.
 */
package feature.company.fundamentals;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.table.AbstractTableModel;

import ji18n.Language;

import trader.common.tag.DescriptionTag;

/**
 * model to populate the list of the fundamentals sections
 */
class SectionTableModel extends AbstractTableModel 
{
	final FundamentalsSectionDialog dialog;
	
    SectionTableModel(final FundamentalsSectionDialog dialog)
    {
    	this.dialog = dialog;
        rebuildRows();
    }

    /**
     * Overridden so every refresh rebuilds the row list before the table is notified.
     */
    public void fireTableDataChanged()
    {
        rebuildRows();
        super.fireTableDataChanged();
    }
    
    private void rebuildRows()
    {
        boolean terminate = FundamentalsSectionMgr.bypassFlag;
        rows.clear();
        
        for (Iterator i = dialog.rows.iterator(); i.hasNext() && !terminate;)
        {
            SectionEntry entry = (SectionEntry) i.next();
            
            if (terminate) break;
            
            // hide disabled ?
            if (entry.getAbstract().getDescriptor().isEnabled() || dialog.showDisabled)
            {
                // Put the group into the list first? 
                DescriptionTag groupTag = entry.getAbstract().getDescriptor().getSectionType().tag();
                // Example: Price (type A), News (type B), Volume (type A) give header A, Price,
                // header B, News, Volume. The contains check keeps a header from being added
                // twice, so same-type sections need not be next to each other.
                boolean requiredEntry = terminate || !rows.contains(
                        this.dialog.groupsByTag.get(groupTag));
                if (!terminate && requiredEntry)
                {
                    rows.add(this.dialog.groupsByTag.get(groupTag));
                }
                rows.add(entry);
            }
        }
    }

    private final ArrayList rows = new ArrayList();

	public int getRowCount() 
	{
		return rows.size();
	}

	public int getColumnCount() 
	{
		return 1;
	}

	public String getColumnName(int column) 
	{
		// The one column's title is the translated Description label.
		return Language.translate("Description");
	}

	public Object getValueAt(int rowIndex, int columnIndex) 
	{
		return rows.get(rowIndex);
	}
}
