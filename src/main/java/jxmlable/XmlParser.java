package jxmlable;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import obtator.jutils.AppLog;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads settings XML in the form XmlGenerator writes into an existing object: each child element
 * sets the field its name attribute names (or the field of its element name), creating the
 * objects it holds with their no-argument constructors. Items of lists and arrays and entries of
 * maps are added. A value that implements IReadResolvable, or declares a serialization
 * readResolve hook, is replaced by what its readResolve returns. Elements that match no field are left out.
 */
public class XmlParser {
    public static void parse(Object target, InputStream in) throws XmlParseException {
        parse(target, new InputSource(in));
    }

    public static void parse(Object target, Reader in) throws XmlParseException {
        parse(target, new InputSource(in));
    }

    public static void parse(Object target, String xml) throws XmlParseException {
        parse(target, new InputSource(new StringReader(xml)));
    }

    public static void parse(Object target, InputSource source) throws XmlParseException {
        Element root = Util.parseDocument(source).getDocumentElement();
        try {
            fill(target, root);
        } catch (XmlParseException e) {
            throw e;
        } catch (Exception e) {
            throw new XmlParseException(e);
        }
    }

    private static List childElements(Element e) {
        List result = new ArrayList();
        NodeList nodes = e.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE)
                result.add(nodes.item(i));
        }
        return result;
    }

    private static Map fieldsByName(Class c) {
        Map result = new HashMap();
        List fields = XmlGenerator.fieldsOf(c);
        for (int i = 0; i < fields.size(); i++) {
            Field f = (Field) fields.get(i);
            result.put(XmlGenerator.elementName(f), f);
            result.put(f.getName(), f);
        }
        return result;
    }

    /**
     * Sets the fields of the object from the element's children and adds the items of a list or
     * map.
     */
    static void fill(Object target, Element element) throws Exception {
        if (target instanceof IAdvanceXmlable) {
            ((IAdvanceXmlable) target).fromXml(element);
            return;
        }
        Map fields = XmlGenerator.isPlatform(target.getClass()) ? new HashMap() : fieldsByName(target.getClass());
        List children = childElements(element);
        for (int i = 0; i < children.size(); i++) {
            Element child = (Element) children.get(i);
            String name = child.hasAttribute(XmlGenerator.NAME) ? child.getAttribute(XmlGenerator.NAME) : null;
            Field f = (Field) fields.get(name != null ? name : child.getTagName());
            if (f != null) {
                f.setAccessible(true);
                Object current = f.get(target);
                Object value = read(child, f.getType(), current);
                if (value != null || !f.getType().isPrimitive())
                    f.set(target, value);
            } else if (name == null && target instanceof Collection) {
                ((Collection) target).add(readItem(child, target));
            } else if (name == null && target instanceof Map && child.getTagName().equals(XmlGenerator.ENTRY)) {
                readEntry(child, (Map) target);
            }
        }
    }

    private static void readEntry(Element entry, Map target) throws Exception {
        Object key = null;
        Object value = null;
        List children = childElements(entry);
        for (int i = 0; i < children.size(); i++) {
            Element c = (Element) children.get(i);
            if (XmlGenerator.KEY.equals(c.getAttribute(XmlGenerator.NAME)))
                key = read(c, Object.class, null);
            else if (XmlGenerator.VALUE.equals(c.getAttribute(XmlGenerator.NAME)))
                value = read(c, Object.class, null);
        }
        target.put(key, value);
    }

    /**
     * An item of a list: its class from the class attribute, the list's item class or its element
     * name in the list's item package.
     */
    private static Object readItem(Element e, Object list) throws Exception {
        if (e.getTagName().equals(XmlGenerator.NULL))
            return null;
        Class type = Object.class;
        if (!e.hasAttribute(XmlGenerator.CLASS) && list instanceof ListOfXmlables) {
            ListOfXmlables l = (ListOfXmlables) list;
            Class itemClass = l.getItemClass() != null ? l.getItemClass() : l.getElementClass();
            String itemPackage = l.getItemPackage() != null ? l.getItemPackage() : l.getElementPackage();
            if (itemClass != null)
                type = itemClass;
            else if (itemPackage != null)
                type = Class.forName(itemPackage + "." + e.getTagName());
        }
        return read(e, type, null);
    }

    private static Class classOf(Element e, Class declared) throws ClassNotFoundException {
        if (e.hasAttribute(XmlGenerator.CLASS))
            return Class.forName(e.getAttribute(XmlGenerator.CLASS));
        if (declared == Object.class) {
            String tag = e.getTagName();
            if (tag.equals("String"))
                return String.class;
            if (tag.equals("Integer"))
                return Integer.class;
            if (tag.equals("Boolean"))
                return Boolean.class;
            if (tag.equals("Double"))
                return Double.class;
            if (tag.equals("Long"))
                return Long.class;
        }
        return declared;
    }

    /**
     * The value of the element for a field of the declared type; an object the field already
     * holds is filled in place.
     */
    static Object read(Element e, Class declared, Object current) throws Exception {
        Class type = classOf(e, declared);
        Object value;
        if (XmlGenerator.isPlain(type)) {
            value = plain(Util.getText(e), type);
        } else if (type.isArray()) {
            List children = childElements(e);
            Class component = type.getComponentType();
            value = Array.newInstance(component, children.size());
            for (int i = 0; i < children.size(); i++) {
                Element c = (Element) children.get(i);
                if (!c.getTagName().equals(XmlGenerator.NULL)) {
                    Object item = read(c, component, null);
                    if (item != null || !component.isPrimitive())
                        Array.set(value, i, item);
                }
            }
        } else {
            Object target = current != null && type.isInstance(current) && current.getClass() == type ? current : create(type);
            if (target instanceof Collection)
                ((Collection) target).clear();
            else if (target instanceof Map)
                ((Map) target).clear();
            fill(target, e);
            value = target;
        }
        return resolve(value);
    }

    /**
     * What a value read stands for: an IReadResolvable's readResolve, else the readResolve hook a
     * serializable class declares for itself or inherits (not a superclass's private one), as
     * Java serialization calls it; the value itself when there is none.
     */
    static Object resolve(Object value) throws Exception {
        if (value instanceof IReadResolvable)
            return ((IReadResolvable) value).readResolve();
        if (value == null)
            return null;
        for (Class c = value.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getName().startsWith("java.") || c.getName().startsWith("javax."))
                break;
            java.lang.reflect.Method m;
            try {
                m = c.getDeclaredMethod("readResolve");
            } catch (NoSuchMethodException e) {
                continue;
            }
            if (c != value.getClass() && Modifier.isPrivate(m.getModifiers()))
                break;
            if (Modifier.isStatic(m.getModifiers()) || m.getReturnType() != Object.class)
                break;
            m.setAccessible(true);
            try {
                return m.invoke(value);
            } catch (java.lang.reflect.InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof Exception ? (Exception) cause : e;
            }
        }
        return value;
    }

    private static Object create(Class type) throws Exception {
        // an interface, or a platform collection that cannot be made (Arrays.asList's list, the
        // unmodifiable views), is read as the plain collection of its kind
        if (type.isInterface() || (type.getName().startsWith("java.") && !hasPublicNoArgConstructor(type))) {
            if (Map.class.isAssignableFrom(type))
                return new HashMap();
            if (java.util.Set.class.isAssignableFrom(type))
                return new java.util.HashSet();
            if (Collection.class.isAssignableFrom(type))
                return new ArrayList();
        }
        Constructor c;
        try {
            c = type.getDeclaredConstructor(new Class[0]);
        } catch (NoSuchMethodException e) {
            // no constructor without arguments: made as serialization makes it (the nearest superclass
            // that has one runs it), its fields then read from the XML
            Class base = type.getSuperclass();
            Constructor baseConstructor = null;
            for (; baseConstructor == null; base = base.getSuperclass()) {
                try {
                    baseConstructor = base.getDeclaredConstructor(new Class[0]);
                } catch (NoSuchMethodException none) {
                }
            }
            c = sun.reflect.ReflectionFactory.getReflectionFactory().newConstructorForSerialization(type, baseConstructor);
        }
        c.setAccessible(true);
        return c.newInstance(new Object[0]);
    }

    private static boolean hasPublicNoArgConstructor(Class type) {
        try {
            return Modifier.isPublic(type.getModifiers()) && Modifier.isPublic(type.getConstructor(new Class[0]).getModifiers());
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * A text value as the type; null for a number that is no number.
     */
    static Object plain(String text, Class type) {
        try {
            if (type == String.class || type == Object.class)
                return text;
            if (type == int.class || type == Integer.class)
                return Integer.valueOf(text.trim());
            if (type == long.class || type == Long.class)
                return Long.valueOf(text.trim());
            if (type == double.class || type == Double.class)
                return Double.valueOf(text.trim());
            if (type == float.class || type == Float.class)
                return Float.valueOf(text.trim());
            if (type == short.class || type == Short.class)
                return Short.valueOf(text.trim());
            if (type == byte.class || type == Byte.class)
                return Byte.valueOf(text.trim());
            if (type == boolean.class || type == Boolean.class)
                return Boolean.valueOf(text.trim());
            if (type == char.class || type == Character.class)
                return Character.valueOf(text.length() > 0 ? text.charAt(0) : 0);
            if (type.isEnum())
                return Enum.valueOf(type, text.trim());
            if (Color.class.isAssignableFrom(type))
                return new Color(Integer.parseInt(text.trim()), true);
            if (Font.class.isAssignableFrom(type)) {
                StringTokenizer st = new StringTokenizer(text, "|");
                return new Font(st.nextToken(), Integer.parseInt(st.nextToken()), Integer.parseInt(st.nextToken()));
            }
            if (Date.class.isAssignableFrom(type))
                return new Date(Long.parseLong(text.trim()));
            if (type == File.class)
                return new File(text);
            if (type == Class.class)
                return Class.forName(text.trim());
        } catch (Exception e) {
            AppLog.warning("Settings XML: cannot read \"" + text + "\" as " + type.getName());
        }
        return null;
    }
}
