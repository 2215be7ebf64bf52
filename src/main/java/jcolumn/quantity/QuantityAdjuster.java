/*
 * Sizes an order from account and position data and writes the result into an OrderContext. update
 * derives a quantity from the contract parameter, stores it as the base of the optional
 * AccountQuantities, and converts the base quantity into the order currency. It can then size the
 * order by a target size, and it always sets a total amount. Both paths call the context's
 * calculator with the default size, a position figure and the converted size. The adjuster also
 * listens for portfolio changes and reruns update when this contract's position changes.
 */
package jcolumn.quantity;

import app.portfolio.ContractParameter;
import app.portfolio.PositionListener;

import jalrotor.AccountSummary;

import java.awt.Component;

import javax.swing.JFrame;

import jclient.AppContext;
import jclient.Contract2;

import jfix.OrderType;

import ji18n.Language;

import jibtypes.QuantityMode;

import jutils.StringUtils;

public class QuantityAdjuster implements PositionListener {
    /**
     * Receives the computed size or total and is told to update after each change.
     */
    private final OrderContext source;
    /**
     * May be null; each use below first checks it and falls back to account-wide values.
     */
    private final AccountQuantities state;
    private final Contract2 order;

    private AppContext session() {
        return AppContext.getInstance();
    }

    public QuantityAdjuster(Contract2 contract, OrderContext context, AccountQuantities quantities) {
        order = contract;
        source = context;
        state = quantities;
    }

    /**
     * Non-cash orders take the delivery amount per contract from the parameter. Cash orders take
     * the account's position size for this contract.
     */
    private double calcQuantity(ContractParameter parameter) {
        QuantityAdjuster self = this;
        if (QuantityType.guardFlag == 0) {
            if (self.order.getOrderType() != OrderType.CASH) {
                return parameter.getDeliveryPerContract();
            }
            self = this;
        }
        return self.session().getAccounts().getPositionSize(order);
    }

    /**
     * The total held across the account quantities when they exist, otherwise the accounts'
     * default quantity.
     */
    private double baseQuantity() {
        QuantityAdjuster self = this;
        if (QuantityType.guardFlag == 0) {
            if (self.state != null) {
                return state.getTotal();
            }
            self = this;
        }
        return self.session().getAccounts().getDefaultQuantity();
    }

    // Converts the base quantity into the given currency when it differs from the base account's currency.
    private double adjustedSize(String currency) {
        // Returns the base unchanged when there is no base summary, when the currency matches the
        // base currency or is empty, when the base is not valid, or when there is no summary for
        // the currency. Otherwise the base is divided by that currency's exchange rate. For
        // example, a base of 1000 at rate 1.25 gives 800. A zero rate leaves the base unchanged.
        int guard = QuantityType.guardFlag;
        double base = baseQuantity();
        double result = base;
        AccountSummary summary = AppContext.getInstance().getAccounts().getBaseSummary();
        AccountSummary baseSummary = summary;
        if (guard == 0) {
            if (baseSummary == null) return result;
            baseSummary = summary;
        }
        boolean check = StringUtils.areEqual(baseSummary.getCurrency(), currency);
        if (guard == 0) {
            if (check) return result;
            check = StringUtils.isNotEmpty(currency);
        }
        double value;
        if (guard == 0) {
            if (!check) return result;
            value = base;
            if (guard != 0) return value;
            check = StringUtils.isValid(value);
        }
        if (check) {
            AccountSummary converted = session().getAccounts().getSummary(currency);
            AccountSummary target = converted;
            if (guard == 0) {
                if (target == null) return result;
                target = converted;
            }
            value = target.getExchangeRate();
            if (guard != 0) return value;
            if (!StringUtils.isZero(value)) {
                result = base / converted.getExchangeRate();
            }
        }
        value = result;
        return value;
    }

    /**
     * The raw quantity becomes the base of the account quantities before adjustedSize reads their
     * total, so the conversion sees the new base.
     */
    public void update(ContractParameter parameter, String currency) {
        int guard = QuantityType.guardFlag;
        double quantity = calcQuantity(parameter);
        QuantityAdjuster self = this;
        if (guard == 0) {
            if (self.state != null) {
                state.setBase(quantity);
            }
            self = this;
        }
        double converted = self.adjustedSize(currency);
        QuantityAdjuster target = this;
        if (guard == 0) {
            // Target sizing runs only when the context has a valid target size. The allocation
            // dialog is shown first, and then applySize writes the size. The total below is
            // applied whether or not this branch ran.
            if (target.source.hasTargetSize()) {
                target = this;
                if (guard == 0) {
                    if (StringUtils.isValid(target.source.getTargetSize())) {
                        showSizeDialog(quantity);
                        applySize(defaultQuantity(), quantity, orderSize(parameter), converted);
                    }
                    target = this;
                }
            } else {
                target = this;
            }
        }
        target.applyTotal(defaultQuantity(), quantity, orderSize(parameter), converted);
    }

