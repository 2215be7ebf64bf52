package pelbetec.privatehk;

class SimulationMgr$15
{
}
