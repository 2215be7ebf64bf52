package jfix;

import jclient.ContractFieldTag;

/** A product type that stands under a parent type (null for none) and asks for its own contract fields. */
public class ProductBase extends OrderType {
  private final OrderType parent;

  public ProductBase(OrderType parent) {
    this.parent = parent;
  }

  @Override
  public OrderType getParentType() {
    return parent;
  }

  public ContractFieldTag[] getFieldTags() {
    return getContractFields();
  }
}
