package pelbetec.privatehk;

class SimulationMgr$3
{
}
