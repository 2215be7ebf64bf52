package jfa.allocations;

import jalrotor.def.AccountSpec;
import jalrotor.def.MultiAccountDefault;

import java.util.Vector;

import jclient.AppContext;
import jclient.Order;

import jfa.groups.Group;

import jfix.FixMessage;
import jfix.FixOrderState;

import norrivio.attribs.Clearing;

import jutils.StringUtils;

import obtator.jutils.MenuController;

/**
 * Allocation parameters of an order.
 *
 */
public class AllocationParams extends MultiAccountDefault {

  /**
   * Shared instance; changing it affects every user of DEFAULT.
   */
  public static final AllocationParams DEFAULT = new AllocationParams();

  public static final String ALL_GROUP = "All";
  /**
   * The profile meaning "all" uses the same name as the all group.
   */
  public static final String ALL_PROFILE = ALL_GROUP;

  private Order m_order;
  private String m_group;
  private String m_method;
  private String m_percentage;
  private String m_profile;
  private boolean m_strictCreditCheck = true;
  private boolean m_saveClearing = true;
  private boolean m_sawAllocationGroupMessage;
  private boolean m_autoClosePositions;
  private boolean m_profileEnabled;

  private transient boolean m_pending = false;
  private transient boolean m_reversed;

  // Shared branch selector; the regular code paths run while it is false.
  public static boolean branchFlag;

  public String getGroup() {
    return m_group;
  }

  /**
   * Get the allocation method
   *
   * @return the method
   */
  public String getMethod() {
    String ret = m_method;
    if (!branchFlag) {
      // Interned so appendFixFields can compare the method by reference with the "PctChange"
      // literal.
      ret = m_method != null ? m_method.intern() : null;
    }
    return ret;
  }

  /**
   * The percentage
   *
   * @return percentage or null 
   */
  public String getPercentage() {
    return m_percentage;
  }

  public String getProfile() {
    return m_profile;
  }

  public boolean isStrictCreditCheck() {
    return m_strictCreditCheck;
  }

  public boolean isSaveClearing() {
    return m_saveClearing;
  }

  public boolean isPending() {
    return m_pending;
  }

  /**
   * Returns true if the allocation group message was seen
   *
   * @return true if the message was seen, else false
   */
  public boolean hasSawAllocationGroupMessage() {
    return m_sawAllocationGroupMessage;
  }

  /**
   * Returns the allocation group or profile depending on which is not null
   * but prefers groups if they are both != null
   *
   * @return the profile or group ( preferrably the group)
   */
  public String getGroupOrProfile() {
    final String ret;
    if (!branchFlag) {
      // A non-null group wins over the profile, even when the group is an empty string.
      ret = m_group != null ? getGroup() : m_profile;
    } else {
      ret = m_profile;
    }
    return ret;
  }

  /**
   * @return the autoClosePositions
   */
  public boolean isAutoClosePositions() {
    return m_autoClosePositions;
  }
  /**
   * @param method The method to set.
   */
  public void setMethod(final String method) {
    m_method = method;
  }
  /**
   * @param reversed the reversed flag to set.
   */
  public void setReversed(boolean reversed) {
    m_reversed = reversed;
  }

  /**
   * Sets the percentage
   *
   * @param percentage the percentage to set
   */
  public void setPercentage(String percentage) {
    m_percentage = percentage;
  }
  /**
   * @param pending the pending to set
   * 
   */
  public void setPending(boolean pending) {
    m_pending = pending;
  }

  /**
   * @param strictCreditCheck the strictCreditCheck to set
   */
  public void setStrictCreditCheck(boolean strictCreditCheck) {
    m_strictCreditCheck = strictCreditCheck;
  }

  /**
   * @param saveClearing the save clearing flag to set.
   */
  public void setSaveClearing(boolean saveClearing) {
    m_saveClearing = saveClearing;
  }

  /**
   * Sets the state to indicate that the allocation group message was seen.
   *
   * @param sawAllocationGroupMessage true if the message was seen, else false
   */
  public void setSawAllocationGroupMessage(boolean sawAllocationGroupMessage) {
    m_sawAllocationGroupMessage = sawAllocationGroupMessage;
  }

