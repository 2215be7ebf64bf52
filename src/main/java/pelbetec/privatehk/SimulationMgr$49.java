/*
 * Running this action only reports that the Amazon S3 storage is unavailable.
 */
package pelbetec.privatehk;

class SimulationMgr$49 extends UnavailableSimulation
{
    final SimulationMgr mgr;

    SimulationMgr$49( SimulationMgr mgr, String name )
    {
        super( name, "the Amazon S3 storage" );
        this.mgr = mgr;
    }
}
