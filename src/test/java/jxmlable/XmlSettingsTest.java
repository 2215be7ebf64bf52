/*
 * Round-trips settings objects through XmlGenerator.getXml and XmlParser.parse and checks that
 * each kind of field comes back: primitives, strings holding markup characters, colors, enums,
 * read-resolvable constants, string lists, nested Xmlable objects, arrays and maps. Other tests
 * feed hand-written XML to show how the parser treats stale list contents, unknown or malformed
 * elements and broken input. The rest cover Util's entity decoding and escaping, and
 * Util.afterDeserialize restoring transient fields after Java serialization.
 */
package jxmlable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Settings written by XmlGenerator and read back by XmlParser, as the settings files are saved
 * and loaded.
 */
class XmlSettingsTest {
    enum Mode { LIVE, PAPER }

    /**
     * readResolve maps value 1 to LOW and any other value to HIGH, including the 0 that a
     * no-argument instance holds, so a read-back level can be compared by identity with
     * assertSame.
     */
    static class Level implements IReadResolvable {
        static final Level LOW = new Level(1);
        static final Level HIGH = new Level(2);
        private int m_value;

        Level() {
        }

        Level(int value) {
            m_value = value;
        }

        public Object readResolve() {
            return m_value == 1 ? LOW : HIGH;
        }
    }

    static class Window implements Xmlable {
        private String m_title;
        private int[] m_bounds;
    }

    static class Prefs implements Xmlable {
        private String m_name;
        private int m_count;
        private double m_ratio;
        private boolean m_on;
        private Color m_color;
        private Mode m_mode;
        private Level m_level;
        private ListOfStrings m_recent = new ListOfStrings();
        private List m_windows = new ArrayList();
        private Map m_extra = new HashMap();
        /**
         * Transient: the test clears it on the target before parsing and expects it still null
         * afterwards, so it is neither written nor restored.
         */
        private transient String m_cache = "kept";
    }

    private static Prefs sample() {
        Prefs p = new Prefs();
        // Holds <, >, & and double quotes, so the value survives only if writing escapes them and
        // reading decodes them.
        p.m_name = "a <b> & \"c\"";
        p.m_count = 42;
        p.m_ratio = 0.25;
        p.m_on = true;
        p.m_color = new Color(10, 20, 30);
        p.m_mode = Mode.PAPER;
        p.m_level = Level.HIGH;
        p.m_recent.add("one");
        p.m_recent.add("two");
        Window w = new Window();
        w.m_title = "Quotes";
        w.m_bounds = new int[] { 1, 2, 3, 4 };
        p.m_windows.add(w);
        p.m_extra.put("key", Integer.valueOf(7));
        // A list from Arrays.asList; the test expects it to read back equal to List.of(99).
        p.m_extra.put("sort", java.util.Arrays.asList(Integer.valueOf(99)));
        return p;
    }

    @Test
    void savedSettingsReadBackIntoAFreshObject() throws Exception {
        String xml = XmlGenerator.getXml(sample(), XmlGenerator.NEW_HEADER);
        Prefs read = new Prefs();
        // Cleared so that any non-null value after parsing could only have come from the XML.
        read.m_cache = null;
        XmlParser.parse(read, xml);

        assertEquals("a <b> & \"c\"", read.m_name);
        assertEquals(42, read.m_count);
        assertEquals(0.25, read.m_ratio);
        assertTrue(read.m_on);
        assertEquals(new Color(10, 20, 30), read.m_color);
        assertEquals(Mode.PAPER, read.m_mode);
        assertSame(Level.HIGH, read.m_level, "a read-resolvable value is replaced by its constant");
        assertEquals(List.of("one", "two"), read.m_recent);
        assertEquals(1, read.m_windows.size());
        Window w = (Window) read.m_windows.get(0);
        assertEquals("Quotes", w.m_title);
        assertEquals(4, w.m_bounds[3]);
        assertEquals(Integer.valueOf(7), read.m_extra.get("key"));
        assertEquals(List.of(99), read.m_extra.get("sort"), "a platform list with no constructor reads as a plain list");
        assertNull(read.m_cache, "transient fields are not written");
    }

    @Test
    void readingReplacesListItemsAndSkipsUnknownElements() throws Exception {
        Prefs target = new Prefs();
        target.m_recent.add("stale");
        // The list already holds "stale" but reads back as just "new", so parsing replaces the
        // list's items rather than appending. "gone" matches no field and is skipped, and "x" is
        // no number, so count keeps its 0.
        XmlParser.parse(target, "<Prefs><ListOfStrings name=\"recent\" class=\"jxmlable.ListOfStrings\">"
                + "<String class=\"java.lang.String\">new</String></ListOfStrings>"
                + "<int name=\"gone\">5</int><int name=\"count\">x</int></Prefs>");
        assertEquals(List.of("new"), target.m_recent);
        assertEquals(0, target.m_count, "a number that is no number leaves the field as it was");
    }

