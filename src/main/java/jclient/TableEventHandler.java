/*
 * A callback that casts each object it processes to PageUpdate and applies that update's key and
 * value to the page; an object of any other type fails the cast.
 */
package jclient;

import jutils.thread.Callback;

class TableEventHandler extends Callback {
	final AccountInfo page;

	TableEventHandler(
		final AccountInfo page) {
		super();
		this.page = page;
	}

	public void handle(final PageUpdate data) {
		page.applyUpdate(data
			.getKey(), data
			.getValue());
	}

	@Override
	public void process(
		final Object obj) {
		this.handle((PageUpdate) obj);
	}
}