  /**
   * @param autoClosePositions the autoClosePositions flag to set.
   */
  public void setAutoClosePositions(boolean autoClosePositions) {
    m_autoClosePositions = autoClosePositions;
  }

  @Override
  public Object readResolve() {
    // Returns this instance after the superclass restores its state, so deserialized objects keep
    // their identity.
    super.readResolve();
    return this;
  }

  /**
   * Creates params for the "All" group with the AvailableEquity method.
   */
  public static AllocationParams createAvailableEquity() {
    AllocationParams params = new AllocationParams();
    params.setGroup(ALL_GROUP);
    params.setMethod("AvailableEquity");
    return params;
  }
  
  public static AllocationParams createForDefaultAccount() {
    final AppContext client = AppContext.getInstance();
    return createForAccount(client.getDefaultAccountSpec());
  }

  /**
   * Non-advisors get a plain account; for advisors a profile id becomes a profile, a group id
   * becomes a group at PctChange -100, and anything else stays an account.
   */
  public static AllocationParams createForAccount(AccountSpec account) {
    final boolean flipped = branchFlag;
    final AppContext client = AppContext.getInstance();
    AllocationParams params = new AllocationParams();
    boolean flag = client.isAdvisor();
    if (!flipped) {
      if (!flag) {
        params.setAccountSpec(account);
        return params;
      }
      flag = client.getFaManager().isProfile(account.getAcctOrGroup());
    }

    if (!flipped) {
      if (flag) {
        params.setProfile(account.getAcctOrGroup());
        return params;
      }
      flag = client.getFaManager().isGroup(account.getAcctOrGroup());
    }

    if (flag) {
      params.setGroup(account.getAcctOrGroup());
      params.setMethod("PctChange");
      params.setPercentage("-100");
      if (!flipped) {
        return params;
      }
    }
    params.setAccountSpec(account);
    if (!flipped) {
      return params;
    }
    params.setAccountSpec(account);
    return params;
  }

  /**
   * Creates params for the "All" group with PctChange -100.
   * 
   */
  public static AllocationParams createPctChangeDefault() {
    AllocationParams params = new AllocationParams();
    params.setGroup("All");
    params.setMethod("PctChange");
    params.setPercentage("-100");
    return params;
  }

  public static AllocationParams createPctChange(int pct) {
    AllocationParams params = new AllocationParams();
    params.setGroup("All");
    params.setMethod("PctChange");
    // Percentage is the negated sum: pct 20 gives "-120", pct 0 gives "-100", same as
    // createPctChangeDefault.
    params.setPercentage("-" + (100 + pct));
    return params;
  }

  public AllocationParams() {
  }

  public AllocationParams(final Order order) {
    m_order = order;
  }

  /**
   * Set the allocation group, if {@code m_method} is empty then set the
   * method to the default method associated with the group
   *
   * @param group the allocation group to set
   */
  public void setGroup(String group) {
    final boolean flipped = branchFlag;
    m_group = group;
    boolean lookup = StringUtils.isNotEmpty(m_group);
    if (!flipped) {
      if (!lookup) {
        return;
      }
      // The group's default method is looked up only when no method is set yet, so setting the
      // method before the group keeps it.
      lookup = StringUtils.isEmpty(m_method);
    }
    if (!lookup) {
      return;
    }
    final Group grp = AppContext.getInstance().getFaManager().getGroups().find(m_group);
    final String meth;
    if (!flipped) {
      // Unknown group names fall back to AvailableEquity.
      meth = grp == null ? "AvailableEquity" : grp.getDefaultMethod();
    } else {
      meth = grp.getDefaultMethod();
    }
    m_method = meth;
  }

  /**
   * @return true if it's PctChange with a percentage
   */
  public boolean isPctChangeWithPercentage() {
    if (branchFlag) {
      return StringUtils.areEqual(getGroup(), "PctChange");
    }
    // Percentage only applies when a group is set, the method is PctChange, the order is not
    // reversed and a percentage exists.
    return getGroup() != null && StringUtils.areEqual(getMethod(), "PctChange") && !m_reversed && StringUtils.isNotEmpty(getPercentage());
  }

