/*
 * Running this action only reports that the warrant implied volatility ratio column is
 * unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$76 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$76( SimulationMgr mgr, String name )
    {
        super( name, "the warrant implied volatility ratio column" );
        this.mgr = mgr;
    }
}
