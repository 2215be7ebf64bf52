/*
 * Running this action only reports that the DMM guideline and sequence feed is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$15 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$15( SimulationMgr mgr, String name )
    {
        super( name, "the DMM guideline and sequence feed" );
        this.mgr = mgr;
    }
}
