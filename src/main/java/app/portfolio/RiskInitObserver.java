/*
 * Waits on a risk transporter's initialization on behalf of a thread parked elsewhere. Whether
 * initialization succeeds or fails, it clears the shared done flag, wakes that thread with
 * LockSupport.unpark and unregisters itself, so it reacts to a single outcome. Scenario and
 * metrics downloads are ignored.
 */
package app.portfolio;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import jutils.StringUtils;

import riskrtp.RiskTransporterITF;
import riskrtp.RiskTransporterObserverITF;

class RiskInitObserver implements RiskTransporterObserverITF
{
   final AtomicBoolean              done;
   final Thread                     waiter;
   final RiskTransporterITF         transporter;
   final PfFileDownloader           owner;
   
   RiskInitObserver(PfFileDownloader aOwner,
                    AtomicBoolean aDone,
                    Thread aWaiter,
                    RiskTransporterITF aTransporter)
      {
      owner = aOwner;
      done = aDone;
      waiter = aWaiter;
      transporter = aTransporter;
      }
   
   public void onRiskScenarioDownloaded(List list)
         {
   }

   public void onRiskMetricsDownloaded(Map map)
         {
   }

   public void initFailed(String errorMessage)
   {
      StringUtils.logError("THQuery can't be applied: " + errorMessage);      
      // Failure clears the flag just as success does, so the waiter cannot tell the outcomes apart
      // from it; the logged message is the only trace of the error.
      done.set(false);
      // The flag is set before unparking so the woken thread sees the new value; if the waiter has
      // not parked yet, the unpark is kept as a permit and its next park returns at once.
      LockSupport.unpark(waiter);
      transporter.removeRiskTransporterObserver(this);
   }

   public void initDone()
   {
      done.set(false);
      LockSupport.unpark(waiter);
      transporter.removeRiskTransporterObserver(this);
   }
}
