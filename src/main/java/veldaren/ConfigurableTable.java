package veldaren;

import belvalio.IContentProvider;

public class ConfigurableTable {
    public ConfigurableTable(IContentProvider contentProvider, String name, Object arg2, Object arg3) {
    }
}
