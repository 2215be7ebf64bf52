package pelbetec.privatehk;

class SimulationMgr$56
{
}
