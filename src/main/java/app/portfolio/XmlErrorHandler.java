/*
 * SAX error handler that makes recoverable parse errors fatal by rethrowing them, and logs
 * warnings with their line number and system id. Fatal errors keep DefaultHandler's behaviour,
 * which also throws.
 */
package app.portfolio;

import jutils.StringUtils;

import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

class XmlErrorHandler extends DefaultHandler {

	public void error(SAXParseException e) throws SAXParseException {
		throw e;
	}

	public void warning(SAXParseException err) throws SAXParseException {
		StringUtils.info("** Warning, line " + err.getLineNumber() + ", uri "
				+ err.getSystemId());
		StringUtils.info("   " + err.getMessage());
	}
}
