/*
 * Builds the client's feature set from the server's login data, reshaped by optional ini
 * overrides. The constructor merges the server's comma-separated feature list with an override
 * string, and the server's order-type map with an override map. It then fixes most features as
 * final booleans. Four data-feature states live in a concurrent map, which updateFeatures later
 * refreshes from server events. The QA helpers pass account and contract rewrites to QAHelper only
 * in QA mode, and the price PDF class is tried once and the result kept in a static.
 */
package jfix;

import static jfix.AllowedFeatureStateEnum.CAN_SEE;
import static jfix.AllowedFeatureStateEnum.CAN_USE;
import static jfix.AllowedFeatureStateEnum.PROHIBITED;
import static jutils.StringLists.split;
import static jutils.StringUtils.info;
import static jutils.StringUtils.isDefaultLogon;
import static jutils.StringUtils.isNotBlank;
import static jutils.StringUtils.isSameValue;
import static jutils.StringUtils.normalize;
import static jutils.StringUtils.warn;

import com.ib.jolt.util.JarLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import feature.selector.FeatureCatalog;
import jclient.AppContext;
import jclient.QAHelper;
import jibtypes.InstrumentType;
import belvalio.IniFile;
import belvalio.Settings;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * This class contains features/types enabled and disabled by QA.
 */
public class  QaFeatureSet {

	/**
	 * Ini keys; readFeaturesIni, readCcpTypesIni and applyQaSettings read these from the logon
	 * section, and only under the default logon.
	 */
	private static final String FEATURES_KEY = "qa_features";
	private static final String CCP_TYPES_KEY = "qa_ccp_types";
	private static final String IB_TYPES_KEY = "qa_ibtypes";

	private static final String ACCOUNT_ALIASES_KEY = "qa_account_aliases";
	private static final String MANAGED_SHORT_KEY = "qa_managed_short";
	/**
	 * Ini keys read from the qa section rather than the logon section; the two conid keys are only
	 * read in QA mode.
	 */
	private static final String MANAGED_SHORT_CONID_KEY = "qa_managed_short_conid";
	private static final String SSX_CONID_KEY = "qa_ssx_conid";
	private static final String UI1MENU_KEY = "qa_ui1menu";
	private static final String MENUS_UNFURL_KEY = "qa_menus_unfurl";
	
	private static final String LOGON_SECTION = "logon";
	public static final String QA_SECTION = "qa";

//qa features
	private static final String BLOTTER_CROSS = "BLOTTERCROSS";
	/**
	 * Feature tokens. hasFeature needs an exact, whole-entry match in the merged list, so an entry
	 * such as "WSH:1" does not count as "WSH" there.
	 */
	private static final String ISW = "ISW";
	private static final String SCALE_MOD = "SCALEMOD";
	private static final String SCALE_TIME_MOD = "SCALETIMEMOD";
	private static final String SCALE_TIME_MOD1 = "SCALETIMEMOD1";
	private static final String ESIGNAL = "ESIGNAL";
	private static final String GREEK_LIST = "GREEKLIST";
	private static final String LOG = "LOG";
	private static final String SSHORTX = "SSHORTX";
	private static final String USE_PARENT_END_TIME = "USEPARENTENDTIME";
	private static final String SEVEN_DAYS = "7DAYS";
	private static final String NIGHTLY = "NIGHTLY";
	private static final String VOLAT_FUT = "VOLATFUT";
	private static final String IE_COMBO_NESTED = "IECOMBONESTED";
	private static final String FORCE_BLOTTER = "FORCEBLOTTER";
	private static final String BLOTTER_GROUPS = "BLOTTERGROUPS";
	private static final String DEFAULT_BLOTTER = "DEFAULTBLOTTER";
	private static final String SLOW_POS_UPD = "SLOWPOSUPD";
	private static final String BOB_USER = "BOBUSER";
	private static final String REL_IND = "RELIND";
	private static final String CON_STOP = "CONSTOP";
	private static final String ALGO_DEF = "ALGODEF";
	private static final String SIMU_PORTF = "SIMUPORTF";
	private static final String AWAY_CMTA_REV = "AWAYCMTAREV";
	private static final String OCC_CMTA_REV = "OCCCMTAREV";
	private static final String SLB = "SLB";
	private static final String NON_US_COMBO = "NONUSCOMBO";
	private static final String NON_US_WHAT_IF = "NONUSWHATIF";
	private static final String NO_SS_CLR_FIRM = "NOSSCLRFIRM";
	private static final String DEBUG_RSS = "DEBUGRSS";
	private static final String ONE_DAY_ORDER = "1DAYSORDER";
	private static final String COMP_N = "COMPN";
	private static final String OCC_CMTA_REV_SECOND = "OCCCMTAREV";
	private static final String AD = "AD";
	private static final String DELAY_MD = "DELAYMD";
	private static final String CUST_ACCT = "CUSTACCT";
	private static final String PROF_CUST = "PROFCUST";
	private static final String DELTA_HEDGE = "DELTAHEDGE";
	private static final String BETA_HEDGE = "BETAHEDGE";
	private static final String FX_HEDGE = "FXHEDGE";
	private static final String FX_CONV = "FXCONV";
	private static final String PAIR_TRADE = "PAIRTRADE";
	private static final String SCALE_DAY_ADJUST = "SCALEDAYADJUST";
	private static final String MANGA_AWAY = "MANGAWAY";
	private static final String SCALE_ALLOC = "SCALEALLOC";
	private static final String FIX_NESTED_SS = "FIXNESTEDSS";
	private static final String NEWS = "NEWS";
	private static final String HEDGE_CFD = "HEDGECFD";
	private static final String LEG_MARKUP = "LEGMARKUP";
	private static final String NEW_AUTH = "NEW_AUTH";
	private static final String ALLOW_GREEK_PORTFOLIO = "ALLOW_GREEK_PORTFOLIO";
	private static final String ALLOW_BLOTTER = "ALLOW_BLOTTER";
	private static final String ALLOW_ALGOTRADER = "ALLOW_ALGOTRADER";
	private static final String ALLOW_AWAY = "ALLOW_AWAY";
	
	private static final String RESEARCH = "RESEARCH";
	private static final String WSH = "WSH";
	private static final String BOND_SCAN = "BONDSCAN";
	private static final String MOODY = "MOODY";
	private static final String REUT_NEWS = "REUTNEWS";
	
