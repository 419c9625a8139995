/*
 * Holds one object-classification record as a mutable bean: an identifying pair (objectId,
 * objectType), audit fields (updtUserid, timeStamp, lastAction), fixed numbers of string, decimal,
 * date, flag and Clob slots in two groups, plus a security group and two search flags. Values come
 * in through one of three constructors or the per-field setters and go out through the matching
 * getters. No method reads or combines another field, so there is no required call order and no
 * validation. Every field is a reference type and stays null until something assigns it.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Clob;
import java.util.Date;

/**
 * The class declares no serialVersionUID, so the JVM derives one from the class shape; adding,
 * removing or retyping a field makes earlier serialized streams fail to deserialize. It does not
 * override equals or hashCode, so two instances with the same objectId and objectType are unequal
 * and act as separate keys in hash-based sets and maps.
 */
public class ObjectClassification implements Serializable {

	/**
	 * Together with objectType these are the record's identity; both argument-taking constructors
	 * set them, and nothing here rejects null or empty values.
	 */
	private String objectId;
	
	private String objectType;

	/**
	 * The audit trio of updtUserid, timeStamp and lastAction is set by both argument-taking
	 * constructors and by setters, and no method fills them automatically.
	 */
	private String updtUserid;
	
	/**
	 * java.util.Date is mutable and is stored and returned by reference, so a caller that later
	 * calls setTime on the passed or returned Date changes this record's value as well.
	 */
	private Date timeStamp;
	
	private String lastAction;
	
	
	/**
	 * Fifteen numbered String slots with no array behind them, so the digit in the name is the
	 * only link between a slot, its constructor position and its accessor pair; a sixteenth slot
	 * needs a new field, getter, setter and constructor parameter.
	 */
	private String fcfObjclassVch1;
	private String fcfObjclassVch2;
	private String fcfObjclassVch3;
	private String fcfObjclassVch4;
	private String fcfObjclassVch5;
	private String fcfObjclassVch6;
	private String fcfObjclassVch7;
	private String fcfObjclassVch8;
	private String fcfObjclassVch9;
	private String fcfObjclassVch10;
	private String fcfObjclassVch11;
	private String fcfObjclassVch12;
	private String fcfObjclassVch13;
	private String fcfObjclassVch14;
	private String fcfObjclassVch15;
	
	/**
	 * A null slot means no value and is distinct from BigDecimal.ZERO; BigDecimal.equals also
	 * compares scale (1.0 is not equal to 1.00), so callers comparing amounts should use
	 * compareTo.
	 */
	private BigDecimal fcfObjclassNum1;
	private BigDecimal fcfObjclassNum2;
	private BigDecimal fcfObjclassNum3;
	private BigDecimal fcfObjclassNum4;
	private BigDecimal fcfObjclassNum5;
	
	/**
	 * Same by-reference Date handling as timeStamp, so the five slots share state with whoever
	 * supplied or read them.
	 */
	private Date fcfObjclassDate1;
	private Date fcfObjclassDate2;
	private Date fcfObjclassDate3;
	private Date fcfObjclassDate4;
	private Date fcfObjclassDate5;
	
	/**
	 * Boolean wrappers hold three states (null, TRUE, FALSE); auto-unboxing a null one in an if or
	 * a boolean assignment throws NullPointerException.
	 */
	private Boolean fcfObjclassFlag1;
	private Boolean fcfObjclassFlag2;
	private Boolean fcfObjclassFlag3;
	private Boolean fcfObjclassFlag4;
	private Boolean fcfObjclassFlag5;
	
	/**
	 * Same type as the Vch slots; this class treats both groups alike, with no length limit,
	 * trimming or conversion.
	 */
	private String fcfObjclassLvch1;
	private String fcfObjclassLvch2;
	private String fcfObjclassLvch3;
	private String fcfObjclassLvch4;
	private String fcfObjclassLvch5;
	
	/**
	 * Only the JDBC Clob reference is held; its text is read through the Clob's own methods, which
	 * can throw SQLException, and this class never touches the content.
	 */
	private Clob fcfObjclassClob1;
	
