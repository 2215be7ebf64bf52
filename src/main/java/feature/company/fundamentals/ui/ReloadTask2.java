/*
 * Runnable that requests data through the data panel's model unless the model's status is
 * complete, and then marks the panel as started in either case.
 */
package feature.company.fundamentals.ui;

class ReloadTask2 implements Runnable{
    final DataPanel panel;

    ReloadTask2(final DataPanel dataPanel) {
        this.panel = dataPanel;
    }

    @Override
    public void run() {
        DataPanel current = this.panel;
        if (!FundamentalsSectionPanel.bypass) {
            if (!DataPanel.getController(current).getModel().getStatus().isComplete()) {
                // Only the first of the panel's arguments is sent with the request key, so an
                // empty argument array throws here.
                DataPanel.getController(this.panel).getModel().request(DataPanel.getRequestKey(this.panel), DataPanel.getArguments(this.panel)[0]);
            }
            current = this.panel;
        }
        DataPanel.setStarted(current, true);
    }
}