  @Override
  public void clear() {
    super.clear();
    m_method = null;
    m_group = null;
    m_profile = null;
    m_pending = false;
  }

  public void setProfile(String profile) {
    m_profile = profile;
    // Changing the profile on an order in state C makes the order refresh.
    if (m_order != null && m_order.getState() == FixOrderState.C) {
      m_order.refresh();
    }
  }


  public void copyFrom (AllocationParams params) {
    copyFrom (params, true);
  }

  public void copyFrom (AllocationParams params, boolean copyExtras) {
    super.assign(params, copyExtras);
    m_group = params.m_group;
    m_method = params.m_method;
    m_percentage = params.m_percentage;
    // Profile goes through setProfile so the order refresh rule also applies to copies.
    setProfile(params.m_profile);
    if (copyExtras) {
      m_strictCreditCheck = params.m_strictCreditCheck;
      m_pending = params.m_pending;
      m_autoClosePositions = params.m_autoClosePositions;
    }
  }
  
  /**
   * Writes the allocation FIX tags; the group tag is sent unless fiveTagsOnly, and with
   * withoutNyse only when the features support allocation groups.
   */
  public void appendFixFields(StringBuffer sb, boolean withoutNyse, boolean fiveTagsOnly, int ncmrTag) {
    final boolean flipped = branchFlag;
    boolean haveNyse;
    boolean notReversed;
    if (flipped) {
      haveNyse = fiveTagsOnly;
      notReversed = fiveTagsOnly;
    } else {
      if (fiveTagsOnly) {
        haveNyse = false;
      } else if (withoutNyse) {
        haveNyse = getClient().getFeatures().supportsAllocationGroups();
      } else {
        haveNyse = true;
      }
      notReversed = !fiveTagsOnly;
    }
    if (haveNyse) {
      FixMessage.appendTag(sb, 6160, m_group);
    }
    final boolean addUser;
    if (flipped) {
      addUser = getClearing().isSet();
    } else {
      // Method and profile tags are sent only for orders without a parent and when not limited to
      // five tags; m_order must be set here.
      if (m_order.getParent() == null && notReversed) {
        FixMessage.appendTag(sb, 6159, m_method);
        FixMessage.appendTag(sb, 6161, m_profile);
      }
      FixMessage.appendTag(sb, ncmrTag, getAccountsString());
      if (getClearing().isSet() && getClearing().isValid()) {
        FixMessage.appendTag(sb, 6700, getClearing().getValue());
      }
      addUser = haveNyse;
    }
    if (addUser) {
      // The user id is sent only alongside the group tag.
      FixMessage.appendTag(sb, 6240, getClient().getSession().getUserInfo().getUserName());
    }
    String method = getGroup();
    if (!flipped) {
      if (method == null) {
        return;
      }
      method = getMethod();
    }
    // getMethod() returns an interned string
    if (method == "PctChange" && haveNyse) {
      FixMessage.appendTag(sb, 6164, m_percentage);
    }
  }

  /**
   * Overridden to return the group if we have one, otherwise the profile, see also {@link #getGroupOrProfile()}
   */
  @Override
  public final String getTargetName() {
    boolean found = StringUtils.isNotEmpty(m_group);
    if (!branchFlag) {
      if (found) {
        return m_group;
      }
      found = StringUtils.isNotEmpty(m_profile);
    }
    return found ? m_profile : super.getTargetName();
  }

  @Override
  public void collectFields(Vector col) {
    col.add(m_group);
    col.add(m_method);
    col.add(m_percentage);
    col.add(m_profile);
    super.collectFields(col);
  }

  @Override
  public void setDefaults() {
    super.setDefaults();
    m_group = ALL_GROUP;
    m_method = "AvailableEquity";
  }

  public AppContext getClient() {
    return AppContext.getInstance();
  }

  public AllocationParams copyParams() {
    return (AllocationParams) super.copy();
  }

  public boolean isEffectivelyEmpty() {
    return isUnset();
  }

