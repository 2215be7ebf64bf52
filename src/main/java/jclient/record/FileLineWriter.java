/*
 * Appends each line to a named log file obtained from LogFileManager and flushes after every line.
 */
package jclient.record;

import java.io.IOException;
import java.io.PrintWriter;

import jutils.StringUtils;

import obtator.jutils.LogFileManager;

class FileLineWriter implements LineSink {

    final String fileName;

    FileLineWriter(String file_) {
        fileName = file_;
    }

    @Override
    public void write(String line) {
        try {
            // The writer is fetched again on each call, with the file name passed as both
            // arguments; an IOException is logged, not thrown, so that line is not written.
            PrintWriter out = LogFileManager.getInstance()
                    .getWriter(fileName, fileName);
            out.println(line);
            out.flush();
        } catch (IOException e) {
            StringUtils.logError(e);
        }
    }

}
