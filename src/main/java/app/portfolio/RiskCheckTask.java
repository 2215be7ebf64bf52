/*
 * Records a CheckRisk usage statistic, then queues a TpsPaneUpdater on the Swing event thread,
 * which reads the two provider data objects and the owner kept here.
 */
package app.portfolio;

import javax.swing.SwingUtilities;

class RiskCheckTask implements Runnable
   {
   final ProviderData         first;
   final ProviderData         second;
   final CheckRiskTask        owner;
   
   RiskCheckTask(CheckRiskTask aOwner, ProviderData aFirst, ProviderData aSecond)
      {
      owner = aOwner;
      first = aFirst;
      second = aSecond;
      }
   
   public void run()
      {
      AppServices.getInstance().getUsageStatistics().record(IAUsageStatistics.IaFeature.CheckRisk);
      // Swing components must be built and shown on the event dispatch thread, so the pane work is
      // deferred there instead of being done in run.
      SwingUtilities.invokeLater(new TpsPaneUpdater(this));
      }
   }
