/*
 * Holds one defect type record, keyed in the shown code only by a process type string and a defect
 * type string, plus a description, an approval flag, audit fields and a block of numbered ucf
 * slots holding strings, numbers, dates and flags. Instances come from one of four constructors
 * and are then edited either one field at a time through setters, or in bulk through
 * updateWithValuesFrom. That bulk method copies the editable values from another instance and
 * records the current user as the updater. The first two flag slots also have a boolean Y/N view,
 * and the approval flag reads and stores "N" in place of null.
 */
package com.alvotor.solumina.sffnd.defecttype;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

/**
 * The obsolete state is not a field here; constructors and updateWithValuesFrom reach it through
 * setObsolete and isObsolete inherited from ObsoletableObject.
 */
public class DefectType extends ObsoletableObject implements Serializable{
	
	/**
	 * Fixed serialization version; changing it makes previously serialized instances fail to
	 * deserialize into this class.
	 */
	private static final long serialVersionUID = -7944123789410631229L;
	/**
	 * processType and defectType are set only by constructors and their own setters, and
	 * updateWithValuesFrom leaves them alone, so a bulk update never moves a record to another
	 * process or defect type.
	 */
	private String processType;
	private String defectType;

	/**
	 * Starts null, and nothing in this class sets it except its setter; neither the constructors
	 * nor updateWithValuesFrom stamp a time.
	 */
	private Date updateTimestamp = null;
	/**
	 * Starts null; updateWithValuesFrom overwrites it with the username from ContextUtil rather
	 * than copying the source's value.
	 */
	private String updateUserId = null;
	/**
	 * Untouched by every constructor and by updateWithValuesFrom, so it changes only through
	 * setLastAction.
	 */
	private String lastAction;
	private String defectDescription;
	private String ucfDefectTypeVch1;
	/**
	 * Expected to hold "Y" or "N" for the boolean views isUserConfigurable1 and
	 * isUserConfigurable2, though the setters accept any string.
	 */
	private String ucfDefectTypeFlag1;
	private String ucfDefectTypeFlag2;
	/**
	 * May still hold null after construction, because constructors assign it directly;
	 * getApprovedFlag hides that by returning "N".
	 */
	private String approvedFlag;
	/**
	 * The remaining ucf slots are grouped by Java type: Vch2 to Vch15 and the Vch255x and Vch4000x
	 * slots are strings, Num1 to Num5 are Double, Date1 to Date5 are Date, and Flag3 to Flag5 are
	 * strings.
	 */
	private String ucfDefectTypeVch2;
	private String ucfDefectTypeVch3;
	private String ucfDefectTypeVch4;
	private String ucfDefectTypeVch5;
	private String ucfDefectTypeVch6;
	private String ucfDefectTypeVch7;
	private String ucfDefectTypeVch8;
	private String ucfDefectTypeVch9;
	private String ucfDefectTypeVch10;
	private String ucfDefectTypeVch11;
	private String ucfDefectTypeVch12;
	private String ucfDefectTypeVch13;
	private String ucfDefectTypeVch14;
	private String ucfDefectTypeVch15;
	private Double ucfDefectTypeNum1;
	private Double ucfDefectTypeNum2;
	private Double ucfDefectTypeNum3;
	private Double ucfDefectTypeNum4;
	private Double ucfDefectTypeNum5;
	private Date ucfDefectTypeDate1;
	private Date ucfDefectTypeDate2;
	private Date ucfDefectTypeDate3;
	private Date ucfDefectTypeDate4;
	private Date ucfDefectTypeDate5;
	private String ucfDefectTypeFlag3;
	private String ucfDefectTypeFlag4;
	private String ucfDefectTypeFlag5;
	private String ucfDefectTypeVch2551;
	private String ucfDefectTypeVch2552;
	private String ucfDefectTypeVch2553;
	private String ucfDefectTypeVch40001;
	private String ucfDefectTypeVch40002;
	
