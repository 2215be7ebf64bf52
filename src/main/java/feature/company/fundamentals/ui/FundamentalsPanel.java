/*
 * Shows a company's fundamentals: a header row and summary on top, a card area below for the
 * document, news or an embedded trading panel, and a message strip at the bottom. The model drives
 * the panel through the registered listener, whose events reach handleEvent; the event id, read
 * against the model state, decides which card to show and whether to draw, render or request data.
 * The currentItem field holds the filter item now displayed, and most show methods set it.
 * Package-level static accessors near the end expose private state and methods to other classes in
 * this package.
 */
package feature.company.fundamentals.ui;

import feature.company.CompanyInfo;
import feature.company.fundamentals.logic.FundamentalsConfigAction;
import feature.company.fundamentals.logic.FilterItem;
import feature.company.fundamentals.logic.FundamentalsContext;
import feature.company.fundamentals.logic.FundamentalsEvent;
import feature.company.fundamentals.logic.FundamentalsEvent2;
import feature.company.fundamentals.logic.FundamentalsListener;
import feature.company.fundamentals.logic.FundamentalsModel;
import feature.company.fundamentals.logic.FundamentalsTab;
import feature.company.fundamentals.types.FundamentalsType;
import feature.description.DescriptionCallback;
import feature.description.DescriptionPane;
import feature.description.DescriptionTableBuilder;
import feature.rss.browser.RssBrowser;
import feature.rss.styled.StyledRssPanel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.io.StringReader;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTMLDocument;

import lannovio.BookView;

import jclient.AppContext;
import jclient.ClientMenuOwner;
import jclient.Contract2;
import jclient.TopView;

import ji18n.Language;

import belvalio.AbstractContent;
import belvalio.FundamentalsContent;
import belvalio.IContentProvider;

import veldaren.LoadingPanel;
import veldaren.plaf.Flags;

import jutils.StringUtils;

import trader.action.TraderAction;
import trader.common.ActionBorder;
import trader.common.IconRegistry;
import trader.common.LabelRowLayout;
import trader.common.SwingUtils;
import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigType;
import trader.configuration.data.TraderConfig;
import trader.option.gui.OptionTraderWindow;
import trader.tab.TabIndexStrategy;

/**
 * Panel showing fundamental data of a company. The lower part switches between cards for the
 * text document, news, chart, market depth, option trader, scanner, futures EFP and company calendar.
 */
public class FundamentalsPanel extends JPanel {
    private static final int MAX_LEVELS = 3;
    private static final String CARD_TEXT="XML";
    private static final String CARD_NEWS = "News";
    private static final String CARD_CHART = "Chart";
    private static final String CARD_MKT_DEPTH = "MktDepth";
    private static final String CARD_OPT_TRADER = "OptTrader";
    private static final String CARD_SCANNER = "Scanner";
    private static final String CARD_FUTURES_EFP = "FuturesEfp";
    private static final String CARD_COMPANY_CALENDAR = "CompanyCalendar";
    private static final String CHART_LABEL="chart";
    private static final String LARGE_CHART_LINK="Click to open large Chart";

    /**
     * Kept only so that getContent can hand it out; nothing else in this class reads it.
     */
    private final AbstractContent content;
    private final FundamentalsModel model;
    
    private final JPanel headerPanel = SwingUtils.createBoxPanel(BoxLayout.LINE_AXIS);
    private final JLabel titleLabel = new JLabel();
    private final JLabel detailLabel1 = new JLabel();
    private final JLabel detailLabel2 = new JLabel();
    private final JLabel detailLabel3 = new JLabel();
    private final FundamentalsSummaryPanel summaryPanel;
    private final DescriptionPane textPane;
    private final JPanel textCard = new JPanel();
    private final JScrollPane scrollPane;
    
    /**
     * Null whenever no loading indicator is attached: showLoading creates it lazily, and loadHtml
     * removes it and sets it back to null, so each loading phase gets a fresh panel.
     */
    private JPanel loadingPanel;
    
