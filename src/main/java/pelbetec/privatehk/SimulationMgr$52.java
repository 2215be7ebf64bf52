/*
 * Running this action only reports that the RFQ dealer server is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$52 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$52( SimulationMgr mgr, String name )
    {
        super( name, "the RFQ dealer server" );
        this.mgr = mgr;
    }
}
