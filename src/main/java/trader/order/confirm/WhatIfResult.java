package trader.order.confirm;

public class WhatIfResult {
    public static final WhatIfResult ERROR = new WhatIfResult("ERROR");
    public static final WhatIfResult WARNING = new WhatIfResult("WARNING");

    private final String name;

    protected WhatIfResult(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
