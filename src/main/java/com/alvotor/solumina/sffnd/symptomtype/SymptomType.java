/*
 * Holds one symptom type record identified by a process type plus a symptom type. It carries a
 * description, an approval flag, audit fields and a large block of spare string, number, date and
 * flag slots, and it inherits obsolete state from ObsoletableObject. Instances are built empty,
 * from the two keys only, or populated through the longer constructors. To edit a record, callers
 * pass a second instance holding the new values to updateWithValuesFrom, which copies every
 * non-key value across and stamps the current user from the security context. The approval flag
 * reads as "N" when null, and the boolean views of the first two flag slots write "N" back into a
 * null slot.
 */
package com.alvotor.solumina.sffnd.symptomtype;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

/**
 * Subclasses ObsoletableObject, which supplies setObsolete and isObsolete and declares the audit
 * accessors overridden below; implementing Serializable lets whole records be written out as Java
 * object streams.
 */
public class SymptomType extends ObsoletableObject implements Serializable {
	/**
	 * The fixed value keeps serialized records readable across builds; changing it makes streams
	 * written earlier fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -7944123789410631229L;

	// Primary Keys
	private String processType;
	/**
	 * Together with processType this forms the record key; updateWithValuesFrom never changes
	 * either key, so only the constructors and the two key setters can move a record to another
	 * identity.
	 */
	private String symptomType;

	/**
	 * Starts as null and is not set anywhere in this class; it only changes through
	 * setUpdateTimestamp, and updateWithValuesFrom neither copies nor refreshes it.
	 */
	private Date updateTimestamp = null;
	/**
	 * Starts as null; updateWithValuesFrom overwrites it with the username from ContextUtil, so
	 * the value of the source instance is never used.
	 */
	private String updateUserId = null;
	/**
	 * Not copied by updateWithValuesFrom and not set by any constructor, so it changes only
	 * through setLastAction.
	 */
	private String lastAction;

	private String symptomDescription;
	private String ucfSymptomTypeVch1;
	private String ucfSymptomTypeFlag1;
	private String ucfSymptomTypeFlag2;
	/**
	 * The field can still hold null, either from the default or from the longest constructor,
	 * which assigns it directly; getApprovedFlag hides that by reporting "N".
	 */
	private String approvedFlag;


	private String ucfSymptomTypeVch2;
	private String ucfSymptomTypeVch3;
	private String ucfSymptomTypeVch4;
	private String ucfSymptomTypeVch5;
	private String ucfSymptomTypeVch6;
	private String ucfSymptomTypeVch7;
	private String ucfSymptomTypeVch8;
	private String ucfSymptomTypeVch9;
	private String ucfSymptomTypeVch10;
	private String ucfSymptomTypeVch11;
	private String ucfSymptomTypeVch12;
	private String ucfSymptomTypeVch13;
	private String ucfSymptomTypeVch14;
	private String ucfSymptomTypeVch15;

	private Double ucfSymptomTypeNum1;
	private Double ucfSymptomTypeNum2;
	private Double ucfSymptomTypeNum3;
	private Double ucfSymptomTypeNum4;
	private Double ucfSymptomTypeNum5;

	private Date ucfSymptomTypeDate1;
	private Date ucfSymptomTypeDate2;
	private Date ucfSymptomTypeDate3;
	private Date ucfSymptomTypeDate4;
	private Date ucfSymptomTypeDate5;

	private String ucfSymptomTypeFlag3;
	private String ucfSymptomTypeFlag4;
	private String ucfSymptomTypeFlag5;

	private String ucfSymptomTypeVch2551;
	private String ucfSymptomTypeVch2552;
	private String ucfSymptomTypeVch2553;

	private String ucfSymptomTypeVch40001;
	private String ucfSymptomTypeVch40002;

	public SymptomType() {
	}

	/**
	 * Sets only the key; every other field stays null until a setter runs, though getApprovedFlag
	 * still reports "N".
	 */
	public SymptomType(String processType, String symptomType) {
		this.processType = processType;
		this.symptomType = symptomType;
	}

