package ixnorel;

import java.util.StringTokenizer;
import java.util.Vector;

import feature.company.fundamentals.FundamentalsRecord;
import feature.company.fundamentals.types.FundamentalsType;
import jclient.AppContext;
import jclient.Contract2;
import jclient.UserCredentials;
import jfix.OrderType;

public class FundamentalsRequest extends RequestMessage implements feature.company.fundamentals.FundamentalsResultHandler
{
	public FundamentalsRequest(HistoryStore p_store)
	{
		super(p_store);
	}
	@Override
	protected void handleFields(int fields, String data, String p_action) throws Exception
	{
		// Sets the request index before parsing, so the id is in place even if a later token is
		// missing.
		setIndex(fields);
		action = p_action;
		data = TipProvider.normalize(data);
		// Fields are separated by '_': symbol, security type, exchange, then optional currency or primary exchange and data type
		StringTokenizer tk = new StringTokenizer(data, "_");
		spec.setSymbol(nextToken(tk));
		spec.setSecType(OrderType.parse(nextToken(tk)));
		// Clears previously stored fields only when the action is allowed for the parsed security
		// type, before exchange and the rest are filled in.
		if(isAllowed(action, spec.getSecType()))
			resetFields();
		spec.setExchange(nextToken(tk).toUpperCase());
		if(!tk.hasMoreElements())
			return;
		String s = nextToken(tk);
		// A recognised currency code is consumed here and s is cleared, so it is not also taken as
		// the primary exchange.
		if(jccp.CurrencyCodes.isCurrency(s))
		{
			spec.setCurrency(s);
			s = null;
		}
		if(!TipProvider.isEmpty(s) && s != null)
			spec.setPrimaryExchange(s.toUpperCase());
		// With no further token, s still holds the previous value and is then parsed as the data
		// type.
		if(tk.hasMoreElements())
			s = nextToken(tk);
		if(TipProvider.isEmpty(s))
			return;
		if(s != null)
			dataType = feature.company.fundamentals.types.FundamentalsType.parse(s);
	}

	@Override
	protected void handleStream(MessageInput istream) throws Exception
	{
		// Reads fields in fixed wire order: code, index, symbol, security type, exchange, primary
		// exchange, currency, then symbol override and data type.
		setCode(readInt(istream));
		setIndex(readInt(istream));
		spec.setSymbol(readUpperString(istream));
		spec.setSecType(OrderType.parse(readUpperString(istream)));
		spec.setExchange(readUpperString(istream));
		String s = readUpperString(istream);
		spec.setPrimaryExchange(s);
		spec.setCurrency(readUpperString(istream));
		s = readUpperString(istream);
		String s1 = s;
		// When checks are on, the eighth string is a symbol override (symbol type 2) and the data
		// type follows as a raw string; otherwise the eighth string is the data type itself.
		if(MessageHandler.skipChecks == 0)
		{
			if(jutils.StringUtils.isNotEmpty(s))
			{
				spec.setSymbol(s);
				spec.setSymbolType(2);
			}
			s1 = readRawString(istream);
		}
		dataType = feature.company.fundamentals.types.FundamentalsType.parse(s1);
	}

	@Override
	protected Vector getParts()
	{
		// Lists the code, index and contract fields in the same order handleStream reads them;
		// dataType is not included.
		Vector ret = new Vector();
		ret.add(Integer.toString(getMessageCode()));
		ret.add(Integer.toString(getIndex()));
		ret.add(spec.getSymbol());
		ret.add(spec.getSecType());
		ret.add(spec.getExchange());
		ret.add(spec.getPrimaryExchange());
		ret.add(spec.getCurrency());
		return ret;
	}

	@Override
	protected void validate() throws ValidationException
	{
		prepareRequest();
		// Only STOCK passes; every other security type is rejected after prepareRequest has run.
		if(spec.getSecType() != OrderType.STOCK)
			throw new ValidationException("Please enter a valid security type");
		else
			return;
	}

	@Override
	protected void process() throws ProcessingException
	{
		// The index is registered before the contract lookup, so a second request with the same
		// index fails as a duplicate while the first is pending.
		if(MessageHandler.skipChecks == 0 && connection.hasRequest(getIndex()))
			throw new ProcessingException(ErrorCodes.DUPLICATE_ID);
		connection.addRequest(getIndex(), this);
		try
		{
			RequestTask task = new RequestTask(connection, spec, this);
			AppContext.getInstance().requestContract(spec, task);
			log("Requested Fundamentals data.", 4);
		}
		catch(Exception ex)
		{
			// Any failure starting the lookup unregisters the index and is rethrown with only its
			// message.
			connection.removeRequest(getIndex());
			throw new ProcessingException(ex.getMessage());
		}
	}

	@Override
	public void onContract(Contract2 contract)
	{
		// The key is kept so cancelSubscription can unsubscribe; every result callback clears it
		// again.
		subscriptionKey = AppContext.getInstance().getServices().getFundamentalsService().subscribe(contract.getContractId(), dataType, this);
	}

	@Override
	protected String describe()
	{
		TitlePane tb = new TitlePane(this);
		tb.add("action", action);
		tb.add("reqDesc", spec);
		return tb.toString();
	}

	public void handleError(UserCredentials p_credentials, FundamentalsType fundamentalsType, String error)
	{
		subscriptionKey = null;
		// Ignores a callback for a request whose index is no longer registered, so only one reply
		// is sent per request.
		if(MessageHandler.skipChecks == 0 && !connection.hasRequest(getIndex()))
			return;
		connection.removeRequest(getIndex());
		connection.sendError(getIndex(), ErrorCodes.FUNDAMENTALS_ERROR.withMessage(error));
	}

	public void handleResult(UserCredentials p_credentials, FundamentalsType fundamentalsType, FundamentalsRecord fundamentalsRecord)
	{
		subscriptionKey = null;
		if(MessageHandler.skipChecks == 0 && !connection.hasRequest(getIndex()))
			return;
		connection.removeRequest(getIndex());
		// Replies with the report for the type the callback names, not the stored dataType.
		String s = fundamentalsRecord.getReport(fundamentalsType);
		connection.sendFundamentals(getIndex(), p_credentials, s);
	}

	public void handleCancelled(UserCredentials p_credentials, FundamentalsType fundamentalsType, FundamentalsRecord fundamentalsRecord)
	{
		subscriptionKey = null;
	}

	public void handleFailure(UserCredentials p_credentials, FundamentalsType fundamentalsType, String reason)
	{
		subscriptionKey = null;
		if(MessageHandler.skipChecks == 0 && !connection.hasRequest(getIndex()))
			return;
		connection.removeRequest(getIndex());
		connection.sendError(getIndex(), ErrorCodes.FUNDAMENTALS_ERROR.withMessage(reason));
	}

	/**
	 * Does nothing once a result, error, failure or cancel has cleared the key.
	 */
	public void cancelSubscription()
	{
		if(subscriptionKey != null)
			AppContext.getInstance().getServices().getFundamentalsService().unsubscribe(subscriptionKey);
	}

	private String action;
	private FundamentalsType dataType;
	private String subscriptionKey;
}