    @Test
    void anArrayItemThatIsNoNumberStaysZeroAndTheRestReads() throws Exception {
        Window read = new Window();
        // "[I" is the JVM class name of int[]; the item "x" leaves index 1 at 0, and the title
        // element after the array is still read.
        XmlParser.parse(read, "<Window><array name=\"bounds\" class=\"[I\"><Integer>1</Integer><Integer>x</Integer></array>"
                + "<String name=\"title\">Quotes</String></Window>");
        assertEquals(1, read.m_bounds[0]);
        assertEquals(0, read.m_bounds[1]);
        assertEquals("Quotes", read.m_title);
    }

    @Test
    void brokenFileIsReportedAsParseError() {
        // The int element is never closed, and the parser reports this as XmlParseException.
        assertThrows(XmlParseException.class, () -> XmlParser.parse(new Prefs(), "<Prefs><int name=\"count\">"));
    }

    @Test
    void entitiesDecodeAndEscapeRoundTrip() {
        // Named, decimal (&#233; gives é) and hex (&#x78; gives x) references decode, while an
        // unknown entity passes through unchanged.
        assertEquals("a<b>&\"'\u00e9x&unknown;", Util.decode("a&lt;b&gt;&amp;&quot;&apos;&#233;&#x78;&unknown;"));
        // All five characters, the apostrophe included, are turned into named entities.
        assertEquals("&lt;a&gt; &amp; &quot;b&quot; &apos;", Util.escape("<a> & \"b\" '"));
    }

    /** A serializable action that, like HotkeyAction, restores its transient fields on reading. */
    public static class Restored implements Serializable {
        /**
         * The initializer value, not the "changed" value the source held, is what the copy ends up
         * with after reading.
         */
        private transient String helpKey = "help.key";
        private String name = "default";

        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            // Runs after defaultReadObject has filled the serialized fields: the copy keeps name
            // "saved" and gets helpKey back as "help.key".
            Util.afterDeserialize(this);
        }
    }

    /** A transient field of a class with no no-argument constructor stays at its default. */
    public static class NoDefault implements Serializable {
        /**
         * With no no-argument constructor, the test expects this field to stay null after a round
         * trip.
         */
        private transient String helpKey;

        public NoDefault(String key) {
            helpKey = key;
        }

        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            Util.afterDeserialize(this);
        }
    }

    /**
     * Serializes into a byte array and reads back a new instance, so each class's readObject hook
     * runs.
     */
    private static Object roundTrip(Object o) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(o);
        out.close();
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    @Test
    void afterDeserializeRestoresTransientFieldsAndKeepsReadOnes() throws Exception {
        Restored source = new Restored();
        source.name = "saved";
        source.helpKey = "changed";
        Restored copy = (Restored) roundTrip(source);
        assertEquals("help.key", copy.helpKey);
        assertEquals("saved", copy.name);
        assertNull(((NoDefault) roundTrip(new NoDefault("k"))).helpKey);
    }
    static class Toolbar implements Xmlable {
        private jtoolbar.ToolbarItemList m_items = new jtoolbar.ToolbarItemList(
                new jtoolbar.ToolbarItem[] { jtoolbar.JtsToolbar.TRADES_ITEM });
    }

    /** Saved toolbar items come back as the program's own items (their serialization readResolve), separators as separators. */
    @Test
    void toolbarItemsReadBackAsTheProgramsItems() throws Exception {
        Toolbar saved = new Toolbar();
        // One item plus a separator after it gives two saved entries.
        saved.m_items.addSeparatorAfter(0);
        Toolbar read = new Toolbar();
        // Emptied so that both entries found after parsing come only from the XML.
        read.m_items.clear();
        XmlParser.parse(read, XmlGenerator.getXml(saved));
        assertEquals(2, read.m_items.size());
        // assertSame: the item read back is the very same static instance, not an equal copy.
        assertSame(jtoolbar.JtsToolbar.TRADES_ITEM, read.m_items.get(0));
        assertTrue(read.m_items.getItemAt(1).isSeparator());
    }

    static class Sides implements Xmlable {
        /**
         * The defaults differ from the saved values, so reading back proves that each value, 0
         * included, came from the XML.
         */
        private char m_side = 'B';
        private char m_right = 'C';
        private Character m_boxed = Character.valueOf('S');
    }

    /** A char that holds 0 (no side chosen) is saved and read back as 0, beside a char that holds a letter. */
    @Test
    void zeroAndLetterCharsReadBack() throws Exception {
        Sides saved = new Sides();
        saved.m_side = 0;
        saved.m_right = 'P';
        saved.m_boxed = Character.valueOf((char) 0);
        Sides read = new Sides();
        XmlParser.parse(read, XmlGenerator.getXml(saved, XmlGenerator.NEW_HEADER));
        assertEquals(0, read.m_side);
        assertEquals('P', read.m_right);
        assertEquals(Character.valueOf((char) 0), read.m_boxed);
    }
}
