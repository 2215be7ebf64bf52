package pelbetec.privatehk;

class SimulationMgr$30
{
}
