/*
 * Raw list of description items; addIfAbsent adds an element only when no equal element is
 * present, found by a linear scan.
 */
package feature.configure.plugins.custom.panel;

import java.util.ArrayList;

import jxmlable.ListOfXmlables;

public abstract class ApplicableDescriptionItemGroup extends ArrayList implements ListOfXmlables {

    public String getDescription() {
        return null;
    }

    public void addIfAbsent(Object element) {
		if ( !this.contains( element) ) add( element);
	}

}
