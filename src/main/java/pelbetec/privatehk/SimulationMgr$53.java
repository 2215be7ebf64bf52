package pelbetec.privatehk;

class SimulationMgr$53
{
}
