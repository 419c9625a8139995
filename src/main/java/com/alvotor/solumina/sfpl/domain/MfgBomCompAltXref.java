/*
 * Holds one alternate-component cross-reference record as a mutable, serializable bean: a
 * composite key object, a priority, a unit type, effectivity bounds kept both as strings and as
 * dates, a block of user-defined slots, audit fields, and a UnitTypeDef reference. There is no
 * logic: each constructor and setter stores the value it is given without checks, and each getter
 * returns the stored reference. Paired fields such as unitType and unitTypeDef, or effFrom and
 * effFromDate, are never kept in step by this class; setting one leaves the other untouched.
 * Callers therefore decide which of each pair is authoritative and keep them consistent
 * themselves.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.UnitTypeDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Because the class is Serializable, serialization walks every field, including the key object in
 * id and the referenced unitTypeDef, so their types are part of the serialized form as well.
 */
public class MfgBomCompAltXref implements Serializable {
	
	/*
	 * 
	 * Attributes 
	 * 
	 */

	private MfgBomCompAltXrefId id;
	/**
	 * Nullable numeric priority; no range, ordering or uniqueness among alternates is enforced
	 * here.
	 */
	private BigDecimal			priority;
	/**
	 * Plain string code for the unit type; it is stored separately from unitTypeDef, and a change
	 * to one does not update the other.
	 */
	private String				unitType;
	/**
	 * String form of the effectivity start; nothing here parses it into effFromDate or checks it
	 * against effThru.
	 */
	private String				effFrom;
	private String				effThru;
	/**
	 * Date form of the effectivity bounds; no check ensures effFromDate comes before effThruDate,
	 * and either may be null.
	 */
	private Date				effFromDate;
	private Date				effThruDate;
	//User Defined Attributes
	private String 				ucfMbomCompAltVch1;
	/**
	 * The numbered string slots have no meaning or length limits in this class; they are opaque
	 * values passed through the constructor and accessors.
	 */
	private String				ucfMbomCompAltVch2;
	private String				ucfMbomCompAltVch3;
	private String				ucfMbomCompAltVch4;
	private String				ucfMbomCompAltVch5;
	private String				ucfMbomCompAltVch6;
	private String				ucfMbomCompAltVch7;
	private String				ucfMbomCompAltVch8;
	private String				ucfMbomCompAltVch9;
	private String				ucfMbomCompAltVch10;
	private String				ucfMbomCompAltVch11;
	private String				ucfMbomCompAltVch12;
	private String				ucfMbomCompAltVch13;
	private String				ucfMbomCompAltVch14;
	private String				ucfMbomCompAltVch15;
	/**
	 * User-defined numeric slots; BigDecimal is immutable, so sharing these instances with callers
	 * cannot change this record behind its back.
	 */
	private BigDecimal  		ucfMbomCompAltNum1;
	private BigDecimal			ucfMbomCompAltNum2;
	private BigDecimal	 		ucfMbomCompAltNum3;
	private BigDecimal			ucfMbomCompAltNum4;
	private BigDecimal			ucfMbomCompAltNum5;
	/**
	 * User-defined date slots; java.util.Date is mutable, so the same object is shared with
	 * whoever set or read it.
	 */
	private Date				ucfMbomCompAltDate1;
	private Date				ucfMbomCompAltDate2;
	private Date				ucfMbomCompAltDate3;
	private Date				ucfMbomCompAltDate4;
	private Date				ucfMbomCompAltDate5;
	/**
	 * User-defined flags use the Character wrapper, so null stays distinct from every character
	 * value.
	 */
	private Character			ucfMbomCompAltFlag1;
	private Character			ucfMbomCompAltFlag2;
	private Character			ucfMbomCompAltFlag3;
	private Character			ucfMbomCompAltFlag4;
	private Character			ucfMbomCompAltFlag5;
	/**
	 * Further user-defined string slots, stored exactly as given like the numbered ones above.
	 */
	private String				ucfMbomCompAltVch2551;
	private String				ucfMbomCompAltVch2552;
	private String				ucfMbomCompAltVch2553;
	private String				ucfMbomCompAltVch40001;
	private String				ucfMbomCompAltVch40002;
	/**
	 * Audit fields set only through the constructors or setters; nothing in this class stamps the
	 * user, time or action automatically.
	 */
	private String				updtUserid;
	private Date				timeStamp;
	private String				lastAction;
	
