/*
 * Handles the answer to one contract query, storing it at its index in a shared array and bumping
 * a shared counter; when the counter reaches the array length, the non-null contracts go to the
 * acceptor, and the acceptor is then detached from each stored contract.
 */
package trader.common;

import jutils.StringUtils;

import trader.common.data.ContractQueryHandler;
import trader.common.data.SecurityAcceptor;

import jclient.Contract2;

public class QueryResultCollector implements ContractQueryHandler {

	private final Contract2[] contracts;
	private final Counter counter;
	private final SecurityAcceptor acceptor;
	private int index;
	private boolean done;

	public QueryResultCollector(final SecurityAcceptor acceptor,
								final Contract2[] contracts, final Counter counter, final int index) {

		this.contracts = contracts;
		this.counter = counter;
		this.index = index;
		this.acceptor = acceptor;

	}

	@Override
	public void onRejected(final String message) {

		if (done) return;
		StringUtils.log("ec array query rejected count:" + counter.get() + " msg:" + message);

		// A rejection counts toward completion but leaves its slot null, and
		// ContractArrays.nonNull drops such slots.
		counter.increment();

		checkComplete();
	}

	@Override
	public void onResult(final Contract2 ec) {

		if (done) return;
		ec.addAcceptor(acceptor);

		counter.increment();

		contracts[index] = ec;
		checkComplete();
	}

	private void checkComplete() {

		done = true;

		// For example, with an array of 3 only the third result or rejection passes this check.
		if (counter.get() != contracts.length) {
			return;
		}

		final Contract2[] filteredSecurities = ContractArrays
				.nonNull(contracts);

		if (filteredSecurities.length > 0) {
			acceptor.accept(filteredSecurities);
		}

		for (int j = 0; j < contracts.length; j++) {
			if (contracts[j] != null) {
				contracts[j].removeAcceptor(acceptor);
			}
		}
	}
}
