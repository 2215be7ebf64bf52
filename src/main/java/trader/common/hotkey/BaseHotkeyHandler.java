package trader.common.hotkey;

import java.awt.Component;
import java.util.List;
import javax.swing.JFrame;
import jclient.Contract2;
import jclient.Order;
import jibtypes.Placement;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import trader.order.OrderSource;

public class BaseHotkeyHandler {
    public BaseHotkeyHandler(OrderSource handler) {
    }

    public Context getHotkeyContext() {
        return null;
    }

    public Context getDefaultContext() {
        return null;
    }

    public JFrame getMainFrame() {
        return null;
    }

    public void reset() {
    }

    public HotkeyMgr getHotkeyMgr() {
        return null;
    }

    public void onOrderTicket() {
    }

    public void openOrderTicket(Contract2 e) {
    }

    public void onCancelAllOrders(Component comp) {
    }

    public void transmit(Order order) {
    }

    public void transmit(List orders) {
    }

    public void onRemoved() {
    }

    public void activateAccountPanel() {
    }

    public void cancelOrder(Order o) {
    }

    public void modifyOrder(Order o) {
    }

    public void duplicateOrder(Order o) {
    }

    protected void placeOrder(Order order, Placement place) {
    }

    public void closePosition(Contract2 contract) {
    }

    public void onCloseOrderWizard(Component source) {
    }
}
