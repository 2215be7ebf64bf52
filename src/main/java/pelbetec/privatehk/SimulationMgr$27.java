package pelbetec.privatehk;

class SimulationMgr$27
{
}
