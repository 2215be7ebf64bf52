package jxmlable;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import obtator.jutils.AppLog;

/**
 * Writes an object as settings XML. An object is an element named by its type (Util.getTagName),
 * with the attributes name (the field it is held in) and class (its class). Its fields, the
 * static and transient ones left out, are its child elements; a list's items, a map's entries and
 * an array's elements come after them. Plain values (text, numbers, colours, fonts, dates) are
 * written as text. XmlParser reads the same form back.
 */
public class XmlGenerator {
    public static final String NEW_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";
    public static final XmlGenerator INSTANCE = new XmlGenerator();

    static final String NAME = "name";
    static final String CLASS = "class";
    static final String ENTRY = "entry";
    static final String KEY = "key";
    static final String VALUE = "value";
    static final String NULL = "null";

    private final IdentityHashMap open = new IdentityHashMap();

    public static String getXml(Object o) {
        return getXml(o, "");
    }

    public static String getXml(Object o, String header) {
        return new XmlGenerator().getXml(o, header, true);
    }

    /**
     * The header and the object's element; writeClass adds the class of the top element.
     */
    public synchronized String getXml(Object o, String header, boolean writeClass) {
        StringBuffer buffer = new StringBuffer();
        if (header != null)
            buffer.append(header);
        open.clear();
        writeValue(o, 0, buffer, null, writeClass);
        return buffer.toString();
    }

    /**
     * Opens the element: &lt;tag name="elementName" class="className"&gt;, closed at once when
     * empty, with a line break after it when newline.
     */
    public void writeStartTag(String tag, int indent, StringBuffer buffer, String elementName, String className,
                              boolean empty, boolean newline) {
        Util.appendIndent(indent, buffer);
        buffer.append('<').append(tag);
        if (elementName != null)
            buffer.append(' ').append(NAME).append("=\"").append(Util.escape(elementName)).append('"');
        if (className != null)
            buffer.append(' ').append(CLASS).append("=\"").append(Util.escape(className)).append('"');
        buffer.append(empty ? "/>" : ">");
        if (newline)
            buffer.append('\n');
    }

    /**
     * True for values written as text.
     */
    static boolean isPlain(Class c) {
        return c.isPrimitive() || c == String.class || Number.class.isAssignableFrom(c) || c == Boolean.class
                || c == Character.class || c.isEnum() || Color.class.isAssignableFrom(c) || Font.class.isAssignableFrom(c)
                || Date.class.isAssignableFrom(c) || c == File.class || c == Class.class;
    }

    static String toText(Object value) {
        if (value instanceof Color)
            return Integer.toString(((Color) value).getRGB());
        if (value instanceof Font) {
            Font f = (Font) value;
            return f.getName() + "|" + f.getStyle() + "|" + f.getSize();
        }
        if (value instanceof Date)
            return Long.toString(((Date) value).getTime());
        if (value instanceof File)
            return ((File) value).getPath();
        if (value instanceof Enum)
            return ((Enum) value).name();
        if (value instanceof Class)
            return ((Class) value).getName();
        if (value instanceof Character && ((Character) value).charValue() == 0)
            return ""; // XML cannot hold a zero character: written empty, XmlParser reads it back as 0
        return String.valueOf(value);
    }

    /**
     * The fields the XML holds, from the class up to the first class of the platform.
     */
    static List fieldsOf(Class c) {
        List result = new ArrayList();
        for (; c != null && !isPlatform(c); c = c.getSuperclass()) {
            Field[] fields = c.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                int m = fields[i].getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || fields[i].isSynthetic())
                    continue;
                result.add(fields[i]);
            }
        }
        return result;
    }

    static boolean isPlatform(Class c) {
        String n = c.getName();
        return n.startsWith("java.") || n.startsWith("javax.") || n.startsWith("sun.") || n.startsWith("jdk.");
    }

    /**
     * The element name of a field: its name without the "m_" prefix.
     */
    static String elementName(Field f) {
        String n = f.getName();
        return n.startsWith("m_") ? n.substring(2) : n;
    }

    public void writeValue(Object value, int indent, StringBuffer buffer, String name, boolean writeClass) {
        if (value == null)
            return;
        Class c = value.getClass();
        if (isPlain(c)) {
            writeStartTag(c.isEnum() ? "enum" : c.getSimpleName(), indent, buffer, name, writeClass ? c.getName() : null, false, false);
            buffer.append(Util.escape(toText(value))).append("</").append(c.isEnum() ? "enum" : c.getSimpleName()).append(">\n");
            return;
        }
        if (value instanceof IAdvanceXmlable) {
            ((IAdvanceXmlable) value).toXml(indent, buffer, name, writeClass, this);
            return;
        }
        if (open.containsKey(value)) {
            AppLog.warning("Settings XML: " + c.getName() + " refers back to itself, left out");
            return;
        }
        open.put(value, value);
        try {
            String tag = c.isArray() ? "array" : Util.getTagName(value);
            writeStartTag(tag, indent, buffer, name, writeClass ? c.getName() : null, false, true);
            if (!isPlatform(c) && !c.isArray())
                writeFields(value, indent + 1, buffer);
            if (c.isArray()) {
                for (int i = 0; i < Array.getLength(value); i++)
                    writeItem(Array.get(value, i), indent + 1, buffer);
            } else if (value instanceof Collection) {
                for (Iterator it = ((Collection) value).iterator(); it.hasNext();)
                    writeItem(it.next(), indent + 1, buffer);
            } else if (value instanceof Map) {
                for (Iterator it = ((Map) value).entrySet().iterator(); it.hasNext();) {
                    Map.Entry e = (Map.Entry) it.next();
                    writeStartTag(ENTRY, indent + 1, buffer, null, null, false, true);
                    writeValue(e.getKey(), indent + 2, buffer, KEY, true);
                    writeValue(e.getValue(), indent + 2, buffer, VALUE, true);
                    Util.appendIndented(indent + 1, buffer, "</" + ENTRY + ">\n");
                }
            }
            Util.appendIndented(indent, buffer, "</" + tag + ">\n");
        } finally {
            open.remove(value);
        }
    }

    private void writeItem(Object item, int indent, StringBuffer buffer) {
        if (item == null)
            Util.appendIndented(indent, buffer, "<" + NULL + "/>\n");
        else
            writeValue(item, indent, buffer, null, true);
    }

    private void writeFields(Object o, int indent, StringBuffer buffer) {
        List fields = fieldsOf(o.getClass());
        for (int i = 0; i < fields.size(); i++) {
            Field f = (Field) fields.get(i);
            try {
                f.setAccessible(true);
                writeValue(f.get(o), indent, buffer, elementName(f), true);
            } catch (Exception e) {
                AppLog.warning("Settings XML: cannot write " + f, e);
            }
        }
    }
}
