/*
 * When a batch of contracts loads, it collects the identifier of each contract except the panel's
 * last contract. It stores that list on the scanner client and requests past-event data for those
 * companies, using the panel's table helper. The returned request becomes the panel's pending
 * refresh, so refreshPending can run it again.
 */
package feature.company.fundamentals.ui;

import java.util.ArrayList;
import java.util.List;

import feature.company.DataRequest;

import jclient.Contract2;

import jsecdef.batch.ContractBatchListener;

class SelectionListener implements ContractBatchListener
{
	SelectionListener(ScannerClient scannerClient)
	{
		this.client = scannerClient;
	}
	
	@Override public void onContractsLoaded(Contract2[] searchResults)
	{
		List relatedCompaniesList = new ArrayList();
		
		for (Contract2 contract : searchResults)
		{
			// The comparison is by identity, so a different Contract2 instance for the same
			// company stays in the list.
			if (contract != CompanyFundamentalsPanel.getLastContract(this.client.owner))
			{
				relatedCompaniesList.add(contract.getIdentifier());
			}
		}
		
		ScannerClient.setCompanies(this.client, relatedCompaniesList);
		
		DataRequest request =
				CompanyFundamentalsPanel.getDataService().requestData(
						relatedCompaniesList,
						CompanyFundamentalsPanel.getPastEventCallback(this.client.owner), 
						CompanyFundamentalsPanel.getTableHelper(this.client.owner));
		
		CompanyFundamentalsPanel.setPendingRefresh(this.client.owner, request);
	}

	final ScannerClient client;
}
