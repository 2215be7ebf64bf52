/*
 * SAX error handler that makes recoverable parse errors fatal by rethrowing them, while warnings
 * are only logged with line number, system id and message; fatal errors keep the default handler's
 * behaviour of throwing.
 */
package optionmodel;

import jutils.StringUtils;

import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

class XmlErrorHandler extends DefaultHandler {
   
   
   public void error(SAXParseException exception) throws SAXParseException {
      throw exception;
   }

   
   public void warning(SAXParseException exception) throws SAXParseException {

      StringUtils.log("** Warning, line " + exception.getLineNumber()
            + ", uri " + exception.getSystemId());
      StringUtils.log("   " + exception.getMessage());
   }
}
