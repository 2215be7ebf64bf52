/*
 * Handles request-for-quote (RFQ) work for the order tab. It decides whether an instrument may
 * request a quote or is RFQ-eligible, opens and replaces the single RFQ dialog and the busy
 * dialog, sends RFQ order requests, and picks a security entry for the chosen exchange. It also
 * handles incoming FuseEvent messages that set per-side RFQ sizes or store delta-neutral combo
 * data, and refreshes the contract afterwards. State is kept in instance fields: the quote cache,
 * the current rfqDialog, the busy dialog and the SizeOpModifyVector. loadSizeOpModify reads that
 * vector from a layout file and saveSizeOpModify writes it back, with defaults copied between
 * OpModifyDefaults and the settings object.
 */
package trader.action.rfq;

import feature.messages.Notifications;
import feature.selector.FeatureCatalog;

import norrivio.attribs.CrossType;
import norrivio.attribs.cross.CrossAttributes;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jclient.OrderCreator;
import jclient.PriceType;
import jclient.Contract;
import jclient.Order;
import jclient.RfqOrderRequest;
import jclient.StatusSink;
import jclient.ResponseHandler;
import jclient.AppContext;
import jclient.Instrument2;

import jalrorio.ComboLeg;
import jalrorio.ComboLegs;

import talrenex.SizeOpModifyVector;
import talrenex.OpModifyDefaults;

import jfix.ComboKey;
import jfix.FixCrossType;
import jfix.FixRequest;
import jfix.OrderInfo;
import jfix.OrderType;
import jfix.ClOrdId;
import jfix.FuseEvent;

import jibtypes.IbTypeSet;
import jibtypes.PriceField;

import ji18n.Language;
import ji18n.messages.LocalizedMessage;

import jsecdef.SecurityDefinition;
import jsecdef.SecurityEntry;
import jsecdef.SecurityList;
import jsecdef.SecurityRequestListener;

import belvalio.MibsxSettings;

import veldaren.OrderEntryForm;

import jutils.StringUtils;

import trader.common.tag.MessageTag;
import trader.order.Unit;
import trader.order.entry.OrderEntryConstants;
import trader.order.entry.OrderEntryRef;
import trader.order.OrderUtils;
import trader.tab.OrderTab;

public class RfqController {

    /**
     * Used as the size argument when checkRfqPrice asks the contract for a price it does not yet
     * have.
     */
    public static final int RFQ_SIZE_VALUE = 10000;
    /**
     * Stays null until loadSizeOpModify runs; while it is null, saveSizeOpModify writes nothing.
     */
    private SizeOpModifyVector sizeOpModifyVector;

    /**
     * Each helper resolves the context through the static AppContext.Fe() call instead of keeping
     * a reference.
     */
    private AppContext getApp() {
        return AppContext.Fe();
    }

    private OrderTab getOrderTab() {
        return getApp().Ob().l();
    }

    /**
     * The file name is appended directly to ef(), with no separator added here.
     */
    private String getLayoutPath() {
        return getApp().ef() + "sizeopmod.lyt";
    }

    // rfq helpers
    private QuoteCache quoteCache;
    /**
     * Null when the constructor skipped creating the cache because we() returned true.
     */
    public QuoteCache getQuoteCache() {
        return quoteCache;
    }

    public SizeOpModifyVector getSizeOpModifyVector() {
        return sizeOpModifyVector;
    }

    public RfqController() {
        if (!getApp().we()) {
            quoteCache = new QuoteCache();
        }
    }

    /**
     * Returns null for a null instrument. If the context accepts the instrument's own exchange
     * i(), that exchange wins. Otherwise a null flag falls back to Ac(), true gives "IBSX" and
     * false gives "MIBSX".
     */
    public String selectExchange(Instrument2 ec, Boolean autoRouterEnabled) {
        String exchange = null;
        if (ec != null) {
            if (getApp().a(ec.i(), ec.B())) {
                exchange = ec.i();
            } else {
                if (autoRouterEnabled == null) {
                    exchange = ec.Ac();
                } else {
                    exchange = autoRouterEnabled ? "IBSX" : "MIBSX";
                }
            }
        }
        return exchange;
    }

