/*
 * Callback interface that receives an updated Contract2 through onUpdate.
 */
package feature.company;

import jclient.Contract2;

public interface CompanyUpdateListener {

	void onUpdate(Contract2 contract);
	
}
