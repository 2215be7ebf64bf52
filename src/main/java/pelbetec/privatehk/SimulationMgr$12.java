/*
 * Passes its name and the text "the staged shutdown" to UnavailableSimulation, keeping its
 * SimulationMgr.
 */
package pelbetec.privatehk;

class SimulationMgr$12 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$12( SimulationMgr mgr, String name )
    {
        super( name, "the staged shutdown" );
        this.mgr = mgr;
    }
}
