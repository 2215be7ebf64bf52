/*
 * Running this action only reports that the comparable bonds server is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$18 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$18( SimulationMgr mgr, String name )
    {
        super( name, "the comparable bonds server" );
        this.mgr = mgr;
    }
}
