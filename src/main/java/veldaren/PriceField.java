package veldaren;

import javax.swing.JTextField;

import jclient.Contract2;
import jclient.Order;
import jmarketrules.MarketRule;
import jmarketrules.PriceParser;
import jutils.StringUtils;
import trader.common.ValidationException;
import trader.common.document.NumberDocument;

import ji18n.Language;

    /** Text field for price input. */
    public class PriceField extends JTextField {
        private String name = null;

        public String getFieldName() {
            return name;
        }

        public PriceField() {
            this(0);
        }

        public PriceField( int length) {
            super( length);
            // The document accepts decimal numbers only.
            NumberDocument doc = new NumberDocument
                                (0, false,   false,           true);
            doc.setDecimalMode(true);
            setDocument(doc);
        }

        /** Creates a field with a name.
         * @param name Field's name.
         * @return Object. */
        public static PriceField withName( String name)
        {
            PriceField field = new PriceField();
            field.name = name;
            return field;
        }

        /** Gets numerical value entered.
         * @return Value, or <tt>Double.MAX_VALUE</tt> if the value cannot be
         * parsed. */
        public double getValue() {
            try {
                // Any text that does not parse, including empty text, gives Double.MAX_VALUE.
                return Double.parseDouble( getText());
            } catch (Exception ex)
            {
                return Double.MAX_VALUE;
            }
        }

        /** Sets field's price.
         * @param p Price. */
        public void setPrice( double p) {
                setPriceFormatted( p, null, (Contract2)null);
        }

        /** Sets field's price for an order.
         * @param p Price.
         * @param rule Rule to format the price by.
         * @param order Order object. */
        public void setPriceFor( double p, MarketRule rule, Order order) {
                setPriceFormatted( p, rule, order.getContract());
        }

        /** Sets field's price.
         * @param p Price.
         * @param rule Rule to format the price by.
         * @param contract Contract object. */
        public void setPriceFormatted
                    (double p, MarketRule rule, Contract2 contract       ) {
            // Double.MAX_VALUE marks "no price" and clears the field rather than showing a number.
            if (p != Double.MAX_VALUE)
            {
                String formatted = (rule == null)
                                      ? StringUtils.formatNumber( p)
                                      : rule.format( p, contract);
                setText( "" + formatted);
                // Styling depends on the contract, which may be null when no rule is given.
                jcolumn.FieldStyler.apply( this, contract);
            } else
                setText( "");
        }

        /**
             * Returns price entered.
             * @param rule Rule to validate price by.
             * @param priority Tells if the price is to be checked by the
             * rule.
             * @param order Order object.
             * @return Price entered for an order, or <tt>Double.MAX_VALUE</tt>
             * if the price is undefined.
             * @throws ValidationException May be thrown if the price cannot
             * be parsed or is rejected by the rule.
             */
         public double parsePriceFor
                         ( MarketRule rule, boolean priority, Order order)
            throws ValidationException
            {
                // The order must be non-null, since its contract is read before parsing.
                return parsePrice( rule, priority, order.getContract());
            }

        /**
             * Returns price entered.
             * @param rule Rule to validate price by.
             * @param priority Tells if the price is to be checked by the
             * rule.
             * @param contract Contract to parse the price for.
             * @return Price entered for an order, or <tt>Double.MAX_VALUE</tt>
             * if the price is undefined.
             * @throws ValidationException May be thrown if the price cannot
             * be parsed or is rejected by the rule.
             */
        public double parsePrice( MarketRule rule, boolean priority,
                                  Contract2 contract                  )
            throws ValidationException
            {
                double price = Double.MAX_VALUE;
                if (rule == null)
                {
                    try
                    {
                        price = new PriceParser( getText())
                                    .getValue();
                    } catch (Exception ex)
                    {
                        // Any parse failure is turned into a validation error that names the field
                        // and its text.
                        throw new ValidationException
                           ((Language.format
                            ("price_xxx_incorrect", new String[] {getText()})),
                            this);
                    }
                }
                else
                {
                    price = rule.parse( getText(), contract, true);
                    // The rule is checked only for priority prices that are defined.
                    if (priority && !StringUtils.isUndefined( price))
                        rule.check( price, this);
                }
                // Undefined results are mapped to Double.MAX_VALUE, the same marker used for an
                // empty field.
                return StringUtils.isUndefined( price)
                        ? Double.MAX_VALUE
                        : price;
            }

         /**
                  * Gets input state.
                  * @return <tt>true</tt> if the field contains input
                  * that can be interpreted as a price.
                  */
         public boolean hasPrice() {
                double value = getValue();
                // Both unparsable and undefined values count as having no price.
                return (value != Double.MAX_VALUE &&
                        !StringUtils.isUndefined( value));
            }
    }
/*EOF*/
