/*
 * Static helpers that sit between the Reuters feed and the news model. They build requests and
 * article URLs from the host chosen by the current URL type, turn headline lists into per-tag news
 * batches, decode raw binary records pushed for a contract into entries or stored titles, post
 * form requests to the news servlet and read back properties, and wrap refresh and reload calls as
 * scheduled requests. The tick-support check caches its result in static fields shared by all
 * callers.
 */
package feature.rss.reuters;

import feature.mt.shared.BaseRequest;
import feature.mt.shared.ServerKey;
import feature.mt.shared.reuters.ArMarker;
import feature.mt.shared.reuters.EIdMarker;
import feature.mt.shared.reuters.Headline;
import feature.mt.shared.reuters.HeadlineList;
import feature.mt.shared.reuters.Marker;
import feature.rss.ManagerContext;
import feature.rss.NewsBatch;
import feature.rss.NewsEntry;
import feature.rss.NewsSource;
import feature.rss.RequestScheduler;
import feature.rss.Tag;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipInputStream;

import jclient.AppContext;
import jclient.Contract2;

import jconnection.service.ServiceKind;
import jconnection.service.ServiceRequest;
import jconnection.service.ServiceType;

import jfix.OrderType;

import jutils.StringUtils;

import obtator.jutils.PositionListener;
import obtator.trader.common.url.UrlResolver;
import obtator.trader.common.url.UrlType;

/**
 * General static routines for Reuters news
 */

@SuppressWarnings({"boxing", "unchecked"})
public class ReutersUtils {

    // Remember whether, and with which result, tick support was last logged, so the log line
    // repeats only when the answer changes.
    private static boolean tickSupportLogged = false;
    private static boolean tickSupported = false;

    // Fallback date for headlines whose date cannot be parsed: one millisecond after the Unix
    // epoch.
    private static final Date EPOCH = new Date(1L);
    private static final String PRODUCTION_HOST = "news.example";
    private static final int SSL_PORT = 443;
    private static final int ALT_SSL_PORT = 8443;
    private static final String TEST_HOST = "news-test.example";
    public static final int LIMIT = 5;

    private static final long ALIGNMENT = 4L;
    // Stays null until the market data service is seen; then fixed to whether a news service is
    // configured.
    private static Boolean newsAvailable;

    public static String getHost() {
        return usesTestHost() ? TEST_HOST : PRODUCTION_HOST;
    }

    public static int getPort() {
        return usesTestHost() ? ALT_SSL_PORT : SSL_PORT;
    }

    // Joins the base URL with the servlet path; test and dev setups and alternate hosts switch
    // both host and port, 8443 instead of 443.
    public static String getServletUrl() {
        StringBuilder url = new StringBuilder(24);
        url.append(getBaseUrl());
        url.append("/reuters_jsp/ClientServlet");
        return url.toString();
    }

    /*
     * Returns https base url
     */
    private static String getBaseUrl() {
        return "https://" + getHost() + ":" + getPort();
    }

    private static AppContext getClientInstance() {
        return AppContext.getInstance();
    }

    /**
     * Builds the request with a marker for each valid tag and the last date seen for it
     */
    public static ArMarker buildRequest(NewsDateTracker dateTracker, Tag[] tags) {

        final ArMarker request = new ArMarker();
        // Tags failing isValid are dropped, so the request may hold fewer markers than tags. Each
        // marker pairs the tag name with its last seen date, or null when none was recorded.
        for (int index = 0; index < tags.length; index++) {
            Tag tag = tags[index];
            if (tag.isValid()) {
                request.addMarker(new Marker(tags[index].getName(), formatLastDate(dateTracker, tag)));
            }
        }
        return request;
    }

    // True when the client uses an alternate host or the resolved URL type is TEST or DEV.
    public static boolean usesTestHost() {
        UrlType type = UrlResolver.get().current();
        return getClientInstance().isAlternateHost() || type == UrlType.TEST || type == UrlType.DEV;
    }