	/**
	 * The approval flag goes through setApprovedFlag here, so a null argument is stored as "N";
	 * the obsolete state is kept by the superclass.
	 */
	public SymptomType(String processType, String symptomType, String symptomDescription, String ucfSymptomTypeVch1, String ucfSymptomTypeFlag1, String ucfSymptomTypeFlag2, boolean isObsolete, String approvedFlag) {
		this.processType = processType;
		this.symptomType = symptomType;
		this.symptomDescription = symptomDescription;
		this.ucfSymptomTypeVch1 = ucfSymptomTypeVch1;
		this.ucfSymptomTypeFlag1 = ucfSymptomTypeFlag1;
		this.ucfSymptomTypeFlag2 = ucfSymptomTypeFlag2;
		this.setObsolete(isObsolete);
		this.setApprovedFlag(approvedFlag);
	}

	/**
	 * Sets every field except the audit fields and lastAction. Unlike the shorter constructor, it
	 * assigns approvedFlag without the setter, so a null argument stays null in the field.
	 */
	public SymptomType(String processType, String symptomType, String symptomDescription, String ucfSymptomTypeVch1, String ucfSymptomTypeFlag1, String ucfSymptomTypeFlag2,
					   boolean isObsolete, String approvedFlag, String ucfSymptomTypeVch2, String ucfSymptomTypeVch3, String ucfSymptomTypeVch4, String ucfSymptomTypeVch5, String ucfSymptomTypeVch6, String ucfSymptomTypeVch7,
					   String ucfSymptomTypeVch8, String ucfSymptomTypeVch9, 	String ucfSymptomTypeVch10, String ucfSymptomTypeVch11,String ucfSymptomTypeVch12,String ucfSymptomTypeVch13,
					   String ucfSymptomTypeVch14, String ucfSymptomTypeVch15, 	Double ucfSymptomTypeNum1, Double ucfSymptomTypeNum2, Double ucfSymptomTypeNum3, Double ucfSymptomTypeNum4, Double ucfSymptomTypeNum5,
					   Date ucfSymptomTypeDate1, Date ucfSymptomTypeDate2, Date ucfSymptomTypeDate3, Date ucfSymptomTypeDate4, Date ucfSymptomTypeDate5, String ucfSymptomTypeFlag3, 
					   String ucfSymptomTypeFlag4, String ucfSymptomTypeFlag5, String ucfSymptomTypeVch2551, String ucfSymptomTypeVch2552, String ucfSymptomTypeVch2553,
					   String ucfSymptomTypeVch40001, String ucfSymptomTypeVch40002) {
		this.processType = processType;
		this.symptomType = symptomType;
		this.symptomDescription = symptomDescription;
		this.ucfSymptomTypeVch1 = ucfSymptomTypeVch1;
		this.ucfSymptomTypeFlag1 = ucfSymptomTypeFlag1;
		this.ucfSymptomTypeFlag2 = ucfSymptomTypeFlag2;
		this.setObsolete(isObsolete);
		this.approvedFlag = approvedFlag;
		this.ucfSymptomTypeVch2 = ucfSymptomTypeVch2;
		this.ucfSymptomTypeVch3 = ucfSymptomTypeVch3;
		this.ucfSymptomTypeVch4 = ucfSymptomTypeVch4;
		this.ucfSymptomTypeVch5 = ucfSymptomTypeVch5;
		this.ucfSymptomTypeVch6 = ucfSymptomTypeVch6;
		this.ucfSymptomTypeVch7 = ucfSymptomTypeVch7;
		this.ucfSymptomTypeVch8 = ucfSymptomTypeVch8;
		this.ucfSymptomTypeVch9 = ucfSymptomTypeVch9;
		this.ucfSymptomTypeVch10 = ucfSymptomTypeVch10;
		this.ucfSymptomTypeVch11 = ucfSymptomTypeVch11;
		this.ucfSymptomTypeVch12 = ucfSymptomTypeVch12;
		this.ucfSymptomTypeVch13 = ucfSymptomTypeVch13;
		this.ucfSymptomTypeVch14 = ucfSymptomTypeVch14;
		this.ucfSymptomTypeVch15 = ucfSymptomTypeVch15;
		this.ucfSymptomTypeNum1 = ucfSymptomTypeNum1;
		this.ucfSymptomTypeNum2 = ucfSymptomTypeNum2;
		this.ucfSymptomTypeNum3 = ucfSymptomTypeNum3;
		this.ucfSymptomTypeNum4 = ucfSymptomTypeNum4;
		this.ucfSymptomTypeNum5 = ucfSymptomTypeNum5;
		this.ucfSymptomTypeDate1 = ucfSymptomTypeDate1;
		this.ucfSymptomTypeDate2 = ucfSymptomTypeDate2;
		this.ucfSymptomTypeDate3 = ucfSymptomTypeDate3;
		this.ucfSymptomTypeDate4 = ucfSymptomTypeDate4;
		this.ucfSymptomTypeDate5 = ucfSymptomTypeDate5;
		this.ucfSymptomTypeFlag3 = ucfSymptomTypeFlag3;
		this.ucfSymptomTypeFlag4 = ucfSymptomTypeFlag4;
		this.ucfSymptomTypeFlag5 = ucfSymptomTypeFlag5;
		this.ucfSymptomTypeVch2551 = ucfSymptomTypeVch2551;
		this.ucfSymptomTypeVch2552 = ucfSymptomTypeVch2552;
		this.ucfSymptomTypeVch2553 = ucfSymptomTypeVch2553;
		this.ucfSymptomTypeVch40001 = ucfSymptomTypeVch40001;
		this.ucfSymptomTypeVch40002 = ucfSymptomTypeVch40002;
	}

