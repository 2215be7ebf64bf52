/*
 * Identifies a contract by exchange, symbol, security type, currency and data type, normalizing
 * its inputs at construction and computing the hash once. The exchange is resolved either from an
 * int code or from the symbol. An optional fallback exchange is kept only for pattern matching.
 * equals gives exact identity for hash maps, while matches compares a key against a pattern that
 * may use wildcards ("*" exchange or currency, DataMode.ANY, OrderType.ANY) and lets PRIMARY match
 * a SECONDARY pattern. toString builds its text once and caches it.
 */
package jconnection.service;

import jfix.FixUtil;

import jfix.OrderType;

import jutils.StringUtils;

/** Hashable key of an exchange, symbol, security type, currency and
 *  data type. */
public final class ContractKey {
    private final String exchange;
    private final String symbol;
    private final OrderType secType;
    private final String currency;
    private final DataMode dataType;
    /**
     * Used by matches in place of a virtual pattern exchange; it is part of neither equals nor the
     * hash.
     */
    private final String fallbackExchange;
    private       String cachedString;
    /**
     * Computed once from buildKey in the constructor, so the fields it covers must not change
     * after construction.
     */
    private final int hash;

    public String getExchange() {
        return exchange;
    }

    public OrderType getSecType() {
        return secType;
    }

    public String getCurrency() {
        return currency;
    }

    public DataMode getDataType() {
        return dataType;
    }

    private String getFallbackExchange() {
        return fallbackExchange;
    }

    public boolean isExchangeMismatch() {
        // Compares the resolved exchange with the normalized symbol; with DataMode.mode 0 the
        // result is true when they differ. With exchange code -1 and an ordinary symbol,
        // resolveExchange returns the symbol itself, so both fields are normalized from the same
        // text and this returns false.
        boolean local = StringUtils.safeEquals(exchange,symbol);
        return DataMode.mode == 0 ? !local : local;
    }

    public ContractKey( String p_symbol, OrderType p_secType, String p_currency, DataMode p_dataType) {
        // -1 means there is no exchange code, so resolveExchange derives the exchange from the
        // symbol.
        this(p_symbol,-1,p_secType,p_currency,p_dataType);
    }

    public ContractKey( String p_symbol, int p_exchange, OrderType p_secType, String p_currency, DataMode p_dataType) {
        this(p_symbol,p_exchange, null, p_secType,p_currency,p_dataType);
    }

    public ContractKey( String p_symbol, int p_exchange, String fallbackExchange, OrderType p_secType, String p_currency, DataMode p_dataType) {
        exchange = FixUtil.normalize(resolveExchange(p_symbol, p_exchange));
        symbol = FixUtil.normalize(p_symbol);
        this.fallbackExchange = fallbackExchange;
        secType = p_secType;
        String p_currency1 = p_currency;
        // With DataMode.mode 0 a null or empty currency becomes "", so keys built with null and
        // with "" compare and hash alike.
        p_currency = DataMode.mode == 0 ? (StringUtils.isEmpty(p_currency1)?"":p_currency) : p_currency1;
        currency = p_currency;
        dataType = p_dataType;
        hash = buildKey().hashCode();
    }

    /**
     * With DataMode.mode 0, an exchange code other than -1 is used as its decimal text (7 gives
     * "7"), the symbol "ANYEXCH" becomes the wildcard "*", and any other symbol is used as the
     * exchange. In other modes any non-zero code gives "*" and zero gives the symbol.
     */
    private String resolveExchange( String p_symbol, int p_exchange) {
        boolean useSymbol;
        if (DataMode.mode == 0) {
            if (p_exchange != -1) return "" + p_exchange;
            useSymbol = ("ANYEXCH".equals(p_symbol));
        } else {
            useSymbol = p_exchange != 0 ? true : false;
        }
        return useSymbol ? "*" : p_symbol;
    }

