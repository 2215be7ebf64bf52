package pelbetec.privatehk;

class SimulationMgr$22
{
}
