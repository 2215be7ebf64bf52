package jtable.basic;

import javax.swing.DefaultListSelectionModel;

/**
 * A selection that cannot be changed: it stays empty.
 */
public class LockedSelection extends DefaultListSelectionModel {
    public void setSelectionInterval(int index0, int index1) {
    }

    public void addSelectionInterval(int index0, int index1) {
    }

    public void setLeadSelectionIndex(int index) {
    }

    public void setAnchorSelectionIndex(int index) {
    }
}