	// Reference to UnitTypeDef by unitType
	private UnitTypeDef 		unitTypeDef;
	
	
	/*
	 * 
	 * Default Constructor 
	 * 
	 */

	public MfgBomCompAltXref() {
	}



	/*
	 * 
	 * Lightweight Contructor 
	 * 
	 */
	
	public MfgBomCompAltXref(MfgBomCompAltXrefId id, String updtUserid,
			Date timeStamp, String lastAction) {
		// Explicit call to Object's constructor; it has no effect. Every field other than the key
		// and the three audit fields stays null after this constructor.
		super();
		this.id = id;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}



	/*
	 * 
	 * Full Constructor 
	 * 
	 */
	
	public MfgBomCompAltXref(MfgBomCompAltXrefId id, BigDecimal priority,
			String unitType, String effFrom, String effThru, Date effFromDate,
			Date effThruDate, String ucfMbomCompAltVch1,
			String ucfMbomCompAltVch2, String ucfMbomCompAltVch3,
			String ucfMbomCompAltVch4, String ucfMbomCompAltVch5,
			String ucfMbomCompAltVch6, String ucfMbomCompAltVch7,
			String ucfMbomCompAltVch8, String ucfMbomCompAltVch9,
			String ucfMbomCompAltVch10, String ucfMbomCompAltVch11,
			String ucfMbomCompAltVch12, String ucfMbomCompAltVch13,
			String ucfMbomCompAltVch14, String ucfMbomCompAltVch15,
			BigDecimal ucfMbomCompAltNum1, BigDecimal ucfMbomCompAltNum2,
			BigDecimal ucfMbomCompAltNum3, BigDecimal ucfMbomCompAltNum4,
			BigDecimal ucfMbomCompAltNum5, Date ucfMbomCompAltDate1,
			Date ucfMbomCompAltDate2, Date ucfMbomCompAltDate3,
			Date ucfMbomCompAltDate4, Date ucfMbomCompAltDate5,
			Character ucfMbomCompAltFlag1, Character ucfMbomCompAltFlag2,
			Character ucfMbomCompAltFlag3, Character ucfMbomCompAltFlag4,
			Character ucfMbomCompAltFlag5, String ucfMbomCompAltVch2551,
			String ucfMbomCompAltVch2552, String ucfMbomCompAltVch2553,
			String ucfMbomCompAltVch40001, String ucfMbomCompAltVch40002,
			String updtUserid, Date timeStamp, String lastAction) {
		// The full constructor fills every column field but not unitTypeDef, which stays null
		// until setUnitTypeDef is called.
		super();
		this.id = id;
		this.priority = priority;
		this.unitType = unitType;
		this.effFrom = effFrom;
		this.effThru = effThru;
		this.effFromDate = effFromDate;
		this.effThruDate = effThruDate;
		this.ucfMbomCompAltVch1 = ucfMbomCompAltVch1;
		this.ucfMbomCompAltVch2 = ucfMbomCompAltVch2;
		this.ucfMbomCompAltVch3 = ucfMbomCompAltVch3;
		this.ucfMbomCompAltVch4 = ucfMbomCompAltVch4;
		this.ucfMbomCompAltVch5 = ucfMbomCompAltVch5;
		this.ucfMbomCompAltVch6 = ucfMbomCompAltVch6;
		this.ucfMbomCompAltVch7 = ucfMbomCompAltVch7;
		this.ucfMbomCompAltVch8 = ucfMbomCompAltVch8;
		this.ucfMbomCompAltVch9 = ucfMbomCompAltVch9;
		this.ucfMbomCompAltVch10 = ucfMbomCompAltVch10;
		this.ucfMbomCompAltVch11 = ucfMbomCompAltVch11;
		this.ucfMbomCompAltVch12 = ucfMbomCompAltVch12;
		this.ucfMbomCompAltVch13 = ucfMbomCompAltVch13;
		this.ucfMbomCompAltVch14 = ucfMbomCompAltVch14;
		this.ucfMbomCompAltVch15 = ucfMbomCompAltVch15;
		this.ucfMbomCompAltNum1 = ucfMbomCompAltNum1;
		this.ucfMbomCompAltNum2 = ucfMbomCompAltNum2;
		this.ucfMbomCompAltNum3 = ucfMbomCompAltNum3;
		this.ucfMbomCompAltNum4 = ucfMbomCompAltNum4;
		this.ucfMbomCompAltNum5 = ucfMbomCompAltNum5;
		this.ucfMbomCompAltDate1 = ucfMbomCompAltDate1;
		this.ucfMbomCompAltDate2 = ucfMbomCompAltDate2;
		this.ucfMbomCompAltDate3 = ucfMbomCompAltDate3;
		this.ucfMbomCompAltDate4 = ucfMbomCompAltDate4;
		this.ucfMbomCompAltDate5 = ucfMbomCompAltDate5;
		this.ucfMbomCompAltFlag1 = ucfMbomCompAltFlag1;
		this.ucfMbomCompAltFlag2 = ucfMbomCompAltFlag2;
		this.ucfMbomCompAltFlag3 = ucfMbomCompAltFlag3;
		this.ucfMbomCompAltFlag4 = ucfMbomCompAltFlag4;
		this.ucfMbomCompAltFlag5 = ucfMbomCompAltFlag5;
		this.ucfMbomCompAltVch2551 = ucfMbomCompAltVch2551;
		this.ucfMbomCompAltVch2552 = ucfMbomCompAltVch2552;
		this.ucfMbomCompAltVch2553 = ucfMbomCompAltVch2553;
		this.ucfMbomCompAltVch40001 = ucfMbomCompAltVch40001;
		this.ucfMbomCompAltVch40002 = ucfMbomCompAltVch40002;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}



