package feature.company.fundamentals.ui;

import jsecdef.SearchResults;

/**
 * Applies the selector menu's search results to the company selector dialog.
 */
class SearchResultsTask implements Runnable
{
	SearchResultsTask(SelectorCallback selectorCallback, SearchResults results)
	{
		this.owner = selectorCallback;
		this.results = results;
	}

	public void run()
	{
		CompanySelectorDialog.applySearchResults(this.owner.dialog, this.results);
	}

	final SelectorCallback owner;
	final SearchResults results;
}
