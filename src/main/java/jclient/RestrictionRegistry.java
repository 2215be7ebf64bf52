/*
 * Keeps trading restrictions per issuer, read from FIX messages, and finds the account names whose
 * description equals a restricted issuer. loadRestrictions appends Restriction objects to
 * issuerMap. resetIssuers clears that map and submits a TagWriter request for each listed issuer.
 * collectRestrictedSets gathers the account names for an issuer's restrictions that apply today.
 * Account-name lists are built once per issuer and kept in listCache, and the methods that change
 * or read issuerMap are synchronized on the registry.
 */
package jclient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jfix.AccountEntry;
import jfix.CsvTokenizer;
import jfix.FixReader;
import jfix.TagWriter;
import jutils.ArString;
import jutils.DateCalendar;
import jutils.StringUtils;

public class RestrictionRegistry {

    private final static String restrictionType = "GTD";
    private final AppContext context;
    private final Map issuerMap = new HashMap();
    private final Map listCache = new HashMap();

    public RestrictionRegistry(final AppContext context) {
        this.context = context;
    }

    /**
     * This only clears issuerMap, which is refilled only by loadRestrictions; listCache is kept.
     * Empty tokens are skipped.
     */
    public synchronized void resetIssuers(final String issuers) {
        issuerMap.clear();
        final CsvTokenizer tokenizer = new CsvTokenizer(issuers, ",");
        while (tokenizer.hasMoreTokens()) {
            final String token = tokenizer.nextToken();
            if (StringUtils.isNotEmpty(token)) {
                final TagWriter tagWriter = new TagWriter(token);
                AppContext.getInstance().getRequestQueue().submit(tagWriter);
            }
            ;
        }
        ;
    }

    public synchronized void loadRestrictions(final FixReader fixReader) {
        // values are read by their FIX tag numbers
        final String type = fixReader.getString(6616);
        int size = fixReader.getInt(6735);
        // A size of Integer.MAX_VALUE is read as one entry.
        if (size == Integer.MAX_VALUE) {
            size = 1;
        }
        ;
        final ArString issuers = fixReader.getStrings(6617);
        final ArString startDates = fixReader.getStrings(6618);
        final ArString endDates = fixReader.getStrings(6619);
        final ArString counts = fixReader.getStrings(6620);
        // A mismatch only logs a warning, and the loop uses the smaller count: size 3 with two
        // issuers gives two restrictions. The date and count lists are read at the same index as
        // the issuer.
        if (size != issuers.size()) {
            StringUtils.logWarning("Actual no of issuers is not equal to no specified in RESTRICTION_SIZE");
        }
        ;
        for (int i = 0; i < issuers.size() && i < size; i++) {
            final String issuer = (String) issuers.get(i);
            final Restriction restriction = new Restriction(type, issuer, (String) startDates.get(i), (String) endDates.get(i), (String) counts.get(i));
            // Restrictions for an issuer that is already present are appended, not replaced.
            List list = (List) issuerMap.get(issuer);
            if (list == null) {
                list = new ArrayList();
                issuerMap.put(issuer, list);
            }
            ;
            list.add(restriction);
        }
        ;
    }

    public boolean hasRestriction(final String issuer) {
        return collectRestrictedSets(issuer).size() > 0;
    }

    public synchronized Set collectRestrictedSets(final String issuer) {
        final Set result = new HashSet();
        if (StringUtils.isEmpty(issuer)) {
            return result;
        }
        ;
        final List restrictions = (List) issuerMap.get(issuer);
        if (restrictions == null) {
            return result;
        }
        ;
        final DateCalendar today = DateCalendar.now();
        for (final Iterator i = restrictions.iterator(); i.hasNext(); ) {
            final Restriction restriction = (Restriction) i.next();
            // Restrictions of other types, or with a missing start or end date, count whatever
            // today's date is.
            if (restrictionType.equals(restriction.getType())) {
                // a dated GTD restriction only counts between its start and end dates
                if ((restriction.getStartDate() != null) && (restriction.getEndDate() != null)
                        && (restriction.getStartDate().after(today) || restriction.getEndDate().before(today))) {
                    continue;
                }
            }
            ;
            // Every restriction in the list carries this same issuer, so the set holds that
            // issuer's account names once each.
            result.addAll(lookupIssuerList(restriction.getIssuer()));
        }
        ;
        return result;
    }

    /**
     * Called from collectRestrictedSets while the registry's lock is held. Results are cached per
     * issuer, including empty lists. Multi-account sessions scan every account; otherwise only the
     * current account is checked.
     */
    private List lookupIssuerList(final String issuer) {
        List list = (List) listCache.get(issuer);
        if (list == null) {
            list = new ArrayList();
            if (context.isMultiAccount()) {
                for (final Iterator i = context.getAccountRegistry().getAccounts().values().iterator(); i.hasNext(); ) {
                    final AccountEntry accEntry = (AccountEntry) i.next();
                    if (issuer.equals(accEntry.getDescription())) {
                        list.add(accEntry.getName());
                    }
                    ;
                }
                ;
            } else {
                final AccountEntry current = (AccountEntry) context.getAccountRegistry().getAccounts().get(context.getCurrentAccount());
                if (current != null && issuer.equals(current.getDescription()))
                    list.add(current.getName());
            }
            ;
            listCache.put(issuer, list);
        }
        ;
        return list;
    }
}
