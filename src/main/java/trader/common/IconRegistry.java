/*
 * Hands out icons by key from one shared cache, so repeated requests for a key return the same
 * object. The named constants are made during class initialization through icon, which asks find
 * for a default-size icon with no folder. Styled and variant lookups prefix the name with a folder
 * and may ask for another size. The cache also holds plain square icons under "#" keys, made by
 * getIcon(int). All images come from blank. find and getIcon(int) are synchronized on the class,
 * which guards the cache.
 */
package trader.common;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import javax.swing.ImageIcon;

/**
 * The icons of the program, by name. The image files do not ship: each icon is a blank
 * placeholder of the size asked for, made in code once and kept.
 */
public class IconRegistry {
    /**
     * The edge length in pixels of icons made through icon, find(name, folder) and get, and of
     * backgroundImage.
     */
    public static final int DEFAULT_SIZE = 16;

    /**
     * Maps each key to its icon: folder plus name for IconKey entries, "#" plus the size for plain
     * icons. Entries are never removed, so a key keeps the object from its first request. The map
     * must stay declared above the constants: static fields initialize top to bottom, and each
     * constant reads this map through find, so declared later it would still be null at that
     * point.
     */
    private static final HashMap cache = new HashMap();

    /**
     * Like every constant here, made by icon: a 16 by 16 IconKey under the key "account", since
     * the folder is empty. That key is also what its toString returns.
     */
    public static final IconKey ACCOUNT = icon("account");
    public static final IconKey ACCOUNT_WINDOW = icon("account_window");
    public static final IconKey ADD = icon("add");
    public static final IconKey ADD_ANOTHER_ICON = icon("add_another_icon");
    public static final IconKey ADD_HORIZONTAL_SPACE_ICON = icon("add_horizontal_space_icon");
    public static final IconKey ADD_MARKER_ICON = icon("add_marker_icon");
    public static final IconKey ADD_SUB_CHART_ICON = icon("add_sub_chart_icon");
    public static final IconKey ADVISOR = icon("advisor");
    public static final IconKey ALARM = icon("alarm");
    public static final IconKey ALERT = icon("alert");
    public static final IconKey ALERTS = icon("alerts");
    /**
     * Holds its own key "alert_icon", so it is a different object from ALERT, although both are
     * blank images of the same size.
     */
    public static final IconKey ALERT_ICON = icon("alert_icon");
    public static final IconKey ALERT_OFF = icon("alert_off");
    public static final IconKey ALERT_OFF_INVERTED = icon("alert_off_inverted");
    public static final IconKey ALERT_ON = icon("alert_on");
    public static final IconKey ALERT_ON_INVERTED = icon("alert_on_inverted");
    public static final IconKey ALGO_TRADER = icon("algo_trader");
    public static final IconKey ARROW_ANNOTATION = icon("arrow_annotation");
    public static final IconKey ARROW_END = icon("arrow_end");
    public static final IconKey ARROW_LINE = icon("arrow_line");
    public static final IconKey ARROW_SOLID = icon("arrow_solid");
    public static final IconKey ARROW_START = icon("arrow_start");
    public static final IconKey AXIS_MARKER_ACTION = icon("axis_marker_action");
    public static final IconKey BASKET_TRADER = icon("basket_trader");
    public static final IconKey BLOTTER = icon("blotter");
    public static final IconKey BOOK_TRADER = icon("book_trader");
    public static final IconKey CANCEL_ALL = icon("cancel_all");
    public static final IconKey CHART = icon("chart");
    public static final IconKey CHARTS = icon("charts");
    public static final IconKey CHART_COLORS_ICON = icon("chart_colors_icon");
    public static final IconKey CHART_CONFIGURATION_ICON = icon("chart_configuration_icon");
    public static final IconKey CHART_PARAMETERS_ICON = icon("chart_parameters_icon");
    public static final IconKey CHART_SETTINGS = icon("chart_settings");
    public static final IconKey CHART_TRADER = icon("chart_trader");
    public static final IconKey CHART_TRADER_ICON = icon("chart_trader_icon");
    public static final IconKey CHART_TYPE_ICON = icon("chart_type_icon");
    public static final IconKey CHECK_MARK = icon("check_mark");
    public static final IconKey CHECK_RISK_ICON = icon("check_risk_icon");
    public static final IconKey CLEAR = icon("clear");
    public static final IconKey CLEARING_PROFILES = icon("clearing_profiles");
    public static final IconKey CLEAR_ALL_ANNOTATIONS_ICON = icon("clear_all_annotations_icon");
    public static final IconKey CLEAR_LOG = icon("clear_log");
    public static final IconKey CLEAR_LOGS = icon("clear_logs");
    public static final IconKey CLOSE = icon("close");
    public static final IconKey COLLAPSED_ICON = icon("collapsed_icon");
    public static final IconKey COMPARE_TO_INDEX_ICON = icon("compare_to_index_icon");
    public static final IconKey CONFIG = icon("config");
    public static final IconKey CONFIGURE = icon("configure");
    public static final IconKey CONFIGURE_COLOR = icon("configure_color");
    public static final IconKey CONFIGURE_ICON = icon("configure_icon");
    public static final IconKey CONFIG_ICON = icon("config_icon");
    public static final IconKey CONFIG_ORDER = icon("config_order");
    public static final IconKey CONFIG_PAGES = icon("config_pages");
    public static final IconKey CONNECT = icon("connect");
    public static final IconKey COPY_MARKER_ICON = icon("copy_marker_icon");
    public static final IconKey CROSSHAIR_ICON = icon("crosshair_icon");
    public static final IconKey CUSTOMER_PANEL = icon("customer_panel");
    public static final IconKey DASHBOARD_ICON = icon("dashboard_icon");
    public static final IconKey DATA_ITEM_COLOR = icon("data_item_color");
    public static final IconKey DATA_ITEM_LABEL = icon("data_item_label");
    public static final IconKey DATA_ITEM_LINE = icon("data_item_line");
    public static final IconKey DATA_ITEM_SETTINGS = icon("data_item_settings");
    public static final IconKey DECREASE_BAR_WIDTH_ICON = icon("decrease_bar_width_icon");
    public static final IconKey DEEP_BOOK = icon("deep_book");
    /**
     * DefaultButton shows this icon in place of text.
     */
    public static final IconKey DEFAULT = icon("default");
    public static final IconKey DEFAULT_GIVE_UPS = icon("default_give_ups");
    public static final IconKey DEFAULT_MENU = icon("default_menu");
    public static final IconKey DELETE = icon("delete");
    public static final IconKey DELETE_ICON = icon("delete_icon");
    public static final IconKey DESCRIPTION_ICON = icon("description_icon");
    public static final IconKey DIALOG_ICON = icon("dialog_icon");
    public static final IconKey DISPLAY = icon("display");
    public static final IconKey DOCUMENTATION = icon("documentation");
    public static final IconKey EDIT = icon("edit");
    public static final IconKey EDIT_DATA_ITEM = icon("edit_data_item");
    public static final IconKey EDIT_MARKER = icon("edit_marker");
    public static final IconKey EDIT_MODEL = icon("edit_model");
    public static final IconKey EDIT_MODE_ICON = icon("edit_mode_icon");
    public static final IconKey EDIT_TEXT = icon("edit_text");
    public static final IconKey END_SESSION = icon("end_session");
    public static final IconKey EXERCISE_ICON = icon("exercise_icon");
    public static final IconKey EXIT = icon("exit");
    public static final IconKey EXPANDED_ICON = icon("expanded_icon");
    public static final IconKey EXPAND_ICON = icon("expand_icon");
    public static final IconKey FEATURES = icon("features");
    public static final IconKey FEEDBACK = icon("feedback");
    public static final IconKey FIBONACCI_ICON = icon("fibonacci_icon");
    public static final IconKey FREEHAND_MARKER_ICON = icon("freehand_marker_icon");
    public static final IconKey FUNDAMENTAL_ANALYSIS = icon("fundamental_analysis");
    public static final IconKey GENERAL = icon("general");
    public static final IconKey GO_TO_ICON = icon("go_to_icon");
    public static final IconKey GO_TO_NOW_ICON = icon("go_to_now_icon");
    public static final IconKey GREEK_PORTFOLIO = icon("greek_portfolio");
    /**
     * Both HelpButton constructors pass this icon to the button. HELP_ICON below is a separate key
     * and so a separate object.
     */
    public static final IconKey HELP = icon("help");
    public static final IconKey HELP_ICON = icon("help_icon");
    public static final IconKey HIDE = icon("hide");
    public static final IconKey HIDE_DATA_ITEM = icon("hide_data_item");
    public static final IconKey HIDE_MARKER = icon("hide_marker");
    public static final IconKey HIDE_SERIES = icon("hide_series");
    public static final IconKey HIGH_LOW_BARS_ICON = icon("high_low_bars_icon");
    public static final IconKey HORIZONTAL_LINE_ICON = icon("horizontal_line_icon");
    public static final IconKey ICON = icon("icon");
    public static final IconKey ICON_DEFAULT = icon("icon_default");
    public static final IconKey ICON_LOCK = icon("icon_lock");
    public static final IconKey ICON_TAB = icon("icon_tab");
    public static final IconKey ICON_WINDOW = icon("icon_window");
    public static final IconKey INCREASE_BAR_WIDTH_ICON = icon("increase_bar_width_icon");
    public static final IconKey INDICATOR = icon("indicator");
    public static final IconKey INDICATORS = icon("indicators");
    public static final IconKey INFO = icon("info");
    public static final IconKey INFORMATION_TOOLS = icon("information_tools");
    public static final IconKey LAYOUT = icon("layout");
    public static final IconKey LAYOUTS = icon("layouts");
    public static final IconKey LAYOUT_ICON = icon("layout_icon");
    public static final IconKey LEGEND_ICON = icon("legend_icon");
    public static final IconKey LINE_THICKNESS = icon("line_thickness");
    public static final IconKey LOCKED = icon("locked");
    public static final IconKey LOCK_MARKER = icon("lock_marker");
    public static final IconKey LOG = icon("log");
    public static final IconKey LOGIN = icon("login");
    public static final IconKey LOGOUT = icon("logout");
    public static final IconKey MARKER_POINT = icon("marker_point");
    public static final IconKey MARKET_DATA_TOOLS = icon("market_data_tools");
    public static final IconKey MARKET_DEPTH = icon("market_depth");
    public static final IconKey MODEL = icon("model");
    public static final IconKey MODEL_NAVIGATOR = icon("model_navigator");
    public static final IconKey MODIFY_OR_REMOVE = icon("modify_or_remove");
    public static final IconKey NAME_ICON = icon("name_icon");
    public static final IconKey NEWS = icon("news");
    public static final IconKey NEXT = icon("next");
    public static final IconKey NEXT_BAR = icon("next_bar");
    public static final IconKey NOW = icon("now");
    public static final IconKey OPEN = icon("open");
    public static final IconKey OPEN_CHART_TEMPLATE_ICON = icon("open_chart_template_icon");
    public static final IconKey OPTION = icon("option");
    public static final IconKey OPTION_TOOLS = icon("option_tools");
    public static final IconKey OPTION_TRADER = icon("option_trader");
    public static final IconKey ORDERS = icon("orders");
    public static final IconKey ORDER_MANAGEMENT = icon("order_management");
    public static final IconKey OVERLAY_ICON = icon("overlay_icon");
    public static final IconKey OVERLAY_ICON_ALT = icon("overlay_icon_alt");
    public static final IconKey PANEL = icon("panel");
    public static final IconKey PENCIL = icon("pencil");
    public static final IconKey PLOT_POINT = icon("plot_point");
    public static final IconKey PORTFOLIO = icon("portfolio");
    public static final IconKey PREFERENCES = icon("preferences");
    public static final IconKey PRESET_ICON = icon("preset_icon");
    public static final IconKey PREVIOUS = icon("previous");
    public static final IconKey PREV_BAR = icon("prev_bar");
    public static final IconKey PRICE_CHANGE_ICON = icon("price_change_icon");
    public static final IconKey PRICE_PDF = icon("price_pdf");
    public static final IconKey PRINT = icon("print");
    public static final IconKey PRINT_ICON = icon("print_icon");
    public static final IconKey QUOTE_MATRIX = icon("quote_matrix");
    public static final IconKey REAL_TIME_ACTIVITY_MONITORING = icon("real_time_activity_monitoring");
    public static final IconKey REBALANCE = icon("rebalance");
    public static final IconKey REDO_ICON = icon("redo_icon");
    public static final IconKey REFRESH = icon("refresh");
    public static final IconKey REFRESH_ICON = icon("refresh_icon");
    public static final IconKey REMOVE = icon("remove");
    public static final IconKey REMOVE_ALL_MARKERS_ICON = icon("remove_all_markers_icon");
    public static final IconKey REMOVE_ALL_TEXT_ICON = icon("remove_all_text_icon");
    public static final IconKey REMOVE_ARROW = icon("remove_arrow");
    public static final IconKey REMOVE_AXIS_MARKER = icon("remove_axis_marker");
    public static final IconKey REMOVE_BAR_ICON = icon("remove_bar_icon");
    public static final IconKey REMOVE_HORIZONTAL_SPACE_ICON = icon("remove_horizontal_space_icon");
    public static final IconKey REMOVE_MARKER = icon("remove_marker");
    public static final IconKey REMOVE_MARKER_ICON = icon("remove_marker_icon");
    public static final IconKey REMOVE_SERIES = icon("remove_series");
    public static final IconKey REPORT = icon("report");
    public static final IconKey RESET_ICON = icon("reset_icon");
    public static final IconKey RESTART = icon("restart");
    public static final IconKey RESTRICTED = icon("restricted");
    public static final IconKey REVERSE = icon("reverse");
    public static final IconKey RISK_MANAGEMENT_TOOLS = icon("risk_management_tools");
    public static final IconKey ROLLOVER_OPTIONS = icon("rollover_options");
    public static final IconKey SCANNER = icon("scanner");
    public static final IconKey SCREENSHOT = icon("screenshot");
    public static final IconKey SEARCH = icon("search");
    public static final IconKey SELECTED = icon("selected");
    public static final IconKey SERIES_OPTIONS = icon("series_options");
    public static final IconKey SETTINGS = icon("settings");
    public static final IconKey SHARES_ICON = icon("shares_icon");
    public static final IconKey SHOW = icon("show");
    public static final IconKey SHOW_AXIS_MARKER = icon("show_axis_marker");
    public static final IconKey SHOW_DATA_ITEM = icon("show_data_item");
    public static final IconKey SHOW_SERIES = icon("show_series");
    public static final IconKey SIMILAR_PRODUCTS = icon("similar_products");
    public static final IconKey SORT_ASC = icon("sort_asc");
    /**
     * The broken variants are keys of their own; nothing here links them to SORT_ASC or SORT_DESC.
     */
    public static final IconKey SORT_ASC_BROKEN = icon("sort_asc_broken");
    public static final IconKey SORT_DESC = icon("sort_desc");
    public static final IconKey SORT_DESC_BROKEN = icon("sort_desc_broken");
    public static final IconKey SPREAD_TRADER = icon("spread_trader");
    public static final IconKey STOCK_LOAN = icon("stock_loan");
    public static final IconKey SUBPLOT_HEADER = icon("subplot_header");
    public static final IconKey SUBSCRIPTION = icon("subscription");
    public static final IconKey SUPPORT = icon("support");
    public static final IconKey SWEEPING = icon("sweeping");
    public static final IconKey SWITCH_BAR_SIZE_ICON = icon("switch_bar_size_icon");
    public static final IconKey SYMBOL = icon("symbol");
    public static final IconKey TECHNICAL_ANALYSIS = icon("technical_analysis");
    public static final IconKey TEXT_ANNOTATION_ICON = icon("text_annotation_icon");
    public static final IconKey TEXT_DEFAULTS = icon("text_defaults");
    public static final IconKey TEXT_POINT = icon("text_point");
    public static final IconKey TEXT_STYLE = icon("text_style");
    public static final IconKey TILE_CHARTS_ICON = icon("tile_charts_icon");
    public static final IconKey TILE_CUSTOM_ICON = icon("tile_custom_icon");
    public static final IconKey TILE_GRID_ICON = icon("tile_grid_icon");
    public static final IconKey TILE_HORIZONTAL_ICON = icon("tile_horizontal_icon");
    public static final IconKey TILE_VERTICAL_ICON = icon("tile_vertical_icon");
    public static final IconKey TIME_AND_SALES = icon("time_and_sales");
    public static final IconKey TIME_SALES = icon("time_sales");
    public static final IconKey TIME_SALES_ICON = icon("time_sales_icon");
    public static final IconKey TIP_BUTTON = icon("tip_button");
    public static final IconKey TITLE_BUTTON = icon("title_button");
    public static final IconKey TOGGLE_OFF = icon("toggle_off");
    public static final IconKey TOGGLE_OFF_ROLLOVER = icon("toggle_off_rollover");
    public static final IconKey TOGGLE_ON = icon("toggle_on");
    public static final IconKey TOGGLE_ON_ROLLOVER = icon("toggle_on_rollover");
    public static final IconKey TOOLBAR = icon("toolbar");
    public static final IconKey TOPIC = icon("topic");
    public static final IconKey TRADE = icon("trade");
    public static final IconKey TRADING_TOOLS = icon("trading_tools");
    public static final IconKey TRADING_WINDOW = icon("trading_window");
    public static final IconKey TRADING_WINDOW_ALT = icon("trading_window_alt");
    public static final IconKey TRIGGER = icon("trigger");
    public static final IconKey TUTORIAL = icon("tutorial");
    public static final IconKey UNDO_ICON = icon("undo_icon");
    public static final IconKey UNLOCKED = icon("unlocked");
    public static final IconKey UNSELECTED = icon("unselected");
    public static final IconKey VERTICAL_LINE_ICON = icon("vertical_line_icon");
    public static final IconKey VERTICAL_MARKER_ICON = icon("vertical_marker_icon");
    public static final IconKey VOLATILITY_ICON = icon("volatility_icon");
    public static final IconKey VOLUME = icon("volume");
    public static final IconKey VOLUME_ICON = icon("volume_icon");
    public static final IconKey WARNING = icon("warning");
    public static final IconKey WELCOME = icon("welcome");
    public static final IconKey WINDOWS = icon("windows");
    public static final IconKey WORKSPACE_CONFIGURATION = icon("workspace_configuration");
    public static final IconKey WRITE_OPTIONS = icon("write_options");
    public static final IconKey YIELD_OPTIMIZER = icon("yield_optimizer");
    public static final IconKey ZOOM_IN_ICON = icon("zoom_in_icon");
    /**
     * The last constant. Once initialization passes here, the cache holds every named icon, and
     * the JVM makes any other thread that first touches IconRegistry wait until initialization
     * ends.
     */
    public static final IconKey ZOOM_OUT_ICON = icon("zoom_out_icon");

