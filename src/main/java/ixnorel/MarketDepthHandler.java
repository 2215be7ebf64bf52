/*
 * Forwards one contract's market depth to a client session under a ticker id, limited to depth
 * levels per side. start records the contract, resets initialSent and, with checks on, subscribes
 * this handler to the deep book. When depth settings and the ESignalMarketData feature are both
 * enabled, it also subscribes to a signal book that is created once per contract under a lock.
 * onMarketEvent sends a halted error on cancel, the full book on the first event and pending
 * changes on later refreshes. sendUpdates and findLevel rewrite inserts and deletes so the
 * client's rows stay depth deep, and stop detaches this handler and clears the signal book.
 */
package ixnorel;

import feature.selector.Features;
import lannovio.BookLevel;
import lannovio.BookSide;
import lannovio.BookUpdate;
import jclient.AppContext;
import jclient.Contract2;
import jclient.DataEvent;
import jclient.DeepRecord;
import jclient.MarketEvent;

public class MarketDepthHandler
	implements MarketEvent
{

	public Contract2 getClient()
	{
		return contract;
	}

	MarketDepthHandler(HistoryStore session, int tickerId, int depth)
	{
		this.session = session;
		this.tickerId = tickerId;
		this.depth = depth;
	}

	public void onMarketEvent(DataEvent dataEvent, Integer reasonCode)
	{
		DeepRecord book = (DeepRecord)dataEvent;
		// While checks are on, events without a reason code are dropped.
		if(book == null || MessageHandler.skipChecks == 0 && reasonCode == null) return;
		if(reasonCode == DeepRecord.REQUEST_CANCEL)
		{
			sendHalted();
			if(MessageHandler.skipChecks == 0)
				return;
		}
		// The first event sends the complete book, later refreshes only send the changes
		if(MessageHandler.skipChecks == 0 && !initialSent)
		{
			sendFullBook(book);
			initialSent = true;
			return;
		}
		// With checks off the full book is never sent, and every refresh goes straight to the
		// change stream.
		initialSent = true;
		if(reasonCode == DeepRecord.REQUEST_REFRESH)
			sendUpdates(book);
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("EMktDepth::[");
		sb.append("m_tickerId=").append(tickerId);
		// contract is only set by start, so this needs start to have run first.
		sb.append("m_deepBook=").append(contract.getDeepRecord().toString()).append("}]");
		return sb.toString();
	}

	void start(DeepRecord book, Object appContext)
	{
		AppContext appContext1 = (AppContext)appContext;
		contract = book.getContract();
		initialSent = false;
		if(MessageHandler.skipChecks == 0)
		{
			if(AppContext.getInstance().getSettings().getMarketDataSettings().getDepthSettings().isEnabled() && AppContext.getInstance().getFeatures().isEnabled(Features.ESignalMarketData))
			{
				DeepRecord signalBook = null;
				// The lock on HistoryStore.class makes handlers on the same contract share one
				// signal book instead of each creating their own.
				synchronized(HistoryStore.class)
				{
					signalBook = book.getContract().getSignalBook();
					if(MessageHandler.skipChecks == 0 && signalBook == null)
					{
						signalBook = new BookWatcher(this, book.getContract());
						contract.setSignalBook(signalBook);
					}
				}
				signalBook.onSubscribed(this);
			}
			book.onSubscribed(this);
		}
	}

	void stop()
	{
		if(MessageHandler.skipChecks == 0)
		{
			// This returns early if start never ran or the contract has no deep book.
			if(contract == null || !contract.hasDeepBook())
				return;
			contract.getDeepRecord().removeListener(this);
			if(contract.getSignalBook() == null)
				return;
			contract.getSignalBook().removeListener(this);
			// The shared signal book is only cleared once its last listener is gone
			if(contract.getSignalBook().getListenerCount() != 0)
				return;
			contract.getSignalBook().markUnsubscribed();
		}
		// With checks off, the clear runs without any of the checks above.
		contract.getSignalBook().clear();
	}

	private void sendHalted()
	{
		session.log((new StringBuilder()).append("Sending client [").append(session.getClientId()).append("] mkt depth halted message.").toString(), 4);
		session.sendError(tickerId, ErrorCodes.MKT_DEPTH_HALTED);
		// Resetting initialSent makes the next event after a halt resend the full book.
		initialSent = false;
	}

	private void sendFullBook(DeepRecord book)
	{
		int i = 0;
		session.log((new StringBuilder()).append("Initial client [").append(session.getClientId()).append("] request - sending the complete book.").toString(), 4);
		BookSide bidSide = book.getDisplayBook().getBids();
		BookSide askSide = book.getDisplayBook().getAsks();
		// Asks are side 1 and bids side 0; at most depth levels per side go out, all as inserts.
		for(; i < Math.min(depth, askSide.size()); i++)
			sendLevel(book, askSide.getRow(i), i, 1, BookUpdate.OP_INSERT);

		for(i = 0; i < Math.min(depth, bidSide.size()); i++)
			sendLevel(book, bidSide.getRow(i), i, 0, BookUpdate.OP_INSERT);

	}

	private void sendLevel(DeepRecord book, BookLevel level, int index, int side, int operation)
	{
		if(level != null)
		{
			BookUpdate bookUpdate = new BookUpdate(level, operation);
			bookUpdate.setSide(side);
			bookUpdate.setOrderId(index);
			sendEntry(bookUpdate, book);
		}
	}

	private void sendUpdates(DeepRecord book)
	{
		int i = 0;
		for(; i < book.getPendingUpdates().size(); i++)
		{
			BookUpdate update = (BookUpdate)book.getPendingUpdates().elementAt(i);
			// Positions at depth or below are not in the client's view and are skipped.
			if(update.getOrderId() < depth)
			{
				BookSide bookSide;
				// A side of 1 means asks; any other value is treated as bids.
				int side = 1;
				if(update.getSide() == 1)
				{
					bookSide = book.getDisplayBook().getAsks();
					side = 1;
				} else
				{
					bookSide = book.getDisplayBook().getBids();
					side = 0;
				}
				// An insert inside the visible book pushes a level off the bottom, so the level at
				// depth-1 is first sent as a delete.
				if(update.getOpType() == BookUpdate.OP_INSERT)
				{
					if(update.getOrderId() < bookSide.size())
					{
						BookLevel level = findLevel(book, bookSide, side, depth - 1, i);
						if(level != null)
							sendLevel(book, level, depth - 1, side, BookUpdate.OP_DELETE);
						sendEntry(update, book);
					} else
					{
						sendEntry(update, book);
					}
				} else
				{
					sendEntry(update, book);
				}
				// A delete pulls a level into the bottom slot, so the level at depth-1 is sent as an
				// insert afterwards.
				if(update.getOpType() == BookUpdate.OP_DELETE)
				{
					BookLevel level = findLevel(book, bookSide, side, depth - 1, i);
					if(level != null)
						sendLevel(book, level, depth - 1, side, BookUpdate.OP_INSERT);
				}
			}
		}

	}

	private BookLevel findLevel(DeepRecord book, BookSide bookSide, int side, int modLevel, int offset)
	{
		// Starts after the current update and replays the later pending updates on the same side,
		// because the display book already reflects them. Example: with depth 5, modLevel starts
		// at 4; a later insert at 2 moves it to 5, and a later delete at 1 brings it back to 4.
		// Row 4 is returned only if that side has more than 4 rows, otherwise null.
		int i = offset + 1;
		while(i < book.getPendingUpdates().size()) 
		{
			BookUpdate update = (BookUpdate)book.getPendingUpdates().elementAt(i);
			if(update.getSide() == side)
			{
				if(update.getOpType() == BookUpdate.OP_INSERT && update.getOrderId() <= modLevel)
					modLevel++;
				else
				if(update.getOpType() == BookUpdate.OP_DELETE && update.getOrderId() < modLevel)
					modLevel--;
			}
			i++;
		}
		if(modLevel < bookSide.size())
			return bookSide.getRow(modLevel);
		else
			return null;
	}

	private void sendEntry(BookUpdate update, DeepRecord book)
	{
		if(update != null)
		{
			// Books with market makers use the level-2 message, which also carries the market
			// maker.
			if(contract.getDeepRecord().hasMarketMakers())
				session.sendDepthL2(tickerId, update.getOrderId(), update.getMm(), update.getOpType(), update.getSide(), update.getPrice(), update.getSize(), book);
			else
				session.sendDepth(tickerId, update.getOrderId(), update.getOpType(), update.getSide(), update.getPrice(), update.getSize(), book);
		}
	}

	private HistoryStore session;
	private int tickerId;
	private boolean initialSent;
	private Contract2 contract;
	private int depth;
}
