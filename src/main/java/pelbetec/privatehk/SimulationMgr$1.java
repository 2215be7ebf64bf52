/*
 * Passes its name and the text "the stock loan rerate manager" to UnavailableSimulation, and keeps
 * its SimulationMgr.
 */
package pelbetec.privatehk;

class SimulationMgr$1 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$1( SimulationMgr mgr, String name )
    {
        super( name, "the stock loan rerate manager" );
        this.mgr = mgr;
    }
}
