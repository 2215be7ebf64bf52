/*
 * Packages the arguments for one audit so AuditDialog.startAudit can run later as a Runnable; the
 * summary flag picks AuditType.SUMMARY when true and AuditType.DETAILS otherwise.
 */
package jclient;

import jconnection.AuditType;

class AuditRunnable implements Runnable {

   public void run() {
      AuditDialog.startAudit( owner, accountName, tabName, m_bSummary ? AuditType.SUMMARY : AuditType.DETAILS);
   }

   final String   accountName;
   final String   tabName;
   final boolean  m_bSummary;
   final AuditDialog   owner;

   AuditRunnable( AuditDialog owner, String accountName, String tabName, boolean summary) {
      this.owner = owner;
      this.accountName = accountName;
      this.tabName = tabName;
      m_bSummary = summary;
   }

}