    /**
     * Not kept in the cache. A LazyImage of DEFAULT_SIZE square that makes its transparent image
     * on the first get.
     */
    public static final LazyImage backgroundImage = new LazyImage(DEFAULT_SIZE, DEFAULT_SIZE);

    /**
     * Private, so only the constant initializers call it. The empty folder makes the key equal to
     * the name.
     */
    private static IconKey icon(String name) {
        return find(name, "");
    }

    /** The icon of the given name in a resource folder. */
    public static IconKey find(String name, String folder) {
        // Delegates at DEFAULT_SIZE. IconKey.readResolve calls this with an empty folder and its
        // saved key, which already holds any folder. A read-back key therefore resolves to the
        // cached object of that same key, or to a new default-size one if none was made yet.
        return find(name, folder, DEFAULT_SIZE);
    }

    /** The icon of the given name in a resource folder, made square of the given size. */
    public static synchronized IconKey find(String name, String folder, int size) {
        // Folder and name are joined with nothing between them. For example, find("help", "") keys
        // "help", and any split that gives the same joined string shares one entry, as find("ab",
        // "") and find("b", "a") both key "ab".
        String key = folder + name;
        IconKey icon = (IconKey) cache.get(key);
        // Size matters only on the first request for a key: after find("x", "", 16), a call to
        // find("x", "", 24) returns the cached 16 by 16 icon.
        if (icon == null) {
            // The IconKey keeps the joined key, so its toString and readResolve see the folder as
            // well.
            icon = new IconKey(key, blank(size, size));
            cache.put(key, icon);
        }
        return icon;
    }

