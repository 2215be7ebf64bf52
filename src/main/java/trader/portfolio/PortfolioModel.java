/*
 * Keeps the positions, summary value rows and contract parameter entries of one portfolio, filled
 * by the PositionEventListener it creates. Entries live in two keyed maps, a sorted one and a
 * Hashtable, and both reuse ids: a replacing entry keeps its predecessor's id, and a new one takes
 * the oldest pooled id if the pool has any. setEntryId and setAccountValueIds give a server id to
 * the first item still holding Integer.MAX_VALUE, which marks an item without an id. lastKey
 * tracks the last key seen from any entry, row or summary.
 */
package trader.portfolio;

import app.portfolio.ContractParameter;

import jalrotor.AccountKeys;
import jalrotor.AccountListener;
import jalrotor.AccountRow;
import jalrotor.AccountSummary;
import jalrotor.Formats;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;

import jutils.StringUtils;

/**
 * Keeps portfolio positions, their summary values and contract parameter entries.
 */
public class PortfolioModel {
    /**
     * List of previously used entry ids.
     * When a new entry is added, the id is taken from this pool
     */
    private ArrayList freeIds = new ArrayList();

    /**
     * Summary values of the current positions.
     */
    private final ValueMap summaryValues = new ValueMap();

    /**
     * List of open positions
     */
    private final PositionMap openPositions = new PositionMap();

    /**
     * List of closed positions
     */
    private final PositionMap closedPositions = new PositionMap();

    /**
     * List of pending positions.
     */
    private final PositionMap pendingPositions = new PositionMap();

    /**
     * Entries by key.
     */
    private TreeMap entriesByKey = new TreeMap();

    /**
     * Other entries by key.
     */
    private Hashtable otherEntries = new Hashtable();

    /**
     * Last received key.
     */
    private String lastKey;

    /**
     * Callback interface for positions from server.
     */
    private final AccountListener callbacks = new PositionEventListener(this);

    public TreeMap getEntries() {
        return this.entriesByKey;
    }

    public Iterator iterateEntries() {
        // Iterates a shallow clone of the map, so entries may be added or replaced while the
        // caller walks it; the entry objects themselves are shared.
        TreeMap copy = (TreeMap) this.entriesByKey.clone();
        return copy.values().iterator();
    }

    public ValueMap getSummaryValues() {
        return this.summaryValues;
    }

    public String getLastKey() {
        return this.lastKey;
    }

    public AccountListener getCallbacks() {
        return this.callbacks;
    }

    /**
     * @param entry param to add
     */
    public void addEntry(ContractParameter entry) {
        boolean flag = Flags.flag;
        // A null entry is ignored.
        ContractParameter existing = entry;
        if (!flag) {
            if (existing == null) {
                return;
            }

            existing = (ContractParameter) this.entriesByKey.get(entry.getKey());
        }

        ContractParameter target = existing;
        // When an entry already exists under the key, the new entry inherits its id and the method
        // returns before the id pool is touched.
        reuse: {
            if (!flag) {
                if (target == null) {
                    break reuse;
                }

                target = entry;
            }

            // keep the id of the replaced entry
            target.setId(existing.getId());
            if (!flag) {
                this.entriesByKey.put(entry.getKey(), entry);
                this.lastKey = entry.getLastKey();
                return;
            }
        }

        // For a new key, the first pooled id is taken in FIFO order: freeIds [4, 9] gives the
        // entry 4 and leaves [9]. With an empty pool the entry keeps whatever id it came with.
        ArrayList ids = this.freeIds;
        if (!flag) {
            if (ids.size() > 0) {
                entry.setId(((Integer) this.freeIds.remove(0)).intValue());
            }

            this.entriesByKey.put(entry.getKey(), entry);
        }

        this.lastKey = entry.getLastKey();
    }

