package feature.error;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import jutils.StringUtils;

/**
 * A problem report: the stack trace and the program's version, filed beside the zipped
 * screenshots. The broker's report server is not at hand, so the report is kept on this machine
 * and the log names where.
 */
public class ProblemReport {

    public ProblemReport(String stackTrace, File attachment, String version) {
        File text = new File(attachment.getParentFile(), attachment.getName().replaceFirst("\\.zip$", "") + ".txt");
        try {
            Writer out = new FileWriter(text);
            try {
                out.write("Version: " + version + "\n");
                out.write("Screenshots: " + attachment.getPath() + "\n\n");
                out.write(stackTrace);
            } finally {
                out.close();
            }
            StringUtils.log("Problem report written to " + text.getPath());
        } catch (IOException e) {
            StringUtils.logError("Problem report could not be written", e);
        }
    }
}
