package pelbetec.privatehk;

class SimulationMgr$11
{
}
