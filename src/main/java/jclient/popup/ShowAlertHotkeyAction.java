/*
 * Action that hands its stored contract to ShowOrNewAlertHotkey.buildAlertData when fired. The
 * field named alert holds that contract, not alert data.
 */
package jclient.popup;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jclient.Contract2;

import trader.alert.action.ShowOrNewAlertHotkey;

public class ShowAlertHotkeyAction extends AbstractAction {

    public ShowAlertHotkeyAction(Contract2 alert, String label) {
        super(label);
        this.alert  = alert;
    }
   public void actionPerformed(ActionEvent e) {
    ShowOrNewAlertHotkey.buildAlertData(this.alert);
    }
    private final Contract2 alert;
}
