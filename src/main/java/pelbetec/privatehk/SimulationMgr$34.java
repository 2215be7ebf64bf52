package pelbetec.privatehk;

class SimulationMgr$34
{
}
