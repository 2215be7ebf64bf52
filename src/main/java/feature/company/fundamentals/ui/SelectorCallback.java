/*
 * Receives company search results for the selector dialog and hands only the results to a
 * SearchResultsTask, which runs on the UI thread. The dialog also serves as the owner window for
 * the search.
 */
package feature.company.fundamentals.ui;

import java.awt.Window;

import jclient.RequestFactory;
import jclient.SymbolDataBuilder;

import jsecdef.SearchCallback;
import jsecdef.SearchResults;

import jutils.StringUtils;

class SelectorCallback implements SearchCallback
{
	SelectorCallback(CompanySelectorDialog companySelectorDialog)
	{
		this.dialog = companySelectorDialog;
	}

	@Override public Window getOwnerWindow()
	{
		return this.dialog;
	}

	@Override public void onSearchResults(RequestFactory parms, SearchResults results,
			SymbolDataBuilder symDataBuilder)
	{
		StringUtils.runOnUiThread(new SearchResultsTask(this, results));
	}

	final CompanySelectorDialog dialog;
}