    /**
     * Applies the same id rules as addEntry to the Hashtable of other entries; both maps share one
     * id pool and one lastKey.
     */
    public void addOtherEntry(ContractParameter entry) {
        boolean flag = Flags.flag;
        ContractParameter existing = entry;
        if (!flag) {
            if (existing == null) {
                return;
            }

            existing = (ContractParameter) this.otherEntries.get(entry.getKey());
        }

        ContractParameter target = existing;
        reuse: {
            if (!flag) {
                if (target == null) {
                    break reuse;
                }

                target = entry;
            }

            // keep the id of the replaced entry
            target.setId(existing.getId());
            if (!flag) {
                this.otherEntries.put(entry.getKey(), entry);
                this.lastKey = entry.getLastKey();
                return;
            }
        }

        ArrayList ids = this.freeIds;
        if (!flag) {
            if (ids.size() > 0) {
                entry.setId(((Integer) this.freeIds.remove(0)).intValue());
            }

            this.otherEntries.put(entry.getKey(), entry);
        }

        this.lastKey = entry.getLastKey();
    }

    void setAccountValueIds(int id) {
        boolean flag = Flags.flag;
        // Integer.MAX_VALUE marks a missing id and is never handed out.
        if (id == Integer.MAX_VALUE) {
            return;
        }

        // The walk stops early if some row already carries this id; otherwise it remembers the
        // first row, in key order, whose id is Integer.MAX_VALUE.
        ValueCursor cursor = this.summaryValues.iterator();
        AccountRow unassigned = null;

        while (cursor.hasNext()) {
            AccountRow row = cursor.next();
            int rowId = row.getId();
            int expected = id;
            assign: {
                if (!flag) {
                    if (rowId == expected && !flag) {
                        return;
                    }

                    // the id goes to the first row without one
                    rowId = row.getId();
                    expected = Integer.MAX_VALUE;
                }

                if (rowId != expected) {
                    break assign;
                }

                if (unassigned == null) {
                    unassigned = row;
                }
            }

            if (flag) {
                break;
            }
        }

        // With rows holding ids 3, MAX and MAX and id 7, the second row gets 7. With no MAX row
        // the id is dropped, unlike in setEntryId.
        if (unassigned != null) {
            unassigned.setId(id);
        }
    }

    void setEntryId(int id) {
        boolean flag = Flags.flag;
        if (id == Integer.MAX_VALUE) {
            return;
        }

        ContractParameter unassigned = null;
        // Walks a clone of the sorted entries, so the first unassigned entry found is the one with
        // the lowest key.
        Iterator entries = this.iterateEntries();

        while (entries.hasNext()) {
            ContractParameter entry = (ContractParameter) entries.next();
            int entryId = entry.getId();
            if (flag) {
                return;
            }

            if (entryId == id) {
                return;
            }

            if (unassigned == null && entryId == Integer.MAX_VALUE) {
                unassigned = entry;
            }

            if (flag) {
                break;
            }
        }

        ContractParameter target = unassigned;
        assign: {
            if (!flag) {
                if (target == null) {
                    break assign;
                }

                target = unassigned;
            }

            target.setId(id);
            if (!flag) {
                return;
            }
        }

        // No entry was waiting for the id, so it is pooled for the next addEntry, addOtherEntry or
        // new position in PositionEventListener.
        this.freeIds.add(new Integer(id));
    }

    /**
     * lastKey becomes the empty string rather than null, and the id pool is cleared too, so
     * earlier pooled ids are not reused.
     */
    void reset() {
        this.summaryValues.clear();
        this.openPositions.clear();
        this.closedPositions.clear();
        this.pendingPositions.clear();
        this.entriesByKey.clear();
        this.otherEntries.clear();
        this.lastKey = "";
        this.freeIds.clear();
    }

    /**
     * These static accessors let PositionEventListener reach the private maps, the id pool and
     * lastKey.
     */
    static PositionMap getClosedPositions(PortfolioModel model) {
        return model.closedPositions;
    }

    static PositionMap getPendingPositions(PortfolioModel model) {
        return model.pendingPositions;
    }

    static PositionMap getOpenPositions(PortfolioModel model) {
        return model.openPositions;
    }

    static ArrayList getFreeIds(PortfolioModel model) {
        return model.freeIds;
    }

    static String setLastKey(PortfolioModel pm, String key) {
        pm.lastKey = key;
        return key;
    }

    static ValueMap getSummaryValuesOf(PortfolioModel model) {
        return model.summaryValues;
    }

