package jxmlable;

import org.w3c.dom.Element;

/**
 * An object that writes and reads its own settings XML.
 */
public interface IAdvanceXmlable {
    void fromXml(Element element);

    void toXml(int indent, StringBuffer buffer, String elementName, boolean writeClass, XmlGenerator generator);
}
