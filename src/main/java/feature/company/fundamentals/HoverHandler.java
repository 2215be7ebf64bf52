package feature.company.fundamentals;

import feature.company.fundamentals.types.FundamentalsType;

/** A section as the section manager keeps it: named, typed, with a value and availability. */
public interface HoverHandler {
    String getName();

    FundamentalsType getDescriptor();

    FundamentalsType getType();

    void setValue(String value);

    void setAvailable(boolean available);

    void reset();
}
