/*
 * Callback type that receives a Contract2 and a ParameterRequest in one call.
 */
package scanner.similarproducts;

import jclient.Contract2;

interface ParameterHandler
{
	
	public abstract void handle(Contract2 contract,
			ParameterRequest req);
}