    private static String formatLastDate(NewsDateTracker dateTracker, Tag tag) {
        Date date = dateTracker.getDate(tag);
        return date != null ? Headline.DATE_FORMAT.format(date) : null;
    }

    private static Tag findTag(String tagName) {
        return getClientInstance().getNewsModule().getNewsManager().getTagRegistry().getTags().lookup(tagName);
    }

    /**
     * Generates item, adds story ref, and sets up a callback to fetch full contents
     */
    private static NewsEntry toItem(Headline headline, ServerKey context) {
        // Flagged headlines get an 'Alert: ' prefix and no link; only urgent, unflagged headlines
        // get the article link up front. Every item also gets a loader that builds the link on
        // demand.
        final NewsEntry newItem = new NewsEntry(
            headline.getCode(),
            (headline.isFlagged() ? "Alert: " : "") + headline.getTitle(),
            "Tags: " + StringUtils.join(headline.getKeywords()),
            (headline.isFlagged() || !headline.isUrgent()) ? "" : formatStory(headline.getCode(), context),
            parseDate(headline),
            NewsSource.REUTERS);
        newItem.setLoader(new ArticleLinkCallback(headline, context));
        return newItem;
    }

    /**
     * Builds the article link for a story
     */
    public static String formatStory(String extern, ServerKey context) {
        // The link is the article URL carrying the credentials and query of a marker built from
        // the story code and server key; on failure it is empty.
        return fetchArticleText(EIdMarker.create(extern, context));
    }

    /**
     * Test if the news service supports Reuters News ticks
     */
    public static boolean isTickSupported() {
        // the lookup is done once the market data service is present, then cached
        if (newsAvailable == null) {
            // If market data is not supported the field stays null, the check runs again on the
            // next call, and the result is false.
            if (getClientInstance().getConnectionConfig().supports(ServiceType.MARKET_DATA)) {
                newsAvailable = getClientInstance().getConnectionConfig().find(
                    new ServiceRequest("NEWS", OrderType.ANY, "*", ServiceKind.DEFAULT)) != null;
            }
        }
        boolean isAvailable = newsAvailable != null && newsAvailable;
        // Logs on the first call and whenever the answer differs from the last logged one, so
        // false followed by true logs twice.
        if (tickSupportLogged && tickSupported == isAvailable) {
            return isAvailable;
        }
        StringUtils.logInfo("Reuters Tick Support: " + isAvailable);
        tickSupportLogged = true;
        tickSupported = isAvailable;
        return isAvailable;
    }

    private static Date parseDate(Headline headline) {
        // Concatenating with an empty string turns a null category into the text 'null', which is
        // non-empty, fails to parse and falls back to EPOCH.
        String category = "" + headline.getCategory();
        if (StringUtils.isNotEmpty(category)) {
            try {
                return Headline.DATE_FORMAT.parse(category);
            } catch (Exception e) {
                StringUtils.logDebug("Cannot parse date from " + headline + ": " + e.getClass().getName() + " "
                        + e.getMessage());
            }
        }
        return EPOCH;
    }

    public static String fetchArticleText(BaseRequest req) {
        // Any failure while building the URL is logged and yields an empty string instead of an
        // exception.
        try {
            return buildUrl("article", req, false).toString();
        } catch (Exception e) {
            StringUtils.logError(e);
            return "";
        }
    }

    public static NewsBatch collectItems(ArMarker marker, HeadlineList list, ServerKey context) {
        NewsBatch items = new NewsBatch();
        for (int index = 0; index < list.getHeadlineCount(); index++) {
            Headline headline = list.getHeadline(index);
            String title = headline.getTitle();
            // A headline with a blank title is logged and dropped.
            if (!StringUtils.isBlank(title)) {
                NewsEntry newItem = toItem(headline, context);
                // One entry is shared by every keyword the request asked for, so a headline tagged
                // with two requested keywords lands under both tags; keywords not in the request
                // are ignored.
                for (String keyword : (ArrayList<String>) headline.getKeywords()) {
                    if (marker.hasMarker(keyword)) {
                        items.add(findTag(keyword), newItem);
                    }
                }
            } else {
                StringUtils.logWarning("Headline has been ignored: " + headline);
            }
        }
        return items;
    }

