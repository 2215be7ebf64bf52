package pelbetec.privatehk;

class SimulationMgr$49
{
}