	/*
	 * 
	 * Accesor & Mutators 
	 * 
	 */
	
	/*KEYFIELDS*/
	public MfgBomCompAltXrefId getId() {
		// Returns the stored key object itself rather than a copy, so any change made through the
		// returned object changes this record's key.
		return this.id;
	}
	
	public void setId(MfgBomCompAltXrefId id) {
		// Accepts null and replaces the key wholesale; anything that looks records up by the old
		// key will no longer match this record.
		this.id = id;
	}
	

	/*NORMALFIELDS*/
	public BigDecimal getPriority() {
		return this.priority;
	}
	
	public void setPriority(BigDecimal priority) {
		// Stores the value as given, including null or a negative number; no validation happens
		// here.
		this.priority = priority;
	}
	
	public String getUnitType() {
		return this.unitType;
	}
	
	public void setUnitType(String unitType) {
		// Changes only the string code; unitTypeDef keeps whatever object it held before.
		this.unitType = unitType;
	}
	
	public String getEffFrom() {
		return this.effFrom;
	}
	
	public void setEffFrom(String effFrom) {
		// Updates only the string bound; effFromDate is not recalculated from it.
		this.effFrom = effFrom;
	}
	
	public String getEffThru() {
		return this.effThru;
	}
	
	public void setEffThru(String effThru) {
		this.effThru = effThru;
	}
	
	public Date getEffFromDate() {
		// Returns the stored Date itself, so calling setTime on the result also changes this
		// record's effectivity start.
		return this.effFromDate;
	}
	
	public void setEffFromDate(Date effFromDate) {
		// Keeps the caller's Date instance without copying it; later changes the caller makes to
		// that instance show up here too.
		this.effFromDate = effFromDate;
	}
	
	public Date getEffThruDate() {
		return this.effThruDate;
	}
	
	public void setEffThruDate(Date effThruDate) {
		// Updates only the date bound; effThru keeps its previous string value.
		this.effThruDate = effThruDate;
	}
	
	//User Defined Fields
	public String getUcfMbomCompAltVch1() {
		return this.ucfMbomCompAltVch1;
	}
	
