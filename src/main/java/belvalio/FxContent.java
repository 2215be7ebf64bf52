package belvalio;

import feature.fx.ArCellLoader;
import feature.fx.CellLoader;
import feature.fx.FxConfig;
import feature.fx.FxContentView;
import feature.fx.gui.FxTab;

import java.io.Serializable;

import feature.disaster.ContentPanel;

import jclient.AppContext;

import jxmlable.DontObfuscate;

import trader.tab.TabItem;
import trader.tab.TradingTab;

/**
 * Hows and whats of FX content
 * 
 */
public class FxContent extends AbstractContent implements ContentPanel, DontObfuscate, Serializable {
	private static final long serialVersionUID = 1L;
	private ArCellLoader m_arCellLoader = new ArCellLoader();

	/**
	 * Get loaders for cells
	 */
	public ArCellLoader getArCellLoader() {
		return m_arCellLoader;
	}
	
	/**
	 * Get content from the config, or create new
	 * @param fxConfig may have content or not
	 * @return content object from 'fxConfig', or newly created content if 'fxConfig' holds none
	 */
	public static FxContent fromConfig(FxConfig fxConfig) {
		// Content already held by the config is returned as it is; a default set is built only
		// when the config holds none.
		FxContent cb = fxConfig.getFxContent();
		if( cb != null) {
			cb = fxConfig.getFxContent();
		} else {
			cb = FxContent.createDefault();
		}
		return cb;
	}
	
	/**
	 * Create default set
	 * @return newly created default set
	 */
	public static FxContent createDefault() {
		// Seven default loaders followed by two EMPTY ones give nine cells in all.
		FxContent content = new FxContent();
		content.m_arCellLoader.add(CellLoader.firstDefault());
		content.m_arCellLoader.add(CellLoader.secondDefault());
		content.m_arCellLoader.add(CellLoader.thirdDefault());
		content.m_arCellLoader.add(CellLoader.fourthDefault());
		content.m_arCellLoader.add(CellLoader.fifthDefault());
		content.m_arCellLoader.add(CellLoader.sixthDefault());
		content.m_arCellLoader.add(CellLoader.seventhDefault());
		content.m_arCellLoader.add(CellLoader.EMPTY);
		content.m_arCellLoader.add(CellLoader.EMPTY);
		return content;
	}
	
	@Override
	public void show(AppContext ctx, TradingTab tt) {
		new FxContentView(null, tt, this);
	}


	@Override
	public void clear() {
		m_arCellLoader.clear();
	}

	@Override
	public void load(TabItem ti) {
		FxTab tab = (FxTab) ti;
		// Takes the model's loader collection itself, so later changes in the model show up here
		// too.
		m_arCellLoader = tab.getPanel().getModel().getCellLoaders();
	}
	
	@Override
	public boolean isEmpty() {
		// A missing loader list and an empty one both count as empty content.
		return m_arCellLoader == null || m_arCellLoader.size() == 0;
	}

	@Override
	public String toString() {
		return "FxContent:" +
				" m_arCellLoader [" + m_arCellLoader + "]" +
				" " + super.toString();
	}
}
