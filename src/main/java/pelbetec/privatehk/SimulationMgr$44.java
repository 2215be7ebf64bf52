package pelbetec.privatehk;

class SimulationMgr$44
{
}
