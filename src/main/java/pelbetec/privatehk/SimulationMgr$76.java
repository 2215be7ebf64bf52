package pelbetec.privatehk;

class SimulationMgr$76
{
}
