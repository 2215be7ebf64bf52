package jfa;

import javax.swing.AbstractListModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A list model that shows the items of a RandomAccessMap and follows its changes.
 */
public class MapListModel extends AbstractListModel implements ChangeListener {
    private final RandomAccessMap map;

    public MapListModel(RandomAccessMap map) {
        this.map = map;
        map.addChangeListener(this);
    }

    public int getSize() {
        return map.size();
    }

    public Object getElementAt(int index) {
        return map.get(index);
    }

    public void stateChanged(ChangeEvent e) {
        fireContentsChanged(this, 0, Integer.MAX_VALUE);
    }

    /** The items the model shows. */
    public RandomAccessMap getMap() {
        return map;
    }
}
