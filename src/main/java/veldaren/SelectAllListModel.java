package veldaren;

import javax.swing.AbstractListModel;

/** List model over an array of items. The items can be selected using
 * check boxes. */
class SelectAllListModel extends AbstractListModel
{
    private Object items[];
    private boolean selected[];
    private boolean allSelected = false;
    final SelectAllFilter owner;
    
    /** Constructor.
     * @param owner Filter that owns this model.
     * @param items List of items to select from. */
    private SelectAllListModel( SelectAllFilter owner, Object items[])
    {
        this.owner = owner;
        this.items = items;
        if (items == null)
           return;
        // A null item array leaves the selection array null, so the other methods that read items
        // or selection must not be called on such a model; only getSize checks for null.
        selected = new boolean[items.length];
    }

    /** Gets number of selected items.
     * @return Selected items count. */
    private int countSelected()
    {
        int count = 0;
        for (int i = 0; i < selected.length; i++)
            if (selected[i])
                count++;
        return count;
    }

    /** Sets selection for a row.
     * @param index Row index. This is a visible row index and may not be the
     *        same as the underlying index.
     * @param sel This row's selection flag */        
    private void setSelectedAt( int index, boolean sel)
    {
        // Visible rows are shifted by one when the ALL row is shown, so row 1 maps to item 0;
        // out-of-range rows are ignored.
        if (index < offset() ||
            index >= selected.length + offset())
            return;
        selected[ index - offset()] = sel;
    }

    /** Tells if a visible row is selected.
     * @param index Row index. This is a visible row index and may not be the
     *        same as the underlying index.
     * @return <tt>true</tt> if this row is selected. */        
    private boolean isSelectedAt( int index)
    {
        if (index < offset() ||
            index >= selected.length + offset())
            return false;
        return selected[ index - offset()];
    }

    /** Gets a list item.
     * @param index Row index. This is a visible item, which may be different
     *        from the underlying item.
     * @return Requested item or <tt>null</tt>. */        
    public Object getElementAt( int index)
    {
        if (index < offset() ||
            index >= items.length + offset())
            return isAllRow( index) ? "ALL" : null; 
        return items[ index - offset()];
    }

    /** Gets list length.
     * @return List length. */        
    public int getSize() {
        // With three items and the ALL row shown, the size is 4.
        return (items == null)
                ? 0
                : (items.length +
                   offset()    );
    }

    /** Tells if all items are selected.
     * @return <tt>true</tt> if all items are selected. */
    private boolean isAllSelected()
    {
        // The flag wins even if individual selections were later cleared; otherwise every item
        // must be selected, and an empty list never counts as all selected.
        if (allSelected)
            return true;
        int count = countSelected();
        return (count > 0)
                ? (count == items.length)
                : false;
    }
    
    /** Checks or unchecks all items.
     * @param sel Selection flag. */            
    private void setAllSelected( boolean sel) {
        allSelected = sel;
        for (int i = 0; i < items.length; i++)
            selected[ i] = sel;
        // Fires for every row, the ALL row included, since all check boxes change together.
        fireContentsChanged( this, 0, getSize());
    }
    
    
    /** Toggles a row's selection.
     * @param index Row index. This is a visible row index and may not be the
     *        same as the underlying index. */        
    private void toggleAt( int index)
    {
        // The ALL row toggles against the stored flag, not against the computed state of the
        // items.
        if (isAllRow( index))
        {
            setAllSelected( !allSelected);
            fireContentsChanged( this, 0, 0);
        }
        else
        {
            int i = index - offset();
            selected[i] = !selected[i];
            // The ALL flag is kept in step with item selections only while the ALL row is shown.
            if (SelectAllFilter.showsAllRow( owner)) {
                int nselected = countSelected();
                if (nselected == items.length)
                {
                    if (!allSelected) {
                        allSelected = true;
                        fireContentsChanged( this, 0, 0);
                    }
                }
                else if (allSelected) {
                    allSelected = false;
                    fireContentsChanged( this, 0, 0);
                }
            }
            fireContentsChanged( this, index, index);
        }
    }

    /** Gets selected items.
     * @return Selected items array. Never <tt>null</tt>. */
    private Object[] getSelectedItems()
    {
        Object sel[] = new Object[ countSelected()];
        // The second index advances only on selected items, so the result holds them in list order
        // with no gaps.
        for (int i = 0, j = 0; i < selected.length; i++)
            if (selected[i])
                sel[j++] = items[i];
        return sel;
    }
    
    /** Gets an item's visible index.
     * @param item Object to look for. <tt>null</tt> never causes a match.
     * Comparison to "ALL" is equivalent to looking for the ALL row. Other
     * objects are compared for value and reference.
     * @return Visible index of the item. Returns -1 if the item is not found. */
    private int indexOfItem( Object item)
    {
        if (item == null)
            return -1;
        for (int i = 0; i < items.length; i++)
            if (items[i] == item ||
                items[i].equals( item))
                return i + offset();
        // Any other object whose text is "all" in any case matches row 0 while the ALL row is shown.
        if (SelectAllFilter.showsAllRow( owner) &&
            "ALL".equals(item.toString().toUpperCase()))
            return 0;
        return -1;
    }

    /** Gets number of elements before the first of this model's elements.
     * @return Number of elements before this list's elements. */        
    private int offset() {
        return (SelectAllFilter.showsAllRow( owner))
                ? 1
                : 0;
    }

    /** Tells if the index is reserved for the ALL row.
     * @param index Row index. This is a visible row index and may not be the
     *        same as the underlying index.
     * @return <tt>true</tt> if this is the ALL row. */        
    private boolean isAllRow( int index) {
        return (SelectAllFilter.showsAllRow( owner) && index == 0);
    }
}
