/*
 * Scan client that, when built, starts a snapshot scan for up to ten top stocks in the same
 * industry and location as the controller's last contract. The first scan response stops the
 * subscription. If that response holds contracts, their details are requested from the contract
 * service on the SMART exchange, and a SelectionListener takes the reply. A scan error stops the
 * scan and calls onError on the controller's past-event callback. The contract list that
 * PastEventFilter reads is stored only through setCompanies.
 */
package feature.company.fundamentals.ui;

import java.util.Iterator;
import java.util.List;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import belvalio.ScannerContent;

import scanner.AdvancedFilter;
import scanner.Contract;
import scanner.Contracts;
import scanner.Instrument;
import scanner.ScanClient;
import scanner.ScanResponse;
import scanner.ScanResultListener;
import scanner.ScanSubscription;
import scanner.ScanType;

import trader.common.ServiceException;

class ScannerClient implements ScanClient {
	private final String sessionId;
	/**
	 * Incremented before each id is built, so the first id ends in ":1".
	 */
	private int counter;
	private final ScanSubscription client;
	/**
	 * Null until setCompanies stores a list; while it is null, PastEventFilter returns no events.
	 */
	private List contracts;
	private final ScanResultListener listener;
	final CompanyFundamentalsPanel owner;

	List getContracts() {
		return this.contracts;
	}

	ScannerClient(final CompanyFundamentalsPanel view) {
		this.owner = view;
		this.listener = new NullScannerListener(this);
		// Ties request ids to the account; for example, the third id for account ABC is
		// "SCANNER:ABC:3".
		this.sessionId = "SCANNER:" + CompanyFundamentalsPanel.getAppContext().getAccount();
		final ScannerContent content = new SimilarProductsContent(this);
		content.setInstrument(Instrument.STOCKS);
		content.setScanType(ScanType.TOP);
		content.setRowCount(10);
		final AdvancedFilter filter = new AdvancedFilter();
		// Industry and location both come from the last contract, which must be non-null and carry
		// details when this client is built.
		filter.setValue("industryLike", CompanyFundamentalsPanel.getLastContract(view).getDetails().getIndustry());
		content.setFilter(filter);
		content.setLocation(CompanyFundamentalsPanel.getLastContract(view).getLocationCode());
		(this.client = new ScanSubscription(content, this)).start();
	}

	@Override
	public String nextRequestId() {
		++this.counter;
		return this.getRequestId();
	}

	public ScanSubscription getClient() {
		return this.client;
	}

	public ScanResultListener getListener() {
		return this.listener;
	}

	public String getRequestId() {
		return this.getSessionId() + ":" + this.getCounter();
	}

	public String getSessionId() {
		return this.sessionId;
	}

	public int getCounter() {
		return this.counter;
	}

	@Override
	public void onContractsUpdated(final Contracts updated) {
	}

	@Override
	public boolean isSnapshot() {
		return true;
	}

	@Override
	public void onScanError(final String message) {
		// The subscription is stopped before the error is passed on.
		this.client.stop();
		CompanyFundamentalsPanel.getPastEventCallback(this.owner).onError();
	}

	@Override
	public void onConnectionChanged(final boolean connected) {
	}

	@Override
	public Contracts onScanResponse(final ScanResponse response) {
		final boolean bypass = FundamentalsSectionPanel.bypass;
		// Stopped on the first response, so later results are not waited for.
		this.client.stop();
		final Contracts received = response.getContracts();
		Contracts result = received;
		if (!bypass) {
			// A null or empty contract set is returned as is, with no contract request.
			if (result != null) {
				result = received;
				if (bypass) {
					return result;
				}
				if (result.size() != 0) {
					final ArConidExchangePair pairs = new ArConidExchangePair();
					final Iterator iterator = received.iterator();
					while (iterator.hasNext()) {
						final Contract contract = (Contract) iterator.next();
						// Every scanned contract id is paired with the SMART exchange for the
						// details request.
						pairs.add(new ConidExchangePair(contract.getContractID(), "SMART"));
						if (bypass) {
							break;
						}
					}
					CompanyFundamentalsPanel.getAppContext().getContractService().request(pairs, new SelectionListener(this));
				}
			}
			result = received;
		}
		// The response's contracts are returned as received in every case.
		return result;
	}

	@Override
	public void onScanStarted() {
	}

	@Override
	public void onScanStopped() {
	}

	@Override
	public void onRowCountChanged(final int count) {
	}

	@Override
	public void onPaused() {
	}

	@Override
	public void onResumed() throws ServiceException {
	}

	@Override
	public void onExpired(final boolean expired) {
		// On expiry the subscription is cancelled and its request options are marked expired,
		// whatever the flag passed in says.
		this.client.cancel();
		this.client.getRequest().getOptions().setExpired(true);
	}

	@Override
	public void onClosed() {
	}

	@Override
	public boolean isPersistent() {
		return false;
	}

	static List setCompanies(final ScannerClient scannerClient, final List list) {
		// Returns the list it stores, so a caller can assign and use it in one expression.
		return scannerClient.contracts = list;
	}
}
