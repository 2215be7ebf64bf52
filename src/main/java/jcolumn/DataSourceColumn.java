/*
 * Market data column that names the source of each row's quotes: the eSignal tag text, the
 * branding company name for IB data, or an empty string for any other source. The column is
 * available only when EsignalHelper reports eSignal as enabled, and its tooltip repeats the cell
 * value.
 */
package jcolumn;

import java.awt.event.MouseEvent;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import ji18n.Language;

import rallero.IMktDataRecipient.DataSource;

import jtable.basic.ColumnTableModel;

import jxmlable.DontObfuscate;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

class DataSourceColumn extends TickerColumn implements DontObfuscate {
   private static final long serialVersionUID = 1L;

   DataSourceColumn() {
      super(100, 1700, ColumnTypes.MarketDataType);
   }

   public String getColumnName() {
      return "DataSourceColumn";
   }

   @Override
   public FeatureRule getFeatureRule() {
      return FeatureCatalog.ESignalMarketData;
   }

   /**
    * Availability and the menu tag come from the eSignal setting.
    */
   @Override
   public boolean isAvailable() {
      return new EsignalHelper().isEsignalEnabled();
   }

   @Override
   public String getLabel() {
      return super.getLabel();
   }

   @Override
   public DescriptionTag getDescriptionTag() {
      return new EsignalHelper().getEsignalTag();
   }

   @Override
   public void init(AppContext ctx, Layout styles, int accessLevel) {
      // A fixed 100 is passed instead of accessLevel, matching the constructor's first argument.
      super.init(ctx, styles, 100);
      m_header = Language.get("Data_source_column_title");
      m_toolTip = Language.get("Data_source_column_tip");
   }

   @Override
   public final Object getValue(RowContext ePort) {
      // A missing row, snapshot or quote gives null, so rows without a quote show a blank cell
      // rather than a source name.
      if (ePort == null) {
         return null;
      } else {
         Contract2 snapshot = ePort.getSnapshot();
         if (snapshot == null) {
            return null;
         } else if (snapshot.getQuote() == null) {
            return null;
         } else {
            DataSource dataSource = snapshot.getDataSource();
            if (dataSource == DataSource.ESIGNAL) {
               return TagConstants.ESIGNAL.getText();
            } else {
               dataSource = ePort.getSnapshot().getDataSource();
               // For example, an IB snapshot shows the branding company name, while a source that
               // is neither eSignal nor IB gives "" rather than null.
               return dataSource == DataSource.IB ? AppContext.getInstance().getBranding().getCompanyName() : "";
            }
         }
      }
   }

   @Override
   public String getTooltip(ColumnTableModel model, Object value, MouseEvent e) {
      // value must be a RowContext or null, and getValue turns null into null; any other type
      // raises ClassCastException.
      return (String)this.getValue((RowContext)value);
   }
}
