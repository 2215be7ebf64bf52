package com.ib.nia.model.task;

/** Names of the pricing tasks: model pricing and mixture model pricing. */
public enum ServiceTaskName {
    MdlPricing, MAMdlPricing
}
