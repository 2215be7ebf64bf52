package jclient.action;

import belvalio.ExportType;

import trader.action.TagAction;
import trader.common.tag.DescriptionTag;

public class ExportAction extends TagAction {
    public ExportAction(DescriptionTag tag) {
        super(tag);
    }

    /**
     * The execution columns this export writes for the type: the type's fixed set, or the given
     * columns when the type has none (a custom export).
     */
    public int[] getExportColumns(int[] columns, ExportType type) {
        int[] layout = ExportType.columnLayout(type);
        return layout != null ? layout : columns;
    }
}