	/**
	 * The second slot group mirrors the first in counts and types, except that its flags are
	 * Character rather than Boolean.
	 */
	private String ucfVch1;
	private String ucfVch2;
	private String ucfVch3;
	private String ucfVch4;
	private String ucfVch5;
	private String ucfVch6;
	private String ucfVch7;
	private String ucfVch8;
	private String ucfVch9;
	private String ucfVch10;
	private String ucfVch11;
	private String ucfVch12;
	private String ucfVch13;
	private String ucfVch14;
	private String ucfVch15;
	private BigDecimal ucfNum1;
	private BigDecimal ucfNum2;
	private BigDecimal ucfNum3;
	private BigDecimal ucfNum4;
	private BigDecimal ucfNum5;
	
	private Date ucfDate1;
	private Date ucfDate2;
	private Date ucfDate3;
	private Date ucfDate4;
	private Date ucfDate5;
	
	/**
	 * Character flags accept any char or null; compare with equals, because == between boxed
	 * Characters is only reliable for cached values 0 to 127.
	 */
	private Character ucfFlag1;
	private Character ucfFlag2;
	private Character ucfFlag3;
	private Character ucfFlag4;
	private Character ucfFlag5;
	
	/**
	 * No constructor takes these five strings, so they are null after any constructor and are set
	 * only through their setters.
	 */
	private String ucfVch2551;
	private String ucfVch2552;
	private String ucfVch2553;
	private String ucfVch40001;
	private String ucfVch40002;
	
	/**
	 * Like the fields above it, securityGroup and the two search flags below are reachable only
	 * through setters.
	 */
	private String securityGroup;
	
	/**
	 * Three-state Boolean like the Flag slots; null until setSearchCol is called.
	 */
	private Boolean searchCol;
	
	private Boolean searchColFile;
	

	
	/**
	 * Every field starts null; the object is meant to be filled afterward through the setters.
	 */
	public ObjectClassification() {
	}


	/**
	 * Sets just the five identity and audit fields; all slot fields, securityGroup and the search
	 * flags remain null.
	 */
	public ObjectClassification(String objectId, String objectType, String updtUserid, Date timeStamp,
			String lastAction) {
		super();
		this.objectId = objectId;
		this.objectType = objectType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}


