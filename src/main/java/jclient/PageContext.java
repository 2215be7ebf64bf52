package jclient;

import pelbetec.selection.Context;

/** What a page is known by while active: its key, the session's allocation profiles, its content and its context. */
public class PageContext {
    private final String key;
    private final jfa.profiles.ListOfProfiles profiles;
    private final Object content;
    private final Context context;

    public PageContext() {
        this(null, null, null, null);
    }

    public PageContext(String key, jfa.profiles.ListOfProfiles profiles, Object content, Context context) {
        this.key = key;
        this.profiles = profiles;
        this.content = content;
        this.context = context;
    }
}
