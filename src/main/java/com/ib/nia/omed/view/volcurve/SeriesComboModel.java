package com.ib.nia.omed.view.volcurve;

import java.util.ArrayList;
import java.util.TreeSet;

import javax.swing.AbstractListModel;
import javax.swing.MutableComboBoxModel;

import com.ib.nia.omed.model.VolDataset;

/**
 * Model for the chart's series combo.
 * Holds references to {@link VolDataset} profiles. 
 */
public class SeriesComboModel extends AbstractListModel implements MutableComboBoxModel {
    /**
     * Mirrors the sorted set in list form for index access; both must hold the same elements in
     * the same order.
     */
    private ArrayList items = new ArrayList();
    private VolDataset selected;
    /**
     * Ordering comes from the UnitComparator, so adding an element may shift the indexes of those
     * after it.
     */
    private TreeSet sortedSet;
    
    /**
     * Ctor.
     */
    public SeriesComboModel() {
        // The comparator is given this model, so it must be built after the fields it may read are
        // set.
        sortedSet = new TreeSet( new UnitComparator( this));
    }
    
    /**
     * Setter impl.
     * @see javax.swing.ComboBoxModel#setSelectedItem(java.lang.Object)
     */
    public void setSelectedItem( Object item) {
        boolean bt_0 = VolDesktopPane.debugFlag;
        Object bt_2 = selected;
        if( !bt_0) {
            // A null or different item replaces the selection; only a VolDataset is actually
            // stored.
            if( bt_2 != null && !selected.equals( item)) {
                bt_2 = item;
            } else if( bt_2 != null || item == null) {
                // Re-selecting the current item, or clearing when nothing is selected, fires no
                // event.
                return;
            } else {
                bt_2 = item;
            }
        }
        if( item == null || bt_2 instanceof VolDataset) {
            selected = (VolDataset)item;
            // Index -1 tells listeners that the selection changed, not the list contents.
            fireContentsChanged(this, -1, -1);
        }
    }

    /**
     * Selected option. 
     * @return selected {@link VolDataset} instance. 
     */
    public VolDataset getSelectedUnit() {
        return selected;
    }
    
    /**
     * Count implementation.
     * @see javax.swing.ListModel#getSize()
     */
    public int getSize() {
        // Size comes from the sorted set; it equals the list size while both stay in sync.
        return sortedSet.size();
    }
    
    /**
     * Zero-based item getter. 
     * @param index index to retrieve
     * @return item or <code>null</code> for invalid index.
     */
    public VolDataset unitAt( int index) {
        boolean bt_0 = VolDesktopPane.debugFlag;
        // Negative or too-large indexes return null instead of throwing.
        if( bt_0 || index >= 0) {
            if( index < items.size()) {
                return (VolDataset)items.get( index);
            }
        }
        
        return null;
    }
    
    /**
     * Index finder. 
     * @param anObject the {@link VolDataset} instance
     * @return zero based index in list or <i>-1</i> if item is not presented.
     */
    public int indexOfUnit( Object anObject) {
        return items.indexOf( anObject);
    }
    
    /**
     * Insertion impl.
     * @see javax.swing.MutableComboBoxModel#addElement(java.lang.Object)
     */
    public void addElement( Object obj) {
        boolean bt_0 = VolDesktopPane.debugFlag;
        boolean bt_1 = obj instanceof VolDataset;
        // Only VolDataset objects are accepted; anything else is silently ignored.
        int index0 = bt_1 ? 1 : 0;
        if( !bt_0) {
            if( !bt_1) {
                return;
            }
            sortedSet.add( obj);
            // The list is rebuilt from the sorted set so its order follows the comparator; the
            // reported index is the element's sorted position.
            items.clear();
            items.addAll( sortedSet);
            index0 = items.indexOf( obj);
        }
            
        fireIntervalAdded( this, index0, index0);
        Object bt_2 = selected;
        if( !bt_0) { // first unit inserted, select onto it
            // Only the very first element is auto-selected, and only when nothing is selected yet.
            if( items.size() != 1 || selected != null) {
                return;
            }
            bt_2 = obj;
        }
        if( bt_2 != null) {
            setSelectedItem( obj);
        }
    }
    
    /**
     * Inject.
     * Ignores supplied index.
     * @see javax.swing.MutableComboBoxModel#insertElementAt(java.lang.Object, int)
     */
    public void insertElementAt( Object obj, int index) {
        // The index is ignored because position is decided by the sort order.
        addElement( obj);
    }    

    /**
     * Remove impl.
     * @see javax.swing.MutableComboBoxModel#removeElementAt(int)
     */
    public void removeElementAt( int index) {
        boolean bt_0 = VolDesktopPane.debugFlag;
        VolDataset obj = unitAt( index);
        boolean dog = obj == selected;
        if( !bt_0) {
            // When the selected element goes, the selection moves to a neighbour first, so
            // listeners never see a selection that is no longer in the list.
            if( dog) {
                dog = index == 0;
                if( dog) { // select next unit
                    // Removing the only element clears the selection.
                    setSelectedItem( getSize() == 1? null : unitAt( index + 1));
                } else { // select preceding unit
                    setSelectedItem( unitAt( index - 1));
                }
            }
            
            obj = (VolDataset)items.get( index);
        }
        
        final Object obj0 = obj;
        // List and set are both updated so size and indexes stay consistent.
        items.remove( index);
        sortedSet.remove( obj0);
        
        fireIntervalRemoved( this, index, index);        
    }
    
    /**
     * Combined removal.
     * @see javax.swing.MutableComboBoxModel#removeElement(java.lang.Object)
     */
    public void removeElement( Object obj) {
        final int index = items.indexOf( obj);
        
        if( index != -1) {
            removeElementAt( index);
        }
    }    
    
    /**
     * List clearing.
     */
    public void clearAll() {
        boolean bt_0 = VolDesktopPane.debugFlag;
        // The removal event is sent only if something was there; the selection is cleared either
        // way.
        if( !bt_0 && items.size() > 0) {
            final int index0 = 0;
            final int index1 = items.size() - 1;
            
            items.clear();
            sortedSet.clear();
            selected = null;
            
            fireIntervalRemoved( this, index0, index1);
            return;
        }
        
        selected = null;
    }

    /* 
     * @see javax.swing.ListModel#getElementAt(int)
     */
    public Object getElementAt( int index) {
        return unitAt( index);
    }
    
    /* 
     * @see javax.swing.ComboBoxModel#getSelectedItem()
     */
    public Object getSelectedItem() {
        return getSelectedUnit();
    }
}