    public static TitleButtonIcon getIcon(String name, IconStyle style) {
        // The folder is the style's string form plus "/", and the size is the style's height, so
        // one name gives a separate icon per style. The key is made at that height unless it was
        // asked for earlier at another size. IconKey is a TitleButtonIcon, as returning find's
        // result here requires.
        return find(name, style + "/", style.getHeight());
    }

    public static TitleButtonIcon lookup(String name, IconStyle style) {
        // Gives the same result as getIcon(name, style) and does nothing more.
        return getIcon(name, style);
    }

    public static TitleButtonIcon get(String name, IconVariant variant) {
        // Like getIcon, but keyed by the variant's string form, and at DEFAULT_SIZE unless that
        // key was made earlier at another size.
        return find(name, variant + "/");
    }

    /** A square icon of the given size. */
    public static synchronized ImageIcon getIcon(int size) {
        // The "#" prefix keeps these keys apart from the names the constants use. For example,
        // getIcon(16) keys "#16" and returns the same 16 by 16 ImageIcon on each call.
        String key = "#" + size;
        ImageIcon icon = (ImageIcon) cache.get(key);
        if (icon == null) {
            // Cached as a plain ImageIcon, not an IconKey, so it carries no key and is not
            // resolved back through the registry.
            icon = blank(size, size);
            cache.put(key, icon);
        }
        return icon;
    }

    public static ImageIcon blank(int width, int height) {
        // A new TYPE_INT_ARGB image starts with every pixel zero, which is fully transparent, so
        // each icon is an invisible rectangle of the asked size. Each call makes a new image; only
        // the callers above cache the result.
        return new ImageIcon(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
    }

    /**
     * An image made on first use.
     */
    public static class LazyImage {
        /**
         * The size the image is made at, fixed at construction.
         */
        private final int width;
        private final int height;
        /**
         * Null until the first get.
         */
        private Image image;

        /**
         * Package-private, so only this package makes one; backgroundImage is the one shown here.
         */
        LazyImage(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Synchronized so that two threads calling get at once still make a single image and both
         * receive it. Later calls return that same Image.
         */
        public synchronized Image get() {
            if (image == null)
                image = blank(width, height).getImage();
            return image;
        }
    }
}