    /**
     * Built around chartPanel, and it writes all non-description HTML: full documents, the
     * unavailable header and the hover text in resolveText.
     */
    private final HtmlWriter htmlWriter;
    private final DescriptionTableBuilder descriptionFormatter = new DescriptionTableBuilder();
    private final CardLayout cardLayout = new CardLayout();
    private final JPanel cardPanel = new JPanel(cardLayout);
    private final JPanel newsPanel = new JPanel(new BorderLayout());
    private final ChartPanel2 chartPanel;
    private final QuotePanel quotePanel;
    private final MktDepthPanel mktDepthPanel;
    private final OptTraderPanel optTraderPanel;
    private final ScannerController scannerPanel;
    private final FuturesPanel futuresPanel;
    private final CompanyFundamentalsPanel calendarPanel;
    private final ActionBorder border;

    private final JPanel messagePanel = new JPanel();
    /**
     * Starts as NONE and is reset to NONE by event 1. handleEvent compares it with the model's
     * item to skip showing the same selection again. updateVisibility, resolveText and
     * showScannerIfSelected read it.
     */
    private FilterItem currentItem = FilterItem.NONE;

    /**
     * Each of these helpers is given this panel at construction, before the constructor body has
     * run.
     */
    private final DescriptionCallback descriptionCallback = new ChartDrawer(this);
    private final FundamentalsListener modelListener = new FundamentalsLogicListener(this);
    private final Runnable updateTask = new ScrollResetTask(this);
    /**
     * Passed to the news factory when showNews builds a browser.
     */
    public IContentProvider contentProvider = new FundamentalsContentProvider(this);

    /**
     * Returns the header row built by buildHeader, which the constructor never adds to this panel,
     * so callers place it themselves.
     */
    public JPanel getMainPanel(){
        return headerPanel;
    }
    public OptionTraderWindow getOptionWindow() {
        return optTraderPanel.getOptionWindow();
    }
    public BookView getDepthView() {
        return mktDepthPanel.getBookView();
    }
    public FuturesPanel getFuturesPanel() {
        return futuresPanel;
    }

    public ActionBorder getRapidBorder() {
        return border;
    }

    private static AppContext getTerminal() {
        return AppContext.getInstance();
    }

    /**
     * Decides, for DIRECT_HTML items, between the showDocument path (when true) and the
     * renderDocument path (when false).
     */
    private static boolean isFeatureEnabled() {
        return getTerminal().getSettings().getDisplaySettings().isEnabled();
    }

    /**
     * Builds all child panels from the shared context first, then the layout. The model listener
     * is added last, after every card is in place. Pair each instance with dispose, which removes
     * that listener again.
     */
    public FundamentalsPanel(AbstractContent content, FundamentalsContext context) {
        super();
        this.content = content;
        this.model = context.getModel();
        chartPanel = new ChartPanel2(context);
        mktDepthPanel = new MktDepthPanel(context);
        optTraderPanel = new OptTraderPanel(context);
        scannerPanel = new ScannerController(context, this);
        futuresPanel = new FuturesPanel(context);
        calendarPanel = new CompanyFundamentalsPanel(context);
        htmlWriter = new HtmlWriter(chartPanel);
        quotePanel = new QuotePanel(this.model);
        summaryPanel = new FundamentalsSummaryPanel(context,this.model);
        textPane = new DescriptionPane(descriptionCallback, new Insets(10, 0, 0, 0));
        // Besides creating the scroll pane, this styles textPane and gives textCard a BorderLayout
        // with the scroll pane in the centre; showLoading relies on that layout to put the loading
        // panel in NORTH.
        scrollPane = createTextScrollPane(textCard, textPane);
        textPane.setCaret(new NonScrollingCaret(this));

        setLayout(new BorderLayout());
        buildHeader(headerPanel);
        
        TraderAction configAction = FundamentalsConfigAction.create(context.getSettings(), context);
        configAction.setDisplayName(Language.get("Rapid_Config"));
        configAction.setIcon(IconRegistry.CONFIGURE);
        // The config action is the border's only action, and the border frames the summary block
        // added to NORTH.
        border = ActionBorder.create(new TraderAction[] { configAction }, true, false);
        
        JPanel panel = SwingUtils.createBoxPanel(BoxLayout.PAGE_AXIS);
        panel.add(summaryPanel);
        panel.setBorder(border);
        // Runs after the summary is added, so the summary panel and all its children are made
        // non-opaque and the panel background shows through.
        SwingUtils.setOpaqueRecursive(panel, false);
        add(panel, BorderLayout.NORTH);
        
        cardPanel.add(textCard, CARD_TEXT);
        cardPanel.add(newsPanel, CARD_NEWS);
        cardPanel.add(chartPanel, CARD_CHART);
        cardPanel.add(mktDepthPanel, CARD_MKT_DEPTH);
        cardPanel.add(optTraderPanel, CARD_OPT_TRADER);
        cardPanel.add(scannerPanel, CARD_SCANNER);
        cardPanel.add(futuresPanel, CARD_FUTURES_EFP);
        cardPanel.add(calendarPanel, CARD_COMPANY_CALENDAR);
        // The text card is shown first; showCard later switches cards only when the target is
        // hidden.
        cardLayout.show(cardPanel, CARD_TEXT);
        add(cardPanel, BorderLayout.CENTER);
        add(messagePanel, BorderLayout.SOUTH);
        this.model.addListener(modelListener);
        
        setBackground(getBackgroundColor());
        messagePanel.setBackground(getBackgroundColor());
        textPane.addHyperlinkListener(new LinkListenerImpl(this));
    }

