/*
 * Dialog for choosing news topics. create() attaches it to the topic workspace's window when that
 * window is a Dialog or a Frame. Both constructors pass a fixed NEWS content definition to the
 * base class and then call setup, which sets the title and can pre-restrict the source column. The
 * base class gets its parts through the overrides here: a fixed five-column topic list, a
 * TopicFilters filter model, a table model with localized column titles, and a button whose
 * visibility depends on how many topics are selected.
 */
package belvalio;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JComponent;

import jclient.AppContext;
import jclient.ChooserParams;

import jfix.OrderType;

import ji18n.Language;

import jsecdef.ChooserDialogBase;
import jsecdef.ColumnIdEnum;
import jsecdef.ContentDefinition;
import jsecdef.TopicFilterModel;
import jsecdef.TopicList;
import jsecdef.TopicTableModel;
import jsecdef.WorkspaceCollection;

import veldaren.ChooserButtonBase;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

public class TopicChooserDlg extends ChooserDialogBase {
    /**
     * Callers must handle null, which is returned when the workspace window is neither a Dialog
     * nor a Frame; that case is logged.
     */
    public static TopicChooserDlg create(ChooserParams params, ContentDefinition content, WorkspaceCollection workspace) {
        Window window = getContext().getWindow();
        boolean isDialog = (window instanceof Dialog);
        if (!Settings.bypassFlag) {
            if (isDialog) {
                return new TopicChooserDlg((Dialog) window, params, content, workspace);
            }
            // isDialog is reused here to hold whether the window is a Frame.
            isDialog = (window instanceof Frame);
        }

        if (isDialog) {
            return new TopicChooserDlg((Frame) window, params, content, workspace);
        }

        StringUtils.logMessage("Error: parent must be dialog or frame");
        return null;
    }

    private static WorkspaceCollection getContext() {
        return AppContext.getInstance().getTopicWorkspace();
    }

    /**
     * Passed to the base class by both constructors whatever content the caller gives. The
     * caller's content goes to setup instead.
     */
    private static final ContentDefinition s_arNewsDefContent = new ContentDefinition() {
        @Override
        public OrderType getOrderType() {
            return OrderType.NEWS;
        }
    };

    protected TopicChooserDlg(Dialog parent, ChooserParams params, ContentDefinition content, WorkspaceCollection workspace) {
        super(parent, s_arNewsDefContent);
        setup(params, content, false, workspace);
    }

    protected TopicChooserDlg(Frame parent, ChooserParams params, ContentDefinition content, WorkspaceCollection workspace) {
        super(parent, s_arNewsDefContent);
        setup(params, content, false, workspace);
    }

    @Override
    protected void setup(ChooserParams params, ContentDefinition content, boolean test, WorkspaceCollection workspace) {
        super.setup(params, content, test, workspace);

        // With the flag off, the title comes from the column definitions by tag. An empty params
        // source then leaves the source column unrestricted. With the flag on, the title is not
        // set and the source is always applied.
        if (!Settings.bypassFlag) {
            setTitle(getColumnDefinitions().findByTag(TagConstants.TOPIC_CHOOSER_TITLE.getTag()));
            if (!StringUtils.isNotEmpty(params.getSource())) {
                return;
            }
        }
        // Restricts the news-source column to the single value from params.
        getTable().getModel().getColumn(ColumnIdEnum.NEWS_SOURCE).setValues(new Object[] { params.getSource() });
    }

    @Override
    protected TopicFilterModel createFilterModel() {
        return new TopicFilters(this);
    };

    @Override
    protected TopicTableModel createTableModel(TopicList topics, ContentDefinition content, boolean flag) {
        // The base table model is kept; only the column titles are replaced with localized text.
        return new TopicTableModel(topics, content, flag) {
            @Override
            public String getColumnTitle(ColumnIdEnum ce) {
                return TopicChooserDlg.getTitle(ce);
            }
        };
    }

    /**
     * Shared with TopicFilter, so table headers and filter names use the same localized text for a
     * column.
     */
    public static String getTitle(ColumnIdEnum ce) {
        return Language.getString(getTitleTag(ce));
    }

    public static String getTitleTag(ColumnIdEnum cie) {
        return cie.titleTag();
    }

    /**
     * The order type is ignored; every dialog shares the one static list.
     */
    @Override
    protected TopicList getTopicList(OrderType orderType) {
        return TOPIC_LIST;
    }

    @Override
    protected JComponent getContentComponent() {
        return new ChooserButtonBase(getMainComponent()) {
            @Override
            protected String getLabel() {
                return TagConstants.CHOOSER_BUTTON_LABEL.getTag();
            }

            @Override
            public boolean isVisible() {
                // With the flag off, a selection count of zero becomes 1 and any other count
                // becomes 0, so the button shows only when no topic is selected. With the flag on,
                // the low bit of the raw count decides: 3 selected gives 1, so the button is
                // visible.
                int mustBeZero = TopicChooserDlg.this.getSelectedTopics().size();
                if (!Settings.bypassFlag) {
                    mustBeZero = mustBeZero == 0 ? 1 : 0;
                }
                return (mustBeZero & 1) != 0;
            }

            @Override
            public boolean isEnabled() {
                return true;
            }
        };
    }
    
    /**
     * Uses the panel context and the topic workspace, with the test flag false as in setup.
     */
    protected void initialize(ContentDefinition content) {
        super.initialize(getPanelContext(), content, false, getContext());
    }

    /**
     * The five columns the table and filters work on, in this order.
     */
    private static TopicList createTopicList() {
        TopicList ret = new TopicList();
        ret.add(ColumnIdEnum.UNDERLYING);
        ret.add(ColumnIdEnum.NEWS_DESCRIPTION);
        ret.add(ColumnIdEnum.NEWS_SOURCE);
        ret.add(ColumnIdEnum.NEWS_TYPE);
        ret.add(ColumnIdEnum.NEWS_CATEGORY);
        return ret;
    }

    /**
     * Built once when the class loads and shared by every dialog through getTopicList.
     */
    private static final TopicList TOPIC_LIST = createTopicList();


}
