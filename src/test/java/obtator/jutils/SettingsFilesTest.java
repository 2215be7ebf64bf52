/*
 * Checks two parts of the settings save: which weekday names BackupDays offers as recovery backups
 * for a given day, and FileUtils.rename, which moves a temporary file over the real one. The tests
 * share no state, and the rename test works only inside a JUnit temporary folder.
 */
package obtator.jutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The files of the settings save: the daily backups offered for recovery and the rename that
 * puts a verified save in place.
 */
class SettingsFilesTest {
    @Test
    void backupsAreThePreviousSixDaysMostRecentFirst() {
        String[] fromMonday = BackupDays.getPreviousDays(Calendar.MONDAY);
        assertEquals(6, fromMonday.length);
        // From Monday the list starts at the day before and runs backwards, so index 1 wraps round
        // to Saturday and index 5 is Tuesday, the day after the one passed in.
        assertEquals(AppFlags.dayOfWeekName(Calendar.SUNDAY), fromMonday[0]);
        assertEquals(AppFlags.dayOfWeekName(Calendar.SATURDAY), fromMonday[1], "the week wraps around");
        assertEquals(AppFlags.dayOfWeekName(Calendar.TUESDAY), fromMonday[5]);
    }

    @Test
    void renameReplacesTheTargetAndFailsWithoutASource(@TempDir Path dir) throws Exception {
        File tmp = dir.resolve("settings.tmp").toFile();
        File target = dir.resolve("settings.xml").toFile();
        Files.writeString(tmp.toPath(), "new");
        Files.writeString(target.toPath(), "old");

        // The target already exists, so success here means rename overwrote it and removed the
        // source.
        assertTrue(FileUtils.rename(tmp.getPath(), target.getPath()));
        assertFalse(tmp.exists());
        assertEquals("new", Files.readString(target.toPath()));

        // The source is gone after the first move, so this call must return false and leave the
        // target's content as it was.
        assertFalse(FileUtils.rename(tmp.getPath(), target.getPath()), "nothing to move");
        assertEquals("new", Files.readString(target.toPath()), "the target stays when there is no source");
    }
}