    /**
     * At most one embedded panel is active: each is enabled only if visible is true and
     * currentItem has that panel's view type. With visible false, all four are switched off.
     */
    public void updateVisibility(boolean visible) {
        mktDepthPanel.setVisibleState(visible && isDepthType(currentItem));
        optTraderPanel.setActive(visible && isOptionType(currentItem));
        scannerPanel.setToolbarVisible(visible && isScannerType(currentItem));
        futuresPanel.updateActive(visible && isEfpType(currentItem));
    }

    private static boolean isDepthType(FilterItem item) {
        return item.getViewType() == FundamentalsType.MKT_DEPTH;
    }
    private static boolean isOptionType(FilterItem item) {
        return item.getViewType() == FundamentalsType.OPT_TRADER;
    }
    private static boolean isScannerType(FilterItem item) {
        return item.getViewType() == FundamentalsType.SCANNER;
    }
    private static boolean isEfpType(FilterItem item) {
        return item.getViewType() == FundamentalsType.FUTURES_EFP;
    }

    /**
     * Lays out two groups in the given box: the quote panel and the title, then a row of caption
     * and value pairs for sector, industry and category. Horizontal glue between the groups pushes
     * the details to the right.
     */
    private void buildHeader(JPanel panel) {
        JPanel quoteRow = SwingUtils.createBoxPanel(BoxLayout.LINE_AXIS);
        quoteRow.add(quotePanel);
        quoteRow.add(SwingUtils.createGap());
        quoteRow.add(titleLabel);
        JPanel detailsRow = new JPanel();
        detailsRow.setLayout(new LabelRowLayout(detailsRow));
        JLabel industryLabel = new JLabel(TagConstants.INDUSTRY.withSuffix(":"));
        JLabel sectorLabel = new JLabel(TagConstants.SECTOR.withSuffix(":"));
        JLabel categoryLabel = new JLabel(TagConstants.CATEGORY.withSuffix(":"));
        // The caption text is also stored under the jtsFullText client property; refreshFullTexts
        // keeps the same property in step for the value labels.
        industryLabel.putClientProperty("jtsFullText", industryLabel.getText());
        sectorLabel.putClientProperty("jtsFullText", sectorLabel.getText());
        categoryLabel.putClientProperty("jtsFullText", categoryLabel.getText());
        setCompactWidth(sectorLabel);
        setCompactWidth(industryLabel);
        setCompactWidth(categoryLabel);
        setCompactWidth(detailLabel1);
        setCompactWidth(detailLabel2);
        setCompactWidth(detailLabel3);
        detailsRow.add(sectorLabel);
        detailsRow.add(SwingUtils.createSmallGap());
        detailsRow.add(detailLabel1);
        detailsRow.add(SwingUtils.createGap());
        detailsRow.add(industryLabel);
        detailsRow.add(SwingUtils.createSmallGap());
        detailsRow.add(detailLabel2);
        detailsRow.add(SwingUtils.createGap());
        detailsRow.add(categoryLabel);
        detailsRow.add(SwingUtils.createSmallGap());
        detailsRow.add(detailLabel3);
        detailsRow.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
        panel.add(quoteRow);
        panel.add(Box.createHorizontalGlue());
        panel.add(detailsRow);
        // Captions use the default font, while the title and the three value labels use an
        // emphasized variant of it.
        Font font = AppContext.getInstance().getDefaultFont();
        Font emphasizedFont = SwingUtils.deriveEmphasizedFont(AppContext.getInstance().getDefaultFont());
        sectorLabel.setFont(font);
        industryLabel.setFont(font);
        categoryLabel.setFont(font);
        titleLabel.setFont(emphasizedFont);
        detailLabel2.setFont(emphasizedFont);
        detailLabel1.setFont(emphasizedFont);
        detailLabel3.setFont(emphasizedFont);
    }

