package pelbetec.privatehk;

class SimulationMgr$58
{
}
