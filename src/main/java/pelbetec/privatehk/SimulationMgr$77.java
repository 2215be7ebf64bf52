package pelbetec.privatehk;

class SimulationMgr$77
{
}
