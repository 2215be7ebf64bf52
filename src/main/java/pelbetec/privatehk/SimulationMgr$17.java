/*
 * Running this action only reports that the DMM violation feed is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$17 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$17( SimulationMgr mgr, String name )
    {
        super( name, "the DMM violation feed" );
        this.mgr = mgr;
    }
}
