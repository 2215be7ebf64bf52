package pelbetec.privatehk;

class SimulationMgr$9
{
}
