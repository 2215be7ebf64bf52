package pelbetec.privatehk;

class SimulationMgr$8
{
}
