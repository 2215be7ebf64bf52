package rallero;

import jclient.Contract2;

/** Told of each tick of a contract: its value and tick type. */
public interface TickListener
{
	void onTick(Contract2 contract, double value, int tickType);
}
