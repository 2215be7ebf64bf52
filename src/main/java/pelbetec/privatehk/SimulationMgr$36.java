package pelbetec.privatehk;

class SimulationMgr$36
{
}
