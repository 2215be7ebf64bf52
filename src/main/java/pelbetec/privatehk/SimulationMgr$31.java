/*
 * Running this action only reports that the profile blotter is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$31 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$31( SimulationMgr mgr, String name )
    {
        super( name, "the profile blotter" );
        this.mgr = mgr;
    }
}
