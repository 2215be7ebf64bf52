package ixnorel;

public class RequestMessage {
	public RequestMessage(HistoryStore p_store) {
	}
}