	private static final String FA_CLOSE = "FACLOSE";
	private static final String PCT_CHANGE = "PCTCHANGE";
	private static final String IE_COMBO_1TO1 = "IECOMBO1TO1";
	private static final String SUBMITTER = "SUBMITTER";
	private static final String ACCT_ALL = "ACCTALL";
	private static final String FIRM_TREE = "FIRMTREE";
	private static final String MANUAL_TKT = "MANUALTKT";
	private static final String CMAG = "CMAG";
	
	private static final String EXERCISE = "EXERCISE";
	private static final String MODELS = "MODELS";
	private static final String MODELS_RO = "MODELSRO";
	private static final String LEDGER = "LEDGER";
	
	private static final String BOND_MENU = "BONDMENU";
	private static final String UI1MENU = "UI1MENU";
	private static final String STOP_PROFIT_OFFSET = "STOPPROFITOFFSET";
	private static final String TAWAY = "TAWAY";
	private static final String ROE_CLEAR = "ROECLEAR";
	private static final String SCALE_RANDOMIZE = "SCALERANDOMIZE";
	private static final String SCALE_WHAT_IF = "SCALEWHATIF";
	private static final String WG_VISIBILITY = "WGVISIBILITY";
	private static final String NEW_CHART = "NEW_CHART";
	private static final String REUT_FUND = "REUTFUND";
	private static final String QX = "QX";
	private static final String SOFT_COMBO = "SOFTCOMBO";
	private static final String FROZEN = "FROZEN";
	private static final String TH_POS_ACCESS = "THPOSACCESS";
	
	/**
	 * The class is first looked up on the class path and then in PRICE_PDF_JAR under the settings
	 * directory; creating an instance is the test of availability.
	 */
	private static final String PRICE_PDF_CLASS = "com.ib.pdf.PricePdfVersion";
	public static final String PRICE_PDF_JAR = "pricepdf.jar";
	/**
	 * Tri-state cache shared by every instance: null means no load has been tried yet, and TRUE or
	 * FALSE is the result of the one attempt.
	 */
	private static Boolean pricePdfLoaded = null;

	/**
	 * Keyed by REUT_NEWS, WSH, MOODY and REUT_FUND; loadFeatureStates replaces all four on
	 * construction and again on each updateFeatures, and the concurrent map lets getters read
	 * while an update writes.
	 */
	private final Map featureStates = new ConcurrentHashMap();

	private final FixReader    fixReader;

	// order entry features
	private final boolean      allowGreekPortfolio;
	private final boolean      allowBlotter;
	private final boolean      allowAlgoTrader;
	private final boolean      allowAway;
	
	// blotter features
	private final boolean      blotterCross;
	private final boolean      iswEnabled;

	private final boolean      scaleMod;
	private final boolean		cmag;

	private final boolean      scaleTimeMod;
	private final boolean      scaleTimeMod1;
	private final boolean      eSignal;
	private final boolean      greekList;
	private final boolean      log;
	private final boolean      nightly;
	private final boolean      volatFut;
	private final boolean      sevenDays;
	private final boolean      ieComboNested;
	private final boolean      slowPosUpdate;
	private final boolean      bobUser;
	private final boolean      relInd;
	private final boolean      conStop;
	private final boolean      algoDef;
	private final boolean      simuPortf;
	private final boolean      awayCmtaRev;
	private final boolean      occCmtaRev;
	private final boolean      slb;
	private final boolean      qx;
	private final boolean      nonUsCombo;
	private final boolean      nonUsWhatIf;
	private final boolean      noSsClrFirm;
	private final boolean      debugRss;
	private final boolean      oneDayOrder;
	private final boolean      compN;
	private final boolean      occCmtaRevSecond;
	private final boolean      adEnabled;
	private final boolean      delayMd;
	private final boolean      customAccount;
	private final boolean      profCust; 

	private final boolean      deltaHedge;
	private final boolean      betaHedge;
	private final boolean      fxHedge;
	
	private final boolean pairTrade;
	private final boolean scaleDayAdjust;


	private final boolean mangaAway;
	private final boolean hedgeCfd;

	/**
	 * Not final: applyQaSettings fills it after the rest of the constructor has run, and it is
	 * null unless the default logon has the ini key.
	 */
	private String     ccpTypes;



	private final boolean      newsEnabled;
	private final boolean      pricePdfEnabled;
	/** The user is a price PDF user: the server's flag 6051 or the PDFUSER QA feature. */
	private final boolean      pdfUser;
	/**
	 * Starts true and can only be changed through setBlotterWindowEnabled; nothing in the
	 * constructor touches it.
	 */
	private boolean            blotterWindowEnabled = true;
	private final boolean      imbalance;
	private final boolean      scaleAlloc;
	private final boolean      fixNestedSs;
	private final boolean      legMarkup;
	private final boolean      fxConv;
	private final boolean      largeSize;
	private final boolean      newAuth;

	private final boolean research;

	private final boolean firmTree;


	private final boolean faClose;
	private final boolean pctChange;

	private final boolean ieCombo1to1;
	private final boolean submitter;
	private final boolean acctAll;

	private final boolean useParentEndTime;
	private final boolean sShortX;

	private final boolean manualTkt;
	private final boolean indic;
	
	private final boolean bondScan;
	private final boolean exercise;
	private final boolean pmTick;
	private final boolean ledger;
	private final boolean bondMenu;
	/**
	 * Not final because applyQaSettings can switch it on afterwards from the ini; it can never
	 * switch it off.
	 */
	private boolean ui1Menu;
	private final boolean stopProfitOffset;
	
	private final boolean scaleRandomize;
	private final boolean scaleWhatIf;

	private final boolean taway;
	private final boolean roeClear;
	private final boolean newChart;
	private final boolean softCombo;
	private final boolean frozen;
	
	private boolean  blotterGroups;
	private final boolean thPosAccess;
	/**
	 * Set only by applyQaSettings under the default logon, so it stays false otherwise.
	 */
	private boolean menusUnfurl;
	
	private final boolean wgVisibility;

	private final boolean forceBlotter;
	private final boolean defaultBlotter;

	/**
	 * Maps an order type name to the set of contract type names it allows; every set comes from
	 * parseTypeMap and is never null, though it may be empty.
	 */
	private final Map instrumentTypes;
	/**
	 * The merged feature list joined with ";" plus the ALLOW_* markers from joinFeatures, for
	 * example "A;NEW_CHART;ALLOW_BLOTTER;".
	 */
	private final String enabledFeatures;
	private final boolean modelsFlag;
	private final boolean modelsRoFlag;

