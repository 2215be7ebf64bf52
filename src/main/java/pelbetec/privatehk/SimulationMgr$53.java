/*
 * Running this action only reports that the CTT order size feed is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$53 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$53( SimulationMgr mgr, String name )
    {
        super( name, "the CTT order size feed" );
        this.mgr = mgr;
    }
}
