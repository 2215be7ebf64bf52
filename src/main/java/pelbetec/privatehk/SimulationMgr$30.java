/*
 * Running this action only reports that the OATS defaults server is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$30 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$30( SimulationMgr mgr, String name )
    {
        super( name, "the OATS defaults server" );
        this.mgr = mgr;
    }
}
