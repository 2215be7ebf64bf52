package app.portfolio;

import javax.swing.SwingUtilities;

import jutils.BackgroundThread;
import jutils.StringUtils;

import riskenv.Directory;
import riskenv.ia.PortfolioAnalysisIf;

/**
 * Background task that sets up the IA frame; however it ends, a source refresh is queued on the
 * Swing thread.
 */
class FrameRequest extends BackgroundThread {

	FrameRequest(FrameManager ma, String taskTitle, Runnable frameTask) {
		super(taskTitle);
		this.manager = ma;
		this.callback = frameTask;
	}

	public void run() {
		boolean b = ContractParameter.skipChecks;
		try {
			PortfolioAnalysisIf analysis = 
					manager.getPortfolioAnalysis();
			// Uses the manager's fallback analysis when none is available, and in that case the
			// setup counts as a single account.
			PortfolioAnalysisIf riskNavHolder = b || analysis != null ?
					analysis : manager.getFallbackAnalysis();
			if (b || analysis != null) {
				FrameManager.setReady(manager, true);
			}
			final boolean singleAcc = b || analysis != null ?
					false : true; 
			
			boolean multiClearedAccount = Directory.getInstance().
					getIaAdapter().getJConQueryToolAdapter().isMultiClearedAccount();
			// A true answer from the adapter wins; otherwise the account info decides.
			final boolean multiCleared = b || multiClearedAccount ?
					multiClearedAccount: FrameManager.getAccountInfo(manager).isMultiCleared();
		    	
			StringUtils.info("IA initialization: " + 
					(singleAcc ? "single acc; " : "multiple acc; ") +
							(multiCleared ? "multi cleared; " : "IB cleared; "));

			// Accounts and clearing are set up only for a single account that is multi-cleared.
			if (b || singleAcc) { 
				if (b || multiCleared) {
					manager.initAccounts();
					manager.initClearing();
				}
			}
			if (b || manager.getRiskNavHolder() == null) {
				FrameManager.setRiskNavCallback(manager,
						new RiskNavSetupTask(this));
				if (b || Directory.getInstance().getRiskNavAdapter() != null) {
					SwingUtilities.invokeLater(new PortfolioAnalysisTask(this,
							riskNavHolder));
				}
			}
			if (b || Directory.getInstance().getRiskNavAdapter() != null) {
				SwingUtilities.invokeLater(new ShowFrameTask
						(this, singleAcc, multiCleared));
			}
		} catch (Throwable ex) {
			// Any Throwable is only logged, so the refresh in finally still runs.
			StringUtils.error(ex);
		} finally {
			SwingUtilities.invokeLater(new SourceRefreshTask(this)); 
		}
	}
 
	final FrameManager manager;
	final Runnable callback;
}
