package pelbetec.privatehk;

class SimulationMgr$42
{
}