	/**
	 * Leaves every field null, yet getApprovedFlag still answers "N" and isUserConfigurable1 and
	 * isUserConfigurable2 answer false.
	 */
	public DefectType(){
	}
	/**
	 * Fills only the two identifying strings, leaving description, flags and all ucf slots null.
	 */
	public DefectType(String processType, String defectType){
		this.processType = processType;
		this.defectType = defectType;
	}
	
	/**
	 * Sets the core fields and only the first string and first two flag slots; ucf slots from Vch2
	 * onward stay null. approvedFlag is assigned without the setter, so a null argument is kept as
	 * null in the field.
	 */
	public DefectType(String processType, String defectType, String defectDescription, 
			String ucfDefectTypeVch1, String ucfDefectTypeFlag1, String ucfDefectTypeFlag2, boolean isObsolete, 
			String approvedFlag) {
		this.processType = processType;
		this.defectType = defectType;
		this.defectDescription = defectDescription;
		this.ucfDefectTypeVch1 = ucfDefectTypeVch1;
		this.ucfDefectTypeFlag1 = ucfDefectTypeFlag1;
		this.ucfDefectTypeFlag2 = ucfDefectTypeFlag2;
		this.setObsolete(isObsolete);
		this.approvedFlag = approvedFlag;
	}
	
	/**
	 * Sets every ucf slot in one call. Nearly all parameters are Strings in a fixed order, so
	 * swapping two arguments at a call site still compiles and silently stores values in the wrong
	 * slots. isObsolete and approvedFlag sit between Flag2 and Vch2, not at the end. Audit fields
	 * and lastAction are left unset.
	 */
	public DefectType(String processType, String defectType, String defectDescription, 
			String ucfDefectTypeVch1, String ucfDefectTypeFlag1, String ucfDefectTypeFlag2, 
			boolean isObsolete, String approvedFlag, 
			String ucfDefectTypeVch2,String ucfDefectTypeVch3,String ucfDefectTypeVch4,String ucfDefectTypeVch5, 
			String ucfDefectTypeVch6,String ucfDefectTypeVch7,String ucfDefectTypeVch8,String ucfDefectTypeVch9,
			String ucfDefectTypeVch10,String ucfDefectTypeVch11,String ucfDefectTypeVch12,String ucfDefectTypeVch13,
			String ucfDefectTypeVch14,String ucfDefectTypeVch15,Double ucfDefectTypeNum1,Double ucfDefectTypeNum2,
			Double ucfDefectTypeNum3,Double ucfDefectTypeNum4,Double ucfDefectTypeNum5,Date ucfDefectTypeDate1,
			Date ucfDefectTypeDate2,Date ucfDefectTypeDate3,Date ucfDefectTypeDate4,Date ucfDefectTypeDate5,
			String ucfDefectTypeFlag3,String ucfDefectTypeFlag4,String ucfDefectTypeFlag5,String ucfDefectTypeVch2551,
			String ucfDefectTypeVch2552,String ucfDefectTypeVch2553,String ucfDefectTypeVch40001,String ucfDefectTypeVch40002) {
		this.processType = processType;
		this.defectType = defectType;
		this.defectDescription = defectDescription;
		this.ucfDefectTypeVch1 = ucfDefectTypeVch1;
		this.ucfDefectTypeFlag1 = ucfDefectTypeFlag1;
		this.ucfDefectTypeFlag2 = ucfDefectTypeFlag2;
		this.setObsolete(isObsolete);
		this.approvedFlag = approvedFlag;
		
		this.ucfDefectTypeVch2 = ucfDefectTypeVch2;
		this.ucfDefectTypeVch3 = ucfDefectTypeVch3;
		this.ucfDefectTypeVch4 = ucfDefectTypeVch4;
		this.ucfDefectTypeVch5 = ucfDefectTypeVch5;
		this.ucfDefectTypeVch6 = ucfDefectTypeVch6;
		this.ucfDefectTypeVch7 = ucfDefectTypeVch7;
		this.ucfDefectTypeVch8 = ucfDefectTypeVch8;
		this.ucfDefectTypeVch9 = ucfDefectTypeVch9;
		this.ucfDefectTypeVch10 = ucfDefectTypeVch10;
		this.ucfDefectTypeVch11 = ucfDefectTypeVch11;
		this.ucfDefectTypeVch12 = ucfDefectTypeVch12;
		this.ucfDefectTypeVch13 = ucfDefectTypeVch13;
		this.ucfDefectTypeVch14 = ucfDefectTypeVch14;
		this.ucfDefectTypeVch15 = ucfDefectTypeVch15;
		this.ucfDefectTypeNum1 = ucfDefectTypeNum1;
		this.ucfDefectTypeNum2 = ucfDefectTypeNum2;
		this.ucfDefectTypeNum3 = ucfDefectTypeNum3;
		this.ucfDefectTypeNum4 = ucfDefectTypeNum4;
		this.ucfDefectTypeNum5 = ucfDefectTypeNum5;
		this.ucfDefectTypeDate1 = ucfDefectTypeDate1;
		this.ucfDefectTypeDate2 = ucfDefectTypeDate2;
		this.ucfDefectTypeDate3 = ucfDefectTypeDate3;
		this.ucfDefectTypeDate4 = ucfDefectTypeDate4;
		this.ucfDefectTypeDate5 = ucfDefectTypeDate5;
		this.ucfDefectTypeFlag3 = ucfDefectTypeFlag3;
		this.ucfDefectTypeFlag4 = ucfDefectTypeFlag4;
		this.ucfDefectTypeFlag5 = ucfDefectTypeFlag5;
		this.ucfDefectTypeVch2551 = ucfDefectTypeVch2551;
		this.ucfDefectTypeVch2552 = ucfDefectTypeVch2552;
		this.ucfDefectTypeVch2553 = ucfDefectTypeVch2553;
		this.ucfDefectTypeVch40001 = ucfDefectTypeVch40001;
		this.ucfDefectTypeVch40002 = ucfDefectTypeVch40002;
	}	
	
