/*
 * Running it only reports that the data of that defect report is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$29 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$29( SimulationMgr mgr, String name )
    {
        super( name, "the data of that defect report" );
        this.mgr = mgr;
    }
}
