package pelbetec.privatehk;

class SimulationMgr$23
{
}
