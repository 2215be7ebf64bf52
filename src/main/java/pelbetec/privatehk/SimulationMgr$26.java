package pelbetec.privatehk;

class SimulationMgr$26
{
}
