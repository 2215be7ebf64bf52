package pelbetec.privatehk;

class SimulationMgr$31
{
}
