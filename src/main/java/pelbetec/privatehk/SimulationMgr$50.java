/*
 * Running it only reports that the bond RFQ generic tick feed is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$50 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$50( SimulationMgr mgr, String name )
    {
        super( name, "the bond RFQ generic tick feed" );
        this.mgr = mgr;
    }
}
