/*
 * Running this action also only reports that the misc data feed is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$44 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$44( SimulationMgr mgr, String name )
    {
        super( name, "the misc data feed" );
        this.mgr = mgr;
    }
}