	/**
	 * Parameters follow field declaration order from objectId through ucfFlag5. Many adjacent
	 * parameters share a type, so swapping two (say fcfObjclassVch3 and fcfObjclassVch4) still
	 * compiles and silently stores values in the wrong slots. The ucfVch2551 to ucfVch40002
	 * strings, securityGroup, searchCol and searchColFile stay null.
	 */
	public ObjectClassification(String objectId, String objectType, String updtUserid, Date timeStamp,
			String lastAction, String fcfObjclassVch1, String fcfObjclassVch2, String fcfObjclassVch3,
			String fcfObjclassVch4, String fcfObjclassVch5, String fcfObjclassVch6, String fcfObjclassVch7,
			String fcfObjclassVch8, String fcfObjclassVch9, String fcfObjclassVch10, String fcfObjclassVch11,
			String fcfObjclassVch12, String fcfObjclassVch13, String fcfObjclassVch14, String fcfObjclassVch15,
			BigDecimal fcfObjclassNum1, BigDecimal fcfObjclassNum2, BigDecimal fcfObjclassNum3,
			BigDecimal fcfObjclassNum4, BigDecimal fcfObjclassNum5, Date fcfObjclassDate1, Date fcfObjclassDate2,
			Date fcfObjclassDate3, Date fcfObjclassDate4, Date fcfObjclassDate5, Boolean fcfObjclassFlag1,
			Boolean fcfObjclassFlag2, Boolean fcfObjclassFlag3, Boolean fcfObjclassFlag4, Boolean fcfObjclassFlag5,
			String fcfObjclassLvch1, String fcfObjclassLvch2, String fcfObjclassLvch3, String fcfObjclassLvch4,
			String fcfObjclassLvch5, Clob fcfObjclassClob1, String ucfVch1, String ucfVch2, String ucfVch3,
			String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9,
			String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15,
			BigDecimal ucfNum1, BigDecimal ucfNum2, BigDecimal ucfNum3, BigDecimal ucfNum4, BigDecimal ucfNum5,
			Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5, Character ucfFlag1,
			Character ucfFlag2, Character ucfFlag3, Character ucfFlag4, Character ucfFlag5) {
		super();
		// Each assignment stores the caller's reference, so mutable Date and Clob arguments remain
		// shared with the caller.
		this.objectId = objectId;
		this.objectType = objectType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.fcfObjclassVch1 = fcfObjclassVch1;
		this.fcfObjclassVch2 = fcfObjclassVch2;
		this.fcfObjclassVch3 = fcfObjclassVch3;
		this.fcfObjclassVch4 = fcfObjclassVch4;
		this.fcfObjclassVch5 = fcfObjclassVch5;
		this.fcfObjclassVch6 = fcfObjclassVch6;
		this.fcfObjclassVch7 = fcfObjclassVch7;
		this.fcfObjclassVch8 = fcfObjclassVch8;
		this.fcfObjclassVch9 = fcfObjclassVch9;
		this.fcfObjclassVch10 = fcfObjclassVch10;
		this.fcfObjclassVch11 = fcfObjclassVch11;
		this.fcfObjclassVch12 = fcfObjclassVch12;
		this.fcfObjclassVch13 = fcfObjclassVch13;
		this.fcfObjclassVch14 = fcfObjclassVch14;
		this.fcfObjclassVch15 = fcfObjclassVch15;
		this.fcfObjclassNum1 = fcfObjclassNum1;
		this.fcfObjclassNum2 = fcfObjclassNum2;
		this.fcfObjclassNum3 = fcfObjclassNum3;
		this.fcfObjclassNum4 = fcfObjclassNum4;
		this.fcfObjclassNum5 = fcfObjclassNum5;
		this.fcfObjclassDate1 = fcfObjclassDate1;
		this.fcfObjclassDate2 = fcfObjclassDate2;
		this.fcfObjclassDate3 = fcfObjclassDate3;
		this.fcfObjclassDate4 = fcfObjclassDate4;
		this.fcfObjclassDate5 = fcfObjclassDate5;
		this.fcfObjclassFlag1 = fcfObjclassFlag1;
		this.fcfObjclassFlag2 = fcfObjclassFlag2;
		this.fcfObjclassFlag3 = fcfObjclassFlag3;
		this.fcfObjclassFlag4 = fcfObjclassFlag4;
		this.fcfObjclassFlag5 = fcfObjclassFlag5;
		this.fcfObjclassLvch1 = fcfObjclassLvch1;
		this.fcfObjclassLvch2 = fcfObjclassLvch2;
		this.fcfObjclassLvch3 = fcfObjclassLvch3;
		this.fcfObjclassLvch4 = fcfObjclassLvch4;
		this.fcfObjclassLvch5 = fcfObjclassLvch5;
		this.fcfObjclassClob1 = fcfObjclassClob1;
		this.ucfVch1 = ucfVch1;
		this.ucfVch2 = ucfVch2;
		this.ucfVch3 = ucfVch3;
		this.ucfVch4 = ucfVch4;
		this.ucfVch5 = ucfVch5;
		this.ucfVch6 = ucfVch6;
		this.ucfVch7 = ucfVch7;
		this.ucfVch8 = ucfVch8;
		this.ucfVch9 = ucfVch9;
		this.ucfVch10 = ucfVch10;
		this.ucfVch11 = ucfVch11;
		this.ucfVch12 = ucfVch12;
		this.ucfVch13 = ucfVch13;
		this.ucfVch14 = ucfVch14;
		this.ucfVch15 = ucfVch15;
		this.ucfNum1 = ucfNum1;
		this.ucfNum2 = ucfNum2;
		this.ucfNum3 = ucfNum3;
		this.ucfNum4 = ucfNum4;
		this.ucfNum5 = ucfNum5;
		this.ucfDate1 = ucfDate1;
		this.ucfDate2 = ucfDate2;
		this.ucfDate3 = ucfDate3;
		this.ucfDate4 = ucfDate4;
		this.ucfDate5 = ucfDate5;
		this.ucfFlag1 = ucfFlag1;
		this.ucfFlag2 = ucfFlag2;
		this.ucfFlag3 = ucfFlag3;
		this.ucfFlag4 = ucfFlag4;
		this.ucfFlag5 = ucfFlag5;
	}


	public String getObjectId() {
		return objectId;
	}