	public boolean isAllowGreekPortfolio() {
		return allowGreekPortfolio;
	}


	public boolean isAllowBlotter() {
		return allowBlotter;
	}


	public boolean isAllowAlgoTrader() {
		return allowAlgoTrader;
	}


	public boolean isAllowAway() {
		return allowAway;
	}


	public boolean isBlotterCross() {
		return blotterCross;
	}


	public boolean isIswEnabled() {
		return iswEnabled;
	}


	public boolean isScaleMod() {
		return scaleMod;
	}

	public boolean isCmag() {
		return cmag;
	}

	public boolean isScaleTimeMod() {
		return scaleTimeMod;
	}


	public boolean isScaleTimeMod1() {
		return scaleTimeMod1;
	}


	public boolean isESignal() {
		return eSignal;
	}


	public boolean isGreekList() {
		return greekList;
	}


	public boolean isLog() {
		return log;
	}


	public boolean isNightly() {
		return nightly;
	}


	public boolean isVolatFut() {
		return volatFut;
	}


	public boolean isSevenDays() {
		return sevenDays;
	}


	public boolean isIeComboNested() {
		return ieComboNested;
	}


	public boolean isForceBlotter() {
		return forceBlotter;
	}

	public boolean isBlotterGroups() {
		return blotterGroups;
	}

	public String getCcpTypes() {
		return ccpTypes;
	}


	public boolean isSlowPosUpdate() {
		return slowPosUpdate;
	}


	public boolean isBobUser() {
		return bobUser;
	}


	public boolean isRelInd() {
		return relInd;
	}


	public boolean isConStop() {
		return conStop;
	}


	public boolean isAlgoDef() {
		return algoDef;
	}


	public boolean isSimuPortf() {
		return simuPortf;
	}


	public boolean isAwayCmtaRev() {
		return awayCmtaRev;
	}

	public boolean isOccCmtaRev() {
		return occCmtaRev;
	}

	public boolean isBlotterWindowEnabled() {
		return blotterWindowEnabled;
	}

	public boolean isDefaultBlotter() {
		return defaultBlotter;
	}

	public boolean isPricePdfEnabled() {
		return pricePdfEnabled;
	}

	/** A price PDF user, whether or not the price PDF tool could be loaded. */
	public boolean isPdfUser() {
		return pdfUser;
	}

	public boolean isNonUsCombo() {
		return nonUsCombo;
	}

	public boolean isNonUsWhatIf() {
		return nonUsWhatIf;
	}
	public boolean isNoSsClrFirm() {
		return noSsClrFirm;
	}

	/** True if the Reuters fundamentals feature state is present and allowed. */
	public boolean isReutFundAllowed() {
		// Never null after construction, since loadFeatureStates stores a state for REUT_FUND; the
		// check keeps the call null-safe.
		return getReutFund() != null && getReutFund().isAllowed();
	}


	public boolean isSlb() {
		return slb;
	}
	public boolean isQx() {
		return qx;
	}
	
	public boolean isDebugRss() {
		return debugRss;
	}

	public boolean isOneDayOrder() {
		return oneDayOrder;
	}

	public boolean isDeltaHedge() {
		return deltaHedge;
	}
	
	public boolean isBetaHedge() {
		return betaHedge;
	}
	
	public boolean isFxHedge() {
		return fxHedge;
	}

	public boolean isPairTrade() {
		return pairTrade;
	}

	public boolean isCompN() {
		return compN;
	}

	public boolean isOccCmtaRevSecond() {
		return occCmtaRevSecond;
	}


	public boolean isDelayMd() {
		return delayMd;
	}
	

	public boolean isAd() {
		return adEnabled;
	}

	public boolean isCustomAccount() {
		return customAccount;
	}
	

	public boolean isProfCust() {
		return profCust;
	}

	public boolean isScaleDayAdjust() {
		return scaleDayAdjust;
	}


	public boolean isMangaAwayEnabled() {
		// Needs both the QA feature and the server's allow-away flag; either one alone gives
		// false.
		return mangaAway && isAllowAway();
	}


	public boolean isDelayedMarketData() {
		// Same value as isDelayMd, which reads the DELAYMD feature.
		return isDelayMd();
	}
	
	public boolean isScaleAlloc() {
		return scaleAlloc;
	}
	
	public boolean isFixNestedSs() {
		return fixNestedSs;
	}

	public boolean isNewsEnabled() {
	    return newsEnabled;
	}

	public boolean isHedgeCfd() {
		return hedgeCfd;
	}

	public boolean isLegMarkup() {
		return legMarkup;
	}

	public boolean isFxConv() {
		return fxConv;
	}
	
	public boolean isLargeSize() {
		return largeSize;
	}
	
	public boolean isNewAuth() {
		return newAuth;
	}
	
	public boolean isFirmTree() {
		return firmTree;
	}
	
	public String getEnabledFeatureString() {
		return enabledFeatures;
	}
	
	public boolean hasModelFeatures() {
		// True if either feature is listed, so read-only access also counts.
		return modelsFlag || modelsRoFlag;
	}
	
	public boolean isNewsOnly() {
		return modelsRoFlag;
	}

	public boolean isResearch() {
		return research;
	}

	public boolean isPctChange() {
		return pctChange;
	}

	public boolean isIeCombo1to1() {
		return ieCombo1to1;
	}

	public boolean isSubmitter() {
		return submitter;
	}

	public boolean isAcctAll() {
		return acctAll;
	}

	public boolean isManualTkt() {
		return manualTkt;
	}

	public boolean isImbalance() {
		return imbalance;
	}

	public boolean isIndic() {
		return indic;
	}
	
	public boolean isNeverEnabled() {
		return false;
	}
	
	public boolean isExercise() {
		return exercise;
	}
	
	public boolean isLedger() {
		return ledger;
	}

	public boolean isPmTick() {
		return pmTick;
	}
	
	public boolean isBondMenu() {
		return bondMenu;
	}

	public boolean isDmmEnabled() {
		// True when any order type in the type map lists DMM as a contract type; it is computed
		// again on each call.
		return hasTypeMatch("DMM");
	}
	
	public boolean isStopProfitOffset() {
		return stopProfitOffset;
	}
	
	public boolean isFaClose() {
		return faClose;
	}
	
	public boolean isBondMenuEnabled() {
		return scaleRandomize;
	}
	