	public String getProcessType() {
		return processType;
	}

	public void setProcessType(String processType) {
		this.processType = processType;
	}

	public String getDefectType() {
		return defectType;
	}

	public void setDefectType(String defectType) {
		this.defectType = defectType;
	}


	/**
	 * Copies description, obsolete state, approval flag and every ucf slot from the argument onto
	 * this instance, field by field. It does not copy processType, defectType, updateTimestamp or
	 * lastAction. A null argument throws NullPointerException at the first getter call, before any
	 * field has changed. When a slot is added, it must be added here too, or bulk updates will
	 * quietly drop it.
	 */
	public void updateWithValuesFrom(DefectType newDefectTypeValues) {
		setDefectDescription(newDefectTypeValues.getDefectDescription());
		setUcfDefectTypeVch1(newDefectTypeValues.getUcfDefectTypeVch1());
		setUcfDefectTypeFlag1(newDefectTypeValues.getUcfDefectTypeFlag1());
		setUcfDefectTypeFlag2(newDefectTypeValues.getUcfDefectTypeFlag2());
		// Records who made the change from the security context, so the argument's own
		// updateUserId is never used.
		setUpdateUserId(ContextUtil.getUsername());
		setObsolete(newDefectTypeValues.isObsolete());
		// Goes through setApprovedFlag, so a null source flag is stored as "N". The constructors
		// would keep it as null.
		setApprovedFlag(newDefectTypeValues.getApprovedFlag());
		setUcfDefectTypeVch2(newDefectTypeValues.getUcfDefectTypeVch2());
		setUcfDefectTypeVch3(newDefectTypeValues.getUcfDefectTypeVch3());
		setUcfDefectTypeVch4(newDefectTypeValues.getUcfDefectTypeVch4());
		setUcfDefectTypeVch5(newDefectTypeValues.getUcfDefectTypeVch5());
		setUcfDefectTypeVch6(newDefectTypeValues.getUcfDefectTypeVch6());
		setUcfDefectTypeVch7(newDefectTypeValues.getUcfDefectTypeVch7());
		setUcfDefectTypeVch8(newDefectTypeValues.getUcfDefectTypeVch8());
		setUcfDefectTypeVch9(newDefectTypeValues.getUcfDefectTypeVch9());
		setUcfDefectTypeVch10(newDefectTypeValues.getUcfDefectTypeVch10());
		setUcfDefectTypeVch11(newDefectTypeValues.getUcfDefectTypeVch11());
		setUcfDefectTypeVch12(newDefectTypeValues.getUcfDefectTypeVch12());
		setUcfDefectTypeVch13(newDefectTypeValues.getUcfDefectTypeVch13());
		setUcfDefectTypeVch14(newDefectTypeValues.getUcfDefectTypeVch14());
		setUcfDefectTypeVch15(newDefectTypeValues.getUcfDefectTypeVch15());
		setUcfDefectTypeNum1(newDefectTypeValues.getUcfDefectTypeNum1());
		setUcfDefectTypeNum2(newDefectTypeValues.getUcfDefectTypeNum2());
		setUcfDefectTypeNum3(newDefectTypeValues.getUcfDefectTypeNum3());
		setUcfDefectTypeNum4(newDefectTypeValues.getUcfDefectTypeNum4());
		setUcfDefectTypeNum5(newDefectTypeValues.getUcfDefectTypeNum5());
		setUcfDefectTypeDate1(newDefectTypeValues.getUcfDefectTypeDate1());
		setUcfDefectTypeDate2(newDefectTypeValues.getUcfDefectTypeDate2());
		setUcfDefectTypeDate3(newDefectTypeValues.getUcfDefectTypeDate3());
		setUcfDefectTypeDate4(newDefectTypeValues.getUcfDefectTypeDate4());
		setUcfDefectTypeDate5(newDefectTypeValues.getUcfDefectTypeDate5());
		setUcfDefectTypeFlag3(newDefectTypeValues.getUcfDefectTypeFlag3());
		setUcfDefectTypeFlag4(newDefectTypeValues.getUcfDefectTypeFlag4());
		setUcfDefectTypeFlag5(newDefectTypeValues.getUcfDefectTypeFlag5());
		setUcfDefectTypeVch2551(newDefectTypeValues.getUcfDefectTypeVch2551());
		setUcfDefectTypeVch2552(newDefectTypeValues.getUcfDefectTypeVch2552());
		setUcfDefectTypeVch2553(newDefectTypeValues.getUcfDefectTypeVch2553());
		setUcfDefectTypeVch40001(newDefectTypeValues.getUcfDefectTypeVch40001());
		setUcfDefectTypeVch40002(newDefectTypeValues.getUcfDefectTypeVch40002());
	}	
	