    /**
     * A FIXED quantity mode with a valid fixed size uses that size. Every other case uses the
     * contract defaults' default size.
     */
    private double defaultQuantity() {
        int guard = QuantityType.guardFlag;
        QuantityAdjuster self = this;
        if (guard == 0) {
            if (self.source.getQuantityMode() == QuantityMode.FIXED) {
                self = this;
                if (guard == 0) {
                    if (StringUtils.isValid(self.source.getFixedSize())) {
                        return source.getFixedSize();
                    }
                    self = this;
                }
            } else {
                self = this;
            }
        }
        return self.order.getDefaults().getDefaultSize();
    }

    private void showSizeDialog(double quantity) {
        // The allocation dialog is shown only when the parent component is a JFrame. Otherwise
        // nothing is shown.
        Component parent = source.getParentComponent();
        if (QuantityType.guardFlag == 0) {
            if (!(parent instanceof JFrame)) return;
            parent = source.getParentComponent();
        }
        JFrame frame = (JFrame) parent;
        session().getDialogs().getAllocationDialog().show(state, quantity, frame);
    }

    /**
     * With several accounts and account quantities present, returns the quantity for the context's
     * allocation, or Double.MAX_VALUE when there is no allocation. Otherwise a non-cash order uses
     * the parameter's rounded position and a cash order uses the contract's position.
     */
    private double orderSize(ContractParameter parameter) {
        int guard = QuantityType.guardFlag;
        QuantityAdjuster self = this;
        if (guard == 0) {
            if (self.session().isMultiAccount()) {
                self = this;
                if (guard == 0) {
                    if (self.state != null) {
                        QuantityAdjuster target = this;
                        if (guard == 0) {
                            if (!target.source.hasAllocation()) {
                                return Double.MAX_VALUE;
                            }
                            target = this;
                        }
                        return target.state.getQuantity(source.getAllocation());
                    }
                    self = this;
                }
            } else {
                self = this;
            }
        }
        Contract2 contract = self.order;
        if (guard == 0) {
            if (contract.getOrderType() != OrderType.CASH) {
                return parameter.getRoundedPosition();
            }
            contract = order;
        }
        return contract.getPosition();
    }

    private void applySize(double defaultSize, double quantity, double position, double converted) {
        int guard = QuantityType.guardFlag;
        // The calculator returns a whole-number size. A non-negative filled amount is subtracted
        // and the result is floored at zero. For example, 500 with 200 filled gives 300, and 500
        // with 600 filled gives 0.
        int size = source.getCalculator().calculateSize(source.getTargetSize(), defaultSize, source.getPrice(), converted, position, quantity);
        int value = source.getFilled();
        if (guard == 0) {
            if (value >= 0) {
                size = Math.max(0, size - source.getFilled());
            }
            value = size;
        }
        done: {
            QuantityAdjuster self;
            inner: {
                if (guard == 0) {
                    // A size of zero or less goes to the block below. That block clears the size,
                    // updates the context, and tells the user the size cannot be set, but only
                    // when there is a parent component.
                    if (value <= 0) {
                        break done;
                    }
                    self = this;
                    if (guard != 0) {
                        break inner;
                    }
                    // Rounding is applied only when the contract asks for it and the session has a
                    // size rounder. Otherwise the size is set as calculated.
                    value = self.order.needsRounding() ? 1 : 0;
                }
                if (value != 0) {
                    self = this;
                    if (guard == 0) {
                        if (self.session().getSizeRounder() != null) {
                            size = session().getSizeRounder().round(size);
                        }
                        source.setSize(size);
                        self = this;
                    }
                } else {
                    source.setSize(size);
                    self = this;
                }
            }
            self.source.update();
            if (guard == 0) return;
        }
        source.setSize(0);
        source.update();
        Component parent = source.getParentComponent();
        if (guard == 0) {
            if (parent == null) return;
            parent = source.getParentComponent();
        }
        StringUtils.showMessage(parent, Language.getString("Order_size_cannot_be_set"));
    }

    private void applyTotal(double defaultSize, double quantity, double position, double converted) {
        // Sizes by the context's target amount rather than its target size, then stores the total
        // and updates the context.
        double total = source.getCalculator().calculateAmount(source.getTargetAmount(), defaultSize, source.getPrice(), converted, position, quantity);
        source.setTotal(total);
        source.update();
    }

    /**
     * Uses the parameter's own currency for the conversion.
     */
    public void update(ContractParameter parameter) {
        update(parameter, parameter.getCurrency());
    }

    /** A position of the portfolio changed: a change of this contract's position sizes the order again. */
    public void stateChanged(javax.swing.event.ChangeEvent event) {
        if (event instanceof portfolio.PortfolioChangeEvent) {
            app.portfolio.Position position = ((portfolio.PortfolioChangeEvent) event).getPosition();
            // Positions of other contracts are ignored.
            if (position != null && position.getConId() == order.getConid())
                update(position);
        }
    }
}
