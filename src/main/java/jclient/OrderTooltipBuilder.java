package jclient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jalrorio.ComboLeg;
import jalrorio.QuoteDescriptor;
import jalrorio.order.ComboOrderInfo;

import trader.common.tag.TagConstants;

class OrderTooltipBuilder {
    private final Order order;
    private final QuoteDescriptor contract;
    private final String[] sideANames;
    private final String[] sideBNames;

    OrderTooltipBuilder(final Order order, final Order otherOrder) {
        final int controlFlag = ClientApp.controlFlag;
        this.order = order;
        this.contract = order.getQuoteDescriptor();
        final ComboOrderInfo info = order.getComboOrderInfo();
        String[] names;
        if (controlFlag == 0) {
            if (info == null) {
                names = null;
            } else {
                names = order.getComboOrderInfo().getLegNames();
            }
        } else {
            names = info.getLegNames();
        }
        this.sideANames = names;
        Order other = otherOrder;
        String[] otherNames;
        if (controlFlag == 0) {
            if (other == null) {
                otherNames = null;
                this.sideBNames = otherNames;
                return;
            }
            other = otherOrder;
        }
        final ComboOrderInfo otherInfo = other.getComboOrderInfo();
        if (controlFlag == 0) {
            if (otherInfo == null) {
                otherNames = null;
            } else {
                otherNames = otherOrder.getComboOrderInfo().getLegNames();
            }
        } else {
            otherNames = otherInfo.getLegNames();
        }
        this.sideBNames = otherNames;
    }

    String toHtml() {
        OrderTooltipBuilder self = this;
        if (ClientApp.controlFlag == 0) {
            if (!this.hasBothSides()) {
                return null;
            }
            self = this;
        }
        return self.buildTable(self.buildRows());
    }

    private boolean hasBothSides() {
        final int controlFlag = ClientApp.controlFlag;
        String[] names = this.sideANames;
        if (controlFlag == 0) {
            if (names != null) {
                names = this.sideANames;
                if (controlFlag == 0) {
                    if (names.length != contract.legCount()) {
                        return false;
                    }
                    names = this.sideBNames;
                }
            } else {
                names = this.sideBNames;
            }
        }
        if (controlFlag == 0) {
            if (names == null) {
                final int n = 1;
                return (n & 0x1) != 0x0;
            }
            names = this.sideBNames;
        }
        int n = names.length;
        if (controlFlag != 0) {
            return (n & 0x1) != 0x0;
        }
        if (n != contract.legCount()) {
            return false;
        }
        n = 1;
        return (n & 0x1) != 0x0;
    }

    private List buildRows() {
        final int controlFlag = ClientApp.controlFlag;
        final ArrayList<HtmlRow> list = new ArrayList<HtmlRow>();
        for (int n = 0; n < this.contract.legCount(); ++n) {
            final ComboLeg leg = this.contract.leg(n);
            char side = this.order.getSide();
            if (controlFlag == 0) {
                side = ((side == this.contract.leg(n).getSide()) ? '\u0001' : '\0');
            }
            final char sameSide = side;
            String nameA;
            if (controlFlag == 0) {
                if (this.sideANames == null) {
                    nameA = null;
                } else {
                    nameA = this.sideANames[n];
                }
            } else {
                nameA = this.sideANames[n];
            }
            final String valueA = nameA;
            String nameB;
            if (controlFlag == 0) {
                if (this.sideBNames == null) {
                    nameB = null;
                } else {
                    nameB = this.sideBNames[n];
                }
            } else {
                nameB = this.sideBNames[n];
            }
            final String valueB = nameB;
            final String left = (sameSide != '\0') ? valueA : valueB;
            final String right = (sameSide != '\0') ? valueB : valueA;
            list.add(new HtmlRow(leg.getLabel(), left, right, null));
            if (controlFlag != 0) {
                break;
            }
        }
        return list;
    }

    private String buildTable(final List rows) {
        final int controlFlag = ClientApp.controlFlag;
        final StringBuilder sb = new StringBuilder();
        sb.append("<html> <table>");
        sb.append(String.format("<tr> %s %s %s </tr>", this.header(" "), this.header(TagConstants.FIRST_COLUMN.getText()), this.header(TagConstants.SECOND_COLUMN.getText())));
        final Iterator<HtmlRow> iterator = rows.iterator();
        while (true) {
            if (iterator.hasNext()) {
                sb.append(HtmlRow.render(iterator.next()));
                if (controlFlag != 0) {
                    break;
                }
                if (controlFlag == 0) {
                    continue;
                }
            }
            sb.append("</table> </html>");
            break;
        }
        return sb.toString();
    }

    private String header(final String text) {
        return String.format("<th> %s </th>", text);
    }
}
