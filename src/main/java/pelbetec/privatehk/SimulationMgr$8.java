/*
 * Running this action only reports that the SizeOp modify dialog is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$8 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$8( SimulationMgr mgr, String name )
    {
        super( name, "the SizeOp modify dialog" );
        this.mgr = mgr;
    }
}