	/**
	 * These four accessors override members declared in the superclass hierarchy, so callers
	 * working through that supertype read and write these fields.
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

	
	public String getUcfDefectTypeFlag1() {
		return ucfDefectTypeFlag1;
	}
	public void setUcfDefectTypeFlag1(String ucfDefectTypeFlag1) {
		this.ucfDefectTypeFlag1 = ucfDefectTypeFlag1;
	}
	
	/**
	 * Reads ucfDefectTypeFlag1 as a boolean and also writes "N" into the field when it was null,
	 * so even a read can change the object's state. The comparison is case sensitive: "Y" gives
	 * true, while "y", "N", "" or null all give false.
	 */
	public boolean isUserConfigurable1() {
		boolean config = false;
		// Example: with the flag null, the field becomes "N" and the method returns false; with
		// the flag "Y" the field is left alone and the method returns true.
		if (ucfDefectTypeFlag1 == null) ucfDefectTypeFlag1 = "N";
		if (ucfDefectTypeFlag1 != null && "Y".equals(ucfDefectTypeFlag1)) 
			config = true;
		
		return config;
	}


	/**
	 * Stores the boolean as "Y" or "N" through the flag setter, so this flag round-trips through
	 * isUserConfigurable1 unchanged.
	 */
	public void setUserConfigurable1 (boolean isUserConfigurable) {
		if (isUserConfigurable) {
			setUcfDefectTypeFlag1("Y");
		} else {
			setUcfDefectTypeFlag1("N");
		}
	}	
		
