/*
 * Task run when a simulation's time is up: it logs the end message through the outer object's
 * support, then stops the scan controller job with the stored id.
 */
package pelbetec.privatehk;

import scanner.ScanController;

class ExpiryNotifier
    implements Runnable
{
    final ScanController controller;
    final int id;
    final SimulationMgr$73 parent;

    ExpiryNotifier(SimulationMgr$73 outer, ScanController controller, int id)
    {
        super();
        parent = outer;
        this.controller = controller;
        this.id = id;
    }

    public void run()
    {
        parent.getSupport().log("Time expired, your simulation has finished.");
        controller.stop(id);
    }
}
