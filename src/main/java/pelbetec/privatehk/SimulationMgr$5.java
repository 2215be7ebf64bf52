package pelbetec.privatehk;

class SimulationMgr$5
{
}