    /**
     * Keeps the preferred height but allows the width to shrink to 20 pixels, so the label row can
     * narrow labels instead of overflowing.
     */
    public void setCompactWidth(JComponent component) {
        component.setMinimumSize(new Dimension(20, component.getPreferredSize().height));
    }

    private JScrollPane createTextScrollPane(JPanel panel, JTextPane pane) {
        pane.setEditable(false);
        pane.setBackground(getBackgroundColor());
        pane.setForeground(getForegroundColor());
        pane.setMinimumSize(new Dimension(150, 200));
        // A standard Swing key: it makes the HTML document use the pane's own font and foreground
        // instead of the HTML defaults.
        pane.putClientProperty("JEditorPane.honorDisplayProperties", Boolean.TRUE);
        JScrollPane scrollPane = new JScrollPane(pane);
        scrollPane.setBackground(pane.getBackground());
        panel.setBackground(pane.getBackground());
        panel.setLayout(new BorderLayout());
        pane.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 5));
        panel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
        panel.add(scrollPane, BorderLayout.CENTER);
        // The text pane uses one point less than the default font, e.g. 12 becomes 11; setTextFont
        // applies the same reduction.
        pane.setFont(deriveSmaller(AppContext.getInstance().getDefaultFont()));
        return scrollPane;
    }

    public void setTextFont(Font font) {
        textPane.setFont(deriveSmaller(font));
        revalidate();
        repaint();
    }
    public void refreshCalendar() {
        calendarPanel.refresh();
    }
    /**
     * Releases every embedded panel and removes the model listener, so the model's events no
     * longer reach this panel afterwards.
     */
    public void dispose() {
        chartPanel.dispose();
        mktDepthPanel.dispose();
        optTraderPanel.dispose();
        scannerPanel.removeListener();
        futuresPanel.unregister();
        calendarPanel.release();
        quotePanel.unregister();
        summaryPanel.release();
        model.removeListener(modelListener);
    }
    /**
     * Event ids are matched against the current type's or the displayed type's getEventId(), or
     * taken from the listed constants. Ids not listed fall to default and are ignored.
     */
    private void handleEvent(FundamentalsEvent event) {

        FilterItem filterItem=null;

        TopView topView = event.getTopView();
        switch (event.getId()) {
        // Clears the remembered item, so the next selection event switches cards even if it
        // repeats the last item.
        case 1:
            currentItem = FilterItem.NONE;
            updateSummary();
            break;
        case 2:
            updateSummary();
            break;
        case 10:
        case 11:
        case 12:
        case 13:
        	// Redraws only when the event belongs to the current type. A DESCRIPTION event also
        	// redraws when the displayed type needs the description, since that document embeds
        	// it.
        	if (model.getState().getCurrentType().getEventId()==event.getId()) {
        		showDocument(model.getState().getFilterItem(),true,topView);
        	} else if (event.getId()==FundamentalsType.DESCRIPTION.getEventId() && model.getState().getDisplayedType().needsDescription()) {
        		showDocument(model.getState().getFilterItem(),true,topView);
            }
        	break;
        case 14:
        	if (model.getState().getDisplayedType().getEventId()==event.getId()) {
        		showNews(model.getState().getFilterItem());
        	}
        	break;
        case 15:
        	if (model.getState().getDisplayedType().getEventId()==event.getId()) {
        		showChart(model.getState().getFilterItem());
        	}
	       	break;
        // filterItem is read from the state, not from the event, so all of these ids take the same
        // path.
        case 20:
        case 21:
        case 22:
        case 23:
        case 24:
        case 26:
            // filterItem is only assigned in this branch; other cases leave it null and must not
            // read it.
            filterItem = model.getState().getFilterItem();
            // Panels are first toggled by whether the filter type is interactive, then switched on
            // again at the end whether or not a card changed.
            updateVisibility(filterItem.getFilterType().isInteractive());
            // Only a different item changes the card. For example, with currentItem NONE and a
            // CHART item, showChart runs and currentItem becomes that item.
            if (!StringUtils.isEqual(currentItem, filterItem)) {
                if (filterItem.getViewType() == FundamentalsType.NEWS) {
                    showNews(filterItem);
                } else if (filterItem.getViewType() == FundamentalsType.CHART) {
                    showChart(filterItem);
                } else if (filterItem.getViewType() == FundamentalsType.DIRECT_HTML && !isFeatureEnabled()) {
                	renderDocument(model.getState().getFilterItem(), true,topView);
                } else if (filterItem.getViewType() == FundamentalsType.MKT_DEPTH) {
                	showMktDepth(filterItem);
                } else if (filterItem.getViewType() == FundamentalsType.OPT_TRADER) {
                	showOptTrader(filterItem);
                }  else if (filterItem.getViewType() == FundamentalsType.FUTURES_EFP) {
                	showFuturesEfp(filterItem);
                }  else if (filterItem.getViewType() == FundamentalsType.COMPANY_CALENDAR) {
                	showCalendar(filterItem);
                }  else if (filterItem.getViewType() == FundamentalsType.SCANNER) {
                	showScanner(filterItem);
                }  else {
                	showDocument(filterItem,true,topView);
                }
            }
            updateVisibility(true);
            break;
        // Redraws without the queued update task (refresh false), and only for types that embed
        // the description.
        case 30: 
        	if (model.getState().getCurrentType().needsDescription()) {
        		showDocument(model.getState().getFilterItem(),false,topView);
            }
        	break;
        // Needs a non-chart type and a ready state. With the feature on, it redraws through
        // showDocument; with it off, it re-renders only DIRECT_HTML.
        case 31: 
        	if (model.getState().getCurrentType()!=FundamentalsType.CHART && model.getState().isReady()) {
        		if (isFeatureEnabled()) {
        			showDocument(model.getState().getFilterItem(),false,topView);
        		} else if (model.getState().getCurrentType()==FundamentalsType.DIRECT_HTML) {
        			renderDocument(model.getState().getFilterItem(), false,topView);
        		}
            }
        	break;
        case 32: 
        	if (model.getState().getCurrentType()==FundamentalsType.DIRECT_HTML && !isFeatureEnabled()) {
        		renderDocument(model.getState().getFilterItem(), false,topView);	        		
            }
        	break;
        // Switches to the text card and shows the loading indicator for the state's item.
        case 50:
        	showCard(textCard, CARD_TEXT);
        	showLoading(model.getState().getFilterItem());
        	break;
        // The else branch is reached only when the first test fails, e.g. for a DIRECT_HTML type
        // while the state is not ready.
        case 51:
        	if (model.getState().getCurrentType()!=FundamentalsType.CHART && model.getState().isReady()) {
        		showDocument(model.getState().getFilterItem(),false,topView);
            } else if (model.getState().getCurrentType()==FundamentalsType.DIRECT_HTML && !isFeatureEnabled()) {
        		renderDocument(model.getState().getFilterItem(), false,topView);
            }
        	break;
        default:
        	break;
        }
    }
    
    /**
     * Builds the title as "Name (EX: SYM)", or "Name (SYM)" when the exchange is empty, and fills
     * the sector, industry and category values.
     */
    private void updateSummary() {
        if (model.hasCompany()) {
            CompanyInfo companyInfo = model.getCompanyInfo();
            if (companyInfo != null) {
                StringBuffer buffer = new StringBuffer(companyInfo.getName());
                buffer.append(" (");
                if(StringUtils.isNotEmpty(model.getExchange())) {
                    buffer.append(model.getExchange()).append(": ");
                }
                buffer.append(model.getSymbol()).append(")");
                titleLabel.setText(buffer.toString());
                detailLabel1.setText(companyInfo.getSector());
                detailLabel2.setText(companyInfo.getIndustry());
                detailLabel3.setText(companyInfo.getCategory());
            } else {
                titleLabel.setText("");
                detailLabel1.setText("");
                detailLabel2.setText("");
                detailLabel3.setText("");
                refreshFullTexts();
                model.requestCompanyInfo();
                return;
            }
        } else {
            titleLabel.setText("");
            detailLabel1.setText("");
            detailLabel2.setText("");
            detailLabel3.setText("");
        }
    	refreshFullTexts();
    }

    /**
     * Copies each value label's current text into jtsFullText; it must run after every setText on
     * these labels.
     */
    private void refreshFullTexts(){
        detailLabel1.putClientProperty("jtsFullText", detailLabel1.getText());
        detailLabel2.putClientProperty("jtsFullText", detailLabel2.getText());
        detailLabel3.putClientProperty("jtsFullText", detailLabel3.getText());
    }
    
    private void showNews(FilterItem item) {
        showCard(newsPanel, CARD_NEWS);
        currentItem=item;
        //reuse existing component if it already shows this contract
        boolean reuse=(newsPanel.getComponentCount()==1 
        		&& (RssBrowser)newsPanel.getComponent(0) instanceof StyledRssPanel 
        		&&((StyledRssPanel)newsPanel.getComponent(0)).getFilter().matches(model.getContract()));
        // The existing browser is kept only if it is the only child, is a StyledRssPanel, and its
        // filter matches the model's contract. Anything else is rebuilt.
        if (!reuse) {
        	//create new component
        	newsPanel.removeAll();
            // Without a company or a news factory, the news card stays empty after removeAll and
            // no news is requested.
            if (model.hasCompany() && model.getNewsFactory()!=null) {
            	Set<String> filter=new HashSet<String>();
            	filter.add(model.getNewsKey());
                RssBrowser browser=model.getNewsFactory().createBrowser(contentProvider,filter);
                if (browser instanceof StyledRssPanel) {
                	((StyledRssPanel)browser).initialize();
            	}
                newsPanel.add((Component)browser);
                newsPanel.revalidate();
                newsPanel.repaint();
                model.request(FundamentalsType.NEWS);
            }
        }
    }
    /**
     * Chart, depth, option, futures and calendar views just switch card and record the item; their
     * panels load their own data.
     */
    private void showChart(FilterItem item) {
        showCard(chartPanel, CARD_CHART);
        currentItem=item;
    }
    private void showMktDepth(FilterItem item) {
        showCard(mktDepthPanel, CARD_MKT_DEPTH);
        currentItem=item;
    }
    private void showOptTrader(FilterItem item) {
        showCard(optTraderPanel, CARD_OPT_TRADER);
        currentItem=item;
    }
    
	private void showScanner(FilterItem item) {
        showCard(scannerPanel, CARD_SCANNER);
        currentItem = item;
        // Unlike the other card switches, the scanner is also told the newly selected item.
        scannerPanel.onSelectionChanged(item);
	}

    private void showFuturesEfp(FilterItem item) {
        showCard(futuresPanel, CARD_FUTURES_EFP);
        currentItem=item;
    }
    private void showCalendar(FilterItem item) {
        showCard(calendarPanel, CARD_COMPANY_CALENDAR);
        currentItem=item;
    }

    /**
     * Loads the HTML for the item's data type. Unavailable data shows a notice, pending data shows
     * the loading indicator, and missing data is requested with an early return; the document is
     * then drawn again when the data event arrives. currentItem is updated to the item on every
     * path, including the early returns.
     */
    private void showDocument(FilterItem item,boolean refresh,TopView topWin){
        showCard(textCard, CARD_TEXT);		
		FundamentalsType dataType=item.getFilterType().getDataType();
		String html = "";
		// Unavailable data still produces a document: just the header that htmlWriter writes for
		// an empty model.
		if (model.isUnavailable(dataType)) {
			HtmlBuilder builder = new HtmlBuilder(getBackgroundColor());
			htmlWriter.renderHeader(builder);
			html = builder.toString();
		} else if (model.isPending(dataType))  {
			showLoading(item);
			return;
		} else if (!model.hasData(dataType)) {
			model.request(dataType);
			currentItem=item;
			if (!dataType.needsDescription()) return;
			// the description data is loaded along with the requested type
			if (dataType!=FundamentalsType.DESCRIPTION && !model.hasData(FundamentalsType.DESCRIPTION) && !model.isUnavailable(FundamentalsType.DESCRIPTION)) {
				model.request(FundamentalsType.DESCRIPTION);
			} 
			return;
		} else {
			// The description is requested alongside any type that needs it, unless that type is
			// the description itself, or it is already loaded or marked unavailable; this prevents
			// duplicate requests.
			if (dataType.needsDescription()) {
				if (dataType!=FundamentalsType.DESCRIPTION && !model.hasData(FundamentalsType.DESCRIPTION) && !model.isUnavailable(FundamentalsType.DESCRIPTION)) {
					model.request(FundamentalsType.DESCRIPTION);
				}
			}
			
			// The description type goes through the table builder on the descriptions for the
			// given top view; every other type is written by htmlWriter.
			if (dataType==FundamentalsType.DESCRIPTION) {
				html = descriptionFormatter.build(model.getDescriptions().forView(topWin).getEntries(), true, 2);
			} else {
				HtmlBuilder builder = new HtmlBuilder(textPane.getBackground());
				htmlWriter.render(builder, model, item, topWin);
				html = builder.toString();
			}
		}

		currentItem=item;
		loadHtml(html);
		// The update task is queued with invokeLater, so it runs only after the current event, and
		// the new document, have been processed.
		if (refresh) SwingUtilities.invokeLater(updateTask);
    }
    
    /**
     * A non-null message replaces the strip's contents with one right-aligned label and shows it;
     * null hides the strip.
     */
    private void showMessage(String message) {
    	if (message!=null) {
    		messagePanel.removeAll();
    		messagePanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    		messagePanel.add(new JLabel(message));
			messagePanel.setVisible(true);
    		return;
    	}
		messagePanel.setVisible(false);
	}
    
    /**
     * Unlike showDocument, this skips the availability and pending checks and renders whatever the
     * model holds now. It requests fresh data only when refresh is true, and uses the filter type
     * rather than its data type.
     */
    private void renderDocument(FilterItem item,boolean refresh,TopView topWin){
        showCard(textCard, CARD_TEXT);		
		FundamentalsType type=item.getFilterType();
		String html = "";
		if (refresh) model.request(type);
		HtmlBuilder builder = new HtmlBuilder(textPane.getBackground());
		htmlWriter.render(builder, model, item, topWin);
		html = builder.toString();
		currentItem=item;
		loadHtml(html);
		if (refresh) SwingUtilities.invokeLater(updateTask);
    }

    /**
     * Shows the scanner card again only when the scanner is the recorded item; otherwise it does
     * nothing.
     */
    void showScannerIfSelected() {
        if (currentItem.getViewType() != FundamentalsType.SCANNER) {
            return;
        }
        showCard(scannerPanel, CARD_SCANNER);
    }

    void showLoadingText() {
        showCard(textCard, CARD_TEXT);
        showLoading(currentItem);
    }

    /**
     * textCard has a BorderLayout, so adding loadingPanel to NORTH places it above the scroll
     * pane. Re-adding the same panel only moves it, and emptying the text pane keeps stale content
     * from showing beneath it.
     */
    private void showLoading(FilterItem item) {
        if (loadingPanel == null) {
            loadingPanel = new LoadingPanel(TagConstants.LOADING.getText());
        }
        textCard.add(loadingPanel, BorderLayout.NORTH);
        textPane.setText("");
        currentItem = item;
    }

    /**
     * Skips the switch when the component is already visible, which in a CardLayout means it is
     * the card already shown.
     */
    private void showCard(JComponent component, String card) {
        if (!component.isVisible()) {
            cardLayout.show(cardPanel, card);
        }
    }

    /**
     * Replaces the whole document with a new HTMLDocument parsed from the string. Any exception is
     * logged and not rethrown, so a broken document never stops event handling.
     */
    private void loadHtml(String html) {
        StringReader reader = new StringReader(html);
        try {
            // Any loading indicator is dropped before the content arrives, so it never stays above
            // a finished document.
            if (loadingPanel != null) {
                textCard.remove(loadingPanel);
                loadingPanel = null;
                textCard.revalidate();
                textCard.repaint();
            }
            // keep the current selection across the reload
            int selectionStart = textPane.getSelectionStart();
            int selectionEnd = textPane.getSelectionEnd();
            textPane.read(reader, new HTMLDocument());
            // A position of 0 is not restored, since it matches the caret's default. For example,
            // a selection from 5 to 12 before the reload is set again afterwards.
            if (selectionStart > 0) {
                textPane.setSelectionStart(selectionStart);
            }
            if (selectionEnd > 0) {
                textPane.setSelectionEnd(selectionEnd);
            }
        } catch (Exception e) {
            StringUtils.logError("Unable to load fundamentals document", e);
        }
    }

    /**
     * Returns null for a null or empty key, and when neither the description lookup nor htmlWriter
     * gives any text.
     */
    private String resolveText(String key) {
        String text = null;
        if (!StringUtils.isNotEmpty(key)) {
            return text;
        }
        // For types that embed the description, the key is first looked up among the model's
        // descriptions; htmlWriter is only the fallback.
        if (currentItem.getFilterType().needsDescription()) {
            text = model.getDescription(key);
        }
        if (text == null) {
            HtmlBuilder builder = new HtmlBuilder(getBackgroundColor());
            htmlWriter.renderText(builder, model, currentItem, key);
            text = builder.toString();
            // Empty output is turned into null, so callers get null for both "no key" and "nothing
            // to show".
            if (StringUtils.isEmpty(text)) {
                text = null;
            }
        }
        return text;
    }

    /**
     * Handles links in three steps: "#name" navigates within the model, the large-chart text opens
     * the chart type, and anything else with a URL opens externally.
     */
    private void handleHyperlink(HyperlinkEvent event) {
        String description = StringUtils.nullToEmpty(event.getDescription());
        // The text after "#" is parsed into a type; for "#abc", parse receives "abc".
        if (description.startsWith("#")) {
            model.getState().navigate(FundamentalsType.HYPERLINK, FundamentalsType.parse(description.substring(1)));
            return;
        }
        if (LARGE_CHART_LINK.equalsIgnoreCase(description)) {
            model.getState().navigate(FundamentalsType.HYPERLINK, FundamentalsType.CHART);
            return;
        }
        // A link with neither a known description nor a URL is ignored.
        if (event.getURL() != null) {
            getTerminal().openUrl(event.getURL().toExternalForm());
        }
    }
    
    /**
     * Passes the live update flag to the embedded trading panels.
     */
    public void setLiveUpdates(boolean newValue) {
        mktDepthPanel.setPinkMode(newValue);
        optTraderPanel.setLiveUpdates(newValue);
        futuresPanel.setHighlighted(newValue);
        scannerPanel.setPinkHighlight(newValue);
    }
    public static Color getBackgroundColor() {
        return Flags.getInstance().getBackground();
    }
    public static Color getForegroundColor() {
        return Flags.getInstance().getForeground();
    }

    /**
     * getSize is an integer point size, so 10 becomes 9.0F.
     */
    private static Font deriveSmaller(Font font) {
        return font.deriveFont(font.getSize() - 1.0F);
    }

    /**
     * These static accessors let other classes in this package reach the private fields and
     * methods; they add no logic of their own.
     */
    static String resolveHtmlFor(FundamentalsPanel panel, String key) {
        return panel.resolveText(key);
    }

    static ChartPanel2 getChartPanel(FundamentalsPanel panel) {
        return panel.chartPanel;
    }

    public static void handleEventOf(FundamentalsPanel panel, FundamentalsEvent event) {
        panel.handleEvent(event);
    }

    static JScrollPane getScrollPane(FundamentalsPanel panel) {
        return panel.scrollPane;
    }

    static JPanel getTextCard(FundamentalsPanel panel) {
        return panel.textCard;
    }

    static AbstractContent getContent(FundamentalsPanel panel) {
        return panel.content;
    }

    static void handleHyperlinkOf(FundamentalsPanel panel, HyperlinkEvent event) {
        panel.handleHyperlink(event);
    }

    /**
     * Opens the fundamentals window on the contract: a tab of the main window whose panel shows
     * the contract's company (the ticker menu's Fundamentals).
     */
    public static FundamentalsTab open(Contract2 contract) {
        // The context gets only a market-depth config; every other argument is null.
        FundamentalsContext context = new FundamentalsContext(null, new TraderConfig(ConfigType.MARKET_DEPTH), null, null, null);
        context.getModel().setContract(contract);
        FundamentalsContent content = new FundamentalsContent();
        context.setContent(content);
        FundamentalsTab tab = new FundamentalsTab(new FundamentalsPanel(content, context), context);
        ClientMenuOwner window = AppContext.getMainFrame();
        // The tab is added to the main frame and opened before the first event, so the panel
        // already belongs to the window when it first draws.
        window.addPage(tab, TabIndexStrategy.DEFAULT);
        window.openItem(tab);
        // the panel listens from here on: it shows the window's first page, the company's snapshot
        ((FundamentalsPanel) tab.getContent()).handleEvent(new FundamentalsEvent2(20, null));
        return tab;
    }
}
