package pelbetec.privatehk;

class SimulationMgr$24
{
}
