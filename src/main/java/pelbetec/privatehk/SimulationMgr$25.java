package pelbetec.privatehk;

class SimulationMgr$25
{
}
