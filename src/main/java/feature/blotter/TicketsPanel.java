/*
 * Section panel for blotter tickets with import, export and column-selection toolbar actions.
 * Import reads a basket file, turns each allowed basket order into a ticket for the current
 * account and submits it, either as a new order or as a ticket modification. Export writes the
 * section's tickets to a file, using the same order type filter. Both keep the last path used in
 * defaultFilePath, so the next dialog opens on it.
 */
package feature.blotter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JFileChooser;

import feature.ui.SectionPanel;

import jbasket.BasketOrder;
import jbasket.BasketReader;
import jbasket.BasketWriter;
import jbasket.OrderTypeFilter;

import jclient.OrderCreator;
import jclient.OrderWindow;
import jclient.SubmitListener;
import jclient.TicketOrder;

import jfix.FixMessage;

import ji18n.Language;

import belvalio.Settings;

import veldaren.InputDialogs;

import jutils.Dialogs;
import jutils.Utils;

import jclient.AppContext;

import trader.action.PanelAction;
import trader.common.tag.Tags;
import trader.order.OrderSource;
import trader.tab.TraderFrame;

public class TicketsPanel extends SectionPanel {
  private final TicketsSection owner;
  /**
   * Null until a path is used; defaultFilePath() falls back to the settings' blotter_tickets.csv
   * until then.
   */
  private String defaultFilePath;

  /**
   * Static, so all ticket panels share one filter for both import and export.
   */
  private static final OrderTypeFilter orderTypeFilter = new TicketOrderTypeFilter();


  private AppContext getClient() {
    return AppContext.getInstance();
  }

  public TicketsPanel(final TicketsSection owner) {
    super("Tickets", Language.get("Tickets"), null, owner);
    this.owner = owner;

    final PanelAction importTicketsAction = new ImportTicketsAction(this, Tags.IMPORT, trader.common.Icons.IMPORT);
    final PanelAction exportTicketsAction = new ExportTicketsAction(this, Tags.EXPORT, trader.common.Icons.EXPORT);
    final PanelAction orderColumnsAction = ColumnActions.create("Tickets", Language.get("Order_Columns"));
    orderColumnsAction.setToolTip(Language.get("Select_columns"));
    orderColumnsAction.setIcon(trader.common.Icons.SELECT_COLUMNS);
    setBorder(trader.common.ToolbarBorder.create(new PanelAction[] {importTicketsAction, exportTicketsAction, orderColumnsAction}, true, false));
  }

  private void importTickets() {
    final obtator.veldaren.FileChooser f = new obtator.veldaren.FileChooser(Settings.getDirectory());
    f.setSelectedFile(new File(defaultFilePath()));
    final int ret = f.showOpenDialog(this);
    // A cancelled dialog with no file gives an empty path, which fails the check below.
    final String absolutePath = f.getSelectedFile() == null ? "" : f.getSelectedFile().getAbsolutePath();
    // The path is stored only when the dialog was approved and a file was chosen.
    if (ret == JFileChooser.APPROVE_OPTION && absolutePath.length() != 0) {
      defaultFilePath = absolutePath;
      final BasketReader importer = new BasketReader();
      importer.setFileName(defaultFilePath);
      // The reader is set to a scale of 1 and to non-interactive mode before reading.
      importer.setScale(1f);
      importer.setInteractive(false);
      final TraderFrame activeWindow = owner.getBlotter().getFrame();
      final ArrayList orders = importer.read(activeWindow);
      // A null result from the reader ends the import with nothing submitted.
      if (orders == null) {
        return;
      }
      for (final Iterator iterator = orders.iterator(); iterator.hasNext();) {
        final BasketOrder order = (BasketOrder) iterator.next();
        final OrderCreator ticket = new OrderCreator(OrderSource.TICKETS);
        // prepare must run before applyTo, so the ticket is filled from the prepared order.
        order.prepare();
        order.applyTo(ticket);
        // The type filter is checked on the ticket once the basket order is applied to it.
        if (orderTypeFilter.isExcluded(ticket.getOrderType())) {
          Utils.log("ignored order type not allowed for ticket " + ticket.getOrderType());
          continue;
        }
        if (!ticket.getAttributes().isActive()) {
          ticket.getAttributes().setActive(false);
        }
        // Every imported ticket is given the client's current account, whatever the file held.
        EntrySection.applyAccount(ticket, getClient().getAccount());
        ticket.setTicket(true);
        final TicketOrder fixTicket = new TicketOrder(order);
        final TicketSubmitListener ticketListener = new TicketSubmitListener(this, ticket, fixTicket);
        // New tickets go through the generic submit path; modifications use submitTicket. Both
        // share the same listener.
        if (!fixTicket.isModification()) {
          getClient().getOrderSubmitter().submit((FixMessage) fixTicket, (OrderWindow) activeWindow, (SubmitListener) ticketListener);
        } else {
          getClient().getOrderSubmitter().submitTicket(fixTicket, activeWindow, ticketListener);
        }
      }
    }
  }

  private String defaultFilePath() {
    // Example: before any import or export, this is the resolved blotter_tickets.csv; after
    // exporting to a chosen file, that file's path.
    return Utils.isNotEmpty(defaultFilePath) ? defaultFilePath : Settings.resolvePath("blotter_tickets.csv");
  }

  private void exportTickets() {
    // With no ticket rows, a message is shown and no file dialog is opened.
    if (!owner.getTickets().hasRows()) {
      Dialogs.showMessage(this, Tags.NO_TICKETS);
      return;
    }
    final TraderFrame activeWindow = owner.getBlotter().getFrame();
    String exportPath = InputDialogs.askFileName(activeWindow, Language.get("Enter_export_filename"), defaultFilePath());
    if (Utils.isEmpty(exportPath))
      return;
    // When the user declines to overwrite an existing file, the export stops and the stored path
    // is left unchanged.
    if (Utils.rejectOverwrite(activeWindow, exportPath)) {
      return;
    }
    // The path is stored only once every check has passed, just before writing.
    defaultFilePath = exportPath;
    BasketWriter.write(this, owner.getTickets(), false, defaultFilePath, orderTypeFilter);
  }

  /**
   * Static entry points let the import and export actions trigger the private methods.
   */
  static void runImport(TicketsPanel panel) {
    panel.importTickets();
  }

  static void runExport(TicketsPanel panel) {
    panel.exportTickets();
  }

  static AppContext clientOf(TicketsPanel panel) {
    return panel.getClient();
  }
}
