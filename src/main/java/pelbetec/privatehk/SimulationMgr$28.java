package pelbetec.privatehk;

class SimulationMgr$28
{
}
