/*
 * An abstract QuoteListener base that keeps, for its subclasses, the RecordView it belongs to.
 */
package jclient;

import jclient.record.QuoteListener;

abstract class OwnerRecordListener implements QuoteListener {
	final RecordView owner;

	OwnerRecordListener(
		final RecordView owner) {
		super();
		this.owner = owner;
	}
}
