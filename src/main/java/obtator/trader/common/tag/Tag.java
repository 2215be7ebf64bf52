package obtator.trader.common.tag;

import obtator.ji18n.Language2;

/**
 * A text shown in the UI, looked up by its language key when read.
 */
public class Tag {
    public static final Tag LOGIN_PROGRESS = new Tag("Login_progress");
    public static final Tag DOWNLOAD_PROGRESS = new Tag("Download_progress");

    private final String key;

    public Tag(String key) {
        this.key = key;
    }

    public String getText() {
        return Language2.get(key);
    }

    public String getKey() {
        return key;
    }

    public String toString() {
        return getText();
    }
}
