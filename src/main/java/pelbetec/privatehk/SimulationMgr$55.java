package pelbetec.privatehk;

class SimulationMgr$55
{
}