    public static URL buildUrl(String cmd, BaseRequest req, boolean zip) throws MalformedURLException, UnsupportedEncodingException {
        StringBuilder s = new StringBuilder();
        s.append(getServletUrl());
        s.append("?");
        // Parameters are URL-encoded as UTF-8 and passed in the query string; zip adds zip=true as
        // the last parameter.
        s.append("cmd").append("=").append(cmd).append("&");
        s.append("url_key").append("=").append(URLEncoder.encode(req.getCredentials().getUrlKey(), "UTF-8")).append("&");
        s.append("fingerprint").append("=").append(URLEncoder.encode(req.getCredentials().getFingerprint(), "UTF-8")).append("&");
        s.append("query").append("=").append(URLEncoder.encode(req.getQuery(), "UTF-8")).append(zip ? "&zip=true" : "");
        return new URL(s.toString());
    }

    /**
     * Returns news properties.  Returns the properties,
     * or one of these properties keys:
     *   error_code : containing the url_key when there is no fingerprint
     *   error_code : "Null UrlKey" when both are missing
     */
    public static Properties fetchProperties(String cmd, BaseRequest req, boolean zip) throws IOException {
        InputStream input = null;
        Properties props = new Properties();

        // A URL key without a fingerprint is returned as error_code without contacting the server.
        if (StringUtils.isEmpty(req.getCredentials().getFingerprint())) {
            if (StringUtils.isNotEmpty(req.getCredentials().getUrlKey())) {
                props.put("error_code", req.getCredentials().getUrlKey());
                return props;
            }
        }

        // Reached with an empty fingerprint only when the URL key is empty too, which gives 'Null
        // UrlKey'.
        if (StringUtils.isEmpty(req.getCredentials().getFingerprint())) {
            String urlKey = req.getCredentials().getUrlKey();
            if (StringUtils.isEmpty(urlKey)) {
                props.put("error_code", "Null UrlKey");
                return props;
            }
        }
        // Values are encoded here, since openStream joins them into the form body as given.
        HashMap map = new HashMap();
        map.put("cmd", cmd);
        map.put("url_key", URLEncoder.encode(req.getCredentials().getUrlKey(), "UTF-8"));
        map.put("fingerprint", URLEncoder.encode(req.getCredentials().getFingerprint(), "UTF-8"));
        map.put("query", URLEncoder.encode(req.getQuery(), "UTF-8"));
        if (zip)
            map.put("zip", "true");
        input = openStream(new PositionListener(getServletUrl()), map);
        try {
        // With zip, the body is read as a zip archive and the properties come from its first
        // entry.
        if (zip) {
            ZipInputStream unzipped = new ZipInputStream(input);
            unzipped.getNextEntry();
            input = unzipped;
        }
        try {
            // A parse failure is logged and keeps whatever properties were loaded before it,
            // possibly none.
            props.load(input);
        } catch (Exception e) {
            StringUtils.logInfo("Properties:" + input);
        }
        } finally {
            // Runs whether or not loading failed; with zip, closing the wrapper also closes the
            // connection stream.
            input.close();
        }
        return props;
    }

    public static void scheduleRefresh(RequestScheduler scheduler, ReutersSupplier supplier, Tag[] tags) {
        // Only market data being enabled is checked here; scheduleReload also requires active
        // services.
        if (getClientInstance().getSettings().getMarketDataSettings().isEnabled())
            scheduler.submit(new RefreshRequest(tags, supplier, tags));
    }

    /**
     * Takes raw stream data and wraps DataInputStream around it, convert to object
     */
    public static void parseStream(byte[] data, Contract2 contract) {
        try {
            DataInputStream input = new DataInputStream(new ByteArrayInputStream(data));
            // The data holds exactly one record; a record with an empty title is ignored by
            // storeNews.
            storeNews(contract, new NewsRecord(input));
        } catch (IOException e) {
            StringUtils.logError(e);
        }
    }

