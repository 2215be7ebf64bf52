/*
 * Collects client permissions and settings into two maps when constructed, then writes each map
 * under its own heading to a Logger. The constructor reads everything from the AppContext
 * singleton at that moment, so current values need a new instance from create; writeState only
 * dumps what was already captured. Fixed permission and client fields go into twsState, while each
 * feature's enabled state goes into featuresState under a key of Feature: plus the feature name.
 */
package feature.diagnostics.state;

import feature.selector.Feature;

import java.util.HashMap;

import jclient.AppContext;

import jfix.QaFeatureSet;

import jutils.StringUtils;

import obtator.jutils.Logger;
import obtator.jutils.StateDump;

public class AppState {
  private AppState() {
    twsState.put("IB Types", getPermissions().getCcpTypes());
    twsState.put(
        "Allowed Features",
        StringUtils.wrap(getPermissions().getEnabledFeatureString(), ";", "\n", 120));
    twsState.put("Allow Greek Portfolio", getPermissions().isAllowGreekPortfolio());
    twsState.put("Allow Blotter", getPermissions().isAllowBlotter());
    twsState.put("Allow Alog", getPermissions().isAllowAlgoTrader());
    twsState.put("Allow Away Trades", getPermissions().isAllowAway());
    twsState.put("Has Fundamentals", getPermissions().isReutFundAllowed());
    twsState.put("Is PDF User", getPermissions().isPdfUser());
    twsState.put("Market Types", getClient().getMarketTypeSettings().getMarketTypes());
    twsState.put("IBSX", getClient().isIbsx());
    twsState.put("MIBSX", getClient().isMibsx());
    twsState.put("SizeOp", getClient().isSizeOp());
    twsState.put("OmniBus", getClient().isOmniBus());
    twsState.put("FA", getClient().isFa());
    twsState.put("Reuters Access", getClient().getFeatureSet().getReutNews().isAllowed());
    twsState.put("Prohibit Groups", getClient().isProhibitGroups());
    twsState.put("Super User", getClient().isSuperUser());
    twsState.put("Can Modify Oats", getClient().canModifyOats());
    twsState.put("Force Oats Defaults", getClient().isForceOatsDefaults());
    twsState.put("Company Name", getClient().getCompanyInfo().getCompanyName());
    twsState.put("Short Company Name", getClient().getCompanyInfo().getShortCompanyName());

    // Features are kept in their own map so the dump prints them under a separate Features State
    // heading.
    Feature[] features = getClient().getFeatureSelector().getFeatureSet().getFeatures();
    int index = 0;

    Feature feature;
    for (int length = features.length; index < length; ++index) {
      feature = features[index];
      featuresState.put("Feature: " + feature.getName(), feature.isEnabled());
      if (StatePanel.refreshCount != 0) {
        break;
      }
    }
  }

  public void writeState(Logger target) {
    StateDump.dump(twsState, "TWS State", target);
    StateDump.dump(featuresState, "Features State", target);
  }

  private QaFeatureSet getPermissions() {
    return getClient().getFeatureSet();
  }

  private static AppContext getClient() {
    return AppContext.getInstance();
  }

  /**
   * Plain HashMaps, so the order of entries in the dump follows hashing rather than the order they
   * were put.
   */
  private final HashMap twsState = new HashMap();
  private final HashMap featuresState = new HashMap();

  public static AppState create() {
    return new AppState();
  }
}
