package feature.configure.order;

import trader.common.tag.DescriptionTag;

public class FlagSettingBase {
    public FlagSettingBase(DescriptionTag nameTag) {
    }
}
