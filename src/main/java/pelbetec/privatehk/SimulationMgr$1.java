package pelbetec.privatehk;

class SimulationMgr$1
{
}
