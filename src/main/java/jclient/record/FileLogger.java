/*
 * Writes each line to a named log file obtained from LogFileManager, flushing after every line.
 */
package jclient.record;

import java.io.IOException;
import java.io.PrintWriter;

import jutils.StringUtils;

import obtator.jutils.LogFileManager;

class FileLogger implements LineSink {

    final String fileName;

    FileLogger(String fileName) {
        this.fileName = fileName;
    }

    /**
     * The writer is requested on every write, with the file name passed as both arguments. An
     * IOException is logged and the line is dropped, so callers never see the failure.
     */
    public void write(String line) {
        try {
            PrintWriter fw = LogFileManager.getInstance().openWriter(fileName, fileName);
            fw.println(line);
            fw.flush();
        } catch (IOException e) {
            StringUtils.logException(e);
        }
    }
}
