package pelbetec.privatehk;

class SimulationMgr$32
{
}
