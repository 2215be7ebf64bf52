package talrenex;

import jclient.RowItem;

public class RangeRow extends RowItem {
}
