/*
 * Checks that SettingsFileFilter accepts files ending in .xml in any letter case, and folders,
 * while it rejects other files.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsFileFilterTest {

    @Test
    void theSettingsChooserShowsXmlFilesOfAnyCaseAndFoldersOnly(@TempDir Path dir) throws Exception {
        SettingsFileFilter filter = new SettingsFileFilter();
        assertTrue(filter.accept(Files.createFile(dir.resolve("tws.xml")).toFile()));
        assertTrue(filter.accept(Files.createFile(dir.resolve("OLD.XML")).toFile()));
        assertTrue(filter.accept(Files.createDirectory(dir.resolve("backup.d")).toFile()));
        assertFalse(filter.accept(Files.createFile(dir.resolve("workspace.wsp")).toFile()));
        // The bare name xml has no extension and is never created, so it is neither an xml file
        // nor a folder.
        assertFalse(filter.accept(new File(dir.toFile(), "xml")));
    }
}
