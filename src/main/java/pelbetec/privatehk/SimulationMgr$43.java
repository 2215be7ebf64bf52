package pelbetec.privatehk;

class SimulationMgr$43
{
}
