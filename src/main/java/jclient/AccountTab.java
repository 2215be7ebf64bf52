/*
 * Represents one named account tab value as a row of a table tree. The constructor decides which
 * account id the value belongs to and reads the value from the application's account model tab
 * values. setValue writes changes back to the same store. The label and value cells show the name
 * and value, with nulls turned into text by StringUtils.notNull. The row's popup depends on the
 * portfolio host's mode: mode 1 uses the primary menu, mode 3 the secondary menu, and any other
 * mode gets none.
 */
package jclient;

import jalrotor.def.AccountSpec;

import jclient.popup.PopupMenuHolder;
import jclient.popup.TablePopupMenu2;

import jcolumn.Layout;

import jtable.row.BaseRowTable;

import jutils.StringUtils;

import portfolio.PortfolioHost;

public class AccountTab extends TableTreeRow {
   // attributes
   private AccountSpec m_accountSpec;
   private final String m_accountId;
   private String m_name;
   private String m_value;
   private final boolean m_readOnly;

   /** @return PortfolioHost */
   private PortfolioHost getPortfolioModel() {
      // Casts the row's underlying table row; getActivePopup relies on it being a PortfolioHost to
      // reach the menus.
      return (PortfolioHost)getTableRow();
   }

   @Override
   public int     getRowType() {
      return 1;
   }

   @Override
   public AccountSpec getAccountSpec() { return m_accountSpec; }
   public String getAccountId() { return m_accountId; }
   public String getName() { return m_name; }

   public String getValue() { return m_value; }

   public AccountTab( BaseRowTable tableTree, String name, boolean readOnly, AccountSpec accountSpec) {
      super( tableTree);
      m_accountSpec = accountSpec;
      m_name = name;
      // When the tab values follow selection, the account is the currently selected one; otherwise
      // it is the spec's account or group. m_accountId is final, so this is decided once per row.
      if (getApp().getAccountModel().getTabValues().useSelectedAccount()) {
         m_accountId = getApp().getAccountModel().getSelectedAccount();
      }else {
         m_accountId = m_accountSpec.getAcctOrGroup();
      }
      // The value is read once here; afterwards only setValue changes m_value.
      m_value     = getApp().getAccountModel().getTabValues().getValue( m_accountId, m_name);
      m_readOnly = readOnly;
   }

   @Override
   public String getLabelText(Layout columnModel) {
      return StringUtils.notNull( m_name);
   }

   @Override
   public String getValueText(Layout columnModel) {
      return StringUtils.notNull( m_value);
   }

   @Override
   public int getReadOnlyFlag() {
      if ( m_readOnly) {
          return 1;
      }

      return 0;
   }

   @Override
   public String toString(){
      return this.getClass().getName() + ' ' + m_name;
   }

   public PopupMenuHolder getActivePopup() {
      if ( PortfolioHost.getDefault().getMode() == 1){
         // In mode 1, a spec that matches the account default gets no popup at all.
         if (m_accountSpec.matchesAcctDefault()){
         	   return null;
         }
         TablePopupMenu2 popup = getPortfolioModel().getMenus().getPrimaryMenu();
         if (popup == null ){
             return null;
          }
         return popup.getHolder();
      }else if  ( PortfolioHost.getDefault().getMode() == 3){
         TablePopupMenu2 popup = getPortfolioModel().getMenus().getSecondaryMenu();
         if (popup == null ){
             return null;
          }
         return popup.getHolder();         
      }else {
        return null;
      } 
   }

   /**
    * Updates the cached value and also pushes it into the shared tab values store.
    */
   public void setValue( String value) {
      m_value = value;
      getApp().getAccountModel().getTabValues().setValue( m_name, m_accountId, m_value);
   }
}
