package pelbetec.privatehk;

class SimulationMgr$19
{
}
