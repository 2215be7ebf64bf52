/*
 * Builds one comma-separated text record for a table row, picking the layout by a code: CON, DES,
 * SYM or FTT. formatRecordFor is the entry point: formatRecord dispatches on the code, and each
 * format method switches on the row's type number. Contract rows read the row's contract snapshot,
 * and rows of type 8 read the cell's second text. In the CON, DES and SYM layouts, placeholder
 * contracts and rows of type 6 give an empty string, and row types not handled give null. One
 * counter on the instance numbers FTT tags across calls.
 */
package jclient;

import jfix.ContractInfo;
import jfix.FlagCodes;
import jfix.OrderType;
import jibtypes.ExchangeRules;
import veldaren.table.StyledTextCell;
import jutils.StringUtils;
import trader.common.ContractText;

class DataRecordFormatter {
    private DataRecordFormatter() {
    }

    /**
     * Nulls become empty fields and there is no trailing separator; e.g. {"CON", "42", null} gives
     * "CON,42," and an empty array gives "".
     */
    private String join(String[] values) {
        StringBuffer buffer = new StringBuffer();
        int i = 0;
        while (i < values.length) {
            String value = values[i];
            buffer.append(value != null ? value : "");
            if (i < values.length - 1) {
                buffer.append(",");
            }
            i++;
        }
        return buffer.toString();
    }

    private String formatRecord(RowContext row, String type) {
        Contract2 contract = row.getSnapshot();
        // Null when the row has no snapshot, so an unknown code on such a row yields null.
        String fallback = contract != null ? contract.getSymbol() + "; " + contract.getOrderType() : null;
        // Unknown types fall back to the contract's symbol and type.
        String result = fallback;
        // The tests are separate ifs, but the codes differ, so at most one replaces the fallback.
        if ("CON".equals(type)) {
            result = formatContract(row);
        }
        if ("DES".equals(type)) {
            result = formatDescription(row);
        }
        if ("SYM".equals(type)) {
            result = formatSymbol(row);
        }
        if ("FTT".equals(type)) {
            result = formatTag(row);
        }
        return result;
    }

    /**
     * Starts at -1 so the first formatTag call numbers its tag 0; the count is shared by every row
     * formatted through this instance.
     */
    private int callCount = -1;

    private String formatTag(RowContext row) {
        int rowType = row.getRowType();
        // Every call takes the next number, whether or not a record is produced.
        callCount++;
        String result = null;
        switch (rowType) {
            // Only contracts with the BASIC order type get a tag, either the backslash-hash mark
            // for placeholders or the symbol; e.g. the third call, for a BASIC contract with
            // symbol ABC, gives "2=ABC".
            case 2:
                Contract2 contract = row.getSnapshot();
                if (contract != null) {
                    if (contract.getOrderType() == OrderType.BASIC) {
                        if (contract.isPlaceholder()) {
                            result = callCount + "=\\#";
                        } else {
                            result = callCount + "=" + contract.getSymbol();
                        }
                    }
                }
                break;
            case 6:
                result = callCount + "=\\#";
                break;
            // Rows of type 8 must be StyledTextCell instances, or the cast throws
            // ClassCastException.
            case 8:
                result = callCount + "=\\#" + ((StyledTextCell) row).getText2();
                break;
        }
        return result;
    }

    private String formatSymbol(RowContext row) {
        String result = null;
        // Unlike the DES and CON layouts, row type 7 has no case here and so yields null.
        switch (row.getRowType()) {
            case 2:
                Contract2 contract = row.getSnapshot();
                if (contract != null) {
                    if (contract.isPlaceholder()) {
                        result = "";
                    } else {
                        // E.g. symbol ABC on exchange EX1 with primary EX2, where the rules ask
                        // for a primary, gives "SYM,ABC,EX1/EX2".
                        result = join(new String[]{"SYM", contract.getSymbol(), formatExchange(contract)});
                    }
                }
                break;
            case 6:
                result = "";
                break;
            case 8:
                result = join(new String[]{"HED", ((StyledTextCell) row).getText2()});
                break;
        }
        return result;
    }

    private String formatDescription(RowContext row) {
        String result = null;
        switch (row.getRowType()) {
            case 2:
            case 7:
                Contract2 contract = row.getSnapshot();
                if (contract != null) {
                    if (contract.isPlaceholder()) {
                        result = "";
                    } else {
                        // Fields keep fixed positions, and absent optional parts become empty
                        // fields; a contract with only symbol, type and exchange ends in four
                        // empty fields, as "DES,sym,type,exch,,,,".
                        String type = contract.getOrderType().toString();
                        String exchange = formatExchange(contract);
                        String detail = null;
                        if (contract.getOrderType().hasDetail()) {
                            detail = contract.getOrderType().describe((ContractInfo) contract);
                        }
                        String priceText = null;
                        double price = contract.getPrice();
                        // An unset price is left as an empty field rather than formatted.
                        if (!StringUtils.isUnset(price)) {
                            priceText = ContractText.formatPrice(contract.getOrderType(), price);
                        }
                        String flags = null;
                        if (contract.hasFlags()) {
                            // The flags value is narrowed to a char before it is turned into text.
                            flags = FlagCodes.toText((char) contract.getFlags());
                        }
                        String remark = contract.getRemark();
                        result = join(new String[]{"DES", contract.getSymbol(), type, exchange, detail, priceText, flags, remark});
                    }
                }
                break;
            case 6:
                result = "";
                break;
            case 8:
                result = join(new String[]{"HED", ((StyledTextCell) row).getText2()});
                break;
        }
        return result;
    }

    private String formatContract(RowContext row) {
        String result = null;
        switch (row.getRowType()) {
            case 2:
            case 7:
                Contract2 contract = row.getSnapshot();
                if (contract != null) {
                    if (contract.isPlaceholder()) {
                        result = "";
                    } else {
                        // The numeric contract id becomes text by concatenation with an empty
                        // string.
                        result = join(new String[]{"CON", "" + contract.getContractId(), contract.getExchange()});
                    }
                }
                break;
            case 6:
                result = "";
                break;
            case 8:
                result = join(new String[]{"HED", ((StyledTextCell) row).getText2()});
                break;
        }
        return result;
    }

    /**
     * Adds "/" and the primary exchange only when the exchange rules ask for one and one is set;
     * otherwise the exchange stands alone.
     */
    private String formatExchange(Contract2 contract) {
        return contract.getExchange()
                + (!ExchangeRules.needsPrimary(contract.getExchange()) ? "" : contract.getPrimaryExchange() != null ? "/" + contract
                        .getPrimaryExchange()
                        : "");
    }

    /**
     * The argument is ignored; construction goes through the private constructor.
     */
    DataRecordFormatter(FormatterAccess access) {
        this();
    }

    /**
     * Because the tag counter lives on the instance, passing the same formatter for each row keeps
     * FTT numbering running across rows.
     */
    static String formatRecordFor(DataRecordFormatter formatter, RowContext row, String type) {
        return formatter.formatRecord(row, type);
    }
}
