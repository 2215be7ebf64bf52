/*
 * Running it only reports that the stock loan lots feed is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$35 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$35( SimulationMgr mgr, String name )
    {
        super( name, "the stock loan lots feed" );
        this.mgr = mgr;
    }
}
