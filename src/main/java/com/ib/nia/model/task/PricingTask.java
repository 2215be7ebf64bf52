package com.ib.nia.model.task;

import java.util.Collection;

public class PricingTask {
    public PricingTask(Collection contracts) {
    }
}