    @Override
    public boolean equals(Object obj) {
        boolean same;
        // With DataMode.mode 0, two keys are equal only if they share a class and their exchange,
        // symbol, security type, currency and data type all match; the fallback exchange is
        // ignored.
        if (DataMode.mode == 0) {
            if (this == obj) return true;
        }
        same = obj != null ? true : false;
        if (DataMode.mode == 0) {
            if (!same) return false;
            same = (this.getClass() == obj.getClass()) ? true : false;
        }
        if (DataMode.mode == 0) {
            if (!same) return false;
            ContractKey other = (ContractKey) obj;
            same = StringUtils.safeEquals(exchange, other.exchange);
            if (DataMode.mode == 0) {
                if (!same) return false;
                same = StringUtils.safeEquals(symbol, other.symbol);
            }
            if (DataMode.mode == 0) {
                if (!same) return false;
                same = StringUtils.safeEquals(secType, other.secType);
            }
            if (DataMode.mode == 0) {
                if (!same) return false;
                same = StringUtils.safeEquals(currency, other.currency);
            }
            if (!same) return false;
            return dataType == other.dataType ? true : false;
        }
        return same;
    }

    /**
     * Checks run in this order: identity, null pattern, data type, then security type. The data
     * type must be equal, or the pattern's must be ANY while this type's matchesAny holds. The
     * security type must be equal, the pattern's ANY, or this key PRIMARY against a SECONDARY
     * pattern. The exchange follows, then the currency only when matchFallbackFirst is true.
     */
    public boolean matches( ContractKey pattern, boolean matchFallbackFirst, boolean matchSymbol) {
        boolean matched;
        if (DataMode.mode == 0) {
            if (this == pattern) return true;
        }
        if (DataMode.mode == 0) {
            if (pattern == null) return false;
        }
        if (DataMode.mode == 0) {
            if (this.dataType != pattern.getDataType() && (pattern.getDataType() != DataMode.ANY || !this.dataType.matchesAny())) {
                return false;
            }
        }
        if (DataMode.mode == 0) {
            if (secType != pattern.getSecType() && pattern.getSecType() != OrderType.ANY && (secType != OrderType.PRIMARY || pattern.getSecType() != OrderType.SECONDARY)) {
                return false;
            }
        }
        // When matchFallbackFirst is false and the pattern's exchange is virtual, the pattern's
        // non-empty fallback exchange is compared instead. When it is true, the pattern's own
        // exchange is always used.
        String patternExchange = matchFallbackFirst ? pattern.getExchange() :
            FixUtil.isVirtualExchange(pattern.getExchange()) ?
            (StringUtils.isNotEmpty(pattern.fallbackExchange) ? pattern.getFallbackExchange() : pattern.getExchange()) : pattern.getExchange();
        if (DataMode.mode == 0) {
            if (patternExchange == null || pattern.getSecType() == null || pattern.getDataType() == null) {
                StringUtils.log("Error: Passed pattern parameters are null");
                return false;
            }
            // matchSymbol compares this key's symbol instead of its exchange, and "*" on either
            // side matches anything. For example, exchange "SMART" against pattern exchange "*"
            // matches.
            String exch = matchSymbol ? this.symbol : this.exchange;
            matched = StringUtils.safeEquals(exch, patternExchange) || "*".equals(patternExchange) || "*".equals(exch);
            if (DataMode.mode == 0) {
                if (!matched) return false;
                // Without matchFallbackFirst the currency is never compared. With it, the
                // currencies must be equal or the pattern's currency must be "*".
                if (!matchFallbackFirst)
                    return matched;
                matched = StringUtils.safeEquals(currency, pattern.getCurrency()) || "*".equals(pattern.getCurrency());
            }
            return matched;
        }
        StringUtils.log(patternExchange);
        return false;
    }

    /**
     * The symbol and fallback exchange are left out, so keys that differ only in symbol share a
     * hash but are unequal, which still keeps hashCode consistent with equals. dataType must be
     * non-null because getKey() is called on it during construction.
     */
    private String buildKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(exchange);
        sb.append(secType);
        sb.append(currency);
        sb.append(dataType.getKey());
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        if (DataMode.mode == 0) {
            if (cachedString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("exch=").append(exchange);
                sb.append(" secType=").append(secType);
                sb.append(" currency=").append(currency);
                sb.append(" dataType=").append(dataType);
                cachedString = sb.toString();
            }
            return cachedString;
        }
        return cachedString;
    }
}
