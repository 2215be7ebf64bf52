/*
 * Running it only reports that the events calendar generic tick feed is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$51 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$51( SimulationMgr mgr, String name )
    {
        super( name, "the events calendar generic tick feed" );
        this.mgr = mgr;
    }
}
