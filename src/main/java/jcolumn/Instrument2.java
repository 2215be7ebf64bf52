package jcolumn;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import feature.selector.FilterableListModel;

/** Shows or hides the reorder panel's disabled-items toggle when the filterable model changes. */
class Instrument2 implements ChangeListener {

    final ReorderPanel owner;
    final FilterableListModel model;

    Instrument2(ReorderPanel owner, FilterableListModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        ReorderPanel.refreshVisibility(owner);
    }
}
