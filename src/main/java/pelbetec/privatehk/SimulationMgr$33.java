package pelbetec.privatehk;

class SimulationMgr$33
{
}
