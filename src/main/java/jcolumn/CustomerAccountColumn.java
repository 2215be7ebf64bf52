/*
 * Right-aligned allocation column of width 40 for the CustomerAccount attribute. Its init hands a
 * CustomerAccountEditorInitializer to StringUtils.runLater, and its AccountDialog is reached only
 * through two static package-level accessors.
 */
package jcolumn;

import norrivio.attribs.CustomerAccount;

import javax.swing.SwingConstants;

import feature.oats.dialog.AccountDialog;

import jclient.AppContext;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

import trader.common.tag.TagConstants;

public class CustomerAccountColumn extends AttributeColumn implements DontObfuscate {
   /**
    * Transient, so it is not serialized with the column; it stays null until setAccountDialog
    * stores one.
    */
   private transient AccountDialog accountDialog;

   CustomerAccountColumn() {
      super(CustomerAccount.INSTANCE, ColumnTypes.AllocationType);
      m_alignment = SwingConstants.RIGHT;
      m_width = 40;
      m_toolTip = TagConstants.CUSTOMER_ACCOUNT_TIP.getText();
   }

   @Override
   public void init(AppContext ctx, Layout styles, int accessLevel) {
      super.init(ctx, styles, accessLevel);
      StringUtils.runLater(new CustomerAccountEditorInitializer(this));
   }

   /**
    * Returns the dialog it stored, so a caller can assign it and use it in one expression.
    */
   static AccountDialog setAccountDialog(CustomerAccountColumn column, AccountDialog dialog) {
      column.accountDialog = dialog;
      return dialog;
   }

   static AccountDialog getAccountDialog(CustomerAccountColumn column) {
      return column.accountDialog;
   }
}
