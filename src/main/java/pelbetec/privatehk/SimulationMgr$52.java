package pelbetec.privatehk;

class SimulationMgr$52
{
}
