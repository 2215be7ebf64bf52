package pelbetec.privatehk;

class SimulationMgr$35
{
}
