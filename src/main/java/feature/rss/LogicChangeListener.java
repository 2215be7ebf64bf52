package feature.rss;

import java.util.Date;

import jclient.Contract2;
import jclient.ContractData;

import jutils.StringUtils;
import jutils.TimeFormat;

import feature.rss.styled.NewsItemUpdateListener;

/**
 * What the news columns do with news items: the empty item that stands for no news, the item last
 * opened, opening an item and the text of items.
 */
public class LogicChangeListener {
    /** Stands for "no news"; undated and without text. */
    public static final NewsItem NULL_ITEM = new NewsItem() {
        public String getTitle() { return ""; }
        public String getBody() { return ""; }
        public String getLink() { return null; }
        public Date getDate() { return new Date(0L); }
        public long getTime() { return 0L; }
        public NewsSupplier getSource() { return new NewsSupplier(""); }
        public boolean isDated() { return false; }
        public boolean isLoaded() { return false; }
        public boolean isSame(NewsItem other) { return other == this; }
        public void addUpdateListener(NewsItemUpdateListener listener) { }
    };

    /** The item last opened by the user; its date does not move the news tracking on. */
    public static NewsItem currentItem;

    /** Opens the item's link in the browser and makes it the current item. */
    public static void handleItem(NewsItem item) {
        currentItem = item;
        if (item == null || StringUtils.isEmpty(item.getLink()))
            return;
        obtator.trader.common.BrowserLauncher.openUrl(item.getLink());
    }

    /**
     * Html text whose quoted attribute values lose their quotes and whose runs of white space become
     * one blank, so that img  src="http://x" reads img src=http://x.
     */
    public static String normalize(CharSequence text) {
        if (text == null)
            return null;
        StringBuilder sb = new StringBuilder(text.length());
        boolean space = false;
        char closing = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (closing != 0 && c == closing) {
                closing = 0;
                continue;
            }
            if ((c == '"' || c == '\'') && closing == 0 && sb.length() > 0 && sb.charAt(sb.length() - 1) == '=') {
                closing = c;
                continue;
            }
            if (Character.isWhitespace(c) && closing == 0) {
                if (!space)
                    sb.append(' ');
                space = true;
                continue;
            }
            space = false;
            sb.append(c);
        }
        return sb.toString();
    }

    /** The time of the latest news item on the contract, as HH:mm:ss; empty while it has no dated item. */
    public static String formatTime(Contract2 contract) {
        NewsItem item = newsItemOf(contract);
        return item.isDated() ? TimeFormat.format(item.getTime()) : "";
    }

    /** The title of the latest news item on the contract; empty while it has none. */
    public static String formatTitle(Contract2 contract) {
        return newsItemOf(contract).getTitle();
    }

    private static NewsItem newsItemOf(Contract2 contract) {
        ContractData data = contract == null ? null : contract.getContractData();
        NewsItem item = data == null ? null : data.getNewsItem();
        return item == null ? NULL_ITEM : item;
    }
}
