/*
 * Checks that SearchDB round-trips its rows and decides when its file must be rebuilt. The first
 * test opens a missing file, which asks for a rebuild, then adds two rows made by
 * ConfigDBRow.restore and saves under another name. It reopens that file and compares each row
 * field by field. The second test writes files by hand with the write helper: one lacking
 * SearchDB.HEADER, one with a count field of 2 but a single field after it, one with an unknown
 * row type, and one holding only the header.
 */
package feature.search.recorder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Iterator;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import feature.search.local.RowType;
import feature.search.local.loader.ConfigDBRow;

/**
 * The configuration search db kept between runs: what is saved reads back the same, and a file
 * that is missing or not in the db's form makes the db be built again.
 */
class SearchDBTest {
    @TempDir
    Path dir;

    @Test
    void savedRowsReadBackWithTheirTextsAndTabs() {
        ArParent tabs = new ArParent();
        // A title containing a tab, and the null title on the next line, must both come back
        // unchanged after the save and the read.
        tabs.add(new Parent("Tab", "Display\tOptions"));
        tabs.add(new Parent("Tab", null));
        SearchDB db = SearchDB.open(dir.resolve("missing.dat").toString());
        assertTrue(db.needsRebuild());
        // The fourth argument, with a backslash and a line break, is the value getLabel returns
        // after reading; the third argument is never checked.
        db.add(ConfigDBRow.restore(RowType.SETTING, "List", "Font size:", "Display - Font\\size\nline", tabs, "Configuration#Display", "FX_Trader"));
        // A row with null sub-space, node key and key, and no parents: the read must give back
        // nulls, not empty strings.
        db.add(ConfigDBRow.restore(RowType.SECTION, null, "Orders", "Orders", new ArParent(), null, null));
        String path = dir.resolve("config_db.dat").toString();
        db.save(path);

        SearchDB read = SearchDB.open(path);
        assertFalse(read.needsRebuild());
        // Rows come back in the order they were added, so the first next() is the setting and the
        // second is the section.
        Iterator rows = read.rows();
        ConfigDBRow setting = (ConfigDBRow) rows.next();
        assertEquals(RowType.SETTING, setting.getSpaceType());
        assertEquals("List", setting.getSubSpaceId());
        assertEquals("Display - Font\\size\nline", setting.getLabel());
        assertEquals("Configuration#Display", setting.getNodeKey());
        assertEquals("FX_Trader", setting.getKey());
        assertEquals(2, setting.getParents().size());
        assertEquals("Display\tOptions", setting.getParents().getParent(0).getTitle());
        assertNull(setting.getParents().getParent(1).getTitle());
        ConfigDBRow section = (ConfigDBRow) rows.next();
        assertNull(section.getSubSpaceId());
        assertNull(section.getKey());
        assertFalse(rows.hasNext());
    }

    @Test
    void fileNotInTheDbsFormIsBuiltAgain() throws IOException {
        File noHeader = dir.resolve("old.dat").toFile();
        write(noHeader, "SETTING\ta\tb\tc\td\te\t0\n");
        assertTrue(SearchDB.open(noHeader.getPath()).needsRebuild());

        File badCount = dir.resolve("bad.dat").toFile();
        // After the header, the 7th field is 2 but only one field ("Tab") follows it.
        write(badCount, SearchDB.HEADER + "\nSETTING\ta\tb\tc\td\te\t2\tTab\n");
        SearchDB db = SearchDB.open(badCount.getPath());
        assertTrue(db.needsRebuild());
        // The rebuild flag comes with no rows at all, so nothing from the bad line is kept.
        assertFalse(db.rows().hasNext());

        File badType = dir.resolve("type.dat").toFile();
        write(badType, SearchDB.HEADER + "\nNOTHING\ta\tb\tc\td\te\t0\n");
        assertTrue(SearchDB.open(badType.getPath()).needsRebuild());

        File empty = dir.resolve("empty.dat").toFile();
        // A file with just the header line is a valid, empty db and needs no rebuild.
        write(empty, SearchDB.HEADER + "\n");
        assertFalse(SearchDB.open(empty.getPath()).needsRebuild());
    }

    private static void write(File file, String text) throws IOException {
        FileWriter out = new FileWriter(file);
        out.write(text);
        out.close();
    }
}
