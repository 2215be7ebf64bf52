/*
 * Running this action only reports that the scanner parameter access modifiers are unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$20 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$20( SimulationMgr mgr, String name )
    {
        super( name, "the scanner parameter access modifiers" );
        this.mgr = mgr;
    }
}
