package pelbetec.privatehk;

class SimulationMgr$21
{
}
