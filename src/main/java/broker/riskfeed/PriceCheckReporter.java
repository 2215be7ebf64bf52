/*
 * Produces a logged text report that compares a risk portfolio with the registry portfolio of the
 * same name and lists market prices for each registry position. requestPriceCheck submits a
 * PriceScanTask to the RiskContext. That task uses the static helpers ownerOf and
 * buildPriceCheckFor to reach this class's private owner and report builder.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import app.portfolio.ContractParameter;
import app.portfolio.PortfolioModel;
import app.portfolio.PortfolioRegistry;

import jclient.AppContext;
import jclient.Contract2;
import jclient.MarketData;

import jutils.StringUtils;
import jutils.TimeFormat;

import riskfeed.api.RiskPositionITF;

/** Builds price check reports for risk portfolios. */
public class PriceCheckReporter {

    private final RiskContext owner;

    public PriceCheckReporter(RiskContext owner) {
        this.owner = owner;
    }

    /** Queues a price check for the given account with the owner. */
    public void requestPriceCheck(String account, char key) {
        PriceScanTask task = new PriceScanTask(this, account, key);
        owner.submit(task);
    }

    /** Builds and outputs the text representing the content of a pricecheck for a single portfolio. */
    private void buildPriceCheck(RiskNavPosition navPf) {
        StringBuilder str = new StringBuilder();
        final RiskPortfolio riskPortfolio = navPf.getRiskPortfolio();
        String portfolioName = riskPortfolio.getPortfolioName();
        final PortfolioModel pf = PortfolioRegistry.getInstance().getByName(portfolioName);

        // When the registry has no portfolio of that name, nothing is reported.
        if (pf == null) return;

        str.append(">><<PriceCheck<< " + portfolioName + "\n");

        // On a size mismatch, only the larger side is scanned for conids missing from the other
        // side, and the results go to standard output. Equal sizes skip this check even if the two
        // sides hold different conids.
        if (riskPortfolio.positionCount() != pf.size()) {
            System.out.println("RiskNav pf size = " + riskPortfolio.positionCount()
                    + ", Original pf size = " + pf.size());

            if (riskPortfolio.positionCount() > pf.size()) {
                for (Object o : riskPortfolio.getPositions()) {
                    // Each risk portfolio entry is assumed to be a RiskPosition2.
                    RiskPosition2 ric = (RiskPosition2) (RiskPositionITF) o;
                    ContractParameter p = pf.getPosition(ric.getConid().getConid());
                    if (p == null)
                        System.out.println("Original Portfolio missing" + ric.getConid());
                }
            } else {
                for (Object o : pf.getPositionList()) {
                    ContractParameter p = (ContractParameter) o;
                    Object ric = riskPortfolio.getPosition(new ContractID(p.getConid()));
                    if (ric == null)
                        System.out.println("RiskPortfolio missing" + p.getConid());
                }
            }
        }

        for (Object o : pf.getPositionList()) {
            ContractParameter p = (ContractParameter) o;
            int conid = p.getConid();

            final Contract2 ec = AppContext.getInstance().getContractCache().getContract(p.getConid());
            // Contracts not yet in the contract cache are logged and left out of the report.
            if (ec == null) {
                StringUtils.log("ec is not ready +" + conid);
                continue;
            }

            final MarketData mb = ec.getMarketData();
            final double bid      = mb.getBid();
            final double ask      = mb.getAsk();
            final double last     = mb.getLast();
            String lastType = "last";
            double valueAsset = mb.getMarkPrice();

            // The last price is preferred. When StringUtils.isValid rejects it, the close is used
            // and the field is labelled close, so the line reads ",close=<value>" instead of
            // ",last=<value>".
            double valueAssetUsed = last;
            if (!StringUtils.isValid(last)) {
                final double close = mb.getClose();
                valueAssetUsed = close;
                lastType = "close";
            }

            String lastTs = TimeFormat.format(ec.getMarketData().getLastTime());
            str.append("\n<<PriceCheck<< conid=" + conid +
                    ",desc=" + owner.describeContract(ec) +
                    ",pos=" + p.getQuantity() +
                    ",bid=" + bid +
                    ",ask=" + ask +
                    "," + lastType + "=" + valueAssetUsed +
                    ",lastT=" + lastTs +
                    ",twsMarkPrc=" + valueAsset +
                    ",acctMarkPrc=" + p.getAccountMarkPrice());
        }
        str.append("\n");

        // The whole report, header and one line per cached position, is written in a single log
        // call.
        StringUtils.log(str.toString());
    }

    /**
     * These package-level static accessors let PriceScanTask reach the private owner and builder
     * without making them public.
     */
    static RiskContext ownerOf(PriceCheckReporter reporter) {
        return reporter.owner;
    }

    static void buildPriceCheckFor(PriceCheckReporter reporter, RiskNavPosition navPf) {
        reporter.buildPriceCheck(navPf);
    }
}
