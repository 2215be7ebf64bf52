/*
 * Running this action only reports that the olympiad adjustments feed is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$2 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$2( SimulationMgr mgr, String name )
    {
        super( name, "the olympiad adjustments feed" );
        this.mgr = mgr;
    }
}