    private static void storeNews(Contract2 contract, NewsRecord record) {
        if (record.isTitleEmpty())
            return;
        // The tag is the contract's database id, or its plain id when the database id is 0.
        final Tag tag = new Tag(String.valueOf(contract.getDbId() != 0 ? contract.getDbId() : contract.getId()), true);
        final boolean isDebug = getClientInstance().getSettings().isDebugLogging();
        if (isDebug)
            StringUtils.logDebug("Read news for " + tag);
        // Records with code 7 or more are stored as a title for the contract instead of becoming a
        // dispatched entry.
        if (record.getCode() >= 7) {
            getClientInstance().getNewsModule().getNewsManager().store(contract, record.getTitle(), true);
            return;
        }
        // Other records become entries whose details are fetched later through ItemCallback and a
        // server key.
        NewsEntry newItem = record.toArticle();
        newItem.setLoader(new ItemCallback(newItem));
        final ManagerContext ctx = new ManagerContext(newItem);
        getClientInstance().getNewsModule().getNewsManager().getDispatcher().add(tag, ctx);
    }

    /**
     * Takes raw stream data holding a count followed by records, convert to objects
     */
    public static void parseBatch(byte[] data, Contract2 contract) {
        DataInputStream input = new DataInputStream(new ByteArrayInputStream(data));
        try {
            // Data shorter than four bytes counts as zero records; otherwise the leading int is
            // the record count.
            int len = data.length >= 4 ? input.readInt() : 0;
            for (int count = 0; count < len; count++) {
                // Four bytes are skipped between records, never before the first one.
                if (count > 0) {
                    input.skip(ALIGNMENT);
                }
                storeNews(contract, new NewsRecord(input));
            }
        } catch (IOException e) {
            StringUtils.logError(e);
        }
    }

    public static void scheduleReload(RequestScheduler scheduler, ReutersSupplier supplier, Tag[] tags) {
        if (getClientInstance().getSettings().getMarketDataSettings().isEnabled()
                && getClientInstance().getConnection().getServices().isActive())
            scheduler.submit(new ReloadRequest(tags, supplier, tags));
    }

    /**
     * General description of news source refresh
     */
    @SuppressWarnings("boxing")
    private static String describeRefresh(Tag[] tags) {
        String result;
        // One tag is named; any other count, including zero, is reported as a number, as in 'for 3
        // tags'.
        if (tags.length == 1) {
            result = "Refreshing data from " + NewsSource.REUTERS.getName() +
                " for " + tags[0].getName();
        }
        else {
            result = "Refreshing data from " + NewsSource.REUTERS.getName() +
                " for " + tags.length + " tags";
        }
        return result;
    }

    public static InputStream openStream(PositionListener url, HashMap params) throws IOException {
        URLConnection cnx = url.openConnection();
        cnx.setDoInput(true);
        cnx.setDoOutput(true);
        cnx.setUseCaches(false);
        cnx.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // In test mode both timeouts are set to one hour.
        if (StringUtils.isTestMode()) {
            cnx.setReadTimeout(3600000);
            cnx.setConnectTimeout(3600000);
        }
        // Posts params as a form body; keys follow the HashMap's iteration order and values are
        // written unchanged.
        StringBuffer query = new StringBuffer();
        for (String key : (Set<String>) params.keySet()) {
            if (query.length() != 0) {
                query.append("&");
            }
            query.append(key);
            query.append("=");
            query.append((String) params.get(key));
        }

        // The body is written and closed before the response stream is opened.
        DataOutputStream out = new DataOutputStream(cnx.getOutputStream());
        out.writeBytes(query.toString());
        out.flush();
        out.close();
        return cnx.getInputStream();
    }

    // Package access for ItemCallback.
    static AppContext getClientInstanceHolder() {
        return getClientInstance();
    }

    // Package access for TagRequest descriptions.
    static String getRefreshDescription(Tag[] tags) {
        return describeRefresh(tags);
    }

}
