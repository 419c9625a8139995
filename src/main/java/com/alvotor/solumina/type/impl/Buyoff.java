/*
 * Holds the data of one buyoff on an operation step: the operKey, stepKey and stepUpdtNo keys, the
 * buyoff's id, type, cert, alt id and flags, fixed groups of UCF slots typed as VCH, NUM, DATE,
 * FLAG, VCH255 and VCH4000, slide properties and a display line number. Three constructors fill
 * growing subsets of these fields and leave the rest null, and the setters fill or replace any of
 * them afterwards. equals and hashCode both work from operKey, stepKey and buyoffId, so an
 * instance can act as a key in hash-based collections as long as those three stay unchanged while
 * it is stored. clone gives a shallow copy through Object.clone.
 */
package com.alvotor.solumina.type.impl;

import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class Buyoff implements Cloneable,OperationComponent {
	
	/**
	 * First of the three identity keys; hashCode maps a null here to 0 where equals cannot.
	 */
	Number	operKey =null;

	Number	stepKey =null;
	
	/**
	 * The no-argument constructor leaves it null; each other constructor takes it as its third
	 * argument.
	 */
	Number	stepUpdtNo =null;
	
	/**
	 * Third identity key; hashCode uses String.hashCode on it, which agrees with the content
	 * comparison equals makes, so equal ids give equal hashes.
	 */
	String				buyoffId = null;
	
	String				buyoffType = null;
	
	String				buyoffCert = null;
	
	String				altId = null;
	
	String				crossOrderFlag = null;
	
	/**
	 * optionalFlag, referenceId and blockId are filled only by the eleven- and fifty-argument
	 * constructors or their setters; the eight-argument constructor leaves them null.
	 */
	String				optionalFlag = null;
	
	String				referenceId = null;
	
	String				blockId = null;
	
	// UCF fields - VCH fields
	String ucfStepBuyoffVch1 = null;
	/**
	 * Like every UCF slot down to the VCH4000 group, this one is filled only by the fifty-argument
	 * constructor or its own setter and otherwise stays null.
	 */
	String ucfStepBuyoffVch2 = null;
	String ucfStepBuyoffVch3 = null;
	String ucfStepBuyoffVch4 = null;
	String ucfStepBuyoffVch5 = null;
	String ucfStepBuyoffVch6 = null;
	String ucfStepBuyoffVch7 = null;
	String ucfStepBuyoffVch8 = null;
	String ucfStepBuyoffVch9 = null;
	String ucfStepBuyoffVch10 = null;
	String ucfStepBuyoffVch11 = null;
	String ucfStepBuyoffVch12 = null;
	String ucfStepBuyoffVch13 = null;
	String ucfStepBuyoffVch14 = null;
	String ucfStepBuyoffVch15 = null;
	// UCF fields - NUM fields
	Number ucfStepBuyoffNum1 = null;
	Number ucfStepBuyoffNum2 = null;
	Number ucfStepBuyoffNum3 = null;
	Number ucfStepBuyoffNum4 = null;
	Number ucfStepBuyoffNum5 = null;
	// UCF fields - date fields
	Date ucfStepBuyoffDate1 = null;
	/**
	 * The constructor, the setters and clone all keep the same Date object they were given rather
	 * than a copy, so changing that Date later changes what this buyoff holds too.
	 */
	Date ucfStepBuyoffDate2 = null;
	Date ucfStepBuyoffDate3 = null;
	Date ucfStepBuyoffDate4 = null;
	Date ucfStepBuyoffDate5 = null;
	// UCF fields - FLAG fields
	String ucfStepBuyoffFlag1 = null;
	String ucfStepBuyoffFlag2 = null;
	String ucfStepBuyoffFlag3 = null;
	String ucfStepBuyoffFlag4 = null;
	String ucfStepBuyoffFlag5 = null;
	// UCF fields - VCH255 and VCH4000 fields
	String ucfStepBuyoffVch2551 = null;
	String ucfStepBuyoffVch2552 = null;
	String ucfStepBuyoffVch2553 = null;
	String ucfStepBuyoffVch40001 = null;
	String ucfStepBuyoffVch40002 = null;
	// Slide properties
	String				slideEmbeddedRefId = null;
	/**
	 * slideId and buyoffTitle, like slideEmbeddedRefId above, come only from the fifty-argument
	 * constructor or their setters.
	 */
	String				slideId = null;
	String				buyoffTitle = null;
	// Display line number
	Number	displayLineNo =null;
	
	
	//Default constructor
	public Buyoff(){
		// Leaves every field null, so operKey and stepKey have to be set through setters before
		// equals is used on this instance.
		super();
	}
	
	//Constructor for instantiation with the basic buyoff fields
	public Buyoff(Number operKey, Number stepKey, Number stepUpdtNo, String buyoffId, String buyoffType, String buyoffCert, String altId, String crossOrderFlag) {
		
		// Object's constructor; the eight values below are stored as given, with no null checks or
		// copying.
		super();
		
		this.operKey = operKey;
		
		this.stepKey = stepKey;
		
		this.stepUpdtNo = stepUpdtNo; 
		
		this.buyoffId = buyoffId;
		
		this.buyoffType = buyoffType;
		
		this.buyoffCert = buyoffCert;
		
		this.altId = altId;
		
		this.crossOrderFlag = crossOrderFlag;
		
	}

	//Constructor for instantiation with the basic buyoff fields plus optional flag, reference id and block id
	public Buyoff(Number operKey, Number stepKey, Number stepUpdtNo, String buyoffId, String buyoffType,
			String buyoffCert, String altId, String crossOrderFlag, String optionalFlag, String refernceId,
			String blockId) {
		// The parameter spelled refernceId is stored in referenceId; it sits next to optionalFlag
		// and blockId, all String, so passing two of them in swapped positions compiles and puts
		// the values in the wrong fields without any error.
		super();
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.stepUpdtNo = stepUpdtNo;
		this.buyoffId = buyoffId;
		this.buyoffType = buyoffType;
		this.buyoffCert = buyoffCert;
		this.altId = altId;
		this.crossOrderFlag = crossOrderFlag;
		this.referenceId = refernceId;
		this.optionalFlag = optionalFlag;
		this.blockId = blockId;
	}

	//Constructor for instantiation with all fields (Including UCF fields)
	public Buyoff(Number operKey, Number stepKey, Number stepUpdtNo, String buyoffId, String buyoffType,
			String buyoffCert, String altId, String crossOrderFlag, String optionalFlag, String refernceId,
			String blockId, String ucfStepBuyoffVch1, String ucfStepBuyoffVch2, String ucfStepBuyoffVch3,
			String ucfStepBuyoffVch4, String ucfStepBuyoffVch5, String ucfStepBuyoffVch6, String ucfStepBuyoffVch7,
			String ucfStepBuyoffVch8, String ucfStepBuyoffVch9, String ucfStepBuyoffVch10,
			String ucfStepBuyoffVch11, String ucfStepBuyoffVch12, String ucfStepBuyoffVch13,
			String ucfStepBuyoffVch14, String ucfStepBuyoffVch15, Number ucfStepBuyoffNum1,
			Number ucfStepBuyoffNum2, Number ucfStepBuyoffNum3, Number ucfStepBuyoffNum4,
			Number ucfStepBuyoffNum5, Date ucfStepBuyoffDate1, Date ucfStepBuyoffDate2,
			Date ucfStepBuyoffDate3, Date ucfStepBuyoffDate4, Date ucfStepBuyoffDate5,
			String ucfStepBuyoffFlag1, String ucfStepBuyoffFlag2, String ucfStepBuyoffFlag3,
			String ucfStepBuyoffFlag4, String ucfStepBuyoffFlag5, String ucfStepBuyoffVch2551,
			String ucfStepBuyoffVch2552, String ucfStepBuyoffVch2553, String ucfStepBuyoffVch40001,
			String ucfStepBuyoffVch40002, String slideEmbeddedRefId, String slideId, String buyoffTitle, 
			Number displayLineNo) {
		// Takes fifty arguments in a fixed order, most of them String, so the compiler cannot
		// catch adjacent String arguments passed in swapped positions; the order runs keys, basic
		// fields, VCH1 to VCH15, NUM1 to NUM5, DATE1 to DATE5, FLAG1 to FLAG5, the VCH255 and
		// VCH4000 slots, the slide fields, then displayLineNo.
		super();
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.stepUpdtNo = stepUpdtNo;
		this.buyoffId = buyoffId;
		this.buyoffType = buyoffType;
		this.buyoffCert = buyoffCert;
		this.altId = altId;
		this.crossOrderFlag = crossOrderFlag;
		this.referenceId = refernceId;
		this.optionalFlag = optionalFlag;
		this.blockId = blockId;
		// set the UCF fields
		this.ucfStepBuyoffVch1 = ucfStepBuyoffVch1;
		this.ucfStepBuyoffVch2 = ucfStepBuyoffVch2;
		this.ucfStepBuyoffVch3 = ucfStepBuyoffVch3;
		this.ucfStepBuyoffVch4 = ucfStepBuyoffVch4;
		this.ucfStepBuyoffVch5 = ucfStepBuyoffVch5;
		this.ucfStepBuyoffVch6 = ucfStepBuyoffVch6;
		this.ucfStepBuyoffVch7 = ucfStepBuyoffVch7;
		this.ucfStepBuyoffVch8 = ucfStepBuyoffVch8;
		this.ucfStepBuyoffVch9 = ucfStepBuyoffVch9;
		this.ucfStepBuyoffVch10 = ucfStepBuyoffVch10;
		this.ucfStepBuyoffVch11 = ucfStepBuyoffVch11;
		this.ucfStepBuyoffVch12 = ucfStepBuyoffVch12;
		this.ucfStepBuyoffVch13 = ucfStepBuyoffVch13;
		this.ucfStepBuyoffVch14 = ucfStepBuyoffVch14;
		this.ucfStepBuyoffVch15 = ucfStepBuyoffVch15;
		// NUM fields
		this.ucfStepBuyoffNum1 = ucfStepBuyoffNum1;
		this.ucfStepBuyoffNum2 = ucfStepBuyoffNum2;
		this.ucfStepBuyoffNum3 = ucfStepBuyoffNum3;
		this.ucfStepBuyoffNum4 = ucfStepBuyoffNum4;
		this.ucfStepBuyoffNum5 = ucfStepBuyoffNum5;
		// DATE fields
		this.ucfStepBuyoffDate1 = ucfStepBuyoffDate1;
		this.ucfStepBuyoffDate2 = ucfStepBuyoffDate2;
		this.ucfStepBuyoffDate3 = ucfStepBuyoffDate3;
		this.ucfStepBuyoffDate4 = ucfStepBuyoffDate4;
		this.ucfStepBuyoffDate5 = ucfStepBuyoffDate5;
		// FLAG fields
		this.ucfStepBuyoffFlag1 = ucfStepBuyoffFlag1;
		this.ucfStepBuyoffFlag2 = ucfStepBuyoffFlag2;
		this.ucfStepBuyoffFlag3 = ucfStepBuyoffFlag3;
		this.ucfStepBuyoffFlag4 = ucfStepBuyoffFlag4;
		this.ucfStepBuyoffFlag5 = ucfStepBuyoffFlag5;
		// VCH255 and VCH4000 fields
		this.ucfStepBuyoffVch2551 = ucfStepBuyoffVch2551;
		this.ucfStepBuyoffVch2552 = ucfStepBuyoffVch2552;
		this.ucfStepBuyoffVch2553 = ucfStepBuyoffVch2553;
		this.ucfStepBuyoffVch40001 = ucfStepBuyoffVch40001;
		this.ucfStepBuyoffVch40002 = ucfStepBuyoffVch40002;
		// Slide fields
		this.slideEmbeddedRefId = slideEmbeddedRefId;
		this.slideId = slideId;
		this.buyoffTitle = buyoffTitle;
		// Display line number
		this.displayLineNo = displayLineNo;
	}

	//Override of clone method
	@Override
	public Object clone() {
		
		// Object.clone copies each field reference into a new Buyoff, so the copy starts out equal
		// to the original under equals and with the same hash, and it shares the original's Date
		// objects.
		try {
        	// The cast holds because Object.clone returns an instance of the runtime class, which
        	// is Buyoff or a subclass of it.
        	Buyoff buyoffClone = (Buyoff) super.clone();
            
        	return buyoffClone;
        } catch(CloneNotSupportedException e) {
            // Can't happen
            throw new InternalError(e.toString());
        }
		
	}
	
	//Custom equals method, compares based on the primary key
	public boolean equals(Buyoff b) {
		
		// if passed object is null return false
		if(b == null) {
			// A null argument is unequal. Otherwise identity is operKey, stepKey and buyoffId
			// only, so stepUpdtNo, flags, UCF and slide fields play no part. The keys are compared
			// through intValue, so 5 and 5.0 match, and values past the int range are truncated
			// before comparing. A null operKey or stepKey on either side throws
			// NullPointerException, while buyoffId may be null on both sides and still match. This
			// method takes a Buyoff parameter. A call through Object reaches it by way of
			// equals(Object) when the argument is a Buyoff.
			return false;
		}
		
		//Return true if the primary key are equal
		return ((operKey.intValue() == b.getOperKey().intValue()) && 
				(stepKey.intValue() == b.getStepKey().intValue()) && 
				(StringUtils.equals(buyoffId, b.getBuyoffId())));
	}

	//Routes collection lookups to the key comparison above
	@Override
	public boolean equals(Object o) {
		// The identity test runs first, so an instance equals itself even when its keys are null
		// and equals(Buyoff) would throw; a null or non-Buyoff argument fails instanceof and
		// returns false without touching any key.
		return this == o || ((o instanceof Buyoff) && equals((Buyoff) o));
	}

	//Hash built from the same keys that equals compares
	@Override
	public int hashCode() {
		// Reduces the keys with intValue, the same way equals does, so equal keys always give
		// equal hashes; for example, operKey 3, stepKey 7 and a null buyoffId give 3, then 31*3+7
		// = 100, then 31*100+0 = 3100. Unlike equals, null keys count as 0 here instead of
		// throwing.
		int result = (operKey == null) ? 0 : operKey.intValue();
		result = 31 * result + ((stepKey == null) ? 0 : stepKey.intValue());
		return 31 * result + ((buyoffId == null) ? 0 : buyoffId.hashCode());
	}


	//Getters and setters
	
	public String getAltId() {
		return altId;
	}


	public void setAltId(String altId) {
		this.altId = altId;
	}


	public String getBuyoffCert() {
		return buyoffCert;
	}


	public void setBuyoffCert(String buyoffCert) {
		this.buyoffCert = buyoffCert;
	}


	public String getBuyoffId() {
		return buyoffId;
	}


	public void setBuyoffId(String buyoffId) {
		this.buyoffId = buyoffId;
	}


	public String getBuyoffType() {
		return buyoffType;
	}


	public void setBuyoffType(String buyoffType) {
		this.buyoffType = buyoffType;
	}


	public String getCrossOrderFlag() {
		return crossOrderFlag;
	}


	public void setCrossOrderFlag(String crossOrderFlag) {
		this.crossOrderFlag = crossOrderFlag;
	}


	/**
	 * equals reads the argument's keys through this getter, getStepKey and getBuyoffId, but reads
	 * its own keys straight from the fields.
	 */
	@Override
	public Number getOperKey() {
		return operKey;
	}


	/**
	 * Changing operKey, stepKey or buyoffId on an instance already held in a HashSet or as a
	 * HashMap key changes its hash, so the collection no longer finds it where it was filed.
	 */
	@Override
	public void setOperKey(Number operKey) {
		this.operKey = operKey;
	}


	public Number getStepKey() {
		return stepKey;
	}


	public void setStepKey(Number stepKey) {
		this.stepKey = stepKey;
	}


	public String getOptionalFlag() {
		return optionalFlag;
	}


	public void setOptionalFlag(String optionalFlag) {
		this.optionalFlag = optionalFlag;
	}


	public String getReferenceId() {
		return referenceId;
	}


	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}


	public String getBlockId() {
		return blockId;
	}


	public void setBlockId(String blockId) {
		this.blockId = blockId;
	}


	public String getUcfStepBuyoffVch1() {
		return ucfStepBuyoffVch1;
	}


	public void setUcfStepBuyoffVch1(String ucfStepBuyoffVch1) {
		this.ucfStepBuyoffVch1 = ucfStepBuyoffVch1;
	}


	public String getUcfStepBuyoffVch2() {
		return ucfStepBuyoffVch2;
	}


	public void setUcfStepBuyoffVch2(String ucfStepBuyoffVch2) {
		this.ucfStepBuyoffVch2 = ucfStepBuyoffVch2;
	}


	public String getUcfStepBuyoffVch3() {
		return ucfStepBuyoffVch3;
	}


	public void setUcfStepBuyoffVch3(String ucfStepBuyoffVch3) {
		this.ucfStepBuyoffVch3 = ucfStepBuyoffVch3;
	}


	public String getUcfStepBuyoffVch4() {
		return ucfStepBuyoffVch4;
	}


	public void setUcfStepBuyoffVch4(String ucfStepBuyoffVch4) {
		this.ucfStepBuyoffVch4 = ucfStepBuyoffVch4;
	}


	public String getUcfStepBuyoffVch5() {
		return ucfStepBuyoffVch5;
	}


	public void setUcfStepBuyoffVch5(String ucfStepBuyoffVch5) {
		this.ucfStepBuyoffVch5 = ucfStepBuyoffVch5;
	}


	public String getUcfStepBuyoffVch6() {
		return ucfStepBuyoffVch6;
	}


	public void setUcfStepBuyoffVch6(String ucfStepBuyoffVch6) {
		this.ucfStepBuyoffVch6 = ucfStepBuyoffVch6;
	}


	public String getUcfStepBuyoffVch7() {
		return ucfStepBuyoffVch7;
	}


	public void setUcfStepBuyoffVch7(String ucfStepBuyoffVch7) {
		this.ucfStepBuyoffVch7 = ucfStepBuyoffVch7;
	}


	public String getUcfStepBuyoffVch8() {
		return ucfStepBuyoffVch8;
	}


	public void setUcfStepBuyoffVch8(String ucfStepBuyoffVch8) {
		this.ucfStepBuyoffVch8 = ucfStepBuyoffVch8;
	}


	public String getUcfStepBuyoffVch9() {
		return ucfStepBuyoffVch9;
	}


	public void setUcfStepBuyoffVch9(String ucfStepBuyoffVch9) {
		this.ucfStepBuyoffVch9 = ucfStepBuyoffVch9;
	}


	public String getUcfStepBuyoffVch10() {
		return ucfStepBuyoffVch10;
	}


	public void setUcfStepBuyoffVch10(String ucfStepBuyoffVch10) {
		this.ucfStepBuyoffVch10 = ucfStepBuyoffVch10;
	}


	public String getUcfStepBuyoffVch11() {
		return ucfStepBuyoffVch11;
	}


	public void setUcfStepBuyoffVch11(String ucfStepBuyoffVch11) {
		this.ucfStepBuyoffVch11 = ucfStepBuyoffVch11;
	}


	public String getUcfStepBuyoffVch12() {
		return ucfStepBuyoffVch12;
	}


	public void setUcfStepBuyoffVch12(String ucfStepBuyoffVch12) {
		this.ucfStepBuyoffVch12 = ucfStepBuyoffVch12;
	}


	public String getUcfStepBuyoffVch13() {
		return ucfStepBuyoffVch13;
	}


	public void setUcfStepBuyoffVch13(String ucfStepBuyoffVch13) {
		this.ucfStepBuyoffVch13 = ucfStepBuyoffVch13;
	}


	public String getUcfStepBuyoffVch14() {
		return ucfStepBuyoffVch14;
	}


	public void setUcfStepBuyoffVch14(String ucfStepBuyoffVch14) {
		this.ucfStepBuyoffVch14 = ucfStepBuyoffVch14;
	}


	public String getUcfStepBuyoffVch15() {
		return ucfStepBuyoffVch15;
	}


	public void setUcfStepBuyoffVch15(String ucfStepBuyoffVch15) {
		this.ucfStepBuyoffVch15 = ucfStepBuyoffVch15;
	}


	public Number getUcfStepBuyoffNum1() {
		return ucfStepBuyoffNum1;
	}


	public void setUcfStepBuyoffNum1(Number ucfStepBuyoffNum1) {
		this.ucfStepBuyoffNum1 = ucfStepBuyoffNum1;
	}


	public Number getUcfStepBuyoffNum2() {
		return ucfStepBuyoffNum2;
	}


	public void setUcfStepBuyoffNum2(Number ucfStepBuyoffNum2) {
		this.ucfStepBuyoffNum2 = ucfStepBuyoffNum2;
	}


	public Number getUcfStepBuyoffNum3() {
		return ucfStepBuyoffNum3;
	}


	public void setUcfStepBuyoffNum3(Number ucfStepBuyoffNum3) {
		this.ucfStepBuyoffNum3 = ucfStepBuyoffNum3;
	}


	public Number getUcfStepBuyoffNum4() {
		return ucfStepBuyoffNum4;
	}


	public void setUcfStepBuyoffNum4(Number ucfStepBuyoffNum4) {
		this.ucfStepBuyoffNum4 = ucfStepBuyoffNum4;
	}


	public Number getUcfStepBuyoffNum5() {
		return ucfStepBuyoffNum5;
	}


	public void setUcfStepBuyoffNum5(Number ucfStepBuyoffNum5) {
		this.ucfStepBuyoffNum5 = ucfStepBuyoffNum5;
	}


	public Date getUcfStepBuyoffDate1() {
		return ucfStepBuyoffDate1;
	}


	public void setUcfStepBuyoffDate1(Date ucfStepBuyoffDate1) {
		this.ucfStepBuyoffDate1 = ucfStepBuyoffDate1;
	}


	public Date getUcfStepBuyoffDate2() {
		return ucfStepBuyoffDate2;
	}


	public void setUcfStepBuyoffDate2(Date ucfStepBuyoffDate2) {
		this.ucfStepBuyoffDate2 = ucfStepBuyoffDate2;
	}


	public Date getUcfStepBuyoffDate3() {
		return ucfStepBuyoffDate3;
	}


	public void setUcfStepBuyoffDate3(Date ucfStepBuyoffDate3) {
		this.ucfStepBuyoffDate3 = ucfStepBuyoffDate3;
	}


	public Date getUcfStepBuyoffDate4() {
		return ucfStepBuyoffDate4;
	}


	public void setUcfStepBuyoffDate4(Date ucfStepBuyoffDate4) {
		this.ucfStepBuyoffDate4 = ucfStepBuyoffDate4;
	}


	public Date getUcfStepBuyoffDate5() {
		return ucfStepBuyoffDate5;
	}


	public void setUcfStepBuyoffDate5(Date ucfStepBuyoffDate5) {
		this.ucfStepBuyoffDate5 = ucfStepBuyoffDate5;
	}


	public String getUcfStepBuyoffFlag1() {
		return ucfStepBuyoffFlag1;
	}


	public void setUcfStepBuyoffFlag1(String ucfStepBuyoffFlag1) {
		this.ucfStepBuyoffFlag1 = ucfStepBuyoffFlag1;
	}


	public String getUcfStepBuyoffFlag2() {
		return ucfStepBuyoffFlag2;
	}


	public void setUcfStepBuyoffFlag2(String ucfStepBuyoffFlag2) {
		this.ucfStepBuyoffFlag2 = ucfStepBuyoffFlag2;
	}


	public String getUcfStepBuyoffFlag3() {
		return ucfStepBuyoffFlag3;
	}


	public void setUcfStepBuyoffFlag3(String ucfStepBuyoffFlag3) {
		this.ucfStepBuyoffFlag3 = ucfStepBuyoffFlag3;
	}


	public String getUcfStepBuyoffFlag4() {
		return ucfStepBuyoffFlag4;
	}


	public void setUcfStepBuyoffFlag4(String ucfStepBuyoffFlag4) {
		this.ucfStepBuyoffFlag4 = ucfStepBuyoffFlag4;
	}


	public String getUcfStepBuyoffFlag5() {
		return ucfStepBuyoffFlag5;
	}


	public void setUcfStepBuyoffFlag5(String ucfStepBuyoffFlag5) {
		this.ucfStepBuyoffFlag5 = ucfStepBuyoffFlag5;
	}


	public String getUcfStepBuyoffVch2551() {
		return ucfStepBuyoffVch2551;
	}


	public void setUcfStepBuyoffVch2551(String ucfStepBuyoffVch2551) {
		this.ucfStepBuyoffVch2551 = ucfStepBuyoffVch2551;
	}


	public String getUcfStepBuyoffVch2552() {
		return ucfStepBuyoffVch2552;
	}


	public void setUcfStepBuyoffVch2552(String ucfStepBuyoffVch2552) {
		this.ucfStepBuyoffVch2552 = ucfStepBuyoffVch2552;
	}


	public String getUcfStepBuyoffVch2553() {
		return ucfStepBuyoffVch2553;
	}


	public void setUcfStepBuyoffVch2553(String ucfStepBuyoffVch2553) {
		this.ucfStepBuyoffVch2553 = ucfStepBuyoffVch2553;
	}


	public String getUcfStepBuyoffVch40001() {
		return ucfStepBuyoffVch40001;
	}


	public void setUcfStepBuyoffVch40001(String ucfStepBuyoffVch40001) {
		this.ucfStepBuyoffVch40001 = ucfStepBuyoffVch40001;
	}


	public String getUcfStepBuyoffVch40002() {
		return ucfStepBuyoffVch40002;
	}


	public void setUcfStepBuyoffVch40002(String ucfStepBuyoffVch40002) {
		this.ucfStepBuyoffVch40002 = ucfStepBuyoffVch40002;
	}

	/**
	 * Stays null unless the fifty-argument constructor or setSlideId supplied it.
	 */
	public String getSlideId(){
		return this.slideId;
	}
	
	public void setSlideId(String slideId){
		this.slideId = slideId;
	}
	
	public String getSlideEmbeddedRefId(){
		return this.slideEmbeddedRefId;
	}
	
	public void setSlideEmbeddedRefId(String slideEmbeddedRefId){
		this.slideEmbeddedRefId = slideEmbeddedRefId;
	}
	
	public String getBuyoffTitle(){
		return this.buyoffTitle;
	}
	
	public void setBuyoffTitle(String buyoffTitle){
		this.buyoffTitle = buyoffTitle;
	}
	/**
	 * This value sits outside equals and hashCode, so a change made through setStepUpdtNo leaves
	 * the hash unchanged and does not disturb a collection holding this instance.
	 */
	public Number getStepUpdtNo() {
		return stepUpdtNo;
	}

	public void setStepUpdtNo(Number stepUpdtNo) {
		this.stepUpdtNo = stepUpdtNo;
	}
	/**
	 * displayLineNo is set only by the fifty-argument constructor or setDisplayLineNo, and no
	 * method here reads it besides this getter.
	 */
	public Number getDisplayLineNo() {
		return displayLineNo;
	}

	public void setDisplayLineNo(Number displayLineNo) {
		this.displayLineNo = displayLineNo;
	}
}
