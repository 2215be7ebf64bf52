package pelbetec.privatehk;

class SimulationMgr$50
{
}
