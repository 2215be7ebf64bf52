/*
 * Running this action only reports that the search dictionary is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$45 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$45( SimulationMgr mgr, String name )
    {
        super( name, "the search dictionary" );
        this.mgr = mgr;
    }
}