    /**
     * The checks run in order and the first one that decides returns. An instrument that fails
     * e(ec) is refused. If both sd() and td() hold without ud(), the request is logged and
     * refused. se() instruments are refused, and a non-null Ac() allows at once. For kd()
     * instruments, a combo side code of 1 or 2 refuses. Otherwise the IbTypeSet decides, and a
     * missing set means false.
     */
    public boolean canRequestQuote(Instrument2 ec) {
        if (Instrument2.e(ec)) {
            return false;
        }

        if (getApp().sd() && getApp().td() && !getApp().ud()) {
            StringUtils.n("Can't support quote request on both ibsx and mibsx");
            return false;
        }

        if (ec.se()) {
            return false;
        }
        if (ec.Ac() != null) {
            return true;
        }

        if (ec.kd()) {
            int side = ec.ab().c();
            if (side == 1) {
                return false;
            } else if (side == 2) {
                return false;
            }
        }

        IbTypeSet ibtypes = ec.Sd();
        return (ibtypes == null) ? false : ibtypes.p();
    }

    public boolean isRfqEligible(Instrument2 ec) {
        // A value of 12 or less from fd() rules out RFQ for every instrument.
        if (getApp().fd() < 13) {
            return false;
        }

        if ((ec != null) && ec.se()) {
            return false;
        }
        // A null instrument counts as non-composite and is rejected at the Pd() check, so ec is
        // non-null from the type test onwards.
        boolean composite = (ec != null) ? ec.pd() || ec.qd()
                : false;
        if (!composite) {
            if (!(getApp().sd() || getApp().td())) {
                return false;
            }
            if (ec == null || !ec.Pd()) {
                return false;
            }
        }
        // Type e is eligible unless routed to "ISE". Type j is also refused when any of the combo
        // flags pb, nb or kb is set. Every other type is refused.
        if (OrderType.e == ec.B()) {
            return !"ISE".equals(ec.i());
        } else if (OrderType.j == ec.B()) {
            if (ec.ab().pb()) {
                return false;
            }
            if (ec.ab().nb()) {
                return false;
            }
            if (ec.ab().kb()) {
                return false;
            }
            if ("ISE".equals(ec.i())) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * For each leg and each ibtypes string on it, queries re() with the leg's fields. Strings
     * whose result reports V() are registered through Ec() with the label and status sink; a null
     * or empty combo adds nothing.
     */
    private void addCrossLegIbtypes(Instrument2 ec, StatusSink hub) {
        ComboLegs combo = ec.ab();
        if (combo != null && combo.a() > 0) {
            for (int j = 0; j < combo.a(); j++) {
                ComboLeg leg = combo.b(j);

                List<String> ibtypesLegs = leg.R();

                if (ibtypesLegs != null) {
                    for (String ibtypes : ibtypesLegs) {

                        boolean tagged = getApp().re().a(leg.h(),
                                ibtypes, leg.z(), leg.i(), leg.k(),
                                leg.A(), true).V();

                        if (tagged) {
                            getApp().Ec().a(leg.h(), ibtypes,
                                    "Cross leg ibtypes", hub);
                        }
                    }
                }
            }
        }
    }

    /**
     * Md() instruments are handled leg by leg and zd() instruments are skipped. Any other
     * instrument runs the same query with its own fields over each string from Cc().
     */
    public void addCrossIbtypes(Instrument2 ec, StatusSink hub) {
        if (ec.Md()) {
            addCrossLegIbtypes(ec, hub);
            return;
        }
        if (ec.zd()) {
            return;
        }

        List<String> ibtypesList = ec.Cc();
        if (ibtypesList == null) {
            return;
        }

        for (String ibtypes : ibtypesList) {
            boolean tagged = getApp().re().a(ec.r(),
                    ibtypes, ec.Dc(), ec.B(), ec.j(),
                    ec.D(), true).V();

            if (tagged) {
                getApp().Ec().a(ec.r(), ibtypes, "Cross ibtypes",
                        hub);
            }
        }
    }

    /**
     * Builds a fresh OrderEntryForm on each call; no reference to it is kept here.
     */
    private void showRfqPanel() {
        OrderEntryForm form = new OrderEntryForm(getApp().Jd(),
                getApp());
        form.setVisible(true);
    }

    /**
     * The feature use is recorded before any checks, so refused requests are counted too. A
     * pending page refuses the request and no selection opens the RFQ panel. A selection that
     * already has an RFQ order (qb) gets a message. Otherwise the dialog opens with the quote
     * cache as the request.
     */
    public void onRequestQuote() {
        getApp().hb().e(FeatureCatalog.Ib);
        OrderTab tab = getOrderTab();
        if (tab.onPendingPage()) {
            StringUtils.b(getApp().Jd(), Language.a("Invalid_RFQ_2"));
            return;
        }
        Instrument2 ec = getOrderTab().m();
        if (ec == null) {
            showRfqPanel();
        } else if (ec.qb() != null) {
            StringUtils.b(getApp().Jd(),
                    Language.a("RFQ_already_submitted"));
        } else {
            openRfqDialog(getQuoteCache(), ec);
        }
    }

    /**
     * Records the same feature as onRequestQuote, then calls Rd() on the selected instrument, or
     * logs when nothing is selected.
     */
    public void onCancelRequestQuote() {
        getApp().hb().e(FeatureCatalog.Ib);
        Instrument2 ec = getOrderTab().m();
        if (ec == null) {
            StringUtils.n("No ec for cancel req quote");
        } else {
            ec.Rd();
        }
    }

    /**
     * Opens the modify window only when the selected instrument already carries an RFQ order from
     * qb(); without one it just logs.
     */
    public void onModifyRfqSizeOrPrice() {
        Instrument2 ec = getOrderTab().m();
        if (ec == null) {
            return;
        } else {
            Order rfqOrder = ec.qb();
            if (rfqOrder != null) {
                LogicChangeListener modifyListener = new LogicChangeListener(
                        getQuoteCache(), ec,
                        getApp().Gd());
                modifyListener.setVisible(true);
            } else {
                StringUtils.n("No rfqOrder for modify rfq");
            }
        }
    }

    // dialog helpers

    private RfqDialog rfqDialog;

    /**
     * Synchronized, so concurrent callers cannot both replace rfqDialog. An earlier dialog is
     * always discarded, even when b() says it has not finished, which only logs a warning. A
     * visible one is hidden and disposed first, and the result comes from o() on the new dialog.
     */
    public synchronized boolean openRfqDialog(QuoteRequest request,
            Instrument2 ec) {
        if (rfqDialog != null) {
            boolean rfqDialogFinished = rfqDialog.b();
            if (!rfqDialogFinished) {
                StringUtils.n("Warning: Previous RFQ did not finish yet. Force a reset may cause problem.");
            }
            if (rfqDialog.isVisible()) {
                rfqDialog.setVisible(false);
                rfqDialog.dispose();
            }

            rfqDialog = null;
        }
        rfqDialog = new RfqDialog(request.c(), request, ec);
        rfqDialog.setVisible(true);

        return rfqDialog.o();
    }

    /**
     * Silently ignored when no RFQ dialog exists; otherwise the message is passed in and the
     * dialog shown again.
     */
    private void showDialogMessage(LocalizedMessage dr) {
        if (rfqDialog == null)
            return;
        rfqDialog.a(dr);
        rfqDialog.setVisible(true);
    }

    /**
     * Counts as handled only if a dialog exists, order.gh() is true, and the message text holds
     * both "RFQ" and "busy" (case-sensitive). For example, "RFQ busy" matches and "RFQ rejected"
     * does not. Handled messages are shown later on the Swing event thread.
     */
    public boolean handleBusyMessage(Order order, LocalizedMessage dr) {
        boolean processed = false;
        if (rfqDialog != null) {
            processed = order.gh();
            if (processed) {
                if (dr.a().indexOf("RFQ") < 0) {
                    processed = false;
                } else if (dr.a().indexOf("busy") < 0) {
                    processed = false;
                } else {
                    processed = true;
                }
            }
        }
        if (processed) {
            SwingUtilities.invokeLater(new MenuSelectionHandler(this, dr));
        }
        return processed;
    }

    /**
     * Skipped unless Af() holds, and a callback is added only when no subscription exists yet, so
     * repeated calls do not stack subscriptions. The key is Bf() turned into a string.
     */
    public void subscribeToRfq(Contract ec) {

        if(!ec.Af()) {
            return;
        }
        Set<Subscription> sSet = ec.xe().l();
        if (sSet == null || sSet.isEmpty()) {
            ec.xe().b("" + ec.Bf(), new RfqSubscribeCallback(
                    this, ec));
        }
    }

    /**
     * Removes only the first subscription the set's iterator yields, and any exception is logged
     * instead of thrown.
     */
    public void unsubscribeRfq(Contract ec) {
        try {
            if(!ec.Af()) {
                return;
            }
            Set<Subscription> sSet = ec.xe().l();
            if (sSet == null || sSet.isEmpty()) {
                return;
            } else {
                 Subscription subscription = sSet.iterator().next();
                 ec.xe().b(subscription);

            }
        } catch (Exception e) {
            StringUtils.g(e);
        }
    }

    /**
     * The request carries ec.e(), type j and ec.j(). The cast means rl must also implement
     * ResponseHandler, or a ClassCastException is thrown.
     */
    public void sendRfqOrder(Instrument2 ec, SecurityRequestListener rl) {
        RfqOrderRequest rfqOrder = new RfqOrderRequest();
        rfqOrder.g(ec.e());
        rfqOrder.a(OrderType.j);
        rfqOrder.e(ec.j());
        getApp().a((FixRequest) rfqOrder, (ResponseHandler) rl);
    }

    /**
     * The callback gets exactly one outcome: a(entry) for the chosen entry or onError(). An empty
     * list fails at once.
     */
    public void dispatchToSecurities(SecurityDefinition secDef,
            Instrument2 ec, Boolean autoRouterEnabled, RfqCallback cb) {
        SecurityList lst = secDef.b();
        if (lst.size() == 0) {
            cb.onError();
            return;
        }

        String exchange = StringUtils.a(selectExchange(ec,
                autoRouterEnabled));
        // "IBSX" entries are matched on an extra flag taken from the "ISE" entry; every other
        // exchange takes the first entry with the same name.
        boolean ibsx = "IBSX".equals(exchange);

        if (ibsx) {
            boolean imd = false;
            // Only the first "ISE" entry's r() value is used; with no "ISE" entry the flag stays
            // false.
            for (SecurityEntry ent : (Iterable<SecurityEntry>) lst) {
                boolean ise = "ISE".equals(ent.i());
                if (ise) {
                    imd = ent.r();
                    break;
                }
            }
            if (!imd && lst.size() == 0) {
                cb.onError();
                return;
            }

            boolean valid = false;

            // Example: if ISE has r()=true and the IBSX entries have r()=false then r()=true, the
            // second IBSX entry is chosen.
            for (SecurityEntry ent : (Iterable<SecurityEntry>) lst) {
                if (exchange.equals(ent.i())) {
                    if (ent.r() == imd) {
                        cb.a(ent);
                        valid = true;
                        break;
                    }
                }
            }

            if (!valid) {
                cb.onError();
            }
            return;
        }

        // other exchanges take the first matching entry
        boolean found = false;
        for (SecurityEntry ent : (Iterable<SecurityEntry>) lst) {
            if (exchange.equals(ent.i())) {
                cb.a(ent);
                found = true;
                break;
            }
        }
        if (!found) {
            cb.onError();
        }
    }

    /**
     * Only '1' maps to ASK; every other side character, including '2', maps to BID.
     */
    public PriceType toPriceType(char sideType) {
        if (sideType == '1') {
            return PriceType.ASK;
        } else {
            return PriceType.BID;
        }
    }

    /**
     * Delegates to OrderUtils with a 0.0 argument and Unit.d; checkRfqPrice treats
     * Double.MAX_VALUE as "no price".
     */
    public double getPrice(PriceType type, char side, Instrument2 ec) {
        return OrderUtils.a(type, 0.0, Unit.d, side, ec);
    }

    /**
     * Acts only when the order's instrument is the same object as ec.
     */
    public void updateRfqPrice(Contract ec, PriceField metaType, double price,
            OrderEntryRef entryRef) {
        Order order = entryRef.a();
        if (order.C() == ec) {
            // Double.MAX_VALUE marks "no price". A failed read keeps that value, so an existing
            // price is never overwritten and only an empty one gets filled.
            double rfqPrice = Double.MAX_VALUE;
            try {
                rfqPrice = entryRef.xb().tb();
            } catch (Exception e) {

            }
            if (rfqPrice != Double.MAX_VALUE) {
                return;
            }

            order.n(price);
            entryRef.xb()
                    .a(ec.Sd(), metaType, false);
        }
    }

    /**
     * Instruments that match neither CrossType check leave the creator unchanged; both matching
     * cases also add OrderEntryConstants.w.
     */
    public void addCrossTypeLegs(Order order, OrderCreator creator) {

        if (CrossType.b(order.C())) {
            CrossAttributes.a(creator, FixCrossType.f);
            creator.a(OrderEntryConstants.w);
        } else {
            if (CrossType.c(order.C())) {
                CrossAttributes.a(creator, FixCrossType.g);
                creator.a(OrderEntryConstants.w);
            }
        }
    }

    /**
     * For side '1', the ASK price is looked up. When it is Double.MAX_VALUE, a price is requested
     * for RFQ_SIZE_VALUE units, with PriceCallback receiving the result.
     */
    public void checkRfqPrice(Order order) {
        double price = getPrice(toPriceType(order.D()),
                order.D(), order.lc());
        if (price == Double.MAX_VALUE) {
            Contract ec = order.lc();
            ec.mb()
                    .a(toPriceType(order.D()),
                            RFQ_SIZE_VALUE,
                            new PriceCallback(this, ec, order));
        }
    }

    // for rfqs
    private JDialog busyDialog = null;

    /**
     * Only one busy dialog at a time. It appears only when StringUtils.c accepts the settings
     * value and Nc() holds; it is ownerless and 300 by 100.
     */
    public void onRfqModify() {
        if (busyDialog != null) {
            return;
        }
        if (StringUtils.c(getApp().f().ab().f())) {
            if (!getApp().Nc()) {
                return;
            }
        } else {
            return;
        }

        busyDialog = new JDialog((JFrame) null);
        busyDialog.getContentPane().add(new MessageTag("RFQMSG"));
        busyDialog.setSize(300, 100);
        StringUtils.c(busyDialog);
        busyDialog.setVisible(true);
    }

    public void hideBusyDialog() {
        if (busyDialog == null)
            return;
        busyDialog.setVisible(false);
        busyDialog.dispose();
        // Hidden and disposed; clearing the field lets onRfqModify create a new dialog next
        // time.
        busyDialog = null;
    }

    // sizeopmodify support

    public void saveSizeOpModify() {
        // Nothing is written until loadSizeOpModify has created the vector.
        if (sizeOpModifyVector == null)
            return;

        sizeOpModifyVector.d();
        try {
            // The stream is closed after the write, which flushes the object to the file.
            ObjectOutputStream os = new ObjectOutputStream(
                    new FileOutputStream(getLayoutPath()));
            os.writeObject(sizeOpModifyVector);
            os.close();
        } catch (Exception e) {
            StringUtils.d("Error writing sizeOpModifyVector file.",
                    e);
        }

        // The settings receive four of the static defaults even when the file write failed.
        final MibsxSettings settings = getApp().f().ab();
        settings.a(OpModifyDefaults.t);
        settings.b(OpModifyDefaults.u);
        settings.c(OpModifyDefaults.v);
        settings.d(OpModifyDefaults.x);

    }

    /**
     * Runs once: after the first call the vector is non-null and later calls do nothing. A missing
     * or unreadable file falls back to a new empty vector; a loaded vector has a() applied.
     */
    public void loadSizeOpModify() {
        if (this.sizeOpModifyVector == null) {
            ObjectInputStream is = null;
            try {
                is = new ObjectInputStream(new FileInputStream(
                        getLayoutPath()));
                sizeOpModifyVector = (SizeOpModifyVector) is
                        .readObject();
                is.close();
            } catch (Exception e) {
                try {
                    if (is != null)
                        is.close();
                } catch (Exception ioe) {

                }
            }
            if (sizeOpModifyVector == null) {
                sizeOpModifyVector = new SizeOpModifyVector();
            } else {
                sizeOpModifyVector.a();
            }

            // The static OpModifyDefaults fields are overwritten from the settings only on this
            // first load.
            final MibsxSettings settings = getApp().f().ab();
            OpModifyDefaults.t = settings.b();
            OpModifyDefaults.u = settings.c();
            OpModifyDefaults.v = settings.d();
            OpModifyDefaults.x = settings.e();
            OpModifyDefaults.y = settings.f();
        }

    }


    /**
     * True only if every entry is on "IBSX" or "MIBSX" and all share the same e() value. [IBSX
     * "1", MIBSX "1"] gives true, mixed values or another exchange give false, and an empty list
     * gives true.
     */
    public boolean isSameSide(SecurityDefinition secDef) {
        String side = null;
        boolean ibsx = true;
        for (int j = 0; j < secDef.b().size(); j++) {
            final SecurityEntry entry = (SecurityEntry) secDef.b()
                    .get(j);
            if (!"IBSX".equals(entry.i()) && !"MIBSX".equals(entry.i())) {
                ibsx = false;
                break;
            }

            if (side == null) {
                side = entry.e();
            } else if (!(side.equals(entry.e()))) {
                ibsx = false;
                break;
            }
        }
       
        return ibsx;
    }

    /**
     * Ignored unless Vb() is true. The size is response.c() divided as integers by ec.Qe(), so
     * 1000 / 100 gives 10, remainders are dropped, and a zero divisor throws ArithmeticException.
     * Side '1' calls f(size); any other side calls e(size).
     */
    public void handleRfqSizeMessage(FuseEvent dsrTxn) {
        if (getApp().f().Vb() == false) {
            return;
        }

        OrderInfo response = new OrderInfo(dsrTxn.c());
        StringUtils.n("Handling rfq size " + response);

        // step 1: retrieve order by orderToken
        Order order = getApp().b().a(response.a().a());
        if (order == null) {
            StringUtils.n("Error, no order for rfq size");
            return;
        }

        // step 2: retrieve ec
        Instrument2 ec = order.C();
        // Each failed lookup logs and stops before anything on the contract changes.
        if (ec == null) {
            StringUtils.n("Error, no ec for rfq order");
            return;
        }

        // step 3: check in rfq mode?
        boolean inRfqMode = ec.rb();
        if (!inRfqMode) {
            StringUtils.n("can't set max size if not in rfq mode");
            return;
        }

        // step 3.1: toggle on if needed
        if (ec.ub() == false) {
            // Notifications are updated before b(true) is set, and only when ub() was false.
            Notifications.current.r();
            ec.b(true);
        }

        // step 4: scale the size by the contract's Qe() factor
        final int size = response.c() / ec.Qe();

        // step 5: use bid or ask method
        if (response.b() != '1')
            ec.mb().e(size);
        else
            ec.mb().f(size);

        // step 6: refresh the contract
        getApp().Hc().d(ec);
    }


    /**
     * The order is looked up through the ClOrdId built from field 11. A missing order or
     * instrument, or a combo already marked processed by vb(), stops here.
     */
    public void handleDeltaNeutralCombValidate(FuseEvent dsrTxn) {
        StringUtils.m("handle DeltaNeutralCombValidate");
        String orderToken = dsrTxn.c().a(11);
        ClOrdId clOrdId = new ClOrdId(orderToken);
        Order order = getApp().b().a(clOrdId.a());

        Instrument2 ec = (order == null) ? null : order.C();
        if (ec == null) {
            return;
        }
        if (ec.Eb() != null && ec.Eb().vb()) {
            StringUtils.n("DeltaNeutralCombValidate already processed");
            return;
        }

        // Double.MAX_VALUE means the field is absent; a missing delta leads to the sb() branch
        // instead.
        final double price = dsrTxn.c().h(6148); // delta
        if (price != Double.MAX_VALUE) {
            // A missing underlying price is logged and replaced by 0.0 rather than aborting.
            double underlyingPrice = dsrTxn.c().h(6149); // underlyingPrice
            if (underlyingPrice == Double.MAX_VALUE) {
                underlyingPrice = 0.0;
                StringUtils.n("Error: no underlying price");
            }

            // Field 6085 supplies the combo key stored with the delta and underlying price.
            final String comboKey = dsrTxn.c().a(6085);
            StringUtils.m("comboKey : " + comboKey + " delta: "
                    + price);

            // The delta is stored only when Eb() is present, matching the null check used above.
            if (ec.Eb() != null) {
                ec.Eb().a(new ComboKey(comboKey),
                        price, underlyingPrice);
            }

            // The refreshes run even when Eb() is null and nothing was stored.
            getApp().Ed().p().a(ec);
            getApp().Hc().d(ec);
            ec.mb().B();
        } else if (ec.sb()) {
            // Reached only without a delta and when sb() holds; it shows the localized error and
            // then calls Rd() on the instrument.
            getApp().Gd().a("Invalid_Delta-neutral_Request");
            ec.Rd();
        }
    }

}
