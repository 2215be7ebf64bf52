/*
 * Pairs an allowed-state value with a description and an optional value string. isAllowed holds
 * only for CAN_USE, and isVisible for any state other than PROHIBITED. Equality ignores the
 * description.
 */
package jfix;

import trader.common.tag.DescriptionTag;

/** Whether a feature may be used, only seen, or not at all, with its description and value. */
public class FeatureState {
    private final AllowedFeatureStateEnum state;
    private final DescriptionTag description;
    private final String value;

    public FeatureState(AllowedFeatureStateEnum state, DescriptionTag description) {
        this(state, description, null);
    }

    public FeatureState(AllowedFeatureStateEnum state, DescriptionTag description, String value) {
        this.state = state;
        this.description = description;
        this.value = value;
    }

    public AllowedFeatureStateEnum getState() {
        return state;
    }

    public DescriptionTag getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }

    public boolean isAllowed() {
        return state == AllowedFeatureStateEnum.CAN_USE;
    }

    public boolean isVisible() {
        return state != AllowedFeatureStateEnum.PROHIBITED;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FeatureState)) {
            return false;
        }
        FeatureState f = (FeatureState) o;
        // The description is left out, so two states that differ only in their description are
        // equal.
        return state == f.state && (value == null ? f.value == null : value.equals(f.value));
    }

    @Override
    public int hashCode() {
        // Uses the state alone, which equal objects always share, since equals requires the same
        // state.
        return state.hashCode();
    }
}
