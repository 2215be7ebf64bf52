package calrelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The button below the log tabs clears the log of the tab shown. */
public class LogPanelListener implements ActionListener {
    private final LogTabbedPanel logPanel;

    LogPanelListener(LogTabbedPanel logPanel) {
        this.logPanel = logPanel;
    }

    public void actionPerformed(ActionEvent e) {
        LogScrollPane log = LogTabbedPanel.selectedLogOf(logPanel);
        if (log != null)
            log.clearText();
    }
}
