package talrenex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.ClosePosition;

import jfix.CharUtils;

import trader.order.TradeAction;

/** Modify and Submit: the order ticket of the row's execution (its contract, side, size and account), to change and send. */
public class ModifySubmitListener implements ActionListener {
    final ModifySubmitMenu menu;

    ModifySubmitListener(ModifySubmitMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
        ExecReportElement execution = menu.row.getData();
        AppContext.getInstance().getOrderService().openTicket((JFrame) SwingUtilities.getWindowAncestor(menu.panel),
                TradeAction.PORTFOLIO_TRADE, execution.getConid(), execution.getQuantity(),
                !CharUtils.isBuy(execution.getSide()), ClosePosition.NOT_POSITION_CLOSE, AccountSpec.of(execution.getAccount()));
    }
}
