package pelbetec.privatehk;

class SimulationMgr$13
{
}
