package pelbetec.privatehk;

class SimulationMgr$39
{
}
