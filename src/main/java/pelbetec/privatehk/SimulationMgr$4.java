package pelbetec.privatehk;

class SimulationMgr$4
{
}