	public void setUcfMbomCompAltVch1(String ucfMbomCompAltVch1) {
		// Like the other user-defined setters, this stores the value as given, with no length or
		// format check.
		this.ucfMbomCompAltVch1 = ucfMbomCompAltVch1;
	}
	
	public String getUcfMbomCompAltVch2() {
		return this.ucfMbomCompAltVch2;
	}
	
	public void setUcfMbomCompAltVch2(String ucfMbomCompAltVch2) {
		this.ucfMbomCompAltVch2 = ucfMbomCompAltVch2;
	}
	
	public String getUcfMbomCompAltVch3() {
		return this.ucfMbomCompAltVch3;
	}
	
	public void setUcfMbomCompAltVch3(String ucfMbomCompAltVch3) {
		this.ucfMbomCompAltVch3 = ucfMbomCompAltVch3;
	}
	
	public String getUcfMbomCompAltVch4() {
		return this.ucfMbomCompAltVch4;
	}
	
	public void setUcfMbomCompAltVch4(String ucfMbomCompAltVch4) {
		this.ucfMbomCompAltVch4 = ucfMbomCompAltVch4;
	}
	
	public String getUcfMbomCompAltVch5() {
		return this.ucfMbomCompAltVch5;
	}
	
	public void setUcfMbomCompAltVch5(String ucfMbomCompAltVch5) {
		this.ucfMbomCompAltVch5 = ucfMbomCompAltVch5;
	}
	
	public String getUcfMbomCompAltVch6() {
		return this.ucfMbomCompAltVch6;
	}
	
	public void setUcfMbomCompAltVch6(String ucfMbomCompAltVch6) {
		this.ucfMbomCompAltVch6 = ucfMbomCompAltVch6;
	}
	
	public String getUcfMbomCompAltVch7() {
		return this.ucfMbomCompAltVch7;
	}
	
	public void setUcfMbomCompAltVch7(String ucfMbomCompAltVch7) {
		this.ucfMbomCompAltVch7 = ucfMbomCompAltVch7;
	}
	
	public String getUcfMbomCompAltVch8() {
		return this.ucfMbomCompAltVch8;
	}
	
	public void setUcfMbomCompAltVch8(String ucfMbomCompAltVch8) {
		this.ucfMbomCompAltVch8 = ucfMbomCompAltVch8;
	}
	
	public String getUcfMbomCompAltVch9() {
		return this.ucfMbomCompAltVch9;
	}
	
	public void setUcfMbomCompAltVch9(String ucfMbomCompAltVch9) {
		this.ucfMbomCompAltVch9 = ucfMbomCompAltVch9;
	}
	
	public String getUcfMbomCompAltVch10() {
		return this.ucfMbomCompAltVch10;
	}
	
	public void setUcfMbomCompAltVch10(String ucfMbomCompAltVch10) {
		this.ucfMbomCompAltVch10 = ucfMbomCompAltVch10;
	}
	
	public String getUcfMbomCompAltVch11() {
		return this.ucfMbomCompAltVch11;
	}
	
	public void setUcfMbomCompAltVch11(String ucfMbomCompAltVch11) {
		this.ucfMbomCompAltVch11 = ucfMbomCompAltVch11;
	}
	
	public String getUcfMbomCompAltVch12() {
		return this.ucfMbomCompAltVch12;
	}
	
	public void setUcfMbomCompAltVch12(String ucfMbomCompAltVch12) {
		this.ucfMbomCompAltVch12 = ucfMbomCompAltVch12;
	}
	
	public String getUcfMbomCompAltVch13() {
		return this.ucfMbomCompAltVch13;
	}
	
	public void setUcfMbomCompAltVch13(String ucfMbomCompAltVch13) {
		this.ucfMbomCompAltVch13 = ucfMbomCompAltVch13;
	}
	
	public String getUcfMbomCompAltVch14() {
		return this.ucfMbomCompAltVch14;
	}
	
	public void setUcfMbomCompAltVch14(String ucfMbomCompAltVch14) {
		this.ucfMbomCompAltVch14 = ucfMbomCompAltVch14;
	}
	
