package pelbetec.privatehk;

class SimulationMgr$48
{
}
