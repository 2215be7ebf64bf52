/*
 * A news item built from feed data: the constructor decodes the title, gives a missing date the
 * epoch value, and cleans the description by unwrapping a summary or CDATA wrapper and taking out
 * image tags whose URLs fail a connect check. Image URLs that are kept go to a work queue shared
 * by all entries; checkImage, reached through the static checkImageOf, probes one URL, drops its
 * tag on failure and then tells the update listeners. Equality and hashing use only title and
 * date, while contentEquals and contentHash cover every displayed field. Link and image are filled
 * in on demand through an optional ImageLoader.
 */
package feature.rss;

import com.sun.syndication.feed.synd.SyndEntryImpl;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jutils.ChangeNotifier;
import jutils.StringUtils;
import jutils.thread.WorkQueue;

import jxmlable.Util;

import obtator.jutils.HttpRequest;

import feature.rss.styled.NewsItemUpdateListener;

/**
 * A news item read from a feed.
 */
public class NewsEntry implements NewsItem {
    /**
     * Filled in after construction; resolveImage only loads when this has no text.
     */
    protected String imageSource;
    private static WorkQueue IMAGE_POOL = WorkQueue.create("JTS-RSS-Image", 50);
    private final Date publishedDate;
    private final String title;
    private String link;

    /**
     * Volatile because checkImage can replace the text after construction, and readers through
     * getDescription or getBody must see the latest value.
     */
    private volatile String description;
    private final String guid;

    public Date getPublishedDate() {
        return publishedDate;
    }

    public String getTitle() {
        return title;
    }