	public String getUcfMbomCompAltVch15() {
		return this.ucfMbomCompAltVch15;
	}
	
	public void setUcfMbomCompAltVch15(String ucfMbomCompAltVch15) {
		this.ucfMbomCompAltVch15 = ucfMbomCompAltVch15;
	}
	
	public BigDecimal getUcfMbomCompAltNum1() {
		return this.ucfMbomCompAltNum1;
	}
	
	public void setUcfMbomCompAltNum1(BigDecimal ucfMbomCompAltNum1) {
		// Safe to share because BigDecimal values cannot be changed after construction.
		this.ucfMbomCompAltNum1 = ucfMbomCompAltNum1;
	}
	
	public BigDecimal getUcfMbomCompAltNum2() {
		return this.ucfMbomCompAltNum2;
	}
	
	public void setUcfMbomCompAltNum2(BigDecimal ucfMbomCompAltNum2) {
		this.ucfMbomCompAltNum2 = ucfMbomCompAltNum2;
	}
	
	public BigDecimal getUcfMbomCompAltNum3() {
		return this.ucfMbomCompAltNum3;
	}
	
	public void setUcfMbomCompAltNum3(BigDecimal ucfMbomCompAltNum3) {
		this.ucfMbomCompAltNum3 = ucfMbomCompAltNum3;
	}
	
	public BigDecimal getUcfMbomCompAltNum4() {
		return this.ucfMbomCompAltNum4;
	}
	
	public void setUcfMbomCompAltNum4(BigDecimal ucfMbomCompAltNum4) {
		this.ucfMbomCompAltNum4 = ucfMbomCompAltNum4;
	}
	
	public BigDecimal getUcfMbomCompAltNum5() {
		return this.ucfMbomCompAltNum5;
	}
	
	public void setUcfMbomCompAltNum5(BigDecimal ucfMbomCompAltNum5) {
		this.ucfMbomCompAltNum5 = ucfMbomCompAltNum5;
	}
	
	public Date getUcfMbomCompAltDate1() {
		// Returns the shared mutable Date; a caller that needs an independent value has to copy
		// it.
		return this.ucfMbomCompAltDate1;
	}
	
	public void setUcfMbomCompAltDate1(Date ucfMbomCompAltDate1) {
		this.ucfMbomCompAltDate1 = ucfMbomCompAltDate1;
	}
	
	public Date getUcfMbomCompAltDate2() {
		return this.ucfMbomCompAltDate2;
	}
	
	public void setUcfMbomCompAltDate2(Date ucfMbomCompAltDate2) {
		this.ucfMbomCompAltDate2 = ucfMbomCompAltDate2;
	}
	
	public Date getUcfMbomCompAltDate3() {
		return this.ucfMbomCompAltDate3;
	}
	
	public void setUcfMbomCompAltDate3(Date ucfMbomCompAltDate3) {
		this.ucfMbomCompAltDate3 = ucfMbomCompAltDate3;
	}
	
	public Date getUcfMbomCompAltDate4() {
		return this.ucfMbomCompAltDate4;
	}
	
	public void setUcfMbomCompAltDate4(Date ucfMbomCompAltDate4) {
		this.ucfMbomCompAltDate4 = ucfMbomCompAltDate4;
	}
	
	public Date getUcfMbomCompAltDate5() {
		return this.ucfMbomCompAltDate5;
	}
	
	public void setUcfMbomCompAltDate5(Date ucfMbomCompAltDate5) {
		this.ucfMbomCompAltDate5 = ucfMbomCompAltDate5;
	}
	
	public Character getUcfMbomCompAltFlag1() {
		// May return null; a caller that unboxes the result into a primitive char gets a
		// NullPointerException in that case.
		return this.ucfMbomCompAltFlag1;
	}
	
	public void setUcfMbomCompAltFlag1(Character ucfMbomCompAltFlag1) {
		// Accepts null, which clears the flag instead of setting it to some character.
		this.ucfMbomCompAltFlag1 = ucfMbomCompAltFlag1;
	}
	
