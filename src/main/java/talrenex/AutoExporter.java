/*
 * Exports the executions file on a schedule and logs the result. restart stops and drops any
 * running AutoExportTask. It then starts a new task only when the system settings enable
 * auto-export and give a directory, a format, a file name and a positive interval. autoExport does
 * one pass: it hands the executions file and the column, header, delimiter and date settings to
 * the client's exporter, then logs what happened. The two methods share lastExportedCount: restart
 * sets it to zero, and autoExport passes it to the exporter and uses it to skip passes that add no
 * lines.
 */
package talrenex;

import jclient.AppContext;
import jclient.AutoExportTask;

import belvalio.SystemSettings;

import jutils.StringUtils;

import obtator.jutils.DayTracker;
import obtator.jutils.FileUtils;

public class AutoExporter {
    /**
     * Running export task, or null after restart returns early because auto-export is off or a
     * setting is missing.
     */
    private AutoExportTask exportThread;
    /**
     * Line count of the last logged export; passed to the exporter on each pass and reset to 0
     * whenever a new task starts.
     */
    private int lastExportedCount;

    private static AppContext client() {
        return AppContext.getInstance();
    }

    /**
     * The current task is stopped before any setting is checked, so a disabled or incomplete
     * configuration leaves no task running and exportThread null.
     */
    public void restart() {
        boolean flag = ExecReportElement.haltFlag;
        if (!flag) {
            if (exportThread != null) {
                exportThread.interrupt();
                exportThread.shutdown();
                exportThread = null;
            }
        } else {
            exportThread.shutdown();
            exportThread = null;
        }
        if (!client().getSettings().getSystemSettings().isAutoExportEnabled())
            return;
        if (!flag) {
            if (!StringUtils.isNotEmpty(client().getSettings().getSystemSettings().getAutoExportDirectory()))
                return;
        }
        if (!flag) {
            if (!StringUtils.isNotEmpty(client().getSettings().getSystemSettings().getAutoExportFormat()))
                return;
            if (!StringUtils.isNotEmpty(client().getSettings().getSystemSettings().getAutoExportFileName()))
                return;
        }
        // An interval of zero or less keeps auto-export off even when it is enabled.
        if (!flag && client().getSettings().getSystemSettings().getAutoExportInterval() <= 0)
            return;
        // Starting from 0 means the new task's first export that yields any lines is logged.
        lastExportedCount = 0;
        exportThread = new AutoExportTask();
        exportThread.start();
    }

    /**
     * Exports once if the executions file exists; otherwise the path variable is overwritten with
     * a message, and the final log line reports that there is no source.
     */
    public void autoExport() {
        boolean flag = ExecReportElement.haltFlag;
        String text = client().getExecutionsFile();
        if (!flag) {
            if (!FileUtils.exists(text))
                text = "Can't auto export, no source file";
            else {
                SystemSettings settings = client().getSettings().getSystemSettings();
                String fileName = settings.getAutoExportFileName();
                try {
                    int count = client().getExecExporter().exportExecutions(
                            DayTracker.getDayOfWeekName(), text, fileName,
                            ExecTableColumnCollection.create(settings.getExportColumnSettings().getColumns(),
                                    settings.getColumnOrder()),
                            settings.getExportColumnSettings().getColumns(), lastExportedCount,
                            client().getExportContext(), settings.getHeaderOption(),
                            settings.getDelimiter(), settings.getDateFormat());
                    // Passes that report no more lines than last time return silently. For
                    // example, with last 40, a count of 40 logs nothing, while a count of 45 logs
                    // and stores 45.
                    if (!flag) {
                        if (count <= lastExportedCount)
                            return;
                        lastExportedCount = count;
                    }
                    StringUtils.log(new StringBuilder().append(
                            "Auto-exported ").append(count).append(
                            " lines ")
                            .append(" from ").append(text)
                            .append(" to ").append(fileName).toString());
                } catch (Exception exception) {
                    StringUtils.log("Error Auto-exporting  from "
                            + text + " to " + fileName + " : "
                            + exception.getMessage());
                }
                // Returning here limits the log of text at the bottom to the missing-file case.
                return;
            }
        }
        StringUtils.log(text);
    }
}
