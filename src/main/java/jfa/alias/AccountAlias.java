/*
 * Holds one account id paired with a display alias, with equality and hashing over both strings.
 * resolveAlias builds a postfix form through the given AliasType once and caches it in a transient
 * field, so it is rebuilt after deserialization. resetAliasIfInvalid and isAliasMismatch compare
 * the alias with the account id. resolveAlias, the mismatch checks and equals all read the static
 * branchState, which every instance and the table model share, and follow their regular path while
 * it is zero.
 */
package jfa.alias;

import java.io.Serializable;
import java.util.Objects;

import jfa.FAController.AliasType;
import jfa.Name;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

public class AccountAlias implements Name, DontObfuscate, Serializable {
  @SuppressWarnings("unused")
  private static final long serialVersionUID = 1L;

  private String m_account;
  private String m_alias;
  /**
   * Transient, so it is null after deserialization, and getPostFixForm returns null, until
   * resolveAlias runs again.
   */
  private transient String cachedPostFix;

  // Shared branch selector; the regular code paths run while it is zero.
  public static int branchState;

  public void setAccount(String account) {
    m_account = account;
  }
  public void setAlias(String alias) {
    m_alias = alias;
  }

  public String getAccount() {
    return m_account;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getAccountName() {
    return m_account;
  }

  public String getAlias() {
    return m_alias;
  }
  public String getPostFixForm() {
    return cachedPostFix;
  }

  public AccountAlias(String account, String alias) {
    m_account = account;
    m_alias = alias;
  }

  public AccountAlias() {
  }

  /**
   * On the regular path the result is type.getAlias(this), not the cache, and the postfix form is
   * only built when the cache is empty; with a nonzero branchState the cached value, possibly
   * null, is returned as is.
   */
  public String resolveAlias(final AliasType type) {
    String ret = cachedPostFix;
    if (branchState == 0) {
      if (StringUtils.isEmpty(ret)) {
        cachedPostFix = type.createPostFixForm(m_account, m_alias);
      }
      ret = type.getAlias(this);
    }

    return ret;
  }

  /**
   * A differing alias is overwritten with the account id: account "U1" with alias "Main" becomes
   * "U1"/"U1" and returns true, while "U1"/"U1" returns false.
   */
  public boolean resetAliasIfInvalid() {
    boolean ret = false;
    boolean mismatch = isAliasMismatch();
    if (branchState == 0) {
      if (mismatch) {
        setAlias(getAccount());
        ret = true;
      }
      mismatch = ret;
    }
    return mismatch;
  }

  public boolean isAliasMismatch() {
    return branchState == 0 ? !StringUtils.areEqual(getAccount(), getAlias()) : StringUtils.areEqual(getAccount(), getAlias());
  }

  @Override
  public boolean equals(Object obj) {
    final int state = branchState;
    Object current = this;
    if (state == 0) {
      if (current == obj) {
        return true;
      }
      current = obj;
    }

    if (state == 0) {
      if (current == null) {
        return false;
      }
      current = obj;
    }

    // Classes must match exactly, so a subclass instance is never equal; after the check candidate
    // is obj, which is what gets cast.
    Object candidate = current.getClass();
    if (state == 0) {
      if (candidate != getClass()) {
        return false;
      }
      candidate = obj;
    }

    AccountAlias other = (AccountAlias) candidate;

    boolean same;
    same = StringUtils.areEqual(m_account, other.m_account);
    if (state == 0) {
      if (!same) {
        return false;
      }
      same = StringUtils.areEqual(m_alias, other.m_alias);
    }

    return same;

  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so equal entries hash alike.
    return Objects.hash(m_account, m_alias);
  }
}
