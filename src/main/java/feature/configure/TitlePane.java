package feature.configure;

import jutils.StringUtils;

/**
 * Run after a page refused to be left: the tree goes back to the page that failed, its field
 * takes the focus, and a reportable error is shown.
 */
class TitlePane implements Runnable {
    private final PanelHolder holder;
    private final ConfigNodeAction error;

    TitlePane(PanelHolder holder, ConfigNodeAction error) {
        this.holder = holder;
        this.error = error;
    }

    public void run() {
        PanelHolder.getGenericPanelOf(holder).selectNode(error.getNode());
        error.getComponent().requestFocus();
        if (error.isReportable()) {
            StringUtils.showError(holder, "Error : " + error.getMessage()
                    + (error.getComponent().getName() != null ? " in " + error.getComponent().getName() : ""));
        }
    }
}
