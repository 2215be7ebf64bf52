/*
 * Wraps one execution element as a row of a tree table and aggregates the group of elements
 * attached beneath it: summed size, size-weighted average price, a shared trailing key, merged
 * open/close text and the latest transact time. The constructor adds the row's own element as its
 * first child, so a group exists only once a second element is attached. attachChild and
 * detachChild keep each element's back link to this row and call refresh, which either
 * recalculates at once or restarts a delayed job. recalculate runs the sum, fixed flag, average
 * and last-date steps in turn and may ask the ContractPoller model to refresh. Most methods branch
 * on the static ExecReportElement.altFlow flag.
 */
package talrenex;

import norrivio.attribs.ClearingAttrib;
import norrivio.attribs.OpenCloseAttrib;

import java.awt.Color;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

import feature.clearing.ClearingSource;
import jclient.AppContext;
import jfix.CharUtils;
import jfix.Product;
import jfix.TrailingKey;
import jmarketrules.MarketRule;
import jutils.StringUtils;
import jutils.thread.JobHost;
import portfolio.PositionRecord;

public class TreeRow implements ExecutionCallback {

	public static final int MODE_NONE = 0;
	public static final int MODE_ALL = 1;
	
	/**
	 * Counts constructed rows; each new row takes the current value as its serial and bumps the
	 * count.
	 */
	private static int instanceCount = 0;

	private final ContractPoller model;
	private final ExecReportElement data;
	
	/**
	 * Identity id of the wrapped element, read once at construction.
	 */
	private final long key;
	
	/**
	 * Elements grouped under this row; the first entry is the row's own element, added by the
	 * constructor.
	 */
	private final ExecElementList children = new ExecElementList();
	
	private final int serial = instanceCount++;

	/**
	 * @see #setLevel(int)
	 */
	private int level;

	private TreeRow parent;
	private boolean expanded;
	/**
	 * Total size written by updateSums and rounded for display by getRoundedSum.
	 */
	private double sumValue;
	private boolean highlighted;
	/**
	 * Zero means not looked up yet; getDigits fills it from the market rule.
	 */
	private int cachedDigits;
	/**
	 * Optional override for getLabel; when null the element's display label is used.
	 */
	private String label;

	/**
	 * Depth of this row in the tree; a row without a parent has depth 0.
	 */
	private int depth;

	/**
	 * Adapter bound to this row; getCustomText and getDefaultText fall back to it for column text
	 * and settings.
	 */
	private final ClearingSource clearListener = new ClearingAdapter(this);
	private boolean dirty;
	/**
	 * Created on first need by refresh, only for groups of five or more elements, and reused
	 * afterwards.
	 */
	private JobHost refreshTimer;
	private boolean fixed;
	/**
	 * Milliseconds of the newest child transact time, or 0 when no child has a later time; set by
	 * updateLastDate.
	 */
	public long lastTime;
	private String lastDate;
	/**
	 * Size-weighted average price from computeAverage, read by getDisplayValue.
	 */
	private double average;
	private TreeRow parentRow;
	
	int getLevel() {
		return level;
	}
	
	public boolean isExpanded() {
		return expanded;
	}

	public TreeRow getParent() {
		return parent;
	}

	public double getSumValue() {
		return sumValue;
	}
	
	public int getRoundedSum() {
		return PositionRecord.round(sumValue);
	}
	
	int getSerial() {
		return serial;
	}

	boolean isHighlighted() {
		return highlighted;
	}
	
	public ContractPoller getModel() {
		return model;
	}
	
	public ExecReportElement getData() {
		return data;
	}

	boolean isDirty() {
		return dirty;
	}
	
	boolean isFixed() {
		return fixed;
	}
	
	long getLastTime() {
		return lastTime;
	}
	
	String getLastDate() {
		return lastDate;
	}

	int getDepth() {
		return depth;
	}
	
	public ExecElementList getChildren() {
		return children;
	}
	
	void setLevel(int level) {
		this.level = level;
	}
	
	void setExpanded(boolean expanded) {
		this.expanded = expanded;	
	}