	public Character getUcfMbomCompAltFlag2() {
		return this.ucfMbomCompAltFlag2;
	}
	
	public void setUcfMbomCompAltFlag2(Character ucfMbomCompAltFlag2) {
		this.ucfMbomCompAltFlag2 = ucfMbomCompAltFlag2;
	}
	
	public Character getUcfMbomCompAltFlag3() {
		return this.ucfMbomCompAltFlag3;
	}
	
	public void setUcfMbomCompAltFlag3(Character ucfMbomCompAltFlag3) {
		this.ucfMbomCompAltFlag3 = ucfMbomCompAltFlag3;
	}
	
	public Character getUcfMbomCompAltFlag4() {
		return this.ucfMbomCompAltFlag4;
	}
	
	public void setUcfMbomCompAltFlag4(Character ucfMbomCompAltFlag4) {
		this.ucfMbomCompAltFlag4 = ucfMbomCompAltFlag4;
	}
	
	public Character getUcfMbomCompAltFlag5() {
		return this.ucfMbomCompAltFlag5;
	}
	
	public void setUcfMbomCompAltFlag5(Character ucfMbomCompAltFlag5) {
		this.ucfMbomCompAltFlag5 = ucfMbomCompAltFlag5;
	}
	
	public String getUcfMbomCompAltVch2551() {
		return this.ucfMbomCompAltVch2551;
	}
	
	public void setUcfMbomCompAltVch2551(String ucfMbomCompAltVch2551) {
		// Stored without truncation; nothing here enforces any maximum length.
		this.ucfMbomCompAltVch2551 = ucfMbomCompAltVch2551;
	}
	
	public String getUcfMbomCompAltVch2552() {
		return this.ucfMbomCompAltVch2552;
	}
	
	public void setUcfMbomCompAltVch2552(String ucfMbomCompAltVch2552) {
		this.ucfMbomCompAltVch2552 = ucfMbomCompAltVch2552;
	}
	
	public String getUcfMbomCompAltVch2553() {
		return this.ucfMbomCompAltVch2553;
	}
	
	public void setUcfMbomCompAltVch2553(String ucfMbomCompAltVch2553) {
		this.ucfMbomCompAltVch2553 = ucfMbomCompAltVch2553;
	}
	
	public String getUcfMbomCompAltVch40001() {
		return this.ucfMbomCompAltVch40001;
	}
	
	public void setUcfMbomCompAltVch40001(String ucfMbomCompAltVch40001) {
		// Also stored exactly as passed, with no length check.
		this.ucfMbomCompAltVch40001 = ucfMbomCompAltVch40001;
	}
	
	public String getUcfMbomCompAltVch40002() {
		return this.ucfMbomCompAltVch40002;
	}
	
	public void setUcfMbomCompAltVch40002(String ucfMbomCompAltVch40002) {
		this.ucfMbomCompAltVch40002 = ucfMbomCompAltVch40002;
	}
	
	//Universal
	public String getUpdtUserid() {
		// Returns the last user value set through the constructor or setter; it does not reflect
		// the current caller.
		return this.updtUserid;
	}
	
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}
	
	public Date getTimeStamp() {
		return this.timeStamp;
	}
	
	public void setTimeStamp(Date timeStamp) {
		// The timestamp is not refreshed automatically when other fields change; whoever updates
		// the record must set it explicitly.
		this.timeStamp = timeStamp;
	}
	
	public String getLastAction() {
		return this.lastAction;
	}
	
	public void setLastAction(String lastAction) {
		// Free-form string; no set of allowed actions is checked here.
		this.lastAction = lastAction;
	}


	//REFERENCES TO OTHER TABLES
	public UnitTypeDef getUnitTypeDef() {
		// Returns null unless setUnitTypeDef was called, because neither constructor assigns this
		// reference.
		return this.unitTypeDef;
	}
	
	public void setUnitTypeDef(UnitTypeDef unitTypeDef) {
		// Replaces the referenced object only; the unitType string is left as it was and can
		// disagree with this object's own code.
		this.unitTypeDef = unitTypeDef;
	}


	
}
