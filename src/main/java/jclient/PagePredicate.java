/*
 * A filter that accepts only AccountInfo pages that are PageUtils instances; a null page fails the
 * instanceof test.
 */
package jclient;

import jclient.page.PageUtils;

class PagePredicate implements FilterTable {
	public boolean accept(
		final AccountInfo info) {
		boolean result = info instanceof PageUtils;

		return result;
	}
}
