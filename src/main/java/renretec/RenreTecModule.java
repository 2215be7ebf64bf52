package renretec;

import trader.tab.TabItem;

public class RenreTecModule extends TabItem {
	public RenreTecModule(Object content) {
		super(content);
	}
}
