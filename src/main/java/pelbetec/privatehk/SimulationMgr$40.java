package pelbetec.privatehk;

class SimulationMgr$40
{
}
