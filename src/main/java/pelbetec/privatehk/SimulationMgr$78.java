package pelbetec.privatehk;

class SimulationMgr$78
{
}
