/*
 * Running this action only reports that the soft dollar exchange groups are unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$78 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$78( SimulationMgr mgr, String name )
    {
        super( name, "the soft dollar exchange groups" );
        this.mgr = mgr;
    }
}
