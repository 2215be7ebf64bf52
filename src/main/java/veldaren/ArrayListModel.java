package veldaren;

import java.util.ArrayList;

import javax.swing.AbstractListModel;

/** A list model over a list that its owner fills. */
public class ArrayListModel extends AbstractListModel {
    private final ArrayList items;

    public ArrayListModel(ArrayList items) {
        this.items = items;
    }

    public int getSize() {
        return items.size();
    }

    public Object getElementAt(int index) {
        return items.get(index);
    }
}
