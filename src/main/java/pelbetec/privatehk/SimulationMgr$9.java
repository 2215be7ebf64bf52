/*
 * Running this action only reports that the deep data permission server is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$9 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$9( SimulationMgr mgr, String name )
    {
        super( name, "the deep data permission server" );
        this.mgr = mgr;
    }
}
