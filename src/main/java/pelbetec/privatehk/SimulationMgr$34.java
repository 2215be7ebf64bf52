/*
 * Running it only reports that the stock loan market data feed is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$34 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$34( SimulationMgr mgr, String name )
    {
        super( name, "the stock loan market data feed" );
        this.mgr = mgr;
    }
}