	public boolean isScaleWhatIf() {
		return scaleWhatIf;
	}
	
	public boolean isTaway() {
		return taway;
	}
	
	public boolean isRoeClear() {
		return roeClear;
	}
	
	public boolean isWgVisibility() {
		return wgVisibility;
	}
	
	public boolean isUi1MenuEnabled() {
		return ui1Menu;
	}
	
	public boolean isNewChart() {
		return newChart;
	}
	
	public boolean isMenusUnfurl() {
		return menusUnfurl;
	}
	
	public boolean isSoftCombo() {
		return softCombo;
	}

	public boolean isFrozen() {
		return frozen;
	}

	public boolean isUseParentEndTime() {
		return useParentEndTime;
	}

	public boolean isSShortX() {
		return sShortX;
	}

	public boolean isThPosAccess() {
		return thPosAccess;
	}

	public FeatureState getReutNews() {
		return (FeatureState) featureStates.get(REUT_NEWS);
	}


	public FeatureState getWsh() {
		return (FeatureState) featureStates.get(WSH);
	}


	public FeatureState getMoody() {
		return (FeatureState) featureStates.get(MOODY);
	}


	public FeatureState getReutFund() {
		return (FeatureState) featureStates.get(REUT_FUND);
	}

	/**
	 * Changes only this instance; getters read the field with no synchronization.
	 */
	public void setBlotterWindowEnabled(boolean blotterWindowEnabled) {
		this.blotterWindowEnabled = blotterWindowEnabled;
	}

	private static AppContext getClientInstance() {
		return AppContext.getInstance();
	}
	
	/**
	 * Public entry point. The two ini overrides are read only under the default logon, so
	 * otherwise both are null and the server values stand unchanged.
	 */
	public QaFeatureSet(FixReader fixReader) {
		this(fixReader, readFeaturesIni(), readCcpTypesIni());
	}

	/**
	 * The order matters: the type map must be built before containsType and hasKey run, and the
	 * final booleans must be assigned before applyQaSettings ORs the ini into ui1Menu.
	 */
	private QaFeatureSet(FixReader fixReader, String qaFeaturesIni, String qaCcpTypesIni) {
		this.fixReader = fixReader;
		// Server-side allow flags; they also feed joinFeatures below, so they must be set before
		// enabledFeatures is built.
		allowGreekPortfolio = fixReader.getFlag(6517);
		allowBlotter = fixReader.getFlag(6518);
		allowAlgoTrader = fixReader.getFlag(6541);

		allowAway = fixReader.getFlag(6546);

		// NEW_CHART is always added to the server list. The new-chart feature can therefore only
		// be off when an override replaces the list or removes it with a "-" override.
		String qaFeatures = addChartFeature(fixReader.getValue(6542));
		info("Enabled features: " + qaFeatures);
		
		// This value is the server's order-type map, parsed by parseTypeMap in mergeTypeMaps, not
		// a feature list.
		String originalEnabledFeatures = fixReader.getValue(6652);
		// customize feature set for the connected server
		List qaFeaturesList = mergeFeatureLists(qaFeatures, qaFeaturesIni);
		enabledFeatures = joinFeatures(qaFeaturesList);
		instrumentTypes = mergeTypeMaps(originalEnabledFeatures, qaCcpTypesIni);
		
		blotterCross = hasFeature(qaFeaturesList, BLOTTER_CROSS);
		iswEnabled = hasFeature(qaFeaturesList, ISW);
		scaleMod = hasFeature(qaFeaturesList, SCALE_MOD);
		scaleTimeMod = hasFeature(qaFeaturesList, SCALE_TIME_MOD);
		scaleTimeMod1 = hasFeature(qaFeaturesList, SCALE_TIME_MOD1);
		eSignal = hasFeature(qaFeaturesList, ESIGNAL);
		greekList = hasFeature(qaFeaturesList, GREEK_LIST);
		log = hasFeature(qaFeaturesList, LOG);
		nightly = hasFeature(qaFeaturesList, NIGHTLY);
		volatFut = hasFeature(qaFeaturesList, VOLAT_FUT);
		sevenDays = hasFeature(qaFeaturesList, SEVEN_DAYS);
		ieComboNested = hasFeature(qaFeaturesList, IE_COMBO_NESTED);
		slowPosUpdate = hasFeature(qaFeaturesList, SLOW_POS_UPD);
		bobUser = hasFeature(qaFeaturesList, BOB_USER);
		relInd = hasFeature(qaFeaturesList, REL_IND);
		conStop = hasFeature(qaFeaturesList, CON_STOP);
		algoDef = hasFeature(qaFeaturesList, ALGO_DEF);
		simuPortf = hasFeature(qaFeaturesList, SIMU_PORTF);
		awayCmtaRev = hasFeature(qaFeaturesList, AWAY_CMTA_REV);
		occCmtaRev = hasFeature(qaFeaturesList, OCC_CMTA_REV);
		slb = hasFeature(qaFeaturesList, SLB);
		qx = hasFeature(qaFeaturesList, QX);
		nonUsCombo = hasFeature(qaFeaturesList, NON_US_COMBO);
		nonUsWhatIf = hasFeature(qaFeaturesList, NON_US_WHAT_IF);
		noSsClrFirm = hasFeature(qaFeaturesList, NO_SS_CLR_FIRM);
		debugRss = hasFeature(qaFeaturesList, DEBUG_RSS);
		oneDayOrder = hasFeature(qaFeaturesList, ONE_DAY_ORDER);
		compN = hasFeature(qaFeaturesList, COMP_N);
		occCmtaRevSecond = hasFeature(qaFeaturesList, OCC_CMTA_REV_SECOND);
		adEnabled = hasFeature(qaFeaturesList, AD);
		delayMd = hasFeature(qaFeaturesList, DELAY_MD);
		customAccount = hasFeature(qaFeaturesList, CUST_ACCT);
		profCust = hasFeature(qaFeaturesList, PROF_CUST);
		
		deltaHedge = hasFeature(qaFeaturesList, DELTA_HEDGE);
		betaHedge = hasFeature(qaFeaturesList, BETA_HEDGE);
		fxHedge = hasFeature(qaFeaturesList, FX_HEDGE);
		
		pairTrade = hasFeature(qaFeaturesList, PAIR_TRADE);

		scaleDayAdjust = hasFeature(qaFeaturesList, SCALE_DAY_ADJUST);



		mangaAway = hasFeature(qaFeaturesList, MANGA_AWAY);
		hedgeCfd = hasFeature(qaFeaturesList, HEDGE_CFD);

		// Tests for a key in the type map, not a feature: news is on when "NEWS" appears as an
		// order type name, even with an empty set.
		newsEnabled = hasKey(instrumentTypes, NEWS);
		

		// containsType scans the contract sets of every order type, so "IMB" listed under any
		// order type turns this on.
		imbalance = containsType("IMB");
		scaleAlloc = hasFeature(qaFeaturesList, SCALE_ALLOC);
		fixNestedSs = hasFeature(qaFeaturesList, FIX_NESTED_SS);
		legMarkup = hasFeature(qaFeaturesList, LEG_MARKUP);
		
		fxConv = hasFeature(qaFeaturesList, FX_CONV);
		largeSize = containsType("LARGESIZE");

		newAuth = hasFeature(qaFeaturesList, NEW_AUTH);
		
		modelsFlag = hasFeature(qaFeaturesList, MODELS);
		modelsRoFlag = hasFeature(qaFeaturesList, MODELS_RO);
		
		research = hasFeature(qaFeaturesList, RESEARCH);

		
		firmTree = hasFeature(qaFeaturesList, FIRM_TREE);

		cmag = hasFeature(qaFeaturesList, CMAG);	
		faClose = hasFeature(qaFeaturesList, FA_CLOSE);
		pctChange = hasFeature(qaFeaturesList, PCT_CHANGE);
		ieCombo1to1 = hasFeature(qaFeaturesList, IE_COMBO_1TO1);
		submitter = hasFeature(qaFeaturesList, SUBMITTER);
		acctAll = hasFeature(qaFeaturesList, ACCT_ALL);
		useParentEndTime = hasFeature(qaFeaturesList, USE_PARENT_END_TIME);
		sShortX = hasFeature(qaFeaturesList, SSHORTX);
		manualTkt = hasFeature(qaFeaturesList, MANUAL_TKT);
		indic = containsType("INDIC");
		bondScan = hasFeature(qaFeaturesList, BOND_SCAN);
		exercise = hasFeature(qaFeaturesList, EXERCISE);
		pmTick = containsType("PMTICK");
		ledger = hasFeature(qaFeaturesList, LEDGER);
		bondMenu = hasFeature(qaFeaturesList, BOND_MENU);
		ui1Menu = hasFeature(qaFeaturesList, UI1MENU);
		stopProfitOffset = hasFeature(qaFeaturesList, STOP_PROFIT_OFFSET);
		scaleRandomize = hasFeature(qaFeaturesList, SCALE_RANDOMIZE);
		scaleWhatIf = hasFeature(qaFeaturesList, SCALE_WHAT_IF);
		taway = hasFeature(qaFeaturesList, TAWAY);
		roeClear = hasFeature(qaFeaturesList, ROE_CLEAR);
		newChart = hasFeature(qaFeaturesList, NEW_CHART);
		softCombo = hasFeature(qaFeaturesList, SOFT_COMBO);
		frozen = hasFeature(qaFeaturesList, FROZEN);
		blotterGroups = hasFeature(qaFeaturesList, BLOTTER_GROUPS);
		thPosAccess = hasFeature(qaFeaturesList, TH_POS_ACCESS);

		// Stores the four data-feature states taken from the same merged list; later updates
		// replace them.
		loadFeatureStates(qaFeaturesList);
		
		boolean pdfEnabled = fixReader.getFlag(6051);
		// The PDFUSER feature can grant price PDF use when the server flag is off, but it cannot
		// remove it.
		pdfEnabled = pdfEnabled || hasFeature(qaFeaturesList, "PDFUSER");
		pdfUser = pdfEnabled;
		// Short-circuit: loadPricePdf only runs for PDF users. A user with no loadable class stays
		// pdfUser but gets pricePdfEnabled false.
		pricePdfEnabled = pdfEnabled && loadPricePdf();
		
		if (pricePdfEnabled) {
			info("enabling pricePdf");
		}

		defaultBlotter = hasFeature(qaFeaturesList, DEFAULT_BLOTTER);
		// DEFAULTBLOTTER takes precedence: with both features listed, forceBlotter is false.
		forceBlotter = !defaultBlotter && hasFeature(qaFeaturesList, FORCE_BLOTTER);
		wgVisibility = hasFeature(qaFeaturesList, WG_VISIBILITY);

		// Runs last because it assigns ccpTypes and menusUnfurl and widens ui1Menu, which was set
		// above.
		applyQaSettings();
	}