	public String getUcfDefectTypeFlag2() {
		return ucfDefectTypeFlag2;
	}
	public void setUcfDefectTypeFlag2(String ucfDefectTypeFlag2) {
		this.ucfDefectTypeFlag2 = ucfDefectTypeFlag2;
	}
	
	/**
	 * Same rules as isUserConfigurable1 but for ucfDefectTypeFlag2, including writing "N" into a
	 * null field as a side effect of reading it.
	 */
	public boolean isUserConfigurable2() {
		boolean config = false;
		if (ucfDefectTypeFlag2 == null) ucfDefectTypeFlag2 = "N";
		if (ucfDefectTypeFlag2 != null && "Y".equals(ucfDefectTypeFlag2)) 
			config = true;
		
		return config;
	}

	/**
	 * Maps true to "Y" and false to "N" for the second flag slot.
	 */
	public void setUserConfigurable2 (boolean isUserConfigurable) {
		if (isUserConfigurable) {
			setUcfDefectTypeFlag2("Y");
		} else {
			setUcfDefectTypeFlag2("N");
		}
	}	
			

	public String getDefectDescription() {
		return defectDescription;
	}
	public void setDefectDescription(String defectDescription) {
		this.defectDescription = defectDescription;
	}
	public String getUcfDefectTypeVch1() {
		return ucfDefectTypeVch1;
	}
	public void setUcfDefectTypeVch1(String ucfDefectTypeVch1) {
		this.ucfDefectTypeVch1 = ucfDefectTypeVch1;
	}

	/**
	 * Never returns null. A field left null by a constructor reads as "N"; any other stored
	 * string, including an empty one, is returned as is.
	 */
	public String getApprovedFlag() {
		if (approvedFlag == null)
			return "N";
		else
			return approvedFlag;
	}


	/**
	 * Turns null into "N" before storing, while any other value is stored unchanged with no check
	 * against "Y" or "N".
	 */
	public void setApprovedFlag(String approvedFlag) {
		if (approvedFlag == null){
			this.approvedFlag = "N";
		} else {
			this.approvedFlag = approvedFlag;
		}
	}
	
