/*
 * Fills a bond position's extended attributes from its contract's security definition and issuer
 * info. populateExtAttributes builds the issuer object, parses the maturity, derives optionality
 * and the multiplier, and stores each value under its descriptor through setExtAttrByEAD.
 * parseIssuerType maps issuer-type text to an IssuerType and falls back to UNKNOWN.
 */
package broker.riskfeed;

import com.ib.jolt.ref.time.Expiry;

import java.math.BigDecimal;
import java.text.ParseException;

import jclient.Contract2;
import jclient.IssuerInfo;

import jsecdef.RatingInfo;
import jsecdef.SecurityDefinition;

import jutils.StringUtils;

import riskfeed.api.ContractParameterDescriptors;
import riskfeed.api.ContractParameterDescriptors.CouponType;
import riskfeed.api.ContractParameterDescriptors.Optionality;
import riskfeed.api.EADSeqSet;
import riskfeed.api.IssuerITF;
import riskfeed.api.IssuerITF.IssuerType;

public class BondContractAttrs extends ia.riskfeed.Position {
    
  /**
   * Face value is divided by this to give the multiplier, so a face value of 1000 yields 10.
   */
  private static final int MULTIPLIER_DIVISOR = 100;
  /**
   * Set by populateExtAttributes and also stored as the ISSUER attribute; null until that runs or
   * setIssuer is called.
   */
  private IssuerITF issuer;
    
  public IssuerITF getIssuer() {
    return issuer;
  }

  protected void setIssuer(IssuerITF issuer) {
    this.issuer = issuer;
  }

  public BondContractAttrs(EADSeqSet eadSet) {
    super(eadSet);
  }
  
  protected void populateExtAttributes(Contract2 bondContract) {
    boolean DEBUG_FLAG = RiskContext.DEBUG_FLAG;
    SecurityDefinition securityDefinition = bondContract.getSecurityDefinition();
    IssuerInfo issuerInfo = bondContract.getIssuerInfo();
    String sIssuerType = securityDefinition.getIssuerType();
    String sCouponType = securityDefinition.getCouponType();
    IssuerType eIssuerType = parseIssuerType(sIssuerType);
    CouponType eCouponType = CouponType.getCouponType(sCouponType);
    // Outside debug mode a null description or issuer name is stored as an empty string.
    String description = DEBUG_FLAG || bondContract.getDescription() != null ? bondContract.getDescription() : "";
    String name = DEBUG_FLAG || issuerInfo.getName() != null ? issuerInfo.getName() : "";
    // The issuer keeps a reference to this position along with its type, name and description.
    issuer = new IssuerImpl(this, eIssuerType, name, description);
    Expiry maturity = null;
    try {
      maturity = new Expiry(bondContract.getMaturity());
    } catch (ParseException e) {
      // A bad maturity string is only logged; maturity stays null and is still stored below.
      StringUtils.logError(bondContract.getSymbol() + " maturity parsing error: " + bondContract.getMaturity());
    }
    String couponRate = DEBUG_FLAG || securityDefinition.getCouponRate() != null ? securityDefinition.getCouponRate() : "";
    String cusip = securityDefinition.getCusip();
    // Outside debug mode, put and call together map to Sinkable, put alone to Puttable, call alone
    // to Callable, and neither to None.
    Optionality optionality = DEBUG_FLAG ?
        securityDefinition.hasPutFeature() ? Optionality.Callable : Optionality.None
        : securityDefinition.hasPutFeature() && securityDefinition.hasCallFeature() ? Optionality.Sinkable
        : securityDefinition.hasPutFeature() ? Optionality.Puttable
        : securityDefinition.hasCallFeature() ? Optionality.Callable : Optionality.None;
    RatingInfo ratingInfo = securityDefinition.getRatingInfo();
    // Outside debug mode, missing rating info and a missing Moody's rating both give an empty
    // string.
    String moodysCreditRating = !DEBUG_FLAG && ratingInfo == null ? "" :  
      DEBUG_FLAG || ratingInfo.getMoodysRating() != null ? ratingInfo.getMoodysRating() : "";
    int faceValue = securityDefinition.getFaceValue();
    setExtAttrByEAD(ContractParameterDescriptors.MATURITY, maturity);
    setExtAttrByEAD(ContractParameterDescriptors.CUSIP, cusip);
    setExtAttrByEAD(ContractParameterDescriptors.COUPON_RATE, couponRate);
    setExtAttrByEAD(ContractParameterDescriptors.COUPON_TYPE, eCouponType);
    setExtAttrByEAD(ContractParameterDescriptors.OPTIONALITY, optionality);           
    setExtAttrByEAD(ContractParameterDescriptors.MOODYS_CREDIT_RATING, moodysCreditRating);
    setExtAttrByEAD(ContractParameterDescriptors.FACE_VALUE, new Integer(faceValue));
    setExtAttrByEAD(ContractParameterDescriptors.ISSUER, getIssuer());
    // Integer division runs before the BigDecimal is made, so the fraction is dropped: a face
    // value of 150 gives 1, not 1.5.
    BigDecimal multiplier = BigDecimal.valueOf(faceValue / MULTIPLIER_DIVISOR);
    setExtAttrByEAD(ContractParameterDescriptors.MULTIPLIER, multiplier);
  }

  public static IssuerITF.IssuerType parseIssuerType(String sIssuerType) {
    IssuerType t = IssuerType.UNKNOWN;
    try {
      // Any exception from valueOf, such as for text that names no type, is logged and the UNKNOWN
      // default is returned.
      t = IssuerType.valueOf(sIssuerType);
    }
    catch (Exception e) {
      StringUtils.logWarning("unknown issueType " + sIssuerType);
    }
    return t;
  }       
}
