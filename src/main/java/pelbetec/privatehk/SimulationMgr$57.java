/*
 * Running this action only reports that the deep book feed is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$57 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$57( SimulationMgr mgr, String name )
    {
        super( name, "the deep book feed" );
        this.mgr = mgr;
    }
}
