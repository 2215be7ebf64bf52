package pelbetec.privatehk;

class SimulationMgr$38
{
}
