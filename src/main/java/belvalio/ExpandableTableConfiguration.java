/*
 * Carries an ExpandableTable's expansion state. loadState copies the table's expanded flag and its
 * expanded keys into this object, and saveState pushes the stored flag and keys back onto a table.
 */
package belvalio;

import java.util.Collection;

import jtable.expandable.ExpandableTable;

import jxmlable.DontObfuscate;
import jxmlable.ListOfStrings;

public class ExpandableTableConfiguration extends ExtendedConfiguration implements DontObfuscate {

	private static final long serialVersionUID = 1L;

	private boolean m_expanded = false;
	private ListOfStrings m_expandedKeyList = null;

	public ExpandableTableConfiguration() {
	}

	public void saveState(ExpandableTable table) {

        // If no key list has ever been captured, only the expanded flag is applied.
        if( m_expandedKeyList == null) {
            table.setExpanded(this.m_expanded);
            return;
        }

	    // An empty list is not passed on, so the table keeps whatever expanded keys it already
	    // has.
	    if( m_expandedKeyList.size() > 0)
			table.setExpandedKeys(this.m_expandedKeyList);

		table.setExpanded(this.m_expanded);
	}

	public void loadState(ExpandableTable table) {

		m_expanded = table.isExpanded();

        // The list is created on the first load. It is cleared on every load so that keys from an
        // earlier load do not remain.
        if( m_expandedKeyList == null) {
            m_expandedKeyList = new ListOfStrings();
        }

		m_expandedKeyList.clear();

		for(String s : (Collection<String>) table.getExpandedKeys()) {
            m_expandedKeyList.add( s);
		}
	}
}