	public String getProcessType() {
		return processType;
	}

	public void setProcessType(String processType) {
		this.processType = processType;
	}

	public String getSymptomType() {
		return symptomType;
	}

	public void setSymptomType(String symptomType) {
		this.symptomType = symptomType;
	}

	/**
	 * Copies every value except the two keys, lastAction and updateTimestamp from the given
	 * instance onto this one, one setter per field. Null values are copied as null, so passing a
	 * partly filled instance clears the fields it leaves empty. A null argument throws
	 * NullPointerException at the first getter call, before anything is changed.
	 */
	public void updateWithValuesFrom(SymptomType newSymptomTypeValues) {
		this.setSymptomDescription(newSymptomTypeValues.getSymptomDescription());
		this.setUcfSymptomTypeVch1(newSymptomTypeValues.getUcfSymptomTypeVch1());
		this.setUcfSymptomTypeFlag1(newSymptomTypeValues.getUcfSymptomTypeFlag1());
		this.setUcfSymptomTypeFlag2(newSymptomTypeValues.getUcfSymptomTypeFlag2());
		// The editing user comes from the current security context, not from the source instance,
		// so the stamp always reflects who ran the update.
		this.setUpdateUserId(ContextUtil.getUsername());
		this.setObsolete(newSymptomTypeValues.isObsolete());
		// The source getter already turns a null flag into "N", and the setter would do the same,
		// so the copied flag is never null.
		this.setApprovedFlag(newSymptomTypeValues.getApprovedFlag());

		this.setUcfSymptomTypeVch2(newSymptomTypeValues.getUcfSymptomTypeVch2());
		this.setUcfSymptomTypeVch3(newSymptomTypeValues.getUcfSymptomTypeVch3());
		this.setUcfSymptomTypeVch4(newSymptomTypeValues.getUcfSymptomTypeVch4());
		this.setUcfSymptomTypeVch5(newSymptomTypeValues.getUcfSymptomTypeVch5());
		this.setUcfSymptomTypeVch6(newSymptomTypeValues.getUcfSymptomTypeVch6());
		this.setUcfSymptomTypeVch7(newSymptomTypeValues.getUcfSymptomTypeVch7());
		this.setUcfSymptomTypeVch8(newSymptomTypeValues.getUcfSymptomTypeVch8());
		this.setUcfSymptomTypeVch9(newSymptomTypeValues.getUcfSymptomTypeVch9());
		this.setUcfSymptomTypeVch10(newSymptomTypeValues.getUcfSymptomTypeVch10());
		this.setUcfSymptomTypeVch11(newSymptomTypeValues.getUcfSymptomTypeVch11());
		this.setUcfSymptomTypeVch12(newSymptomTypeValues.getUcfSymptomTypeVch12());
		this.setUcfSymptomTypeVch13(newSymptomTypeValues.getUcfSymptomTypeVch13());
		this.setUcfSymptomTypeVch14(newSymptomTypeValues.getUcfSymptomTypeVch14());
		this.setUcfSymptomTypeVch15(newSymptomTypeValues.getUcfSymptomTypeVch15());

		this.setUcfSymptomTypeNum1(newSymptomTypeValues.getUcfSymptomTypeNum1());
		this.setUcfSymptomTypeNum2(newSymptomTypeValues.getUcfSymptomTypeNum2());
		this.setUcfSymptomTypeNum3(newSymptomTypeValues.getUcfSymptomTypeNum3());
		this.setUcfSymptomTypeNum4(newSymptomTypeValues.getUcfSymptomTypeNum4());
		this.setUcfSymptomTypeNum5(newSymptomTypeValues.getUcfSymptomTypeNum5());

		this.setUcfSymptomTypeDate1(newSymptomTypeValues.getUcfSymptomTypeDate1());
		this.setUcfSymptomTypeDate2(newSymptomTypeValues.getUcfSymptomTypeDate2());
		this.setUcfSymptomTypeDate3(newSymptomTypeValues.getUcfSymptomTypeDate3());
		this.setUcfSymptomTypeDate4(newSymptomTypeValues.getUcfSymptomTypeDate4());
		this.setUcfSymptomTypeDate5(newSymptomTypeValues.getUcfSymptomTypeDate5());

		this.setUcfSymptomTypeFlag3(newSymptomTypeValues.getUcfSymptomTypeFlag3());
		this.setUcfSymptomTypeFlag4(newSymptomTypeValues.getUcfSymptomTypeFlag4());
		this.setUcfSymptomTypeFlag5(newSymptomTypeValues.getUcfSymptomTypeFlag5());

		this.setUcfSymptomTypeVch2551(newSymptomTypeValues.getUcfSymptomTypeVch2551());
		this.setUcfSymptomTypeVch2552(newSymptomTypeValues.getUcfSymptomTypeVch2552());
		this.setUcfSymptomTypeVch2553(newSymptomTypeValues.getUcfSymptomTypeVch2553());

		this.setUcfSymptomTypeVch40001(newSymptomTypeValues.getUcfSymptomTypeVch40001());
		this.setUcfSymptomTypeVch40002(newSymptomTypeValues.getUcfSymptomTypeVch40002());
	}