	void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;		
	}

	void setDirty(boolean dirty) {
		this.dirty = dirty;			
	}
	
	void setLabel(String label) {
		this.label = label;
	}
	
	long getKey() {
		return key;
	}

	public boolean isRemovable() {
		return data.isRemovable();
	}
	
	String getCode() {
		return data.getCode();
	}

	String getName() {
		return data.getName();
	}
	
	Product getProduct() {
		return data.getProduct();
	}

	boolean isLocked() {
		return data.isLocked();
	}

	boolean isHidden() {
		return data.isHidden();
	}

	int getQuantity() {
		return data.getQuantity();
	}

	String getSymbol() {
		return data.getSymbol();
	}

	int getPrecision() {
		return data.getPrecision();
	}

	int getVolume() {
		return data.getVolume();
	}

	String getExchange() {
		return data.getExchange();
	}

	String getType() {
		return data.secTypeText();
	}

	String getDescription() {
		return data.getDescription();
	}

	String getAccountName() {
		return data.getAccount();
	}
	
	String getStatus() {
		return data.getStatus();
	}
	
	String getNote() {
		return data.getNote();
	}
	
	/**
	 * Returns the element's type id, not a number of children.
	 */
	int getCount() {
		return data.getTypeId();
	}
	
	String getTag() {
		return data.getTag();
	}
	
    private static AppContext getAppClient() {
        return AppContext.getInstance();
    }
    
	/**
	 * Depth is one more than the parent's, or 0 when parent is null, e.g. a top-level row is 0 and
	 * its child row 1. Passing recalc as false makes attachChild refresh at once; true leaves the
	 * recalculation to the caller.
	 */
	public TreeRow(ContractPoller model, ExecReportElement element, TreeRow parent, boolean recalc) {
		super();

		this.model = model;
		this.data = element;
		this.parent = parent;
		this.key = data.getIdentity().getId();
		this.depth = (ExecReportElement.altFlow) ? parent.depth + 1 : parent == null ? 0 : parent.depth + 1;
		
		attachChild(element, recalc);
	}

	void attachChild(ExecReportElement child, boolean recalc) {
		// add reports whether the element was new; the altFlow branch refreshes only when it was
		// not.
		boolean added = children.add(child);

		if (ExecReportElement.altFlow) {
			if (!added) {
				refresh(false);
			}
			return;
		}

		// Clearing is requested only while the child's clearing is set and not yet resolved; the
		// answer arrives through a ClearingListener bound to this row.
		if (child.getClearing() != ClearingAttrib.NONE && !child.getClearing().isResolved()) {
			// The clearing request is keyed by this row's type id, clearing code and open/close,
			// not the child's.
			AppContext.getInstance().getClearingService().requestClearing(data.getTypeId(), data.getClearingCode(),
					data.getOpenClose(), new ClearingListener(this));
		}
		
		// The list always holds the new child here, so the child always receives the back link to
		// this row.
		if (!children.isEmpty()) {
			child.addTreeRow(this);			
		}

		if (!recalc) {
		    refresh(false);
		}
	}

	/**
	 * Does nothing when the element is not in the group; otherwise clears its back link to this
	 * row and refreshes.
	 */
	public void detachChild(ExecReportElement removedRow) {
		boolean removed = children.remove(removedRow);
		
		if (!ExecReportElement.altFlow) {
			if (removed) {
				removedRow.removeTreeRow(this);
			} else {
				return;
			}
		}
		
		refresh(false);
	}

	private void refresh(boolean recalc) {
		// Small groups are recalculated at once, larger ones through a delayed job.
		if (!ExecReportElement.altFlow) {
			if (children.size() < 5) {
				recalculate(recalc);
				return;
			}
			// The delayed path drops the recalc argument; RefreshTask decides what the job
			// recalculates.
			if (refreshTimer == null) {
				refreshTimer = JobHost.create(500, new RefreshTask(this));
			}
		}
		refreshTimer.restart();
	}
	
	/**
	 * The sums, fixed flag and average must be current before the model redraws; rebuild asks the
	 * model to refresh, as onExecution does through refresh(true).
	 */
	void recalculate(boolean rebuild) {
		updateSums();
		updateFixed();
		average = computeAverage();
		
		if (ExecReportElement.altFlow) {
		    model.refresh();
		} else {
		    updateLastDate();
		    if (rebuild) model.refresh();
		}		
	}

	/**
	 * An ungrouped row holding more than one element shows the colour of the key every element
	 * shares, or null when they differ; otherwise the element's own key colour is used.
	 */
	Color getColor() {
		if (!ExecReportElement.altFlow && StringUtils.isBlank(data.getGroupName()) && children.size() > 1) {
			TrailingKey key = findCommonKey();
			return ((key != null) ? key.getColor() : null);
		} else {
			TrailingKey key = data.getTrailingKey();
			return ((key != null || ExecReportElement.altFlow) ? key.getColor() : null);
		}		
	}

	/**
	 * No key gives an empty string; an ungrouped multi-element row gives the shared key's group
	 * text or null; a single element gives the key's text, a larger group its group text.
	 */
	String getKeyText() {
	    TrailingKey key = data.getTrailingKey();
	    
	    if ((key == null)) {
	        return "";
	    } else if (ExecReportElement.altFlow) {
	        return StringUtils.isBlank(data.getGroupName()) ? key.getText() : key.getGroupText();
	    } else if (StringUtils.isBlank(data.getGroupName()) && children.size() > 1) {
	        key = findCommonKey();
	        return ((key != null) ? key.getGroupText() : null);
	    } else {
	        return (children.size() == 1) ? key.getText() : key.getGroupText();
	    }
	}

	/**
	 * Keys at level 0 are swapped for ContractPoller.defaultKey of that element before comparing.
	 * Any element without a key, or a key whose id differs from the first, ends the scan with
	 * null; ids 7, 7, 9 give null, ids 7, 7, 7 give the first key.
	 */
	private TrailingKey findCommonKey() {
		TrailingKey common = null;
		
		for (int i = 0; i < children.size(); i++) {
			ExecReportElement row = (ExecReportElement)children.get(i);
			TrailingKey trailingKey = row.getTrailingKey();
			
			if (ExecReportElement.altFlow) return trailingKey;
			
			if (trailingKey != null && trailingKey.getLevel() == 0) {
				trailingKey = ContractPoller.defaultKey(row);
			}
			
			if (trailingKey == null) {
			    common = null;
			    break;
			}
			
			if (common == null) {
				common = trailingKey;
			} else if (common.getId() != trailingKey.getId()) {
				common = null;
				break;
			}
		}
		return common;
	}

	/**
	 * Starts from the root's merged open/close value. For a locked row, every row of the poller
	 * found under this code with quantity -1 is compared, and the first non-empty value that
	 * differs turns the summary into "MIXED". A summary that displays as "???", or any locked row
	 * in the altFlow case, yields an empty string.
	 */
	String getAggregateText() {
        String summary = getRootSummary();
        boolean blank = isLocked();
        
        if (!ExecReportElement.altFlow) {
            if (blank) {
                ContractPoller poller = model.getIndex().find(
                    new ExecKey(data.getCode(), -1));
                
                if (poller != null) {
                    for (Iterator ti = poller.getRows().iterator(); ti.hasNext();) {
                        TreeRow row = (TreeRow)ti.next();
                        String rowText = row.resolveValue(this);
                        
                        if (StringUtils.hasText(rowText) && !StringUtils.equal(rowText, summary)) {
                            summary = "MIXED";
                            break;
                        }
                    }
                }
            }
            
            blank = StringUtils.toDisplay(summary).equals("???");
        }
        
        return blank ? "" : summary;
	}

	private String getRootSummary() {
		return resolveValue(getRoot());
	}
    
    public TreeRow getRoot() {
        // A hidden top-level row is represented by the row named as its parent.
        if (!ExecReportElement.altFlow && parent == null && isHidden()) {
            if (parentRow == null) {
                ExecReportElement row = findRow(new ExecKey(data.getName(), -1));
                
                if (row != null) {
                    this.parentRow = new TreeRow(model, row, null, false);
                } else {
                    StringUtils.logWarning("Null Parent row for " + data.getCode());
                }
            }
            return parentRow;
        }
        
        return parent;
    }

    /**
     * Linear scan of all executions, comparing an ExecKey built from each candidate's code and
     * quantity against the given key.
     */
    private static ExecReportElement findRow(ExecKey key) {
		List rowList = getAppClient().getExecutions().getAll();		

		for (Iterator ti = rowList.iterator(); ti.hasNext();) {
			ExecReportElement candidate = (ExecReportElement)ti.next();
			ExecKey candidateKey = new ExecKey(candidate.getCode(), candidate.getQuantity());
			
			if (candidateKey.equals(key)) {
			    return candidate;			    
			}
			
			if (ExecReportElement.altFlow) {
			    break;
			}
		}
		
		return null;
	}

	/**
	 * A single-element row shows its open/close text when open/close is enabled or the row is
	 * locked, else an empty string; inherited text on a hidden row is replaced by the given row's
	 * root summary. A group folds its elements' values: the first value is kept while the rest
	 * match, and any difference gives "MIXED" and stops the scan, so "O", "O", "C" gives "MIXED".
	 * The fold passes through StringUtils.toDisplay.
	 */
	private String resolveValue(TreeRow hiddenParentRow) {
		if (!ExecReportElement.altFlow && children.size() == 1) {
			String cellValue = (data.getOpenClose().isEnabled() || isLocked()) ? data.getOpenCloseText() : "";
			
			if (OpenCloseAttrib.isInherited(cellValue) && hiddenParentRow != null && isHidden()) {
				return data.getOpenClose().isEnabled() ? hiddenParentRow.getRootSummary() : "";
			}
			return cellValue;
		}
		
		String merged = null;		
		
		for (Iterator ti = children.iterator(); ti.hasNext();) {
		    ExecReportElement childRow = (ExecReportElement)ti.next();
			
			if (ExecReportElement.altFlow) {
			    return merged;
			}
			
			if (StringUtils.equal(merged, "MIXED")) {
			    break;
			}
			
			String childValue = getValueFor(hiddenParentRow, childRow);
			merged = (merged != null) ? StringUtils.equal(merged, childValue) ? merged : "MIXED" 
		            : childValue;
		}
		
        return StringUtils.toDisplay(merged);
	}

	/**
	 * Empty when open/close is disabled and the row is unlocked. When the element's text is marked
	 * inherited and a row is given, that row's root summary replaces it; otherwise the element's
	 * own text is returned.
	 */
	private String getValueFor(TreeRow selectedRow, ExecReportElement childExec) {
		boolean shared = data.getOpenClose().isEnabled();
		
		if (!ExecReportElement.altFlow) {
			if (!shared && !isLocked()) {
				return "";
			}
			shared = OpenCloseAttrib.isInherited(childExec.getOpenCloseText());
		}
		
		if (shared && (ExecReportElement.altFlow || selectedRow != null)) {
			return selectedRow.getRootSummary();
		}

		return childExec.getOpenCloseText();
	}

	// ---------------------------------------------------------------------------
	// Display Reendering Methods
	// ---------------------------------------------------------------------------
	
	String getSignMarker() {
		// Outside altFlow a collapsible row shows "+", an expanded non-collapsible row "-", and
		// any other row nothing.
		return (ExecReportElement.altFlow) ? isCollapsible() ? "-" : "" 
			: !isCollapsible() ? expanded ? "-" : "" : "+";
	}

	public String getSideLabel() {
		// A crossed element at the top level is labelled "CROSS"; other rows pass the element's
		// side character to CharUtils.sideLabel.
		int markerSide = data.isCross() ? 1 : 0;
		
		if (!ExecReportElement.altFlow) {
			if (markerSide != 0 && getParent() == null) {
				return "CROSS";
			}
			markerSide = this.data.getSide();
		}
		
		return CharUtils.sideLabel((char)markerSide, data.getOpenClose().getCode(), data.getExecType().fixValue(), data.getMarker());
	}
	
	protected String getTcText() {
		return StringUtils.isBlank(data.getTotal()) ? "" : Portfolio.AMOUNT_FORMAT.format(data.getTotal());
	}
	
	protected String getAmountText() {
		// Outside altFlow the amount is hidden when the weighted value carries the
		// Double.MAX_VALUE sentinel or the amount is blank.
		return (ExecReportElement.altFlow) ? (getWeightedValue() != Double.MAX_VALUE) ? ""
					: Portfolio.AMOUNT_FORMAT.format(data.getAmount())
				: (getWeightedValue() == Double.MAX_VALUE) ? ""
					: StringUtils.isBlank(data.getAmount()) ? "" : Portfolio.AMOUNT_FORMAT.format(data.getAmount());
	}
	
	public String getCustomText() {
		String value = ExecReportElement.getColumnText(ExecReportElement.CUSTOM_FIELD, data);
		// Falls back to the clearing adapter's column text when the custom field has none.
		return (ExecReportElement.altFlow) ? value : (value != null) ? value : ExecReportElement.getColumnText(clearListener, data);
	}
	
	public String getDefaultText() {
		String text = ExecReportElement.getColumnText(ExecReportElement.DEFAULT_FIELD, data);
		// Without a default-field value, the element's default text is shown only while the
		// clearing adapter's settings are enabled.
		text = (ExecReportElement.altFlow) ? text : (text != null) ? text : !clearListener.getSettings().isEnabled() ? 
					"" : data.getDefaultText();		
		return text;
	}

    /**
     * Double.MAX_VALUE marks a missing value. A locked row returns it at once; a group sums its
     * elements' values, skipping the sentinel, and a zero total also becomes the sentinel, so 100,
     * missing and -100 give Double.MAX_VALUE.
     */
    public double getTotalValue() {
        boolean aggregate = data.isLocked();
        
        if (!ExecReportElement.altFlow) {
            if (aggregate) {
                return Double.MAX_VALUE;
            }
            aggregate = hasChildren();
        }

        if (aggregate) {
            double rawValue = 0;            
            
            for (int i = 0; i < children.size(); i++) {
                double nodeValue = children.getElement(i).getTotalValue();
                
                if (ExecReportElement.altFlow) {
                    break;
                }
                
                if (nodeValue != Double.MAX_VALUE) {
                    rawValue += nodeValue;
                }
            }

            if (ExecReportElement.altFlow) {
                return rawValue;
            }

            if (rawValue == 0)
                return Double.MAX_VALUE;
                    
            return rawValue;
        } else {
            return getData().getTotalValue();
        }
    }
	
	/**
	 * Unlike getTotalValue, a group returns its sum whenever at least one element has a weight,
	 * even a sum of zero; weights 5 and missing give 5, all missing gives Double.MAX_VALUE.
	 */
	public double getWeightedValue() {
	    if (!ExecReportElement.altFlow && hasChildren()) {
			boolean valuesExist = false;
			double tagValue = 0;

			for (int i = 0; i < children.size(); i++) {
				double value = children.getElement(i).getWeight();

				if (value != Double.MAX_VALUE) {
					tagValue += value;
					valuesExist = true;
				}
			}

			return valuesExist ? tagValue : Double.MAX_VALUE;
		} else {
			return data.getWeight();
		}
	}
	
	public double getBaseValue() {
		return data.getBaseValue();
	}

	public double getMarketValue() {
		// Outside altFlow a locked row reports the missing-value sentinel instead of pricing.
		return (ExecReportElement.altFlow) ? model.getPricer().marketValue(getData()) 
				: data.isLocked() ? Double.MAX_VALUE : model.getPricer().marketValue(getData());
	}
	
	public boolean hasChildren() {
		// Because the row's own element is always in the list, a row counts as a group only from
		// two elements on.
		return (ExecReportElement.altFlow) ? (children.size() & 1) != 0 : children.size() > 1;
	}

	/**
	 * Groups and priced rows with a fixed price format the average: a transient element forces the
	 * default market rule, and a rule with its own format wins. Otherwise the model's number
	 * format scales by digits and multiplier unless the row is dirty, e.g. average 2.5, 100
	 * digits, multiplier 1 formats 250; a dirty row uses formatAmount of average times multiplier.
	 */
	String getDisplayValue() {
		String displayPrice = null;
		
		if (ExecReportElement.altFlow || hasChildren() || (data.isPriced() && data.hasFixedPrice())) {
			MarketRule rule = getMarketRule();			
			
			if (this.data.isTransient()) 
			    rule = MarketRule.DEFAULT;
		
			if (ExecReportElement.altFlow || rule != null && rule.hasFormat()) {
				return rule.formatPrice(average);
			}
			
			NumberFormat format = model.getNumberFormat();
			
			return (format != null && !dirty) ? format.format(average * getDigits() * data.getMultiplierValue())
					: ExecReportElement.formatAmount(average * data.getMultiplierValue());
		}
	
		// A transient element shows its price value through the default rule, or null when that
		// value is not valid.
		if (this.data.isTransient()) {
			double priceValue = data.getPriceValue();

			if (StringUtils.isValid(priceValue)) {
				displayPrice = MarketRule.DEFAULT.formatValue(priceValue);
			}
			
			return displayPrice;
		}
		
		if (data.hasQuantityPrice()) {
			// A held price of Double.MAX_VALUE is shown as 0; without a held price the average
			// price is used.
			double price = !data.hasHeldPrice() ? data.getAveragePrice() 
					: (data.getHeldPrice() == Double.MAX_VALUE) ? 0 : data.getHeldPrice();
					
			return ExecReportElement.formatQuantity(price * data.getMultiplierValue(), data.getTypeId(), data.getOpenClose(), 
			    data.getPriceType(), data.getDisplayOptions());
		}
		
		if (isLocked()) {			
			Product product = (data.getProduct() == null) ? null : data.getProduct();			
			MarketRule productRule = (product != null) ? product.getMarketRule() : null;

			if (productRule != null) {
			    // The product's rule formats the price, or the last price when the price carries
			    // the sentinel.
			    double price = (data.getPrice() != Double.MAX_VALUE) ? data.getPrice() : data.getLastPrice();
				displayPrice = productRule.formatPrice(price);
			}
		}

		// Anything not formatted above goes through ExecReportElement.formatPrice with the
		// multiplied price.
		if (displayPrice == null) {
			displayPrice = ExecReportElement.formatPrice(data.getOpenClose(), data.getSymbol(), data.getPrice() * data.getMultiplierValue(), 
			        data.getLastPrice(), data.getTypeId(), data.getDisplayOptions());
		}

		return displayPrice;
	}

	// ---------------------------------------------------------------------------
	// Calculation methods
	// ---------------------------------------------------------------------------
	
    public double computeAverage() {
        // Size-weighted average over the group: regular elements add their size and size times
        // price; transient elements add market cost and price value, only when both transient size
        // and market cost are present. Sizes 100 at 10 and 300 at 20 give 7000 / 400 = 17.5; a
        // zero total size gives 0.0.
        double branchWeight = 0.0;
        double branchSize = 0.0;
        
        if (ExecReportElement.altFlow || !hasChildren()) {
            data.getAveragePrice();
        }

        for (int i = 0; i < children.size(); i++) {
            ExecReportElement child = children.getElement(i);

            if (ExecReportElement.altFlow) {
                branchWeight += child.getSize() * child.getPrice();
                break;
            }

            if (!child.isTransient()) {
                branchSize += (double) child.getSize();
                branchWeight += child.getSize() * child.getPrice();
            } else if (child.getTransientSize() != Double.MAX_VALUE) {
                if (child.getMarketCost() != Double.MAX_VALUE) {
                    branchSize += child.getMarketCost();
                    branchWeight += child.getPriceValue();
                }
            }
        }

        if (ExecReportElement.altFlow) {
            return branchSize / 0.0;
        }
        
        return (branchSize != 0) ? branchWeight / branchSize : 0.0;
    }

	@Override
	public void onExecution(ExecReportElement execution, CommissionReport report,
			Commission commission) {
    	// An execution report triggers a refresh that also asks the model to redraw when the group
    	// is small enough to recalculate at once.
    	refresh(true);
	}

	/**
	 * Adds element sizes, using the transient size for transient elements and skipping the
	 * sentinel; in a group, crossed elements are left out of this sum.
	 */
	private void updateSums() {
		double sum = 0;
		int numChildren = children.size();
		int crossFlag = numChildren;
		
		for (int i = 0; i < numChildren; i++) {
			ExecReportElement child = children.getElement(i);

			if (ExecReportElement.altFlow) {
				crossFlag = child.isCross() ? 1 : 0;
				break;
			}

			if (child.isCross() && hasChildren()) {
				continue;
			}

			if (!child.isTransient()) {
				sum += (double) child.getSize();
			} else {
				double transientSize = child.getTransientSize();
				if (transientSize != Double.MAX_VALUE) {
					sum += transientSize;
				}
			}
		}

		// A single element keeps the plain sum; for a group the first element decides whether the
		// crossed rule below applies.
		if (!ExecReportElement.altFlow) {
			if (numChildren <= 1) {
				sumValue = sum;
				return;
			}
			crossFlag = children.getElement(0).isCross() ? 1 : 0;
		}

		// A crossed group counts the larger of its two sides.
		if (crossFlag != 0) {
			int sameSide = 0;
			int otherSide = 0;
			int priorSide = children.getElement(0).getSide();

			if (!ExecReportElement.altFlow) {
				// Side '1' maps to 1 and every other side character to 0, giving two buckets.
				priorSide = priorSide == '1' ? 1 : 0;
			}

			for (int i = 0; i < numChildren; i++) {
				ExecReportElement child = children.getElement(i);
				int side = child.getSide();
				int size = child.getSize();

				if (ExecReportElement.altFlow) {
					otherSide = side + priorSide;
					break;
				}

				side = side == '1' ? 1 : 0;

				if (side == priorSide) {
					sameSide += size;
				} else {
					otherSide += size;
				}
			}

			sum = Math.max(sameSide, otherSide);
		}

		sumValue = sum;
	}
	
	boolean containsChild(ExecReportElement element) {
	    return children.contains(element);
	}
	
	public boolean isCollapsible() {
	    if (ExecReportElement.altFlow) {
	        return hasChildren();
	    }
	    
	    // A group, or a locked row in a non-flat model, is collapsible only while it is not
	    // expanded.
	    if (hasChildren() || (!model.isFlat() && isLocked())) {
	        return !expanded;
	    } else {
	        return false;
	    }
	}
	
	boolean hasSingleChild() {
	    return (ExecReportElement.altFlow) ? (children.size() & 1) != 0 : children.size() == 1;
	}
	
	/**
	 * The row is fixed when its own element is fixed or any element in the group is.
	 */
	private void updateFixed() {
	    boolean childFixed = false;
	        
	    if (ExecReportElement.altFlow) {
	        fixed = false;
	    } else if (data.isFixed()) {
	        fixed = true;
	    } else {
	        for (int i = children.size() - 1; i >= 0; i--) {
	            if (children.getElement(i).isFixed()) {
	                childFixed = true;
	                break;
	            }
	        }
	        
	        fixed = childFixed;
	    }
	}
	
	/**
	 * StringBuffer appends a null display value as the text "null".
	 */
	public String toDisplayString() {
        StringBuffer buf = new StringBuffer();
        
        buf.append(getType());
        buf.append(" ");
        buf.append(getRoundedSum());
        buf.append(" ");
        buf.append(getSymbol());
        buf.append(" ");
        buf.append(data.getDisplayLabel());
        buf.append(" at: ");
        buf.append(getDisplayValue());
        buf.append(" ");
        buf.append(data.getOrderDetails());
        
        return buf.toString();
	}
	
	   private String formatDate(jutils.TimeStamp date) {
        // Times from today show only the time of day; older ones show the date.
        return (ExecReportElement.altFlow) ? date.formatDate() 
                : !date.isToday() ? date.formatDate() : date.formatTime();
    }
    
	/**
	 * An unlocked row or one without a product uses the application's rule for its type id and
	 * exchange; a locked row prefers its product's rule and falls back to the same lookup.
	 */
	private MarketRule getMarketRule() {
		if (ExecReportElement.altFlow) {
			return data.getProduct().getMarketRule();
		}
		
		if (!isLocked() || data.getProduct() == null) {
			return getAppClient().getMarketRules().findRule(data.getTypeId(), data.getExchange());
		}
		
		MarketRule rule = data.getProduct().getMarketRule();
		return (rule != null) ? rule : getAppClient().getMarketRules().findRule(data.getTypeId(), data.getExchange());
	}

    private int getDigits() {
        // A rule reporting 0 digits leaves the cache at 0, so the lookup repeats on each call;
        // with no rule the factor is 1.
        if (!ExecReportElement.altFlow && cachedDigits == 0) {
            MarketRule rule = getMarketRule();
            cachedDigits = (rule == null) ? 1 : rule.getDigits();
        }
        return cachedDigits;
    }
    
    /**
     * Keeps the child transact time with the largest millisecond value; null dates are skipped
     * and, with none left, lastDate is null and lastTime 0.
     */
    private void updateLastDate() {
        jutils.TimeStamp latest = null;
    	long latestMillis = 0;

    	for (Iterator ti = children.iterator(); ti.hasNext();) {
    	    jutils.TimeStamp date = ((ExecReportElement)ti.next()).getTransactTime();

    		if (ExecReportElement.altFlow) {
    		    lastDate = null;
    		    return;
    		}

    		if (date != null && date.getTimeInMillis() > latestMillis) {
    			latest = date;
    			latestMillis = date.getTimeInMillis();
    		}
    	}

    	lastTime = latestMillis;
    	lastDate = (latest == null) ? null : formatDate(latest);
    }

	String getLabel() {
		return (ExecReportElement.altFlow) ? data.getDisplayLabel() 
                : (label != null) ? label : data.getDisplayLabel();
	}

    public boolean isDescendantOf(TreeRow parentToFind) {
        if (ExecReportElement.altFlow) {
            return parent.isDescendantOf(parentToFind);
        }
        
        if (parent == parentToFind) {
            return true;
        }

        return (parent == null) ? false : parent.isDescendantOf(parentToFind);
    }
    
    /**
     * Returns the element's code only for a row holding exactly one element.
     */
    public String getCodeIfSingle() {
    	return (ExecReportElement.altFlow) ? data.getCode() 
    			: (children.size() != 1) ? "" : data.getCode();
    }

    /**
     * Walks up through parent until the depth matches, so the requested depth must lie between 0
     * and this row's depth.
     */
    public TreeRow getAncestorAt(int requestedDepth) {
        return (ExecReportElement.altFlow) ? parent.getAncestorAt(requestedDepth)
                : (depth == requestedDepth) ? this 
                : parent.getAncestorAt(requestedDepth);
    }

    /**
     * Removes this row from the back links of its own element and of every element in the group.
     */
    public void reattach() {
    	if (ExecReportElement.altFlow) {
    		data.removeTreeRow(this);
    	} else {
    		if (data != null) data.removeTreeRow(this);
    	}
    	
    	for (int i = 0; i < children.size(); i++) {
    	    children.getElement(i).removeTreeRow(this);
    		if (ExecReportElement.altFlow) {
    		    break;
    		}
    	}
    }
    
    public boolean isAccepted() {
        // A deletable, visible element asks the executions list whether it can be removed; any
        // other element goes through the portfolio selection filter.
        return (ExecReportElement.altFlow) ? data.isDeletable()
        		: (data.isDeletable() && !data.isHidden()) ? getAppClient().getExecutions().canRemove(data)
        		: getAppClient().getPortfolio().getSelection().getFilter().accepts(data);
    }
	
    @Override
    public String toString() {
    	return "" + depth + data.toString();
    }

    /**
     * Static accessors give the wrapped element and model of a given row.
     */
    static ExecReportElement getRowOf(TreeRow row) {
        return row.data;
    }
    
    static ContractPoller getModelOf(TreeRow row) {
        return row.model;
    }

}
