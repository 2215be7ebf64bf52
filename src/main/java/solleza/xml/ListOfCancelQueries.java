/*
 * A Vector list for the xmlable layer whose element class is CancelQuery. It returns null as its
 * element package.
 */
package solleza.xml;

import java.util.Vector;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

public class ListOfCancelQueries extends Vector implements ListOfXmlables,
		DontObfuscate {

	public Class getElementClass() {
		return CancelQuery.class;
	}

	public String getElementPackage() {
		return null;
	}
}
