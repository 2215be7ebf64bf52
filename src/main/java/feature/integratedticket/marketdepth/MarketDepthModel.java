package feature.integratedticket.marketdepth;

import jcolumn.Layout;
import jtable.layout.LayoutTableModel;

public class MarketDepthModel extends LayoutTableModel {
    public MarketDepthModel(Layout layout, Object profile, boolean keyCheck) {
        super(layout, profile, keyCheck);
    }
}
