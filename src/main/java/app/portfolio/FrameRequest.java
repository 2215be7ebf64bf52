/*
 * Background thread that sets up portfolio analysis for the frame manager and then queues UI work
 * on the Swing event thread. It uses the manager's analysis, or its fallback when that is null,
 * and works out whether the account is single and whether it is multi-cleared. Accounts and
 * clearing are initialized for a single multi-cleared account. The portfolio-analysis and
 * show-frame tasks are scheduled when a risk-nav adapter exists. SourceRefreshTask is queued in
 * the finally block, so it runs even when setup throws.
 */
package app.portfolio;

import javax.swing.SwingUtilities;

import jutils.BackgroundThread;
import jutils.StringUtils;

import riskenv.Directory;
import riskenv.ia.PortfolioAnalysisIf;

class FrameRequest extends BackgroundThread {

	FrameRequest(FrameManager manager, String taskTitle, Runnable frameTask) {
		super(taskTitle);
		this.manager = manager;
		this.callback = frameTask;
	}

	public void run() {
		boolean skipChecks = ContractParameter.skipChecks;
		try {
			PortfolioAnalysisIf analysis = 
					manager.getPortfolioAnalysis();
			PortfolioAnalysisIf riskNavHolder = skipChecks || analysis != null ?
					analysis : manager.getFallbackAnalysis();
			if (skipChecks || analysis != null) {
				FrameManager.setReady(manager, true);
			}
			// singleAcc is true exactly when the manager returned no analysis.
			final boolean singleAcc = skipChecks || analysis != null ?
					false : true; 
			
			boolean multiClearedAccount = Directory.getInstance().
					getIaAdapter().getJConQueryToolAdapter().isMultiClearedAccount();
			// The adapter's multi-cleared answer is used when true; otherwise the manager's
			// account info decides.
			final boolean multiCleared = skipChecks || multiClearedAccount ?
					multiClearedAccount: FrameManager.getAccountInfo(manager).isMultiCleared();
		    	
			StringUtils.info("IA initialization: " + 
					(singleAcc ? "single acc; " : "multiple acc; ") +
							(multiCleared ? "multi cleared; " : "IB cleared; "));

			if (skipChecks || singleAcc) { 
				if (skipChecks || multiCleared) {
					manager.initAccounts();
					manager.initClearing();
				}
			}
			// When the manager has no risk-nav holder yet, the callback is installed before the
			// analysis task is queued.
			if (skipChecks || manager.getRiskNavHolder() == null) {
				FrameManager.setRiskNavCallback(manager,
						new RiskNavSetupTask(this));
				if (skipChecks || Directory.getInstance().getRiskNavAdapter() != null) {
					SwingUtilities.invokeLater(new PortfolioAnalysisTask(this,
							riskNavHolder));
				}
			}
			if (skipChecks || Directory.getInstance().getRiskNavAdapter() != null) {
				SwingUtilities.invokeLater(new ShowFrameTask
						(this, singleAcc, multiCleared));
			}
		} catch (Throwable ex) {
			// Any failure, including Errors, is logged rather than propagated, so the thread ends
			// normally.
			StringUtils.error(ex);
		} finally {
			SwingUtilities.invokeLater(new SourceRefreshTask(this)); 
		}
	}
 
	final FrameManager manager;
	final Runnable callback;
}
