/*
 * Runnable that opens a security-definition chooser for a combo row. When the host row's trade
 * state is TOPIC it opens a topic chooser, otherwise a SecDefDialog; the target row is passed to
 * the chooser in both cases.
 */
package jclient;

import jfix.SecType;
import jsecdef.RealTimeSupport;
import jsecdef.SecDefDialog;

import belvalio.TopicChooserDlg;

import jutils.StringUtils;

class DialogOpener implements Runnable {
    final ComboRow target;
    final RealTimeSupport support;
    final ComboRow host;

    /**
     * The first row becomes host, which supplies the owner and the select-menu setting; the second
     * becomes target.
     */
    DialogOpener(final ComboRow comboRow, final ComboRow comboRow2, final RealTimeSupport realTimeSupport) {
        this.host = comboRow;
        this.target = comboRow2;
        this.support = realTimeSupport;
    }

    /**
     * With controlFlag nonzero, the dialog is built on the host row instead of the target.
     * Failures during creation or show are logged, not rethrown.
     */
    public void run() {
        try {
            ComboRow source = host;
            SecDefDialog dialog;
            if (ClientApp.controlFlag == 0) {
                if (source.getTradeState() == SecType.TOPIC) {
                    dialog = TopicChooserDlg.create(target, support, ComboRow.ownerOf(host));
                } else {
                    source = target;
                    dialog = SecDefDialog.create(source, support, host.usesSelectMenu(), ComboRow.ownerOf(host));
                }
            } else {
                dialog = SecDefDialog.create(source, support, host.usesSelectMenu(), ComboRow.ownerOf(host));
            }
            dialog.show();
        } catch (Exception ex) {
            StringUtils.logError(ex);
        }
    }
}
