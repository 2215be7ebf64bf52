/*
 * Carries out trading requests from the analytics tool against the application's portfolio models.
 * Single and bulk closes resolve a PortfolioModel, either directly or by account from a
 * multi-account portfolio, and hand positions to closePosition, which creates an order through the
 * order router. Virtual positions are reset by setting their size to zero and updating the
 * portfolio. Hedge baskets become hedge orders for contracts found in the repository and are
 * submitted as one batch, and unknown contracts are reported to the risk navigator adapter.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.AppContext;
import jclient.ClosePosition;
import jclient.Contract2;

import riskenv.Directory;
import riskenv.IaTraderIf;
import riskenv.RiskNavAdapterIf;
import riskenv.ia.PortfolioIf;
import riskenv.ia.VirtualPortfolioIf;

import feature.hedgesvc.HedgeOrder;

import trader.order.OrderOrigin;

import app.portfolio.AccountPortfolio;
import app.portfolio.MultiAccountPortfolios;
import app.portfolio.PortfolioModel;
import app.portfolio.PortfolioPosition;
import app.portfolio.VirtualPortfolio;
import app.portfolio.AppServices;
import ia.dependency.ContractRepository;

class TraderAdapter implements IaTraderIf
{
    final RiskEnvBridge owner;

    TraderAdapter(final RiskEnvBridge owner)
    {
        this.owner = owner;
    }

    //RESETS POSITION TO NEUTRAL
    public void removeSelectedPosition(final VirtualPortfolioIf pi,
                                        final ContractID conid)
    {
        // The cast expects a VirtualPortfolio; any other implementation throws ClassCastException.
        final VirtualPortfolio portfolioModel = (VirtualPortfolio) pi;
        final PortfolioPosition vp = portfolioModel.getVirtualPosition(conid.getConid());
        // An unknown conid is ignored, so resetting an absent position does nothing.
        if (vp == null)
            return;
        // The position stays in the portfolio at size zero instead of being removed.
        vp.setSize(0.0);
        portfolioModel.updatePosition(vp);
    }
    //CLOSES POSITION
    public void tradeSelectedPosition(final PortfolioIf pi,
                                        final ContractID conid,
                                        final String account)
    {
        //Trade only apply to the aggregate portfolio or account portfolio
    	PortfolioModel pm = null;
        if (pi instanceof PortfolioModel)
        {
            pm = (PortfolioModel) pi;
        }
        else if (pi instanceof MultiAccountPortfolios)
        {
            // For a multi-account portfolio the account argument selects the sub-portfolio; an
            // unknown account yields null and the request is dropped.
            pm = ((MultiAccountPortfolios) pi).getAccountById(account);
        }
        if (pm == null)
        	return;
        final PortfolioPosition vp = pm.getPosition(conid.getConid());
        if (vp == null)
            return;
        final int sz = vp.getSize();
        // Zero-size positions are skipped, so no empty order is created.
        if (sz != 0)
        {
            closePosition(account, pm.isReal(), vp);
        }
    } //END tradeSelectedPosition
    //CLOSES ALL POSITIONS
    public void tradeAllPositions(final PortfolioIf pi)
    {
        if (pi instanceof PortfolioModel)
        {
        	final PortfolioModel pm = (PortfolioModel) pi;
            // A null account makes closePosition fall back to the selected account cache.
            tradePortfolio(null, pm);
        }
        else if (pi instanceof MultiAccountPortfolios)
        {
            final MultiAccountPortfolios pm = (MultiAccountPortfolios) pi;
            final List acnlist = pm.getAccounts();
            for (final Iterator iter = acnlist.iterator(); iter.hasNext();)
            {
                final AccountPortfolio item = (AccountPortfolio) iter.next();
                // Each account portfolio is closed under its own account name, not the selected
                // account.
                final String iacct = item.getAccountApi().account();
                tradePortfolio(iacct, item);
            }
        }
    }
    private void tradePortfolio(final String account,
                                final PortfolioModel pm)
    {
        // Only active positions are iterated, and unlike tradeSelectedPosition there is no size
        // check here, so every position the iterator returns reaches closePosition.
        final Iterator iter = pm.activePositionIterator();
        while (iter.hasNext())
        {
            final PortfolioPosition vp = (PortfolioPosition) iter.next();
            closePosition(account, pm.isReal(), vp);
        }
    }
    //RETURNS FALSE IF POSITION WITH ZERO SIZE MET
    public boolean positionWithNonZeroSize(final PortfolioIf pi,
                                                        final ContractID conid,
                                                        final String account)
    {
       //Trade only apply to the aggregate portfolio or account portfolio
    	PortfolioModel pm = null;
        if (pi instanceof PortfolioModel)
        {
            pm = (PortfolioModel) pi;
        }
        else if (pi instanceof MultiAccountPortfolios)
        {
            pm = ((MultiAccountPortfolios) pi).getAccountById(account);
        }
        // When no portfolio model can be resolved the answer is true, whereas a missing position
        // gives false.
        if (pm == null)
            return true;
        final PortfolioPosition vp = pm.getPosition(conid.getConid());
        if (vp == null)
        {
            // The negated literals give false here, true for a nonzero size below, and false for a
            // zero size.
            return (!true);
        }
        final int sz = vp.getSize();
        if (sz != 0)
        {
            return (!false);
        }
        return (!true);
    } //END positionWithZeroSizeMet
    public void hedgeBasket(final String account, final PortfolioIf pi,
            final Pos[] list)
    {
        // A null account falls back to the selected account cached in the context.
        final String iAccount =
            (account != null)
            ? account
            : AppContext.instance().getSelectedAccountCache();
        //CONTRACT REPOSITORY
        final ContractRepository contractRep =
            AppServices.getInstance().getContractRegistry();
        //COLLECT HEDGE ORDERS
        final List hedgeList = new ArrayList();
        //GET ENVIROMENT REFERENCE
        final RiskNavAdapterIf navAdapter = Directory.getInstance().getRiskNavAdapter();
        for (final Pos pos : list)
        {
            final Contract2 c =
            (Contract2) contractRep.lookup(pos.getConId());
            if (c != null)
            {
                // The quantity is sent as a magnitude and the sign becomes the side code: size -5
                // gives quantity 5 with '2', size 5 gives quantity 5 with '1', and size 0 gets
                // '1'.
                final int sz = Math.abs(pos.getSize());
                if (pos.getSize() < 0)
                {
                    hedgeList.add(new HedgeOrder(iAccount, c, sz, '2'));
                }
                else
                {
                    hedgeList.add(new HedgeOrder(iAccount, c, sz, '1'));
                }
            }
            else
            {
                // A contract missing from the repository is reported by conid and left out of the
                // basket; the rest are still submitted, even if the basket ends up empty.
                navAdapter.reportHedgeOrderCreationError(pos.getConId(),
                        IaTraderIf.HedgeOrderErrorCode.UNKNOWN_EC, null,
                        pi.getName());
            }
        } //END for
        //CONVERT TO ARRAY
        final HedgeOrder[] hedgeOrderList =
            (HedgeOrder[]) hedgeList.toArray(new HedgeOrder[hedgeList.size()]);
        //SELECTED TO HEDGE
        final HedgeEventHandler orderListener = new HedgeEventHandler(this, pi,
                                                        iAccount, navAdapter);
        // All orders go in one submission, and the handler keeps this adapter, the portfolio, the
        // account and the navigator adapter for later events.
        AppContext.instance().getHedgeOrderService().submit(hedgeOrderList, orderListener);
    }
    //CLOSE POSITION
    private void closePosition(final String acnt, final boolean real,
                               final PortfolioPosition vp)
    {
        final AppContext clAPI = AppContext.instance();
        final int sz = vp.getSize();
        // Real portfolios close with the analytics-close origin and a single-position close type;
        // other portfolios use a portfolio trade that is not a position close.
        OrderOrigin oType = OrderOrigin.ANALYTICS_CLOSE;
        ClosePosition closeType = ClosePosition.CLOSE_SINGLE_POSITION; //ANALYTICS
        boolean buy = real;  //PORTFOLIO
        //CASE NOT A REAL PORTFOLIO
        if (!buy)
        {
            oType = OrderOrigin.PORTFOLIO_TRADE;
            closeType = ClosePosition.NOT_POSITION_CLOSE;
        }
        // Real portfolios send the size unchanged and others send it negated; the result then sets
        // the buy flag when it is zero or below. For example, size 3 gives 3 (not a buy) in a real
        // portfolio and -3 (a buy) otherwise.
        final int bsz = buy ? sz : -sz;
        
        // A null account again falls back to the selected account cache.
        final AccountSpec ac =
            new AccountSpec((acnt != null)
                                ? acnt
                                : AppContext.instance()
                                .getSelectedAccountCache());
        
        // a non-positive size is traded as a buy
        clAPI.getOrderRouter().createOrder(null, oType, vp.getContract(), bsz, bsz <= 0, closeType, ac);
    }
}
