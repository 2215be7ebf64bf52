/*
 * Running this action only reports that the misc data feed is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$43 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$43( SimulationMgr mgr, String name )
    {
        super( name, "the misc data feed" );
        this.mgr = mgr;
    }
}
