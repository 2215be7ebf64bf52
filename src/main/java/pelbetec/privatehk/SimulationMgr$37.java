/*
 * Running this action only reports that the RFQ server is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$37 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$37( SimulationMgr mgr, String name )
    {
        super( name, "the RFQ server" );
        this.mgr = mgr;
    }
}
