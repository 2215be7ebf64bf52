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
        boolean debug = VolDesktopPane.debugFlag;
        Object selection = selected;
        if( !debug) {
            // A null or different item replaces the selection; only a VolDataset is actually
            // stored.
            if( selection != null && !selected.equals( item)) {
                selection = item;
            } else if( selection != null || item == null) {
                // Re-selecting the current item, or clearing when nothing is selected, fires no
                // event.
                return;
            } else {
                selection = item;
            }
        }
        if( item == null || selection instanceof VolDataset) {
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
        boolean debug = VolDesktopPane.debugFlag;
        // Negative or too-large indexes return null instead of throwing.
        if( debug || index >= 0) {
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
    public void addElement( Object item) {
        boolean debug = VolDesktopPane.debugFlag;
        boolean isDataset = item instanceof VolDataset;
        // Only VolDataset objects are accepted; anything else is silently ignored.
        int index = isDataset ? 1 : 0;
        if( !debug) {
            if( !isDataset) {
                return;
            }
            sortedSet.add( item);
            // The list is rebuilt from the sorted set so its order follows the comparator; the
            // reported index is the element's sorted position.
            items.clear();
            items.addAll( sortedSet);
            index = items.indexOf( item);
        }
            
        fireIntervalAdded( this, index, index);
        Object selection = selected;
        if( !debug) { // first unit inserted, select onto it
            // Only the very first element is auto-selected, and only when nothing is selected yet.
            if( items.size() != 1 || selected != null) {
                return;
            }
            selection = item;
        }
        if( selection != null) {
            setSelectedItem( item);
        }
    }
    
    /**
     * Inject.
     * Ignores supplied index.
     * @see javax.swing.MutableComboBoxModel#insertElementAt(java.lang.Object, int)
     */
    public void insertElementAt( Object item, int index) {
        // The index is ignored because position is decided by the sort order.
        addElement( item);
    }    

    /**
     * Remove impl.
     * @see javax.swing.MutableComboBoxModel#removeElementAt(int)
     */
    public void removeElementAt( int index) {
        boolean debug = VolDesktopPane.debugFlag;
        VolDataset unit = unitAt( index);
        boolean condition = unit == selected;
        if( !debug) {
            // When the selected element goes, the selection moves to a neighbour first, so
            // listeners never see a selection that is no longer in the list.
            if( condition) {
                condition = index == 0;
                if( condition) { // select next unit
                    // Removing the only element clears the selection.
                    setSelectedItem( getSize() == 1? null : unitAt( index + 1));
                } else { // select preceding unit
                    setSelectedItem( unitAt( index - 1));
                }
            }
            
            unit = (VolDataset)items.get( index);
        }
        
        // List and set are both updated so size and indexes stay consistent.
        items.remove( index);
        sortedSet.remove( unit);
        
        fireIntervalRemoved( this, index, index);        
    }
    
    /**
     * Combined removal.
     * @see javax.swing.MutableComboBoxModel#removeElement(java.lang.Object)
     */
    public void removeElement( Object item) {
        final int index = items.indexOf( item);
        
        if( index != -1) {
            removeElementAt( index);
        }
    }    
    
    /**
     * List clearing.
     */
    public void clearAll() {
        boolean debug = VolDesktopPane.debugFlag;
        // The removal event is sent only if something was there; the selection is cleared either
        // way.
        if( !debug && items.size() > 0) {
            final int firstIndex = 0;
            final int lastIndex = items.size() - 1;
            
            items.clear();
            sortedSet.clear();
            selected = null;
            
            fireIntervalRemoved( this, firstIndex, lastIndex);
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
