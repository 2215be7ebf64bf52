package pelbetec.privatehk;

class SimulationMgr$57
{
}
