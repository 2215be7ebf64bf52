package talrenex;

/** Shows the filter strip only while executions are filtered out, with their count. */
class InitTask implements Runnable {
    final ExecFilterPanel panel;

    InitTask(ExecFilterPanel panel) {
        this.panel = panel;
    }

    public void run() {
        int count = ExecFilterPanel.getRegistry(panel).getFilteredCount();
        ExecFilterPanel.doSetPanelVisible(panel, count > 0);
        ExecFilterPanel.doUpdateCheckBoxText(panel, count);
    }
}
