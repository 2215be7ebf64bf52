package pelbetec.privatehk;

class SimulationMgr$20
{
}