    public String getGuid() {
        return guid;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    private final NewsSupplier supplier;

    public NewsSupplier getSupplier() {
        return supplier;
    }

    private ImageLoader loader;

    public void setLoader(ImageLoader loader) {
        this.loader = loader;

    }

    private final ChangeNotifier observers;

    public ChangeNotifier getObservers() {
        return observers;
    }

    public boolean hasTitle() {
        return StringUtils.hasText(title);
    }

    public NewsEntry(String title, String description, String link,
              Date publishedDate, NewsSupplier supplier) {
        // Entries made without a guid get an empty string.
        this("", title, description, link, publishedDate, supplier);
    }

    public NewsEntry(String guid, String title, String description, String link,
              Date pubDate, NewsSupplier supplier) {
        this.guid = guid;
        // The decoded title is the one used by equals, hashCode and hasTitle.
        this.title = Util.decode(title);
        this.link = link;
        // A missing date becomes the start of the epoch, so equals and hashCode always see a date.
        this.publishedDate = pubDate != null ? pubDate : new Date(0L);
        this.supplier = supplier;
        this.description = description;
        // Must run after description is set, since it reads and rewrites that field.
        normalizeDescription();
        this.observers = new ChangeNotifier(this);
    }

    /**
     * Passes the link and image source to the callback, loading the link first if it is missing
     */
    public void resolveLink(LinkCallback callback) {
        // A link with text is passed on at once; otherwise the loader, if any, is asked to fetch
        // it.
        if (StringUtils.hasText(this.link)) {
            callback.accept(this.link, this.imageSource);
        } else if (this.loader == null) {
            // With no loader there is nothing to fetch, so the callback gets the link as it
            // stands, possibly empty.
            callback.accept(this.link, this.imageSource);
        } else {
            this.loader.load(new HoverHandler(this, callback));
        }
    }

    /**
     * Passes the link and image source to the callback, loading the image first if it is missing
     */
    public void resolveImage(URL linkURL, LinkCallback callback) {
        if (StringUtils.hasText(this.imageSource)) {
            callback.accept(this.link, this.imageSource);
        } else if (this.loader == null) {
            // With no loader the link URL stands in as the image source.
            callback.accept(this.link, linkURL.toString());
        } else {
            this.loader.load(new MenuContext(this, callback));
        }
    }

    /**
     * Strips some known html content and images from the description
     */
    private void normalizeDescription() {
        // A null description is left null and starts no image checks.
        if (this.description != null) {
            // is there html?
            String lowerCase;
            List images = new ArrayList();
            // Only text starting with '<' is treated as HTML; stripSummary can unwrap it to plain
            // text, so the '<' test is repeated before looking for images.
            if (this.description.startsWith("<")) {
                this.description = this.stripSummary(this.description);
                if (this.description.startsWith("<")) {
                    this.description = this.extractImages(this.description,
                            images);
                }
                lowerCase = this.description.toLowerCase();
            } else {
                lowerCase = this.description.toLowerCase();
            }

            boolean hasText;
            if (lowerCase.startsWith("http://")) {
                // a link and some text?
                int index = lowerCase.indexOf(" ");
                if (index < 0) { // no string - just a url
                    this.description = "";
                }
                hasText = StringUtils.hasText(this.description);
            } else {
                hasText = StringUtils.hasText(this.description);
            }
            // Blank text returns before any image checks are queued.
            if (!hasText) {
                return;
            }
            // The list is only filled by extractImages, so plain-text descriptions never reach the
            // queue.
            if (images.size() > 0) {
                // check each image source is valid in a thread
                IMAGE_POOL.submit(new MenuSelectionHandler(this, images));
            }
        }
    }

    /**
     * Creates an entry from a feed entry
     */
    public final static NewsEntry fromSyndEntry(NewsSupplier supplier,
                                                SyndEntryImpl syndEntry) {
        // The description's value is read only when the feed entry has one; the guid defaults to
        // empty.
        return new NewsEntry(syndEntry.getTitle(),
                syndEntry.getDescription() != null ? syndEntry.getDescription().getValue() : null, syndEntry.getLink(),
                syndEntry.getPublishedDate(), supplier);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (!(object instanceof NewsEntry)) {
            return false;
        }

        NewsEntry other = (NewsEntry) object;
        boolean equal = true;
        // Only title and date count, so two entries differing only in link or description are
        // equal, and hashCode sums the same two fields to stay consistent.
        equal &= StringUtils.equal(this.title, other.title);
        equal &= StringUtils.equal(this.publishedDate, other.publishedDate);
        return equal;
    }

    @Override
    public int hashCode() {
        return StringUtils.hash((Object) this.title)
                + StringUtils.hash(this.publishedDate);
    }

    public int contentHash() {
        // Sums the hashes of the same five fields that contentEquals compares.
        return StringUtils.hash((Object) this.title)
                + StringUtils.hash((Object) this.description)
                + StringUtils.hash((Object) this.link)
                + StringUtils.hash(this.publishedDate)
                + StringUtils.hash(this.supplier);
    }

    public boolean contentEquals(Object object) {
        if (object == this) {
            return true;
        }

        if (!(object instanceof NewsEntry)) {
            return false;
        }

        NewsEntry other = (NewsEntry) object;
        boolean equal = true;
        equal &= StringUtils.equal(this.title, other.title);
        equal &= StringUtils.equal(this.description, other.description);
        equal &= StringUtils.equal(this.link, other.link);
        equal &= StringUtils.equal(this.publishedDate, other.publishedDate);
        equal &= StringUtils.equal(this.supplier, other.supplier);
        return equal;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("NewsEntry: m_title [").append(this.title).append("], ");
        buffer.append("m_description [").append(this.description).append("], ");
        buffer.append("v [").append(this.link).append("], ");
        buffer.append("m_publishedDate [").append(this.publishedDate)
                .append("], ");
        buffer.append("m_supplierName [").append(this.supplier).append("] ");
        return buffer.toString();
    }

    /**
     * Unwraps text in two steps, e.g. "<summary><![CDATA[Hi]]></summary>" becomes "<![CDATA[Hi]]>"
     * and then "Hi"; without a closing summary tag the input is returned unchanged.
     */
    private String stripSummary(String raw) {
        int end;
        String stripped = raw;
        if (stripped.startsWith("<summary>")) {
            // the text may be wrapped in a summary with the actual
            // text inside <![CDATA[ ]]>
            end = stripped.indexOf("</summary>");
            if (end > 0) {
                stripped = stripped.substring("<summary>".length(),
                        end);
                if (stripped.startsWith("<![CDATA[")) {
                    // The last "]]>" is used, so the unwrapped text may itself contain that
                    // sequence.
                    end = stripped.lastIndexOf("]]>");
                    if (end > 0) {
                        stripped = stripped.substring("<![CDATA["
                                .length(), end);
                    }
                }
            }
        }
        return stripped;
    }

    /**
     * this requires images to begin with 'http' - so could contain other
     * elements with other image sources
     */
    private String extractImages(String text, List images) {
        String imgSrc = "img src=";
        String http = "http://";
        int prefixLength = (imgSrc + http).length() - http.length();
        String normalized = LogicChangeListener.normalize((CharSequence) text);
        StringBuffer buffer = new StringBuffer(normalized);

        /** check for a security exception before loading images */
        String url;
        int last = 0, begin = 0;
        int lastAdded = 0;
        // loop over all strings "img src=http://"
        while ((last = buffer.indexOf(imgSrc + http, last + 1)) > 0) {
            begin = last + prefixLength;
            // check there is more text after this
            int space = buffer.indexOf(" ", last + 10);
            if (space > 0) {
                url = buffer.substring(begin, space);
                try {
                    // The connect check only happens when a security manager is installed;
                    // otherwise every URL is kept.
                    if (System.getSecurityManager() != null) {
                        try {
                            URL imageUrl = new URL(url);
                            System.getSecurityManager().checkConnect(
                                    imageUrl.getHost(), imageUrl.getPort());
                        } catch (SecurityException e) {
                            StringUtils.info("Insufficient "
                                    + "privileges to load image from:"
                                    + new URL(url).getHost() + " port:"
                                    + new URL(url).getPort());
                            // Removing the tag shifts the buffer, so the search restarts from the
                            // last kept match.
                            this.removeImageTag(buffer, begin, url);
                            last = lastAdded;
                            continue;
                        }
                    }
                    images.add(url);
                    lastAdded = last;
                } catch (Exception e) {
                    StringUtils.logException(e);
                    this.removeImageTag(buffer, begin, url);
                    last = lastAdded;
                }
            }
        }

        return buffer.toString();
    }

    /**
     * If the image sits between a preceding and a following "<td", the whole cell from its "<td"
     * up to the next one is deleted, keeping the row; otherwise only the URL is replaced with "#".
     */
    private void removeImageTag(StringBuffer buffer, int begin, String url) {
        // try and convert this into nothing
        int cellStart = buffer.lastIndexOf("<td", begin);
        int nextCell = buffer.indexOf("<td", begin);
        if (cellStart > 0) {
            if (nextCell > 0) {
                // remove this IMG TAG - but not row
                buffer.delete(cellStart, nextCell);
                return;
            }
        }

        buffer.replace(begin, begin + url.length(), "#");
    }

    private void checkImage(String url) {
        // is in the body text?
        int ndx = this.description.indexOf("src=" + url);
        if (ndx < 0) {
            return;
        }
        HttpURLConnection connection = null;
        try {
            HttpRequest handler = new HttpRequest(url);
            connection = handler.openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("GET");
            int respcode = connection.getResponseCode();
            String contentType = connection.getContentType();
            String lower = contentType != null ? contentType.toLowerCase()
                    : null;
            // Only a 200 response with an "image/" content type keeps the image; every other
            // outcome, exceptions included, falls through to removal.
            if ((respcode == 200) && (lower != null)
                    && lower.startsWith("image/")) {
                return;
            }

        } catch (Exception e) {
            // the connection failed, the image is removed below
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        StringBuffer buffer = new StringBuffer(this.description);
        // ndx plus the length of "src=" is the position of the URL itself.
        this.removeImageTag(buffer, ndx + "src=".length(), url);
        this.description = buffer.toString();
        fireUpdated();
    }

    /**
     * Guarded by synchronizing on the list itself; duplicates are skipped when adding.
     */
    private final List updateListeners = new ArrayList();

    public String getBody() {
        return this.description;
    }

    public Date getDate() {
        return this.publishedDate;
    }

    public long getTime() {
        return this.publishedDate.getTime();
    }

    public NewsSupplier getSource() {
        return this.supplier;
    }

    /** Undated items carry a date at the very start of the epoch. */
    public boolean isDated() {
        // The epoch default from the constructor gives 0, so undated entries return false.
        return this.publishedDate.getTime() > 1L;
    }

    public boolean isLoaded() {
        // An item counts as loaded once its decoded title has text.
        return hasTitle();
    }

    public boolean isSame(NewsItem other) {
        return equals(other);
    }

    public void addUpdateListener(NewsItemUpdateListener listener) {
        synchronized (this.updateListeners) {
            if (!this.updateListeners.contains(listener)) {
                this.updateListeners.add(listener);
            }
        }
    }

    static void setLinkOf(NewsEntry entry, String link) {
        // Blank links are ignored, so a known link is never cleared this way.
        if (StringUtils.hasText(link)) {
            entry.link = link;
        }
    }

    static void checkImageOf(NewsEntry entry, String url) {
        entry.checkImage(url);
    }

    /** Tells the update listeners that the item's text changed. */
    private void fireUpdated() {
        Object[] list;
        synchronized (this.updateListeners) {
            // Listeners are called on a snapshot outside the lock, so a listener added during
            // notification does not affect this loop.
            list = this.updateListeners.toArray();
        }
        for (int i = 0; i < list.length; i++) {
            ((NewsItemUpdateListener) list[i]).itemUpdated(this);
        }
    }
}