	private static String addChartFeature(String qaFeatures) {
		
		// Worked example: "A,B" becomes "A,B,NEW_CHART", and a blank or null value becomes just
		// "NEW_CHART".
		return isNotBlank(qaFeatures) ? (qaFeatures + "," + NEW_CHART) : NEW_CHART;
	}

	/**
	 * Acts only when the event carries tag 6542. It rebuilds the four data-feature states from
	 * that list alone, with no ini override applied. The final boolean flags keep their values
	 * from construction.
	 */
	public void updateFeatures(FuseEvent event) {
		if (event.getTags().containsKey(6542)) {
			// The old states are captured first so each one can be compared with its replacement
			// after loadFeatureStates overwrites the map.
			FeatureState oldWsh = getWsh();
			FeatureState oldReutFund = getReutFund();
			FeatureState oldReutNews = getReutNews();
			FeatureState oldMoody = getMoody();

			String qaFeatures = event.getValue(6542);
			info("Updated Enabled features: " + qaFeatures);
			List qaFeaturesList = mergeFeatureLists(qaFeatures, null);

			loadFeatureStates(qaFeaturesList);

			// Each service is refreshed only when isSameValue reports a difference, so an
			// unchanged state causes no dimension request.
			if (!isSameValue(oldWsh, getWsh())) {
				// getWsh() cannot be null here because loadFeatureStates just stored a state for
				// WSH; a missing old state counts as not allowed.
				getClientInstance().getFeatureRegistry().setFeatureState(FeatureCatalog.CompanyCalendar, oldWsh != null && oldWsh.isAllowed(), getWsh().isAllowed());

				DimensionRequest.requestCreate(WSH, null, null);
			}
			
			if (!isSameValue(oldReutFund, getReutFund())) {
				DimensionRequest.requestCreate("REUTERS_FUNDAMENTALS", null, null);
			}

			if (!isSameValue(oldReutNews, getReutNews())) {
				DimensionRequest.requestCreate("REUTERS_NEWS", null, null);

				// getReutNews() is non-null here because loadFeatureStates always stores a state.
				getClientInstance().getNewsService().getNewsConfig().setNewsId(getReutNews().isAllowed());
			}

			if (!isSameValue(oldMoody, getMoody())) {
				DimensionRequest.requestCreate("MOODY_RATINGS", null, null);
			}
		}
	}

