package pelbetec.privatehk;

class SimulationMgr$18
{
}
