package pelbetec.privatehk;

class SimulationMgr$2
{
}