	/**
	 * featureStateFor never returns null, so after this call all four getters return a state,
	 * PROHIBITED at worst.
	 */
	private void loadFeatureStates(List qaFeaturesList) {
		featureStates.put(REUT_NEWS,featureStateFor(qaFeaturesList, REUT_NEWS, TagConstants.REUT_NEWS));
		featureStates.put(WSH,      featureStateFor(qaFeaturesList, WSH, TagConstants.WSH));
		featureStates.put(MOODY,    featureStateFor(qaFeaturesList, MOODY, TagConstants.MOODY));
		featureStates.put(REUT_FUND,featureStateFor(qaFeaturesList, REUT_FUND, TagConstants.REUT_FUND));
	}

	/**
	 * Every entry, including the last, is followed by ";". A null list still yields the ALLOW_*
	 * markers, and with no flags set the result is "".
	 */
	private String joinFeatures(List qaFeatures) {
		StringBuilder s = new StringBuilder();

		if (qaFeatures != null) {
			for (Iterator i = qaFeatures.iterator(); i.hasNext();) {
				String f = (String) i.next();
				s.append(f);
				s.append(";");
			}
		}
		if (allowGreekPortfolio) {
			s.append(ALLOW_GREEK_PORTFOLIO);
			s.append(";");
		}
		if (allowBlotter) {
			s.append(ALLOW_BLOTTER);
			s.append(";");
		}
		if (allowAlgoTrader) {
			s.append(ALLOW_ALGOTRADER);
			s.append(";");
		}
		if (allowAway) {
			s.append(ALLOW_AWAY);
			s.append(";");
		}
		return s.toString();
	}

	/**
	 * Gets the set of contract types.
	 * 
	 * @param orderType
	 *            order type (e.g. API)
	 * @return the set of contract types for the order type, or null if the order type is null or not present
	 */
	public Set getTypesFor(OrderType orderType) {
		// The lookup uses the order type's toString, so that text must match the key as written in
		// the type map.
		return (null == orderType) ? null : (Set) instrumentTypes.get(orderType.toString());		

	}

	/**
	 * Gets the set of contract types.
	 * 
	 * @param name
	 *            order type (e.g. API)
	 * @return an array of contract types; never returns null.
	 */
	public InstrumentType[] getInstrumentTypes(String name) {
		// A name absent from the map gives InstrumentType.EMPTY. Otherwise it keeps the array
		// entries whose names are in the set, and falls back to the array when none match or the
		// set is empty.
		Set names = (Set) instrumentTypes.get(name);
		InstrumentType[] allTypes = InstrumentType.EMPTY;
		if (names == null)
			return allTypes;
		if (!names.isEmpty()) {
			List contracts = new ArrayList();

			for (int i = 0; i < allTypes.length; ++i) {
				InstrumentType type = allTypes[i];
				if (names.contains(type.getName()))
					contracts.add(type);
			}
			if (!contracts.isEmpty()) {
				return (InstrumentType[]) contracts.toArray(new InstrumentType[contracts.size()]);
			}
		}
		return allTypes;
	}

	/**
	 * Returns on the first order type whose set contains the type; an empty map gives false.
	 */
	private boolean containsType(String type) {
		boolean result = false;
		for (Iterator i = instrumentTypes.keySet().iterator(); i.hasNext();) {
			Set list = (Set) instrumentTypes.get(i.next());
			result = list != null && list.contains(type);
			if (result)
				break;
		}
		return result;
	}

	/**
	 * Works like the reverse of {@link #getTypesFor(OrderType)}, returning a list of enabled order types that feature the
	 * specified contract type.
	 * 
	 * @param type
	 *            a contract type (e.g. COMBO)
	 * @return a list of enabled order types that feature the specified contract type.
	 */
	private List findTypesContaining(String type) {
		// The result follows HashMap key order, so the order of the returned types is not defined.
		List orderTypes = new ArrayList();
		for (Iterator i = instrumentTypes.keySet().iterator(); i.hasNext();) {
			String name = (String) i.next();
			Set types = (Set) instrumentTypes.get(name);
			if (types.contains(type))
				orderTypes.add(OrderType.fromString(name));
		}
		return orderTypes;
	}

	/**
	 * Gets a list of order types for the specified type.
	 * 
	 * @param prefix
	 *            separator placed before each order type name
	 * @param type
	 *            a contract type (e.g. COMBO)
	 * @return the order type names joined by the prefix, or null if there are none
	 */
	public String joinTypes(String prefix, String type) {
		List orderTypes = findTypesContaining(type);
		StringBuilder builder = new StringBuilder();
		for (Iterator i = orderTypes.iterator(); i.hasNext();) {
			OrderType orderType = (OrderType) i.next();
			builder.append(prefix).append(orderType.getName());
		}
		// Each name is preceded by the prefix, and the first copy is cut off. With prefix ", " and
		// types API and DMM, ", API, DMM" becomes "API, DMM"; no match gives null rather than "".
		int prefixLength = prefix.length();
		return (builder.length() > 0) ? builder.substring(prefixLength) : null;
	}

	/**
	 * Determines if the specified contract type is present.
	 * 
	 * @param name
	 *            contract type name (e.g. DMM)
	 * @return true if the contract type is present, false otherwise
	 */
	public boolean hasTypeMatch(String name) {
		List matches = findTypesContaining(name);
		// findTypesContaining always returns a list, so this is true exactly when at least one
		// order type lists the name.
		return matches != null && matches.size() > 0;
	}

	/**
	 * Null-safe: a null map or a blank key gives false rather than throwing.
	 */
	private boolean hasKey(final Map map, final String key) {
		boolean hasKey = false;
		if (map != null && isNotBlank(key)) {
			hasKey = map.containsKey(key);
		}
		return hasKey;
	}

