package pelbetec.privatehk;

class SimulationMgr$46
{
}
