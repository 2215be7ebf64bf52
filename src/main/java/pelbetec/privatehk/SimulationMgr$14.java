package pelbetec.privatehk;

class SimulationMgr$14
{
}
