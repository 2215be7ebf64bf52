package pelbetec.privatehk;

class SimulationMgr$41
{
}
