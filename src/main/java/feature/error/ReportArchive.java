/*
 * Copies each given file, in order, into a new temporary zip whose entries are named after the
 * files' own names, and returns that zip.
 */
package feature.error;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs the files of a problem report into one zip file, deleted when the program exits.
 */
public class ReportArchive {

    public static File create(File[] files) throws IOException {
        File zip = File.createTempFile("report", ".zip");
        zip.deleteOnExit();
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        try {
            byte[] buffer = new byte[8192];
            for (int i = 0; i < files.length; i++) {
                // Two files with the same name give a duplicate entry, which ZipOutputStream
                // rejects with an exception.
                out.putNextEntry(new ZipEntry(files[i].getName()));
                InputStream in = new FileInputStream(files[i]);
                try {
                    // read returns -1 at the end of the file, which ends the loop; the file is
                    // copied in chunks of up to 8192 bytes.
                    for (int n; (n = in.read(buffer)) > 0;) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
                out.closeEntry();
            }
        } finally {
            out.close();
        }
        return zip;
    }
}
