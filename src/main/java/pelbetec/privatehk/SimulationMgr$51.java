package pelbetec.privatehk;

class SimulationMgr$51
{
}
