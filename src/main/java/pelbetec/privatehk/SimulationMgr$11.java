/*
 * Passes its name and a fixed exchange description to UnavailableSimulation, and keeps its
 * SimulationMgr.
 */
package pelbetec.privatehk;

class SimulationMgr$11 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$11( SimulationMgr mgr, String name )
    {
        super( name, "the TomsBond MUNI exchange" );
        this.mgr = mgr;
    }
}