	/** attempt to detect disagreement, which is true for 7DAYS */
	private void warnOnSevenDaysConflict(List qaFeatures, List fixFeatures) {
		// Called only for a plain override, before the server list is replaced. It warns when the
		// local list has 7DAYS and the server list does not; the reverse case is silent.
		boolean localDr = hasFeature(qaFeatures, SEVEN_DAYS);
		boolean fixDr = hasFeature(fixFeatures, SEVEN_DAYS);
		if (localDr && !fixDr)
			warn("Detected local setting that conflicting with server. Update your jts.ini file. Set qa=0 or add 7DAYS to qa_features.");
	}

	private static boolean loadPricePdf() {
		// The flag is set to TRUE before the attempt and is lowered to FALSE only if both the
		// class-path load and the jar load throw. Later calls return the cached answer without
		// retrying.
		if (pricePdfLoaded == null) {
			pricePdfLoaded = Boolean.TRUE;
			// Throwable is caught so that a missing class or a linkage error falls through to the
			// jar route instead of failing construction.
			try {
				Class.forName(PRICE_PDF_CLASS).newInstance();
				info("enabling pricePdf - integrated class path");
			} catch (Throwable t) {
				try {
					String settingsDir = Settings.getSettingsDir();
					Class<?> classFromJar = JarLoader.getInstance().loadClassFromJar(settingsDir, PRICE_PDF_JAR,
							PRICE_PDF_CLASS);
					classFromJar.newInstance();
					info("enabling pricePdf - loaded pricepdf.jar");
				} catch (Throwable t2) {
					pricePdfLoaded = Boolean.FALSE;
				}
			}
		}

		return pricePdfLoaded;
	}

	private static boolean hasFeature(List qaFeatures, String feature) {
		// Exact list membership only: "WSH:1" in the list does not satisfy "WSH", and a null list
		// or blank name gives false.
		return qaFeatures != null && isNotBlank(feature) && qaFeatures.contains(feature);
	}

	/**
	 * Gets the state of a feature from the feature list: usable when listed alone, visible when listed with a
	 * ":" suffix, prohibited otherwise.
	 */
	public static FeatureState featureStateFor(List qaFeatures, String feature, DescriptionTag description) {
		// The first matching entry wins. With ["WSH:3"], "WSH" gives CAN_SEE with detail "3"; with
		// ["WSH"] it gives CAN_USE; with ["WSHX"] or no entry it gives PROHIBITED. The method
		// never returns null.
		FeatureState fs = null;
		if (qaFeatures != null && isNotBlank(feature)) {
			for (Iterator i = qaFeatures.iterator(); i.hasNext();) {
				String val = (String) i.next();
				if (val.equals(feature)) {
					fs = new FeatureState(CAN_USE, description);
					break;
				} else if (val.startsWith(feature + ":")) {
					fs = new FeatureState(CAN_SEE, description, val.substring(feature.length() + 1));
					break;
				}
			}
		}
		if (fs == null) {
			fs = new FeatureState(PROHIBITED, description);
		}
		return fs;
	}
	
	public QaFeatureSet withLoginFeatures(String qaFeaturesInitial) {
		// Builds a fresh set from the same reader, using the given string as the feature override
		// with no ini type override; the price PDF result is already cached in the static.
		return new QaFeatureSet(fixReader, qaFeaturesInitial, null);
	}

	public FeatureState getFeatureState(String key) {
		return (FeatureState) featureStates.get(key);
	}

	private static String readFeaturesIni() {
		// The ini is read only under the default logon; otherwise null, which mergeFeatureLists
		// treats as no override.
		return isDefaultLogon() ? IniFile.readStringSetting(LOGON_SECTION, FEATURES_KEY, null) : null;
	}

	private static String readCcpTypesIni() {
		return isDefaultLogon() ? IniFile.readStringSetting(LOGON_SECTION, CCP_TYPES_KEY, null) : null;
	}

	/**
	 * The override's first character picks the mode: "+" appends, "-" removes, "&" replaces
	 * matching entries, and no prefix replaces the whole list. The null checks cover a null result
	 * from split. The merged list is used both for the flags and for the feature states.
	 */
	private List mergeFeatureLists(String originalValue, String overrideValue) {
		List result = split(originalValue, ",");
		if (isNotBlank(overrideValue)) {
			// The modes exclude one another, since a string has one first character. Only that
			// character is removed, so "+A,B" is read as "A,B".
			boolean extend = overrideValue.startsWith("+");
			boolean remove = overrideValue.startsWith("-");
			boolean intersect = overrideValue.startsWith("&");
			if (extend || remove || intersect) {
				overrideValue = overrideValue.substring(1);
			}
			List overrideValueList = split(overrideValue, ",");
			if (extend) {
				if (result != null) {
					result.addAll(overrideValueList);
				} else {
					result = overrideValueList;
				}
				info("Extending with QA-enabled features: " + result);
			} else if (remove) {
				if (result == null) {
				} else {
					// An entry with a ":" suffix is matched on the part before the colon. Given
					// "A,WSH:2,C" and "-WSH", the result is [A, C].
					for (Iterator i = result.iterator(); i.hasNext();) {
						String value = (String) i.next();
						int index = value.indexOf(":");
						boolean matches = index > 0 ?
								overrideValueList.contains(value.substring(0, index)) :
									overrideValueList.contains(value);
								if (matches)
									i.remove();
					}
					info("Removing QA-disabled features: " + result);
				}
			} else if (intersect) {
				if (result != null) {
					// Each override name, cut at its ":", drops the current entries whose
					// normalized text starts with it; the override entries are then appended.
					// Given "NEWS,WSH:0" and "&WSH:1", the result is [NEWS, WSH:1].
					for (Iterator i = overrideValueList.iterator(); i.hasNext();) {
						String value = (String) i.next();
						int index = value.indexOf(":");
						if (index > 0)
							value = value.substring(0, index);
						for (Iterator j = result.iterator(); j.hasNext();) {
							String entry = (String) j.next();
							boolean matches = normalize(entry).startsWith(value);
							if (matches)
								j.remove();
						}
					}
					result.addAll(overrideValueList);
				} else {
					result = overrideValueList;
				}
				info("Merging with QA-enabled features: " + result);
			} else {
				warnOnSevenDaysConflict(result, overrideValueList);
				// A plain override discards the server list entirely, including the NEW_CHART
				// entry added earlier.
				result = overrideValueList;
				info("Overriding with QA-enabled features: " + result);
			}
		}
		return result;
	}

