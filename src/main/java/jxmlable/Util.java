package jxmlable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.xml.parsers.DocumentBuilderFactory;

import jutils.KeyValueList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Helpers of the settings XML: reading DOM text, escaping and indenting.
 */
public class Util {
    /** One level of indentation. */
    public static final String INDENT = "  ";

    /**
     * The text inside the node; "" for none.
     */
    public static String getText(Node node) {
        if (node == null)
            return "";
        String text = node.getTextContent();
        return text == null ? "" : text;
    }

    public static Document parseDocument(InputSource source) throws XmlParseException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();
            // Errors are thrown to the caller rather than printed.
            builder.setErrorHandler(new org.xml.sax.helpers.DefaultHandler() {
                public void fatalError(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException {
                    throw e;
                }
            });
            return builder.parse(source);
        } catch (Exception e) {
            throw new XmlParseException(e);
        }
    }

    /**
     * The child elements as entries of element name and text, in document order.
     */
    public static KeyValueList readEntries(Element element) {
        KeyValueList result = new KeyValueList();
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE)
                result.add(child.getNodeName(), getText(child));
        }
        return result;
    }

    /**
     * The element name of an object: its type name when it gives one, else its class's simple
     * name (after its last '$', which an element name may not hold).
     */
    public static String getTagName(Object o) {
        if (o instanceof Xmlable) {
            String name = ((Xmlable) o).getTypeName();
            if (name != null)
                return name;
        }
        String simple = o.getClass().getSimpleName();
        return simple.substring(simple.lastIndexOf('$') + 1);
    }

    public static void appendIndent(int level, StringBuffer buffer) {
        for (int i = 0; i < level; i++)
            buffer.append(INDENT);
    }

    public static void appendIndented(int level, StringBuffer buffer, String text) {
        appendIndent(level, buffer);
        buffer.append(text);
    }

    public static String escape(String s) {
        if (s == null)
            return "";
        StringBuffer buf = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '&': buf.append("&amp;"); break;
                case '"': buf.append("&quot;"); break;
                case '\'': buf.append("&apos;"); break;
                default: buf.append(c);
            }
        }
        return buf.toString();
    }

    /**
     * Replaces the XML entities and numeric character references by their characters; an unknown
     * entity stays as it is.
     */
    public static String decode(String s) {
        if (s == null || s.indexOf('&') < 0)
            return s;
        StringBuffer buf = new StringBuffer(s.length());
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            int end = c == '&' ? s.indexOf(';', i) : -1;
            if (end < 0) {
                buf.append(c);
                i++;
                continue;
            }
            String entity = s.substring(i + 1, end);
            String replacement = null;
            if (entity.equals("lt"))
                replacement = "<";
            else if (entity.equals("gt"))
                replacement = ">";
            else if (entity.equals("amp"))
                replacement = "&";
            else if (entity.equals("quot"))
                replacement = "\"";
            else if (entity.equals("apos"))
                replacement = "'";
            else if (entity.equals("nbsp"))
                replacement = "\u00a0";
            else if (entity.startsWith("#")) {
                try {
                    int code = entity.startsWith("#x") || entity.startsWith("#X")
                            ? Integer.parseInt(entity.substring(2), 16)
                            : Integer.parseInt(entity.substring(1));
                    replacement = new String(Character.toChars(code));
                } catch (IllegalArgumentException e) {
                    replacement = null;
                }
            }
            if (replacement == null) {
                buf.append(c);
                i++;
            } else {
                buf.append(replacement);
                i = end + 1;
            }
        }
        return buf.toString();
    }

    /**
     * Restores the transient fields that a default deserialization leaves null or false: a new
     * instance of the object's class, made with its no-argument constructor, gives their values.
     * An object whose class has no such constructor stays as it is.
     */
    public static void afterDeserialize(Object o) {
        Object fresh;
        try {
            Constructor c = o.getClass().getDeclaredConstructor(new Class[0]);
            c.setAccessible(true);
            fresh = c.newInstance(new Object[0]);
        } catch (Exception e) {
            return;
        }
        for (Class c = o.getClass(); c != null && !XmlGenerator.isPlatform(c); c = c.getSuperclass()) {
            Field[] fields = c.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                int m = fields[i].getModifiers();
                if (Modifier.isStatic(m) || !Modifier.isTransient(m))
                    continue;
                try {
                    fields[i].setAccessible(true);
                    fields[i].set(o, fields[i].get(fresh));
                } catch (Exception e) {
                    // a field that cannot be set keeps its default
                }
            }
        }
    }
}