	/**
	 * Overrides the accessor declared by a supertype, so code working against ObsoletableObject
	 * reads and writes this class's own field.
	 */
	@Override
	public Date getUpdateTimestamp() {
		return updateTimestamp;
	}

	@Override
	public void setUpdateTimestamp(Date updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	@Override
	public String getUpdateUserId() {
		return updateUserId;
	}

	@Override
	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getUcfSymptomTypeFlag1() {
		return ucfSymptomTypeFlag1;
	}

	public void setUcfSymptomTypeFlag1(String ucfSymptomTypeFlag1) {
		this.ucfSymptomTypeFlag1 = ucfSymptomTypeFlag1;
	}
	/**
	 * Reading has a side effect: a null slot is overwritten with "N" before the test, so later
	 * calls to getUcfSymptomTypeFlag1 return "N" instead of null. Only the exact string "Y" yields
	 * true. For example, null gives false and leaves "N", "Y" gives true, and "y" or "" gives
	 * false.
	 */
	public boolean isUserConfigurable1() {
		boolean config = false;
		if (this.ucfSymptomTypeFlag1 == null) {
			this.ucfSymptomTypeFlag1 = "N";
		}
		// The null guard above ensures equals is never called on null here; the comparison is
		// case-sensitive.
		if (this.ucfSymptomTypeFlag1.equals("Y")) {
			config = true;
		}
		return config;
	}
	/**
	 * Writes only "Y" or "N", so a value set here always reads back unchanged through
	 * isUserConfigurable1.
	 */
	public void setUserConfigurable1(boolean isUserConfigurable) {
		if (isUserConfigurable) {
			this.setUcfSymptomTypeFlag1("Y");
		} else {
			this.setUcfSymptomTypeFlag1("N");
		}
	}

	public String getUcfSymptomTypeFlag2() {
		return ucfSymptomTypeFlag2;
	}

	public void setUcfSymptomTypeFlag2(String ucfSymptomTypeFlag2) {
		this.ucfSymptomTypeFlag2 = ucfSymptomTypeFlag2;
	}
	/**
	 * Works the same way as isUserConfigurable1, but on the second flag slot: a null slot is
	 * written as "N", and only an exact "Y" returns true.
	 */
	public boolean isUserConfigurable2() {
		boolean config = false;
		if (this.ucfSymptomTypeFlag2 == null) {
			this.ucfSymptomTypeFlag2 = "N";
		}
		if (this.ucfSymptomTypeFlag2.equals("Y")) {
			config = true;
		}
		return config;
	}
	/**
	 * Stores "Y" for true and "N" for false, matching what isUserConfigurable2 tests for.
	 */
	public void setUserConfigurable2(boolean isUserConfigurable) {
		if (isUserConfigurable) {
			this.setUcfSymptomTypeFlag2("Y");
		} else {
			this.setUcfSymptomTypeFlag2("N");
		}
	}


	public String getSymptomDescription() {
		return symptomDescription;
	}

	public void setSymptomDescription(String symptomDescription) {
		this.symptomDescription = symptomDescription;
	}

	public String getUcfSymptomTypeVch1() {
		return ucfSymptomTypeVch1;
	}

	public void setUcfSymptomTypeVch1(String ucfSymptomTypeVch1) {
		this.ucfSymptomTypeVch1 = ucfSymptomTypeVch1;
	}

	/**
	 * Reports "N" for a null field but, unlike the flag views, leaves the field itself null.
	 */
	public String getApprovedFlag() {
		if(approvedFlag == null){
			return "N";
		}
		return approvedFlag;
	}

	/**
	 * Only null is replaced with "N"; any other value, including an empty string or a lowercase
	 * "y", is stored exactly as given.
	 */
	public void setApprovedFlag(String approvedFlag) {
		if(approvedFlag == null){
			this.approvedFlag = "N";
		}
		else{
			this.approvedFlag = approvedFlag;
		}
	}

	/**
	 * This getter and the setters and getters that follow it pass values straight through, with no
	 * defaults, trimming or checks; null is stored and returned as is.
	 */
	public String getUcfSymptomTypeVch2() {
		return ucfSymptomTypeVch2;
	}

	public void setUcfSymptomTypeVch2(String ucfSymptomTypeVch2) {
		this.ucfSymptomTypeVch2 = ucfSymptomTypeVch2;
	}

	public String getUcfSymptomTypeVch3() {
		return ucfSymptomTypeVch3;
	}

	public void setUcfSymptomTypeVch3(String ucfSymptomTypeVch3) {
		this.ucfSymptomTypeVch3 = ucfSymptomTypeVch3;
	}

	public String getUcfSymptomTypeVch4() {
		return ucfSymptomTypeVch4;
	}

	public void setUcfSymptomTypeVch4(String ucfSymptomTypeVch4) {
		this.ucfSymptomTypeVch4 = ucfSymptomTypeVch4;
	}

	public String getUcfSymptomTypeVch5() {
		return ucfSymptomTypeVch5;
	}

	public void setUcfSymptomTypeVch5(String ucfSymptomTypeVch5) {
		this.ucfSymptomTypeVch5 = ucfSymptomTypeVch5;
	}

	public String getUcfSymptomTypeVch6() {
		return ucfSymptomTypeVch6;
	}

	public void setUcfSymptomTypeVch6(String ucfSymptomTypeVch6) {
		this.ucfSymptomTypeVch6 = ucfSymptomTypeVch6;
	}

	public String getUcfSymptomTypeVch7() {
		return ucfSymptomTypeVch7;
	}

	public void setUcfSymptomTypeVch7(String ucfSymptomTypeVch7) {
		this.ucfSymptomTypeVch7 = ucfSymptomTypeVch7;
	}

	public String getUcfSymptomTypeVch8() {
		return ucfSymptomTypeVch8;
	}

	public void setUcfSymptomTypeVch8(String ucfSymptomTypeVch8) {
		this.ucfSymptomTypeVch8 = ucfSymptomTypeVch8;
	}

	public String getUcfSymptomTypeVch9() {
		return ucfSymptomTypeVch9;
	}

	public void setUcfSymptomTypeVch9(String ucfSymptomTypeVch9) {
		this.ucfSymptomTypeVch9 = ucfSymptomTypeVch9;
	}
	public String getUcfSymptomTypeVch10() {
		return ucfSymptomTypeVch10;
	}

	public void setUcfSymptomTypeVch10(String ucfSymptomTypeVch10) {
		this.ucfSymptomTypeVch10 = ucfSymptomTypeVch10;
	}

	public String getUcfSymptomTypeVch11() {
		return ucfSymptomTypeVch11;
	}

	public void setUcfSymptomTypeVch11(String ucfSymptomTypeVch11) {
		this.ucfSymptomTypeVch11 = ucfSymptomTypeVch11;
	}

	public String getUcfSymptomTypeVch12() {
		return ucfSymptomTypeVch12;
	}

	public void setUcfSymptomTypeVch12(String ucfSymptomTypeVch12) {
		this.ucfSymptomTypeVch12 = ucfSymptomTypeVch12;
	}

	public String getUcfSymptomTypeVch13() {
		return ucfSymptomTypeVch13;
	}

	public void setUcfSymptomTypeVch13(String ucfSymptomTypeVch13) {
		this.ucfSymptomTypeVch13 = ucfSymptomTypeVch13;
	}

	public String getUcfSymptomTypeVch14() {
		return ucfSymptomTypeVch14;
	}

	public void setUcfSymptomTypeVch14(String ucfSymptomTypeVch14) {
		this.ucfSymptomTypeVch14 = ucfSymptomTypeVch14;
	}

	public String getUcfSymptomTypeVch15() {
		return ucfSymptomTypeVch15;
	}

	public void setUcfSymptomTypeVch15(String ucfSymptomTypeVch15) {
		this.ucfSymptomTypeVch15 = ucfSymptomTypeVch15;
	}

	/**
	 * The number slots are boxed Double, so null means no value, and callers must check for null
	 * before unboxing to avoid a NullPointerException.
	 */
	public Double getUcfSymptomTypeNum1() {
		return ucfSymptomTypeNum1;
	}

	public void setUcfSymptomTypeNum1(Double ucfSymptomTypeNum1) {
		this.ucfSymptomTypeNum1 = ucfSymptomTypeNum1;
	}

	public Double getUcfSymptomTypeNum2() {
		return ucfSymptomTypeNum2;
	}

	public void setUcfSymptomTypeNum2(Double ucfSymptomTypeNum2) {
		this.ucfSymptomTypeNum2 = ucfSymptomTypeNum2;
	}

	public Double getUcfSymptomTypeNum3() {
		return ucfSymptomTypeNum3;
	}

	public void setUcfSymptomTypeNum3(Double ucfSymptomTypeNum3) {
		this.ucfSymptomTypeNum3 = ucfSymptomTypeNum3;
	}

	public Double getUcfSymptomTypeNum4() {
		return ucfSymptomTypeNum4;
	}

	public void setUcfSymptomTypeNum4(Double ucfSymptomTypeNum4) {
		this.ucfSymptomTypeNum4 = ucfSymptomTypeNum4;
	}

	public Double getUcfSymptomTypeNum5() {
		return ucfSymptomTypeNum5;
	}

	public void setUcfSymptomTypeNum5(Double ucfSymptomTypeNum5) {
		this.ucfSymptomTypeNum5 = ucfSymptomTypeNum5;
	}

	/**
	 * The setter stores the Date reference it is given, so later changes to that Date object by
	 * the caller also change this record.
	 */
	public Date getUcfSymptomTypeDate1() {
		return ucfSymptomTypeDate1;
	}

	public void setUcfSymptomTypeDate1(Date ucfSymptomTypeDate1) {
		this.ucfSymptomTypeDate1 = ucfSymptomTypeDate1;
	}

	public Date getUcfSymptomTypeDate2() {
		return ucfSymptomTypeDate2;
	}

	public void setUcfSymptomTypeDate2(Date ucfSymptomTypeDate2) {
		this.ucfSymptomTypeDate2 = ucfSymptomTypeDate2;
	}

	public Date getUcfSymptomTypeDate3() {
		return ucfSymptomTypeDate3;
	}

	public void setUcfSymptomTypeDate3(Date ucfSymptomTypeDate3) {
		this.ucfSymptomTypeDate3 = ucfSymptomTypeDate3;
	}

	public Date getUcfSymptomTypeDate4() {
		return ucfSymptomTypeDate4;
	}

	public void setUcfSymptomTypeDate4(Date ucfSymptomTypeDate4) {
		this.ucfSymptomTypeDate4 = ucfSymptomTypeDate4;
	}

	public Date getUcfSymptomTypeDate5() {
		return ucfSymptomTypeDate5;
	}

	public void setUcfSymptomTypeDate5(Date ucfSymptomTypeDate5) {
		this.ucfSymptomTypeDate5 = ucfSymptomTypeDate5;
	}

	/**
	 * Unlike the first two flag slots, flags three to five have no boolean view and no null
	 * default; they keep whatever string was set, including null.
	 */
	public String getUcfSymptomTypeFlag3() {
		return ucfSymptomTypeFlag3;
	}

	public void setUcfSymptomTypeFlag3(String ucfSymptomTypeFlag3) {
		this.ucfSymptomTypeFlag3 = ucfSymptomTypeFlag3;
	}

	public String getUcfSymptomTypeFlag4() {
		return ucfSymptomTypeFlag4;
	}

	public void setUcfSymptomTypeFlag4(String ucfSymptomTypeFlag4) {
		this.ucfSymptomTypeFlag4 = ucfSymptomTypeFlag4;
	}

	public String getUcfSymptomTypeFlag5() {
		return ucfSymptomTypeFlag5;
	}

	public void setUcfSymptomTypeFlag5(String ucfSymptomTypeFlag5) {
		this.ucfSymptomTypeFlag5 = ucfSymptomTypeFlag5;
	}

	/**
	 * Each of the Vch2551 to Vch2553 slots is a plain string holder with no length check in this
	 * class; any limit has to be applied by whatever stores the record.
	 */
	public String getUcfSymptomTypeVch2551() {
		return ucfSymptomTypeVch2551;
	}

	public void setUcfSymptomTypeVch2551(String ucfSymptomTypeVch2551) {
		this.ucfSymptomTypeVch2551 = ucfSymptomTypeVch2551;
	}

	public String getUcfSymptomTypeVch2552() {
		return ucfSymptomTypeVch2552;
	}

	public void setUcfSymptomTypeVch2552(String ucfSymptomTypeVch2552) {
		this.ucfSymptomTypeVch2552 = ucfSymptomTypeVch2552;
	}

	public String getUcfSymptomTypeVch2553() {
		return ucfSymptomTypeVch2553;
	}

	public void setUcfSymptomTypeVch2553(String ucfSymptomTypeVch2553) {
		this.ucfSymptomTypeVch2553 = ucfSymptomTypeVch2553;
	}

	/**
	 * The Vch40001 and Vch40002 slots are likewise stored unchecked and are copied by
	 * updateWithValuesFrom like the other spare fields.
	 */
	public String getUcfSymptomTypeVch40001() {
		return ucfSymptomTypeVch40001;
	}

	public void setUcfSymptomTypeVch40001(String ucfSymptomTypeVch40001) {
		this.ucfSymptomTypeVch40001 = ucfSymptomTypeVch40001;
	}

	public String getUcfSymptomTypeVch40002() {
		return ucfSymptomTypeVch40002;
	}

	public void setUcfSymptomTypeVch40002(String ucfSymptomTypeVch40002) {
		this.ucfSymptomTypeVch40002 = ucfSymptomTypeVch40002;
	}

}
