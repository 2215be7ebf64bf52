/*
 * Running this action only reports that the parent contract attribute is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$4 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$4( SimulationMgr mgr, String name )
    {
        super( name, "the parent contract attribute" );
        this.mgr = mgr;
    }
}