  /**
   * @return true if there is a profile but no group
   */
  public boolean hasProfileOnly() {
    boolean result = StringUtils.isEmpty(m_group);
    if (!branchFlag) {
      if (!result) {
        return false;
      }
      result = StringUtils.isNotEmpty(m_profile);
    }
    return result;
  }

  @Override
  public boolean isUnset() {
    final boolean flipped = branchFlag;
    boolean result = super.isUnset();

    if (flipped) {
      return result;
    }

    // Unset only when the superclass is unset and there is neither a group nor a profile
    // target.
    return result && StringUtils.isEmpty(m_group) && StringUtils.isEmpty(m_profile);
  }

  /**
   * @return true if there is a group but no profile
   */
  public boolean hasGroupOnly() {
    boolean ret = StringUtils.isNotEmpty(m_group);
    if (!branchFlag) {
      if (!ret) {
        return false;
      }
      ret = StringUtils.isEmpty(m_profile);
    }
    return ret;
  }

  /**
   * @return true if the group is "All"
   */
  public boolean isAllGroup() {
    final boolean flipped = branchFlag;
    boolean ret = hasGroupOnly();
    if (flipped) {
      return ret;
    }
    // Exact, case-sensitive match with "All", and only when no profile is set.
    return ret && getGroup().equals(ALL_GROUP);
  }

  @Override
  public boolean equals(Object obj) {
    final boolean flipped = branchFlag;
    boolean ret = super.equals(obj);

    if (!flipped) {
      if (ret) {
        ret = false;
        AllocationParams other = (AllocationParams) obj;
        // Orders are compared too, so otherwise identical params for different orders are not
        // equal.
        if (StringUtils.areEqual(m_order, other.m_order)) {
          if (StringUtils.areEqual(m_group, other.m_group)) {
            if (StringUtils.areEqual(m_method, other.m_method)) {
              if (StringUtils.areEqual(m_percentage, other.m_percentage)) {
                if (StringUtils.areEqual(m_profile, other.m_profile)) {
                  if (m_strictCreditCheck == other.m_strictCreditCheck) {
                    if (m_autoClosePositions == other.m_autoClosePositions) {
                      ret = true;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return ret;
  }

  @Override
  public String toString() {
    final boolean flipped = branchFlag;
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append(" group=");
    sb.append(m_group);
    sb.append(" method=");
    sb.append(m_method);
    sb.append(" pct=");
    sb.append(m_percentage);
    sb.append(" profile=");
    sb.append(m_profile);
    sb.append(" creditChk=");
    sb.append(m_strictCreditCheck);
    sb.append(" autoClosePositions=");
    sb.append(m_autoClosePositions);
    // The superclass text appears once, at the front of sb.
    String result = sb.toString();
    if (flipped) {
      // toString has a side effect: with branchFlag set it flips the shared
      // MenuController.branchToggle.
      MenuController.branchToggle = !MenuController.branchToggle;
    }
    return result;
  }

  @Override
  public boolean isSpecified() {
    final boolean flipped = branchFlag;
    boolean result = super.isSpecified();
    if (flipped) {
      return result;
    }
    if (!result) {
        // Specified when the superclass is specified or either a group or a profile is present.
        if (!StringUtils.isNotEmpty(m_group)) {
            return StringUtils.isNotEmpty(m_profile);
        }
    }
    return true;
  }

  @Override
  public MultiAccountDefault copy() {
    return copyParams();
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Never throws; returns a copy made through copyParams.
    return copyParams();
  }

  /**
   * An allocation is valid when it names an account, a group or a profile.
   */
  public boolean isValid() {
    return isSpecified();
  }

  /**
   * The account sent with the allocation, or null when it names none.
   */
  public String getAccountsString() {
    return hasAccount() ? getAcctOrGroup() : null;
  }

  /**
   * The clearing of the allocation's order, sent with the allocation.
   */
  public Clearing getClearing() {
    return m_order.getClearing();
  }

  /**
   * @param profileEnabled true when the order is allocated through its profile.
   */
  public void setProfileEnabled(boolean profileEnabled) {
    m_profileEnabled = profileEnabled;
  }

  /**
   * The model the allocation's account belongs to, or null when it names none.
   */
  public String getModelName() {
    return getAccountSpec().getModel();
  }
}
