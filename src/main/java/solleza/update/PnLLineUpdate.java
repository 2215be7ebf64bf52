/*
 * Plots the profit-and-loss line for the chart's contract: on each point, the position for the
 * default account spec is looked up by contract id and its PnL is evaluated at the regular price
 * from the market data's price source.
 */
package solleza.update;

import solleza.ChartWindowListener;
import solleza.freechartbridge.ChartSeriesBridge;

import jalrotor.def.AccountSpec;

import java.util.Date;

import jclient.AppContext;
import jclient.MarketData;
import jclient.TopView;

import jutils.StringUtils;

public class PnLLineUpdate extends BaseLineUpdate {
    public PnLLineUpdate(ChartWindowListener cwl, MarketData mdt, ChartSeriesBridge chartSeries) {
        super(cwl, mdt, chartSeries);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPoint(GraphUpdate gu) {
        Date date = gu.getDate();
        AccountSpec accountSpec = AppContext.getInstance().getDefaultAccountSpec();
        // Outside debug mode, a default spec with an empty account or group is replaced by one
        // built from the default account.
        if (!BaseGraphUpdater.debugMode && StringUtils.isEmpty(accountSpec.getAcctOrGroup())){
            accountSpec = new AccountSpec(AppContext.getInstance().getDefaultAccount());
        }
        double newPnL = AppContext.getInstance().getPortfolio().getPosition(accountSpec, this.marketData.getContract().getConid()).getPnl(this.marketData.getPriceSource().getPrice(TopView.REGULAR), false);

        // A flagged update counts as changed; otherwise the series compares the new PnL at that
        // date.
        this.series.setValue(date, newPnL, gu.isFlagged() ? true : (!BaseGraphUpdater.debugMode && this.series.isChanged(date, newPnL)));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "PnLLineUpdate[" + series.getName() + "]";
    }
}
