/*
 * Running this action only reports that the group blotter is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$32 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$32( SimulationMgr mgr, String name )
    {
        super( name, "the group blotter" );
        this.mgr = mgr;
    }
}
