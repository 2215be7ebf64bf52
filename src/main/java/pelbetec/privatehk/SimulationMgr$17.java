package pelbetec.privatehk;

class SimulationMgr$17
{
}