    /**
     * Turns one summary into rows, one per CURRENCY_KEYS index except 12 and 13. Each row carries
     * the summary's spec, currency, lastKey and id and the unformatted value from getValueForKey.
     */
    public static AccountRow[] buildSummaryValues(AccountSummary accountSummary) {
        boolean flag = Flags.flag;

        ArrayList rows = new ArrayList();
        int index = 0;

        while (index < AccountKeys.CURRENCY_KEYS.length) {
            String value = getValueForKey(index, accountSummary, false);
            if (!flag) {
                // keys 12 and 13 hold the account, not a value
                if (index != 12 && (!flag && index != 13)) {
                    rows.add(new AccountRow(accountSummary.getAccountSpec(), AccountKeys.CURRENCY_KEYS[index], accountSummary.getCurrency(), 0, value, accountSummary.getLastKey(), accountSummary.getId()));
                }

                ++index;
            }

            if (flag) {
                break;
            }
        }

        return (AccountRow[]) rows.toArray(new AccountRow[rows.size()]);
    }

    /**
     * Maps a CURRENCY_KEYS index to the summary field shown under it. Numeric fields go through
     * Formats.format, text fields are returned as they are, and any index outside 0 to 24 is
     * logged and yields null.
     */
    public static String getValueForKey(int index, AccountSummary accountSummary, boolean formatted) {
        String value;
        switch(index) {
            case 0:
                value = accountSummary.getCurrency();
                break;
            case 1:
                value = Formats.format(accountSummary.getCashBalance(), formatted);
                break;
            case 2:
                value = Formats.format(accountSummary.getTotalCashBalance(), formatted);
                break;
            case 3:
                value = Formats.format(accountSummary.getAccruedCash(), formatted);
                break;
            case 4:
                value = Formats.format(accountSummary.getStockMarketValue(), formatted);
                break;
            case 5:
                value = Formats.format(accountSummary.getOptionMarketValue(), formatted);
                break;
            case 6:
                value = Formats.format(accountSummary.getFutureOptionValue(), formatted);
                break;
            case 7:
                value = Formats.format(accountSummary.getFuturesPnl(), formatted);
                break;
            case 8:
                value = Formats.format(accountSummary.getNetLiquidation(), formatted);
                break;
            case 9:
                value = Formats.format(accountSummary.getUnrealizedPnl(), formatted);
                break;
            case 10:
                value = Formats.format(accountSummary.getRealizedPnl(), formatted);
                break;
            case 11:
                value = Formats.format(accountSummary.getExchangeRate(), formatted);
                break;
            case 12:
            case 13:
                value = accountSummary.getAccountSpec().getAcctOrGroup();
                break;
            case 14:
                value = Formats.format(accountSummary.getIssuerOptionValue(), formatted);
                break;
            case 15:
                value = Formats.format(accountSummary.getMoneyMarketValue(), formatted);
                break;
            case 16:
                value = Formats.format(accountSummary.getCorporateBondValue(), formatted);
                break;
            case 17:
                value = Formats.format(accountSummary.getTBondValue(), formatted);
                break;
            case 18:
                value = Formats.format(accountSummary.getTBillValue(), formatted);
                break;
            case 19:
                value = Formats.format(accountSummary.getWarrantValue(), formatted);
                break;
            case 20:
                value = Formats.format(accountSummary.getFundValue(), formatted);
                break;
            case 21:
                value = Formats.format(accountSummary.getMutualFundValue(), formatted);
                break;
            case 22:
                value = Formats.format(accountSummary.getCommodityValue(), formatted);
                break;
            case 23:
                value = accountSummary.getDescription();
                break;
            case 24:
                // Index 24 prefers the display currency and falls back to the summary's currency
                // when none is set.
                AccountSummary source = accountSummary;
                if (!Flags.flag) {
                    if (source.getDisplayCurrency() != null) {
                        value = accountSummary.getDisplayCurrency();
                        break;
                    }

                    source = accountSummary;
                }

                value = source.getCurrency();
                break;
            default:
                StringUtils.logError("Unexpected key index in currency position:" + index);
                value = null;
        }

        return value;
    }

    /** The session's account model (the one PortfolioRegistry holds). */
    public AccountModel getAccountModel() {
        // Looked up on each call, so it follows whatever account model the registry holds at that
        // moment.
        return jclient.AppContext.getInstance().getPortfolioRegistry().getAccountModel();
    }

    /** Whether the account's values in its base currency have come in. */
    public boolean isBaseAvailable() {
        return getAccountModel().getBasePosition() != null;
    }
}
