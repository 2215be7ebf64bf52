package pelbetec.privatehk;

class SimulationMgr$29
{
}
