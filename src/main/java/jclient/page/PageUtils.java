package jclient.page;

import jclient.AccountInfo;

public class PageUtils extends AccountInfo {
    public PageUtils(Object layout, Object settings, boolean autoResize) {
        super(layout, settings, autoResize);
    }
}
