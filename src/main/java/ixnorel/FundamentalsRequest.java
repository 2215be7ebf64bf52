/*
 * Builds a company fundamentals request from underscore-separated fields or from a message stream,
 * accepts only stock, registers itself under its index on the connection and asks AppContext to
 * resolve the contract. When the contract arrives, onContract subscribes to the fundamentals
 * service for the parsed data type and keeps the returned key so cancelSubscription can
 * unsubscribe. The result, error and failure callbacks clear the key, drop the index registration
 * and send back either the report or an error. Cancellation only clears the key.
 */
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
	public FundamentalsRequest(HistoryStore store)
	{
		super(store);
	}
	@Override
	protected void handleFields(int index, String data, String requestAction) throws Exception
	{
		setIndex(index);
		action = requestAction;
		data = TipProvider.normalize(data);
		// Fields are separated by '_': symbol, security type, exchange, then optional currency or primary exchange and data type
		StringTokenizer tokens = new StringTokenizer(data, "_");
		spec.setSymbol(nextToken(tokens));
		spec.setSecType(OrderType.parse(nextToken(tokens)));
		// resetFields runs only when isAllowed accepts the action and security type, and it runs
		// after the symbol and type have already been set.
		if(isAllowed(action, spec.getSecType()))
			resetFields();
		spec.setExchange(nextToken(tokens).toUpperCase());
		// Only symbol, type and exchange are required; with no further token, currency, primary
		// exchange and dataType keep whatever values they already had.
		if(!tokens.hasMoreElements())
			return;
		String token = nextToken(tokens);
		// A recognised currency code is consumed here and token is cleared, so it is not also taken as
		// the primary exchange.
		if(jccp.CurrencyCodes.isCurrency(token))
		{
			spec.setCurrency(token);
			token = null;
		}
		if(!TipProvider.isEmpty(token) && token != null)
			spec.setPrimaryExchange(token.toUpperCase());
		// With no further token, token still holds the previous value and is then parsed as the data
		// type.
		if(tokens.hasMoreElements())
			token = nextToken(tokens);
		// Example: "IBM_STK_SMART_NYSE" sets NYSE as the primary exchange, and with no token after
		// it NYSE is also passed to FundamentalsType.parse; "IBM_STK_SMART_USD_RESC" consumes USD
		// as currency and parses RESC.
		if(TipProvider.isEmpty(token))
			return;
		// This null check covers a consumed currency with no token after it, which leaves dataType
		// unchanged.
		if(token != null)
			dataType = feature.company.fundamentals.types.FundamentalsType.parse(token);
	}

	@Override
	protected void handleStream(MessageInput inStream) throws Exception
	{
		// Stream order: code, index, symbol, security type, exchange, primary exchange, currency,
		// then one extra field.
		setCode(readInt(inStream));
		setIndex(readInt(inStream));
		spec.setSymbol(readUpperString(inStream));
		spec.setSecType(OrderType.parse(readUpperString(inStream)));
		spec.setExchange(readUpperString(inStream));
		String field = readUpperString(inStream);
		spec.setPrimaryExchange(field);
		spec.setCurrency(readUpperString(inStream));
		field = readUpperString(inStream);
		String typeName = field;
		// With checks on, a non-empty extra field replaces the symbol with symbol type 2 and the
		// type name is read raw from the next field; with checks off, the extra field itself is
		// the type name.
		if(MessageHandler.skipChecks == 0)
		{
			if(jutils.StringUtils.isNotEmpty(field))
			{
				spec.setSymbol(field);
				spec.setSymbolType(2);
			}
			typeName = readRawString(inStream);
		}
		dataType = feature.company.fundamentals.types.FundamentalsType.parse(typeName);
	}

	@Override
	protected Vector getParts()
	{
		// The parts hold the code, index and contract fields, but not the action or data type.
		Vector parts = new Vector();
		parts.add(Integer.toString(getMessageCode()));
		parts.add(Integer.toString(getIndex()));
		parts.add(spec.getSymbol());
		parts.add(spec.getSecType());
		parts.add(spec.getExchange());
		parts.add(spec.getPrimaryExchange());
		parts.add(spec.getCurrency());
		return parts;
	}

	@Override
	protected void validate() throws ValidationException
	{
		prepareRequest();
		// Any security type other than OrderType.STOCK is rejected, after prepareRequest has
		// already run.
		if(spec.getSecType() != OrderType.STOCK)
			throw new ValidationException("Please enter a valid security type");
		else
			return;
	}

	@Override
	protected void process() throws ProcessingException
	{
		// Duplicate indexes are rejected only while checks are on. Registration happens before the
		// lookup so the callbacks can find this request.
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
		// Each contract callback overwrites the key, so only the most recent subscription can be
		// cancelled.
		subscriptionKey = AppContext.getInstance().getServices().getFundamentalsService().subscribe(contract.getContractId(), dataType, this);
	}

	@Override
	protected String describe()
	{
		TitlePane pane = new TitlePane(this);
		pane.add("action", action);
		pane.add("reqDesc", spec);
		return pane.toString();
	}

	public void handleError(UserCredentials credentials, FundamentalsType fundamentalsType, String error)
	{
		subscriptionKey = null;
		// If the index is no longer registered, nothing is sent, so while checks are on a request
		// is answered at most once.
		if(MessageHandler.skipChecks == 0 && !connection.hasRequest(getIndex()))
			return;
		connection.removeRequest(getIndex());
		connection.sendError(getIndex(), ErrorCodes.FUNDAMENTALS_ERROR.withMessage(error));
	}

	public void handleResult(UserCredentials credentials, FundamentalsType fundamentalsType, FundamentalsRecord fundamentalsRecord)
	{
		subscriptionKey = null;
		if(MessageHandler.skipChecks == 0 && !connection.hasRequest(getIndex()))
			return;
		connection.removeRequest(getIndex());
		// The report is taken for the type the service passes in, not for the stored dataType.
		String report = fundamentalsRecord.getReport(fundamentalsType);
		connection.sendFundamentals(getIndex(), credentials, report);
	}

	public void handleCancelled(UserCredentials credentials, FundamentalsType fundamentalsType, FundamentalsRecord fundamentalsRecord)
	{
		// The index stays registered on the connection; only the key is forgotten.
		subscriptionKey = null;
	}

	public void handleFailure(UserCredentials credentials, FundamentalsType fundamentalsType, String reason)
	{
		subscriptionKey = null;
		if(MessageHandler.skipChecks == 0 && !connection.hasRequest(getIndex()))
			return;
		connection.removeRequest(getIndex());
		connection.sendError(getIndex(), ErrorCodes.FUNDAMENTALS_ERROR.withMessage(reason));
	}

	public void cancelSubscription()
	{
		// This does nothing before onContract has set the key or after any callback has cleared
		// it.
		if(subscriptionKey != null)
			AppContext.getInstance().getServices().getFundamentalsService().unsubscribe(subscriptionKey);
	}

	private String action;
	private FundamentalsType dataType;
	private String subscriptionKey;
}
