/*
 * Running this action only reports that the forced delayed subscription is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$25 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$25( SimulationMgr mgr, String name )
    {
        super( name, "the forced delayed subscription" );
        this.mgr = mgr;
    }
}