	private Map mergeTypeMaps(String originalValue, String overrideValue) {
		// Supports "+" to merge sets per order type, "-" to subtract, and a plain value to replace
		// the map; the result is never null because parseTypeMap returns an empty map for nothing.
		Map result = parseTypeMap(originalValue);
		if (isNotBlank(overrideValue)) {
			boolean extend = overrideValue.startsWith("+");
			boolean remove = overrideValue.startsWith("-");
			if (extend || remove)
				overrideValue = overrideValue.substring(1);
			Map overrideMap = parseTypeMap(overrideValue);
			if (extend) {
				if (result != null) {
					for (Iterator i = overrideMap.keySet().iterator(); i.hasNext();) {
						String lhs = (String) i.next();
						// The cast relies on every set in the map coming from parseTypeMap, which
						// creates HashSets.
						HashSet values = (HashSet) result.get(lhs);
						if (values == null)
							result.put(lhs, overrideMap.get(lhs));
						else
							values.addAll((Collection) overrideMap.get(lhs));
					}
				} else {
					result = overrideMap;
				}
				info("Extending with QA-enabled types: " + overrideMap);
			} else if (remove) {
				if (result == null) {
				} else {
					for (Iterator i = overrideMap.keySet().iterator(); i.hasNext();) {
						String lhs = (String) i.next();
						HashSet values = (HashSet) result.get(lhs);
						if (values != null) {
							values.removeAll((Collection) overrideMap.get(lhs));
							// An order type whose set becomes empty is dropped, so getTypesFor
							// then returns null for it rather than an empty set.
							if (values.isEmpty())
								result.remove(lhs);
						}
					}
					info("Removing QA-disabled types: " + overrideMap);
				}
			}else {
				result = overrideMap;
				info("Overriding with QA-enabled types: " + result);
			}
		}
		return result;
	}

	private Map parseTypeMap(String value) {
		Map map = new HashMap();
		// The format is "ORDER:T1,T2;ORDER2:T3". For example, "API:STK,OPT;DMM" gives API mapped
		// to {STK, OPT} and DMM mapped to an empty set.
		List lines = split(value, ";");
		if (lines != null) {
			for (Iterator i = lines.iterator(); i.hasNext();) {
				String item = (String) i.next();
				List tokens = split(item, ":");
				if (tokens.size() > 0) {
					HashSet itemTypes = new HashSet();
					// Tokens after the second are ignored, and an entry with no ":" still gets a
					// key with an empty set.
					List first = tokens.size() > 1 ? split((String) tokens.get(1), ",") : new ArrayList();
					itemTypes.addAll(first);
					map.put(tokens.get(0), itemTypes);
				}
			}
		}
		return map;
	}

	private void applyQaSettings() {
		// ccpTypes is read from the IB_TYPES_KEY setting, not from CCP_TYPES_KEY, which is used
		// for the type map instead.
		ccpTypes = isDefaultLogon() ? IniFile.readStringSetting(LOGON_SECTION, IB_TYPES_KEY, null) : null;

		// In QA mode the helper always receives the four values, which are null outside the
		// default logon.
		if (AppContext.isQaMode()) {
			Map accountAliasesMap = isDefaultLogon() ? QAHelper.parseAccountAliases(IniFile.readStringSetting(LOGON_SECTION, ACCOUNT_ALIASES_KEY, null)) : null;

			Map managedShortAccounts = isDefaultLogon() ? QAHelper.parseManagedShortAccounts(IniFile.readStringSetting(LOGON_SECTION, MANAGED_SHORT_KEY, null)) : null;

			Set managedShortConid = isDefaultLogon() ? QAHelper.parseManagedShortContracts(IniFile.readStringSetting(QA_SECTION, MANAGED_SHORT_CONID_KEY, null)) : null;

			Set ssxContracts = isDefaultLogon() ? QAHelper.parseManagedShortContracts(IniFile.readStringSetting(QA_SECTION, SSX_CONID_KEY, null)) : null;

			QAHelper qaHelper = AppContext.getInstance().getQaHelper();
			qaHelper.accountAliasesMap(accountAliasesMap);
			qaHelper.managedShortAccounts(managedShortAccounts);
			qaHelper.managedShortContracts(managedShortConid);
			qaHelper.ssxContracts(ssxContracts);
		}
		
		if (isDefaultLogon() ) {
			// OR keeps a UI1MENU feature from the server: the ini can only add the menu, never
			// remove it.
			ui1Menu |= IniFile.readBooleanSetting(QA_SECTION, UI1MENU_KEY, false);
			menusUnfurl = IniFile.readBooleanSetting(QA_SECTION, MENUS_UNFURL_KEY, false);
		}
	}

	/**
	 * Outside QA mode, the account is returned unchanged and QAHelper is not consulted.
	 */
	public String applyAccountAliases2(String account) {
		if (AppContext.isQaMode()) {
			 return getClientInstance().getQaHelper().applyAccountAliases(account);
		}else
			return account;
	}

	/**
	 * Outside QA mode the order's managed-by value passes through unchanged; in QA mode QAHelper
	 * decides based on the account.
	 */
	public String applyManagedShortAccounts(String accountId, String orderManagedBy) {
		if (AppContext.isQaMode()) {
			return getClientInstance().getQaHelper().applyManagedShortAccounts(accountId, orderManagedBy);
		}else
			return orderManagedBy;
	}

	/**
	 * Same pass-through rule as applyManagedShortAccounts, keyed on the contract id instead of the
	 * account.
	 */
	public String applyManagedShortConid(int conid, String orderManagedBy) {
		if (AppContext.isQaMode()) {
			return getClientInstance().getQaHelper().applyManagedShortConid(conid, orderManagedBy);
		}else
			return orderManagedBy;
	}

	/**
	 * Outside QA mode the managed-by value is returned unchanged; in QA mode QAHelper decides
	 * based on the contract id.
	 */
	public String applyCanSsxConid(int conid, String orderManagedBy) {
		if (AppContext.isQaMode()) {
			return getClientInstance().getQaHelper().applyCanSsxConid(conid, orderManagedBy);
		}else
			return orderManagedBy;
	}

	private static final String BASIS_QUOTE_LOCKED = "BASISQUOTELOCKED";

	/** Whether the basis quote option is locked for the user: the login lists the BASISQUOTELOCKED feature. */
	public boolean isBasisQuoteLocked() {
		// enabledFeatures is joined with ";" and ends with ";", so it is split on ";" again. The
		// test is exact, so an entry with a ":" suffix does not count.
		return hasFeature(split(enabledFeatures, ";"), BASIS_QUOTE_LOCKED);
	}
}
