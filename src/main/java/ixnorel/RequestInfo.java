/*
 * Holds a request id and its Request in final fields, read back through getters.
 */
package ixnorel;

public class RequestInfo
{
	public RequestInfo(int requestId, Request request)
	{
		this.requestId = requestId;
		this.request = request;
	}
	public int getRequestId()
	{
		return requestId;
	}
	public Request getRequest()
	{
		return request;
	}
	private final int requestId;
	private final Request request;
}