	/**
	 * Accepts null and overwrites the identity without any check against objectType.
	 */
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}


	public String getUpdtUserid() {
		return updtUserid;
	}


	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}


	/**
	 * Returns the stored Date instance itself, so modifying the result changes this record.
	 */
	public Date getTimeStamp() {
		return timeStamp;
	}


	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}


	public String getLastAction() {
		return lastAction;
	}


	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}


	public String getFcfObjclassVch1() {
		return fcfObjclassVch1;
	}


	public void setFcfObjclassVch1(String fcfObjclassVch1) {
		this.fcfObjclassVch1 = fcfObjclassVch1;
	}


	public String getFcfObjclassVch2() {
		return fcfObjclassVch2;
	}


	public void setFcfObjclassVch2(String fcfObjclassVch2) {
		this.fcfObjclassVch2 = fcfObjclassVch2;
	}


	public String getFcfObjclassVch3() {
		return fcfObjclassVch3;
	}


	public void setFcfObjclassVch3(String fcfObjclassVch3) {
		this.fcfObjclassVch3 = fcfObjclassVch3;
	}


	public String getFcfObjclassVch4() {
		return fcfObjclassVch4;
	}


	public void setFcfObjclassVch4(String fcfObjclassVch4) {
		this.fcfObjclassVch4 = fcfObjclassVch4;
	}


	public String getFcfObjclassVch5() {
		return fcfObjclassVch5;
	}


	public void setFcfObjclassVch5(String fcfObjclassVch5) {
		this.fcfObjclassVch5 = fcfObjclassVch5;
	}


	public String getFcfObjclassVch6() {
		return fcfObjclassVch6;
	}


	public void setFcfObjclassVch6(String fcfObjclassVch6) {
		this.fcfObjclassVch6 = fcfObjclassVch6;
	}


	public String getFcfObjclassVch7() {
		return fcfObjclassVch7;
	}


	public void setFcfObjclassVch7(String fcfObjclassVch7) {
		this.fcfObjclassVch7 = fcfObjclassVch7;
	}


	public String getFcfObjclassVch8() {
		return fcfObjclassVch8;
	}


	public void setFcfObjclassVch8(String fcfObjclassVch8) {
		this.fcfObjclassVch8 = fcfObjclassVch8;
	}


	public String getFcfObjclassVch9() {
		return fcfObjclassVch9;
	}


	public void setFcfObjclassVch9(String fcfObjclassVch9) {
		this.fcfObjclassVch9 = fcfObjclassVch9;
	}


	public String getFcfObjclassVch10() {
		return fcfObjclassVch10;
	}


	public void setFcfObjclassVch10(String fcfObjclassVch10) {
		this.fcfObjclassVch10 = fcfObjclassVch10;
	}


	public String getFcfObjclassVch11() {
		return fcfObjclassVch11;
	}


	public void setFcfObjclassVch11(String fcfObjclassVch11) {
		this.fcfObjclassVch11 = fcfObjclassVch11;
	}


	public String getFcfObjclassVch12() {
		return fcfObjclassVch12;
	}


	public void setFcfObjclassVch12(String fcfObjclassVch12) {
		this.fcfObjclassVch12 = fcfObjclassVch12;
	}


	public String getFcfObjclassVch13() {
		return fcfObjclassVch13;
	}


	public void setFcfObjclassVch13(String fcfObjclassVch13) {
		this.fcfObjclassVch13 = fcfObjclassVch13;
	}


	public String getFcfObjclassVch14() {
		return fcfObjclassVch14;
	}


	public void setFcfObjclassVch14(String fcfObjclassVch14) {
		this.fcfObjclassVch14 = fcfObjclassVch14;
	}


	public String getFcfObjclassVch15() {
		return fcfObjclassVch15;
	}


	public void setFcfObjclassVch15(String fcfObjclassVch15) {
		this.fcfObjclassVch15 = fcfObjclassVch15;
	}


	/**
	 * May return null for an unset slot; check before arithmetic, since calling add or compareTo
	 * on null throws NullPointerException.
	 */
	public BigDecimal getFcfObjclassNum1() {
		return fcfObjclassNum1;
	}


	public void setFcfObjclassNum1(BigDecimal fcfObjclassNum1) {
		this.fcfObjclassNum1 = fcfObjclassNum1;
	}


	public BigDecimal getFcfObjclassNum2() {
		return fcfObjclassNum2;
	}


	public void setFcfObjclassNum2(BigDecimal fcfObjclassNum2) {
		this.fcfObjclassNum2 = fcfObjclassNum2;
	}


	public BigDecimal getFcfObjclassNum3() {
		return fcfObjclassNum3;
	}


	public void setFcfObjclassNum3(BigDecimal fcfObjclassNum3) {
		this.fcfObjclassNum3 = fcfObjclassNum3;
	}


	public BigDecimal getFcfObjclassNum4() {
		return fcfObjclassNum4;
	}


	public void setFcfObjclassNum4(BigDecimal fcfObjclassNum4) {
		this.fcfObjclassNum4 = fcfObjclassNum4;
	}


	public BigDecimal getFcfObjclassNum5() {
		return fcfObjclassNum5;
	}


	public void setFcfObjclassNum5(BigDecimal fcfObjclassNum5) {
		this.fcfObjclassNum5 = fcfObjclassNum5;
	}


	public Date getFcfObjclassDate1() {
		return fcfObjclassDate1;
	}


	public void setFcfObjclassDate1(Date fcfObjclassDate1) {
		this.fcfObjclassDate1 = fcfObjclassDate1;
	}


	public Date getFcfObjclassDate2() {
		return fcfObjclassDate2;
	}


	public void setFcfObjclassDate2(Date fcfObjclassDate2) {
		this.fcfObjclassDate2 = fcfObjclassDate2;
	}


	public Date getFcfObjclassDate3() {
		return fcfObjclassDate3;
	}


	public void setFcfObjclassDate3(Date fcfObjclassDate3) {
		this.fcfObjclassDate3 = fcfObjclassDate3;
	}


	public Date getFcfObjclassDate4() {
		return fcfObjclassDate4;
	}


	public void setFcfObjclassDate4(Date fcfObjclassDate4) {
		this.fcfObjclassDate4 = fcfObjclassDate4;
	}


	public Date getFcfObjclassDate5() {
		return fcfObjclassDate5;
	}


	public void setFcfObjclassDate5(Date fcfObjclassDate5) {
		this.fcfObjclassDate5 = fcfObjclassDate5;
	}


	/**
	 * May return null; Boolean.TRUE.equals(getFcfObjclassFlag1()) treats null as false without
	 * risking an unboxing NullPointerException.
	 */
	public Boolean getFcfObjclassFlag1() {
		return fcfObjclassFlag1;
	}


	public void setFcfObjclassFlag1(Boolean fcfObjclassFlag1) {
		this.fcfObjclassFlag1 = fcfObjclassFlag1;
	}


	public Boolean getFcfObjclassFlag2() {
		return fcfObjclassFlag2;
	}


	public void setFcfObjclassFlag2(Boolean fcfObjclassFlag2) {
		this.fcfObjclassFlag2 = fcfObjclassFlag2;
	}


	public Boolean getFcfObjclassFlag3() {
		return fcfObjclassFlag3;
	}


	public void setFcfObjclassFlag3(Boolean fcfObjclassFlag3) {
		this.fcfObjclassFlag3 = fcfObjclassFlag3;
	}


	public Boolean getFcfObjclassFlag4() {
		return fcfObjclassFlag4;
	}


	public void setFcfObjclassFlag4(Boolean fcfObjclassFlag4) {
		this.fcfObjclassFlag4 = fcfObjclassFlag4;
	}


	public Boolean getFcfObjclassFlag5() {
		return fcfObjclassFlag5;
	}


	public void setFcfObjclassFlag5(Boolean fcfObjclassFlag5) {
		this.fcfObjclassFlag5 = fcfObjclassFlag5;
	}


	public String getFcfObjclassLvch1() {
		return fcfObjclassLvch1;
	}


	public void setFcfObjclassLvch1(String fcfObjclassLvch1) {
		this.fcfObjclassLvch1 = fcfObjclassLvch1;
	}


	public String getFcfObjclassLvch2() {
		return fcfObjclassLvch2;
	}


	public void setFcfObjclassLvch2(String fcfObjclassLvch2) {
		this.fcfObjclassLvch2 = fcfObjclassLvch2;
	}


	public String getFcfObjclassLvch3() {
		return fcfObjclassLvch3;
	}


	public void setFcfObjclassLvch3(String fcfObjclassLvch3) {
		this.fcfObjclassLvch3 = fcfObjclassLvch3;
	}


	public String getFcfObjclassLvch4() {
		return fcfObjclassLvch4;
	}


	public void setFcfObjclassLvch4(String fcfObjclassLvch4) {
		this.fcfObjclassLvch4 = fcfObjclassLvch4;
	}


	public String getFcfObjclassLvch5() {
		return fcfObjclassLvch5;
	}


	public void setFcfObjclassLvch5(String fcfObjclassLvch5) {
		this.fcfObjclassLvch5 = fcfObjclassLvch5;
	}


	/**
	 * Returns the same Clob reference that was stored, or null if none was set.
	 */
	public Clob getFcfObjclassClob1() {
		return fcfObjclassClob1;
	}


	public void setFcfObjclassClob1(Clob fcfObjclassClob1) {
		this.fcfObjclassClob1 = fcfObjclassClob1;
	}


	/**
	 * Values in this second group are returned exactly as stored, with no defaulting when null.
	 */
	public String getUcfVch1() {
		return ucfVch1;
	}


	public void setUcfVch1(String ucfVch1) {
		this.ucfVch1 = ucfVch1;
	}


	public String getUcfVch2() {
		return ucfVch2;
	}


	public void setUcfVch2(String ucfVch2) {
		this.ucfVch2 = ucfVch2;
	}


	public String getUcfVch3() {
		return ucfVch3;
	}


	public void setUcfVch3(String ucfVch3) {
		this.ucfVch3 = ucfVch3;
	}


	public String getUcfVch4() {
		return ucfVch4;
	}


	public void setUcfVch4(String ucfVch4) {
		this.ucfVch4 = ucfVch4;
	}


	public String getUcfVch5() {
		return ucfVch5;
	}


	public void setUcfVch5(String ucfVch5) {
		this.ucfVch5 = ucfVch5;
	}


	public String getUcfVch6() {
		return ucfVch6;
	}


	public void setUcfVch6(String ucfVch6) {
		this.ucfVch6 = ucfVch6;
	}


	public String getUcfVch7() {
		return ucfVch7;
	}


	public void setUcfVch7(String ucfVch7) {
		this.ucfVch7 = ucfVch7;
	}


	public String getUcfVch8() {
		return ucfVch8;
	}


	public void setUcfVch8(String ucfVch8) {
		this.ucfVch8 = ucfVch8;
	}


	public String getUcfVch9() {
		return ucfVch9;
	}


	public void setUcfVch9(String ucfVch9) {
		this.ucfVch9 = ucfVch9;
	}


	public String getUcfVch10() {
		return ucfVch10;
	}


	public void setUcfVch10(String ucfVch10) {
		this.ucfVch10 = ucfVch10;
	}


	public String getUcfVch11() {
		return ucfVch11;
	}


	public void setUcfVch11(String ucfVch11) {
		this.ucfVch11 = ucfVch11;
	}


	public String getUcfVch12() {
		return ucfVch12;
	}


	public void setUcfVch12(String ucfVch12) {
		this.ucfVch12 = ucfVch12;
	}


	public String getUcfVch13() {
		return ucfVch13;
	}


	public void setUcfVch13(String ucfVch13) {
		this.ucfVch13 = ucfVch13;
	}


	public String getUcfVch14() {
		return ucfVch14;
	}


	public void setUcfVch14(String ucfVch14) {
		this.ucfVch14 = ucfVch14;
	}


	public String getUcfVch15() {
		return ucfVch15;
	}


	public void setUcfVch15(String ucfVch15) {
		this.ucfVch15 = ucfVch15;
	}


	/**
	 * Same null-versus-zero rule as the first group's decimal slots.
	 */
	public BigDecimal getUcfNum1() {
		return ucfNum1;
	}


	public void setUcfNum1(BigDecimal ucfNum1) {
		this.ucfNum1 = ucfNum1;
	}


	public BigDecimal getUcfNum2() {
		return ucfNum2;
	}


	public void setUcfNum2(BigDecimal ucfNum2) {
		this.ucfNum2 = ucfNum2;
	}


	public BigDecimal getUcfNum3() {
		return ucfNum3;
	}


	public void setUcfNum3(BigDecimal ucfNum3) {
		this.ucfNum3 = ucfNum3;
	}


	public BigDecimal getUcfNum4() {
		return ucfNum4;
	}


	public void setUcfNum4(BigDecimal ucfNum4) {
		this.ucfNum4 = ucfNum4;
	}


	public BigDecimal getUcfNum5() {
		return ucfNum5;
	}


	public void setUcfNum5(BigDecimal ucfNum5) {
		this.ucfNum5 = ucfNum5;
	}


	/**
	 * Returns the shared Date instance, as timeStamp does.
	 */
	public Date getUcfDate1() {
		return ucfDate1;
	}


	public void setUcfDate1(Date ucfDate1) {
		this.ucfDate1 = ucfDate1;
	}


	public Date getUcfDate2() {
		return ucfDate2;
	}


	public void setUcfDate2(Date ucfDate2) {
		this.ucfDate2 = ucfDate2;
	}


	public Date getUcfDate3() {
		return ucfDate3;
	}


	public void setUcfDate3(Date ucfDate3) {
		this.ucfDate3 = ucfDate3;
	}


	public Date getUcfDate4() {
		return ucfDate4;
	}


	public void setUcfDate4(Date ucfDate4) {
		this.ucfDate4 = ucfDate4;
	}


	public Date getUcfDate5() {
		return ucfDate5;
	}


	public void setUcfDate5(Date ucfDate5) {
		this.ucfDate5 = ucfDate5;
	}


	/**
	 * Returns the boxed Character or null; unboxing into a char when null throws
	 * NullPointerException.
	 */
	public Character getUcfFlag1() {
		return ucfFlag1;
	}


	public void setUcfFlag1(Character ucfFlag1) {
		this.ucfFlag1 = ucfFlag1;
	}


	public Character getUcfFlag2() {
		return ucfFlag2;
	}


	public void setUcfFlag2(Character ucfFlag2) {
		this.ucfFlag2 = ucfFlag2;
	}


	public Character getUcfFlag3() {
		return ucfFlag3;
	}


	public void setUcfFlag3(Character ucfFlag3) {
		this.ucfFlag3 = ucfFlag3;
	}


	public Character getUcfFlag4() {
		return ucfFlag4;
	}


	public void setUcfFlag4(Character ucfFlag4) {
		this.ucfFlag4 = ucfFlag4;
	}


	public Character getUcfFlag5() {
		return ucfFlag5;
	}


	public void setUcfFlag5(Character ucfFlag5) {
		this.ucfFlag5 = ucfFlag5;
	}


	/**
	 * This slot is non-null only after setUcfVch2551 has been called, because no constructor
	 * assigns it.
	 */
	public String getUcfVch2551() {
		return ucfVch2551;
	}


	public void setUcfVch2551(String ucfVch2551) {
		this.ucfVch2551 = ucfVch2551;
	}


	public String getUcfVch2552() {
		return ucfVch2552;
	}


	public void setUcfVch2552(String ucfVch2552) {
		this.ucfVch2552 = ucfVch2552;
	}


	public String getUcfVch2553() {
		return ucfVch2553;
	}


	public void setUcfVch2553(String ucfVch2553) {
		this.ucfVch2553 = ucfVch2553;
	}


	/**
	 * Set only through setUcfVch40001; the type is String like the shorter-named slots and has no
	 * length limit here.
	 */
	public String getUcfVch40001() {
		return ucfVch40001;
	}


	public void setUcfVch40001(String ucfVch40001) {
		this.ucfVch40001 = ucfVch40001;
	}


	public String getUcfVch40002() {
		return ucfVch40002;
	}


	public void setUcfVch40002(String ucfVch40002) {
		this.ucfVch40002 = ucfVch40002;
	}


	/**
	 * Null unless setSecurityGroup was called, because no constructor sets it.
	 */
	public String getSecurityGroup() {
		return securityGroup;
	}


	public void setSecurityGroup(String securityGroup) {
		this.securityGroup = securityGroup;
	}


	/**
	 * May return null, which is distinct from FALSE; callers needing a plain boolean must pick a
	 * default.
	 */
	public Boolean getSearchCol() {
		return searchCol;
	}


	public void setSearchCol(Boolean searchCol) {
		this.searchCol = searchCol;
	}


	/**
	 * Independent of searchCol; setting one leaves the other unchanged.
	 */
	public Boolean getSearchColFile() {
		return searchColFile;
	}


	public void setSearchColFile(Boolean searchColFile) {
		this.searchColFile = searchColFile;
	}


	/**
	 * Declared last, but pairs with the objectType field and with both argument-taking
	 * constructors that set it.
	 */
	public String getObjectType() {
		return objectType;
	}


	/**
	 * Accepts null and any string; nothing keeps it consistent with objectId.
	 */
	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}
}
