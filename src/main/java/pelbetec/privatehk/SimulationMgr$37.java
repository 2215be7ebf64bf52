package pelbetec.privatehk;

class SimulationMgr$37
{
}
