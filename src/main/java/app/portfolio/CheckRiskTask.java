/*
 * Runs one risk check: it calls FrameManager to prepare and reset the check, and only then tests
 * whether checking is enabled. If it is enabled, it refreshes PortfolioRegistry, copies the given
 * positions into the registry's check portfolio and syncs that portfolio with the real one. It
 * then passes both ProviderData objects to a RiskCheckTask. When checking is disabled and
 * Position.skipChecks is off, it logs a warning and stops, with prepare and reset already done.
 */
package app.portfolio;

import java.util.Collection;
import java.util.Iterator;

import jutils.StringUtils;

import riskenv.Directory;

class CheckRiskTask implements Runnable
{
  final Collection portfolios;
  final FrameManager service;

  CheckRiskTask(FrameManager service, Collection portfolios)
  {
    this.service = service;

    this.portfolios = portfolios;
  }

  public void run()
  {
    boolean skipChecks = Position.skipChecks;

    this.service.prepareRiskCheck();


    this.service.resetRiskCheck();
    if ((skipChecks) || (this.service.isCheckRiskEnabled()))
    {
      Directory.getInstance().getIaAdapter().getJConQueryToolAdapter().clonedRealPf(0);

      PortfolioRegistry.getInstance().refresh();


    }
    else
    {
      StringUtils.warn("CheckRisk is disabled!");
      return;
    }

    PortfolioModel portfolio = PortfolioRegistry.getInstance().getCheckPortfolio();
    Iterator iterator = this.portfolios.iterator();
    // Each element of portfolios is cast to Position, so an element of any other type throws
    // ClassCastException.
    while ((skipChecks) || (iterator.hasNext()))
    {
      portfolio.addPosition((Position)iterator.next());
      if (skipChecks) {
        break;
      }
    }

    ProviderData tm = this.service.getProviderData(portfolio);
    ProviderData realData = this.service.getProviderData(PortfolioRegistry.getInstance().getRealPortfolio());
    // Runs after the loop, so the sync sees the check portfolio already filled with the new
    // positions.
    this.service.syncPortfolio(realData.getPortfolio(), portfolio);

    this.service.runTask(new RiskCheckTask(this, realData, tm));





  }
}
