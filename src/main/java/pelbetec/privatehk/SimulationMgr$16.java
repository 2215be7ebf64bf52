package pelbetec.privatehk;

class SimulationMgr$16
{
}
