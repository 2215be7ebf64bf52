package trader.option.logic;

import java.util.Vector;

import jalrotor.AccountFilter;

import jclient.Contract2;
import jclient.Order;

import talrenex.ExecReportElement;
import talrenex.ExecutionFilter;

import trader.common.activity.ActivitySource;
import trader.common.hotkey.HotkeySet;
import trader.common.order.ActivityStatus;
import trader.common.order.OrderFilter;
import trader.common.order.OrderFilterImpl;
import trader.configuration.data.TraderConfig;
import trader.option.OptionModule;
import trader.order.OrderKind;

/** What the option trader's activity panes show: the orders and executions on the contracts of its chains. */
public class OptionActivitySource extends ActivitySource {
    final OptionModule option;

    public OptionActivitySource(OptionModule option) {
        this.option = option;
    }

    @Override
    public ActivityStatus getStatus() {
        return ActivityStatus.ALL;
    }

    @Override
    public OrderFilter getOrderSource() {
        return new OrderFilterImpl(OrderKind.STANDARD, option) {
            public boolean matches(Order order) {
                Contract2 traded = order.getContract();
                return traded != null && shows(traded.getConid());
            }
        };
    }

    @Override
    public TraderConfig getConfig() {
        return option.getConfig();
    }

    @Override
    public ExecutionFilter getFilter() {
        return new ExecutionFilter() {
            public boolean accepts(ExecReportElement element) {
                return shows(element.getConid());
            }
        };
    }

    /** Whether the contract of the conid is an underlying or a quote of the chain data, or a call or put of the chain's rows. */
    boolean shows(int conid) {
        if (conid == 0) {
            return false;
        }
        if (option.getChainData().contains(conid)) {
            return true;
        }
        Vector<Contract2> contracts = new Vector<Contract2>();
        if (option.getChainTable() != null) {
            option.getChainTable().collectContracts(contracts);
        }
        for (Contract2 contract : contracts) {
            if (contract.getConid() == conid) {
                return true;
            }
        }
        return false;
    }

    /** None: the option trader builds no position panels. */
    @Override
    public AccountFilter getAccountFilter() {
        return null;
    }

    @Override
    public HotkeySet getHotkeys() {
        return option.getHotkey();
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean isSortable() {
        return true;
    }
}
