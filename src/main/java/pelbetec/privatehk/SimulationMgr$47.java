package pelbetec.privatehk;

class SimulationMgr$47
{
}
