/*
 * A runnable that defers a status callback: run passes the stored market data type to the target
 * listener's onStatus.
 */
package rallero;

class ContractRequestTask implements Runnable
{
	final TaskOwner owner; 
	final RequestListener target;
	final int markDataType;
	
	ContractRequestTask( TaskOwner owner, RequestListener target, int markDataType)
	{
		this.owner = owner;
		this.target = target;
		this.markDataType = markDataType;
	}

	@Override
	public void run() 
	{
		target.onStatus(markDataType);
	}
}
