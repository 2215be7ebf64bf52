/*
 * Modal dialog that lists chart template files from one folder, one table row per file, with load,
 * edit and delete button columns beside the file column. The folder path lives in a text field
 * seeded from the application's template directory. The browse button, field listeners and button
 * columns work against it, and reloadTemplates rebuilds the table from it through ChartFileFilter.
 * When no chart window is passed in, one default window is created and kept for the template
 * model. Static accessors at the bottom expose reload, browse, the mode flag, the model and the
 * current folder to helper classes in the package.
 */
package com.ib.chart.settings.gui;

import com.ib.chart.ChartWindow;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import jclient.AppContext;

import ji18n.Language;

import chart.settings.ChartWindowLauncher;
import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;

import jtable.basic.ColumnList;
import jtable.basic.ColumnTableModel;
import jtable.basic.RowContext;
import jtable.basic.TableActionColumn;

import veldaren.TwsDialog;

import jutils.LinkBuilder;
import jutils.StringUtils;

import trader.common.tag.CloseButton;
import trader.common.tag.TagConstants;

import obtator.veldaren.TwsFileChooser;

public class ChartTemplateDialog extends TwsDialog {
   /**
    * Localized window title, resolved once when the class loads.
    */
   private static final String title;
   private final AppContext settings;
   private final ColumnTableModel table;
   /**
    * Built with the window from getChartWindow, so a default window exists before the model is
    * made.
    */
   private final PortfolioManager templateModel;
   /**
    * True only when the dialog was opened without a chart window.
    */
   private final boolean chartMode;
   private ChartWindow chartWindow;
   private final JButton browseButton = new JButton(Language.get("Browse_dots"));
   private final JTextField pathField = new JTextField(20);

   public ChartTemplateDialog(JFrame parent, ChartWindow chart, AppContext settings) {
      super(parent, true);
      this.chartWindow = chart;
      this.settings = settings;
      // Seed the folder field from the context's template directory so the first listing shows it.
      this.pathField.setText(settings.getTemplateDirectory());
      // This must be read before the model is built, because getChartWindow replaces a null
      // chartWindow with a new default one.
      this.chartMode = this.chartWindow == null;
      this.templateModel = new PortfolioManager(this.settings, this.getChartWindow(), this);
      ColumnList cl = this.buildColumns();
      this.table = new ColumnTableModel(cl);
      RowContext grid = new RowContext(this.table, cl.getColumnModel());
      grid.setFont(this.settings.getFont());
      // The table must exist and the path field must be seeded before this first listing.
      this.reloadTemplates();
      JScrollPane scroll = new JScrollPane(grid);
      JPanel rtButtons = new JPanel(new FlowLayout(FlowLayout.LEFT));
      rtButtons.add(new JLabel(Language.get("Template_dir") + ":"));
      rtButtons.add(this.pathField);
      rtButtons.add(this.browseButton);
      this.pathField.addActionListener(new OwnerActionListener(this));
      this.browseButton.addActionListener(new ResetOwnerListener(this));
      rtButtons.setBorder(BorderFactory.createEtchedBorder());
      JPanel rtMainPanel = new JPanel(new BorderLayout());
      rtMainPanel.add(rtButtons, "North");
      rtMainPanel.add(scroll, "Center");
      this.setTitle(title);
      this.getContentPane().add(rtMainPanel, "Center");
      JButton btnClose = new CloseButton("Close");
      btnClose.addActionListener(new DisposeActionListener(this));
      JPanel rtActionPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      rtActionPanel.add(btnClose);
      this.getContentPane().add(rtActionPanel, "South");
      this.pack();
      // A fixed size of 700 by 300 overrides whatever pack computed.
      this.setSize(700, 300);
      StringUtils.centerOnScreen(this);
   }

   private void browseForFolder() {
      TwsFileChooser fileChooser = new TwsFileChooser(this.pathField.getText());
      // This selection mode allows only directories.
      fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      // Cancelling leaves the current folder and table as they were.
      if (fileChooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
         return;
      }

      this.pathField.setText(fileChooser.getSelectedFile().getAbsolutePath());
      this.reloadTemplates();
   }

   private void reloadTemplates() {
      // Rows are cleared first, so an empty path or an unreadable folder leaves an empty table.
      this.table.clearRows();
      String folderName = this.pathField.getText();
      // An empty path skips the listing but still fires the change event, so the grid shows no
      // rows.
      if (StringUtils.isNotEmpty(folderName)) {
         File folder = new File(folderName);
         File[] files = folder.listFiles(new ChartFileFilter(this));
         // listFiles returns null when the folder cannot be read; an error is shown and the table
         // stays cleared.
         if (files == null) {
            String message = folderName + " " + TagConstants.DIRECTORY_UNREADABLE.getText();
            StringUtils.showError(AppContext.getMainFrame(), LinkBuilder.buildHtml(message, LinkBuilder.localize(Language.lookup(TagConstants.DIRECTORY_UNREADABLE.getKey()))));
            return;
         }

         // Each accepted file becomes one row, in the order listFiles returns them, which the
         // platform does not sort.
         for (int n = 0; n < files.length; ++n) {
            this.table.appendRow(new ItemAction(files[n]));
         }
      }

      // The grid is notified once, after all rows are appended.
      this.table.fireTableDataChanged();
   }

   /**
    * Column order: the template file column, then the load, edit and delete buttons, each wrapped
    * in a table action column.
    */
   private ColumnList buildColumns() {
      ColumnList list = new ColumnList();
      list.add(TemplateFileColumn.INSTANCE);
      list.add(new TableActionColumn(new LoadButtonColumn(this, null)));
      list.add(new TableActionColumn(new EditButtonColumnEditor(this, null)));
      list.add(new TableActionColumn(new DeleteButtonColumn(this, null)));
      return list;
   }

   // Without an owning chart window a default one is created for the template actions
   private ChartWindow getChartWindow() {
      if (this.chartWindow == null) {
         ChartWindowSetting setting = new ChartWindowSetting();
         setting.setChartSettings(new TwsChartSettings());
         this.chartWindow = ChartWindowLauncher.createChartWindow(setting);
      }

      return this.chartWindow;
   }

   /**
    * Package-level accessors let helper classes reach the dialog's private members.
    */
   static void reloadTemplatesOf(ChartTemplateDialog dialog) {
      dialog.reloadTemplates();
   }

   static void browseOf(ChartTemplateDialog dialog) {
      dialog.browseForFolder();
   }

   static boolean isChartMode(ChartTemplateDialog dialog) {
      return dialog.chartMode;
   }

   static PortfolioManager getTemplateModel(ChartTemplateDialog dialog) {
      return dialog.templateModel;
   }

   /**
    * The current text of the path field. It may differ from the folder last listed if the field
    * was edited without a reload.
    */
   static String getFolderOf(ChartTemplateDialog dialog) {
      return dialog.pathField.getText();
   }

   static {
      title = Language.get("Chart_template");
   }
}