	/**
	 * Accessors from here to the end pass values straight through, with no null defaults and no
	 * conversion.
	 */
	public String getUcfDefectTypeVch2() {
		return ucfDefectTypeVch2;
	}
	public void setUcfDefectTypeVch2(String ucfDefectTypeVch2) {
		this.ucfDefectTypeVch2 = ucfDefectTypeVch2;
	}
	public String getUcfDefectTypeVch3() {
		return ucfDefectTypeVch3;
	}
	public void setUcfDefectTypeVch3(String ucfDefectTypeVch3) {
		this.ucfDefectTypeVch3 = ucfDefectTypeVch3;
	}
	public String getUcfDefectTypeVch4() {
		return ucfDefectTypeVch4;
	}
	public void setUcfDefectTypeVch4(String ucfDefectTypeVch4) {
		this.ucfDefectTypeVch4 = ucfDefectTypeVch4;
	}
	public String getUcfDefectTypeVch5() {
		return ucfDefectTypeVch5;
	}
	public void setUcfDefectTypeVch5(String ucfDefectTypeVch5) {
		this.ucfDefectTypeVch5 = ucfDefectTypeVch5;
	}
	public String getUcfDefectTypeVch6() {
		return ucfDefectTypeVch6;
	}
	public void setUcfDefectTypeVch6(String ucfDefectTypeVch6) {
		this.ucfDefectTypeVch6 = ucfDefectTypeVch6;
	}
	public String getUcfDefectTypeVch7() {
		return ucfDefectTypeVch7;
	}
	public void setUcfDefectTypeVch7(String ucfDefectTypeVch7) {
		this.ucfDefectTypeVch7 = ucfDefectTypeVch7;
	}
	public String getUcfDefectTypeVch8() {
		return ucfDefectTypeVch8;
	}
	public void setUcfDefectTypeVch8(String ucfDefectTypeVch8) {
		this.ucfDefectTypeVch8 = ucfDefectTypeVch8;
	}
	public String getUcfDefectTypeVch9() {
		return ucfDefectTypeVch9;
	}
	public void setUcfDefectTypeVch9(String ucfDefectTypeVch9) {
		this.ucfDefectTypeVch9 = ucfDefectTypeVch9;
	}
	public String getUcfDefectTypeVch10() {
		return ucfDefectTypeVch10;
	}
	public void setUcfDefectTypeVch10(String ucfDefectTypeVch10) {
		this.ucfDefectTypeVch10 = ucfDefectTypeVch10;
	}
	public String getUcfDefectTypeVch11() {
		return ucfDefectTypeVch11;
	}
	public void setUcfDefectTypeVch11(String ucfDefectTypeVch11) {
		this.ucfDefectTypeVch11 = ucfDefectTypeVch11;
	}
	public String getUcfDefectTypeVch12() {
		return ucfDefectTypeVch12;
	}
	public void setUcfDefectTypeVch12(String ucfDefectTypeVch12) {
		this.ucfDefectTypeVch12 = ucfDefectTypeVch12;
	}
	public String getUcfDefectTypeVch13() {
		return ucfDefectTypeVch13;
	}
	public void setUcfDefectTypeVch13(String ucfDefectTypeVch13) {
		this.ucfDefectTypeVch13 = ucfDefectTypeVch13;
	}
	public String getUcfDefectTypeVch14() {
		return ucfDefectTypeVch14;
	}
	public void setUcfDefectTypeVch14(String ucfDefectTypeVch14) {
		this.ucfDefectTypeVch14 = ucfDefectTypeVch14;
	}
	public String getUcfDefectTypeVch15() {
		return ucfDefectTypeVch15;
	}
	public void setUcfDefectTypeVch15(String ucfDefectTypeVch15) {
		this.ucfDefectTypeVch15 = ucfDefectTypeVch15;
	}
	public Double getUcfDefectTypeNum1() {
		return ucfDefectTypeNum1;
	}
	public void setUcfDefectTypeNum1(Double ucfDefectTypeNum1) {
		this.ucfDefectTypeNum1 = ucfDefectTypeNum1;
	}
	public Double getUcfDefectTypeNum2() {
		return ucfDefectTypeNum2;
	}
	public void setUcfDefectTypeNum2(Double ucfDefectTypeNum2) {
		this.ucfDefectTypeNum2 = ucfDefectTypeNum2;
	}
	public Double getUcfDefectTypeNum3() {
		return ucfDefectTypeNum3;
	}
	public void setUcfDefectTypeNum3(Double ucfDefectTypeNum3) {
		this.ucfDefectTypeNum3 = ucfDefectTypeNum3;
	}
	public Double getUcfDefectTypeNum4() {
		return ucfDefectTypeNum4;
	}
	public void setUcfDefectTypeNum4(Double ucfDefectTypeNum4) {
		this.ucfDefectTypeNum4 = ucfDefectTypeNum4;
	}
	public Double getUcfDefectTypeNum5() {
		return ucfDefectTypeNum5;
	}
	public void setUcfDefectTypeNum5(Double ucfDefectTypeNum5) {
		this.ucfDefectTypeNum5 = ucfDefectTypeNum5;
	}
	public Date getUcfDefectTypeDate1() {
		return ucfDefectTypeDate1;
	}
	public void setUcfDefectTypeDate1(Date ucfDefectTypeDate1) {
		this.ucfDefectTypeDate1 = ucfDefectTypeDate1;
	}
	public Date getUcfDefectTypeDate2() {
		return ucfDefectTypeDate2;
	}
	public void setUcfDefectTypeDate2(Date ucfDefectTypeDate2) {
		this.ucfDefectTypeDate2 = ucfDefectTypeDate2;
	}
	public Date getUcfDefectTypeDate3() {
		return ucfDefectTypeDate3;
	}
	public void setUcfDefectTypeDate3(Date ucfDefectTypeDate3) {
		this.ucfDefectTypeDate3 = ucfDefectTypeDate3;
	}
	public Date getUcfDefectTypeDate4() {
		return ucfDefectTypeDate4;
	}
	public void setUcfDefectTypeDate4(Date ucfDefectTypeDate4) {
		this.ucfDefectTypeDate4 = ucfDefectTypeDate4;
	}
	public Date getUcfDefectTypeDate5() {
		return ucfDefectTypeDate5;
	}
	public void setUcfDefectTypeDate5(Date ucfDefectTypeDate5) {
		this.ucfDefectTypeDate5 = ucfDefectTypeDate5;
	}
	/**
	 * Flag3 to Flag5 have no boolean view like the first two flags, so callers see the raw stored
	 * string, which may be null.
	 */
	public String getUcfDefectTypeFlag3() {
		return ucfDefectTypeFlag3;
	}
	public void setUcfDefectTypeFlag3(String ucfDefectTypeFlag3) {
		this.ucfDefectTypeFlag3 = ucfDefectTypeFlag3;
	}
	public String getUcfDefectTypeFlag4() {
		return ucfDefectTypeFlag4;
	}
	public void setUcfDefectTypeFlag4(String ucfDefectTypeFlag4) {
		this.ucfDefectTypeFlag4 = ucfDefectTypeFlag4;
	}
	public String getUcfDefectTypeFlag5() {
		return ucfDefectTypeFlag5;
	}
	public void setUcfDefectTypeFlag5(String ucfDefectTypeFlag5) {
		this.ucfDefectTypeFlag5 = ucfDefectTypeFlag5;
	}
	public String getUcfDefectTypeVch2551() {
		return ucfDefectTypeVch2551;
	}
	public void setUcfDefectTypeVch2551(String ucfDefectTypeVch2551) {
		this.ucfDefectTypeVch2551 = ucfDefectTypeVch2551;
	}
	public String getUcfDefectTypeVch2552() {
		return ucfDefectTypeVch2552;
	}
	public void setUcfDefectTypeVch2552(String ucfDefectTypeVch2552) {
		this.ucfDefectTypeVch2552 = ucfDefectTypeVch2552;
	}
	public String getUcfDefectTypeVch2553() {
		return ucfDefectTypeVch2553;
	}
	public void setUcfDefectTypeVch2553(String ucfDefectTypeVch2553) {
		this.ucfDefectTypeVch2553 = ucfDefectTypeVch2553;
	}
	/**
	 * The last two string slots, like the rest, are copied by updateWithValuesFrom and set only by
	 * the full constructor.
	 */
	public String getUcfDefectTypeVch40001() {
		return ucfDefectTypeVch40001;
	}
	public void setUcfDefectTypeVch40001(String ucfDefectTypeVch40001) {
		this.ucfDefectTypeVch40001 = ucfDefectTypeVch40001;
	}
	public String getUcfDefectTypeVch40002() {
		return ucfDefectTypeVch40002;
	}
	public void setUcfDefectTypeVch40002(String ucfDefectTypeVch40002) {
		this.ucfDefectTypeVch40002 = ucfDefectTypeVch40002;
	}
	
}
