package pelbetec.privatehk;

class SimulationMgr$45
{
}
