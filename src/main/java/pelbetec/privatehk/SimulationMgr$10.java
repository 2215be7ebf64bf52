package pelbetec.privatehk;

class SimulationMgr$10
{
}
