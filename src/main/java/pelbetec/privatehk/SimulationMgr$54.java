package pelbetec.privatehk;

class SimulationMgr$54
{
}
