package pelbetec.privatehk;

class SimulationMgr$12
{
}
