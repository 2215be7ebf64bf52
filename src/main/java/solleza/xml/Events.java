/*
 * An untyped ArrayList of events for the xmlable layer. It names this package but no single
 * element class.
 */
package solleza.xml;

import java.util.ArrayList;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

public class Events extends ArrayList implements ListOfXmlables, DontObfuscate {

	public Class getElementClass() {
		return null;
	}

	public String getElementPackage() {
		return this.getClass().getPackage().getName();
	}

	public Events() {
		super();
	}

	public Events(int size) {
		super(size);
	}
}
