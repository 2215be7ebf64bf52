package trader.order.confirm;

import jfix.WhatIfResponse;

/** Holds the what-if response that its summary sections show. */
public class WhatIfHolder {
    private final WhatIfResponse whatIf;

    public WhatIfHolder(WhatIfResponse whatIf) {
        this.whatIf = whatIf;
    }

    static WhatIfResponse whatIfOf(WhatIfHolder holder) {
        return holder.whatIf;
    }
}
