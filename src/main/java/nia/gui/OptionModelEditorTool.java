/*
 * Factory for the model navigator window. The constructor logs the build, gives the navigator
 * configuration a new reference data manager as its adapter and a settings-backed model path,
 * configures the environment, and bumps the shared mode when AppFlags.toggled is set. show builds
 * the single frame lazily and lists it among the tool windows. open resolves a contract in the
 * background and adds its underlying to the navigator's model.
 */
package nia.gui;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.contract.OptionContract;
import com.ib.nia.env.Environment;
import com.ib.nia.model.ModelContext;
import com.ib.nia.omed.ModelNavConfig;
import com.ib.nia.omed.ModelNavVersion;
import com.ib.nia.omed.model.control.ControlHub;
import com.ib.nia.omed.model.hierarchy.Underlying;

import feature.messages.Messages;

import app.portfolio.AppServices;
import app.portfolio.IAUsageStatistics;

import ia.ref.ContractReference;

import jclient.AppContext;
import jclient.Contract2;

import jutils.StringUtils;

import nia.ReferenceDataManager;

import trader.common.factory.ToolFactory;
import trader.common.factory.ToolWindow;

import obtator.jutils.AppFlags;

/**
 * Option Model Editor Tool.
 *
 */

public class OptionModelEditorTool extends ToolFactory {

    /**
     * Null until show first builds a frame. In mode zero it is replaced with a new frame whenever
     * the old one is hidden.
     */
    private OptionModelEditorFrame editorFrame = null;

    public OptionModelEditorTool() {
        super(AppContext.getInstance(), "OptionModelEditor");
        int mode = OptionModelEditorFrame.mode;
        StringUtils.logMessage("ModelNav Build " + ModelNavVersion.getVersion() + "; " + ModelNavVersion.getBuildTime());

        ModelNavConfig config = ModelNavConfig.getInstance();
        // The adapter must be set here, because open later reaches it through getAdapter.
        config.setAdapter(new ReferenceDataManager());
        config.setPathSettings(new OptionModelSettings());
        Environment.getInstance().configure(config.getEnvironmentSettings());

        // Each construction with the flag set raises the shared mode by one and stores it back.
        if (AppFlags.toggled) {
            mode++;
            OptionModelEditorFrame.mode = mode;
        }
    }

    @Override
    public ToolWindow getWindow() {
        int mode = OptionModelEditorFrame.mode;
        OptionModelEditorFrame frame = editorFrame;
        // In mode zero the window is reported only while it exists and is visible. Any other mode
        // returns the field as it is.
        if (mode == 0 && frame == null) {
            return null;
        }
        if (mode != 0) {
            return frame;
        }
        return frame.isVisible() ? editorFrame : null;
    }

    @Override
    public void show() {
        OptionModelEditorFrame frame = editorFrame;
        if (OptionModelEditorFrame.mode == 0) {
            // A hidden frame is removed from the tool windows and replaced by a new one rather
            // than shown again, so the frame constructor runs again.
            if (frame == null || !frame.isVisible()) {
                if (frame != null) {
                    Messages.TOOL_WINDOWS.remove(frame);
                }
                editorFrame = new OptionModelEditorFrame();
                editorFrame.setVisible(true);
                Messages.TOOL_WINDOWS.add(editorFrame);
            }
            frame = editorFrame;
        }
        frame.setVisible(true);
        // Usage is recorded on every show, including when the window was already open.
        AppServices.getInstance().getUsageStatistics().record(IAUsageStatistics.IaFeature.ModelNav);
    }

    /**
     * Edit_model on a selected contract: once the contract (and its underlying) is resolved, the
     * reference data manager builds and publishes it, which has its currency's rates and its
     * underlying's dividends fetched (and, for an option, the underlying's prices); its underlying
     * (the contract itself when it is no option) joins the navigator's models.
     */
    public void open(Contract2 contract) {
        new ContractReference(AppContext.getInstance(), contract) {
            protected void onAllReady() {
                ContractID id = new ContractID(getConid());
                ModelNavConfig.getInstance().getAdapter().registerContractListener(id);
                Contract spec = ModelContext.getInstance().getContractStore().getContract(id);
                Contract base = spec instanceof OptionContract ? ((OptionContract) spec).getBase() : spec;
                // The check by contract ID means that opening several options on the same
                // underlying adds it only once.
                if (base != null && ControlHub.getInstance().findUnderlying(base.getContractID()) == null)
                    ControlHub.getInstance().getModel().addUnderlying(new Underlying(base));
            }
        }.load();
    }

}
