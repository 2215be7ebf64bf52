/*
 * A Vector list for the xmlable layer whose element class is Query, with no element package.
 */
package solleza.xml;

import java.util.Vector;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

public class ListOfQueries extends Vector implements ListOfXmlables,
		DontObfuscate {

	public Class getElementClass() {
		return Query.class;
	}

	public String getElementPackage() {
		return null;
	}
}
