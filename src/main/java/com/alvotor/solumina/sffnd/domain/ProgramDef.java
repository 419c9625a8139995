package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.systemadmin.program.Program;
import com.alvotor.solumina.systemadmin.program.ProgramId;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * ProgramDef entities are UCF defined programs
 */
public class ProgramDef implements Serializable,  Program
{	
	/**
	 * Fixed at 1 for the default serialized form; changing it makes instances serialized under the
	 * old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Key of the record; getProgramId wraps this value, and none of the constructors or setters
	 * check it for null or emptiness.
	 */
	private String program;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Boxed so it can be left unset; isObsolete turns null into false, while getObsoleteRecordFlag
	 * returns the raw null.
	 */
	private Boolean obsoleteRecordFlag;
	private String programDesc;
	/**
	 * ucfProgramVch1 and ucfProgramVch2 are also read and written through getProgramVarchar1/2 and
	 * changeProgramVarchar1/2.
	 */
	private String ucfProgramVch1;
	private String ucfProgramVch2;
	/**
	 * ucfProgramFlag1 also has the alias accessors getProgramFlag1 and changeProgramFlag1; flags 2
	 * to 5 only have bean accessors.
	 */
	private Character ucfProgramFlag1;
	private String ucfProgramVch3;
	private String ucfProgramVch4;
	private String ucfProgramVch5;
	private String ucfProgramVch6;
	private String ucfProgramVch7;
	private String ucfProgramVch8;
	private String ucfProgramVch9;
	private String ucfProgramVch10;
	private String ucfProgramVch11;
	private String ucfProgramVch12;
	private String ucfProgramVch13;
	private String ucfProgramVch14;
	private String ucfProgramVch15;
	/**
	 * The numeric fields hold whatever BigDecimal reference the setter receives, with no scale or
	 * range applied.
	 */
	private BigDecimal ucfProgramNum1;
	private BigDecimal ucfProgramNum2;
	private BigDecimal ucfProgramNum3;
	private BigDecimal ucfProgramNum4;
	private BigDecimal ucfProgramNum5;
	/**
	 * The date fields keep the passed Date object itself, so a caller that later mutates that Date
	 * changes this record too.
	 */
	private Date ucfProgramDate1;
	private Date ucfProgramDate2;
	private Date ucfProgramDate3;
	private Date ucfProgramDate4;
	private Date ucfProgramDate5;
	private Character ucfProgramFlag2;
	private Character ucfProgramFlag3;
	private Character ucfProgramFlag4;
	private Character ucfProgramFlag5;
	/**
	 * These wider text fields only have bean accessors, and nothing in this class limits their
	 * length.
	 */
	private String ucfProgramVch2551;
	private String ucfProgramVch2552;
	private String ucfProgramVch2553;
	private String ucfProgramVch40001;
	private String ucfProgramVch40002;
	/**
	 * Stays null until the first setUserField call, so getUserField must treat a missing map as
	 * "no value".
	 */
	private Map<String, Object> userFields;
	
	/**
	 * A no-argument constructor leaves every field null, including the program key and the
	 * obsolete flag.
	 */
	public ProgramDef() {
	}

	/**
	 * Only the key is set; isObsolete on this instance throws until the flag is assigned.
	 */
	public ProgramDef(String program) {
		// With only the key set, the obsolete flag is null, so isObsolete returns false;
		// getUserField returns null because the map does not exist yet.
		this.program = program;
	}

	/**
	 * Sets the key and the two audit columns; lastAction, the obsolete flag, the description and
	 * every UCF field stay null.
	 */
	public ProgramDef(String program, String updtUserid, Date timeStamp) {
		this.program = program;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	/**
	 * Fills the key, the audit columns, the description and the first two text and flag fields;
	 * every other UCF field stays null.
	 */
	public ProgramDef(String program, String updtUserid, Date timeStamp,
			String lastAction, Boolean obsoleteRecordFlag,
			String programDesc, String ucfProgramVch1, String ucfProgramVch2, Character ucfProgramFlag1) {
		// Arguments are stored as given, without copying the Date or checking for null.
		this.program = program;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.programDesc = programDesc;
		this.ucfProgramVch1 = ucfProgramVch1;
		this.ucfProgramVch2 = ucfProgramVch2;
		this.ucfProgramFlag1 = ucfProgramFlag1;
	}

	/**
	 * getProgramId wraps this same value in a new ProgramId on each call.
	 */
	public String getProgram() {
		return this.program;
	}

	public void setProgram(String program) {
		this.program = program;
	}
	
	/**
	 * getUpdateUserId returns this same field.
	 */
	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * getUpdateTimestamp returns this same Date reference.
	 */
	public Date getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	/**
	 * May return null; callers that need a plain boolean should use isObsolete.
	 */
	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getProgramDesc() {
		return this.programDesc;
	}

	public void setProgramDesc(String programDesc) {
		this.programDesc = programDesc;
	}

	public String getUcfProgramVch1() {
		return this.ucfProgramVch1;
	}

	public void setUcfProgramVch1(String ucfProgramVch1) {
		this.ucfProgramVch1 = ucfProgramVch1;
	}

	public String getUcfProgramVch2() {
		return this.ucfProgramVch2;
	}

	public void setUcfProgramVch2(String ucfProgramVch2) {
		this.ucfProgramVch2 = ucfProgramVch2;
	}

	public Character getUcfProgramFlag1() {
		return this.ucfProgramFlag1;
	}

	public void setUcfProgramFlag1(Character ucfProgramFlag1) {
		this.ucfProgramFlag1 = ucfProgramFlag1;
	}

	/**
	 * A new ProgramId is built from the current program value on each call, so a later setProgram
	 * changes what this returns.
	 */
	@Override
	public ProgramId getProgramId(){
		// If no key has been set, the ProgramId is built from a null program.
		return new ProgramId(program);
	}
	
	/**
	 * Writes the same field as setObsoleteRecordFlag; the change and get methods are aliases over
	 * the same columns.
	 */
	public void changeObsoleteRecordFlag(Boolean flag){
		this.obsoleteRecordFlag = flag;
	}
	
	/**
	 * Alias of setProgramDesc, so both getProgramDesc and getProgramDescription return the new
	 * text.
	 */
	public void changeProgramDescription(String text){
		this.programDesc = text;
	}
	
	/**
	 * Writes ucfProgramFlag1, which is also read by getUcfProgramFlag1.
	 */
	public void changeProgramFlag1(Character flag){
		this.ucfProgramFlag1 = flag;
	}
	
	/**
	 * Writes ucfProgramVch1, the same field setUcfProgramVch1 writes.
	 */
	public void changeProgramVarchar1(String text){
		this.ucfProgramVch1 = text;
	}
	
	public void changeProgramVarchar2(String text){
		this.ucfProgramVch2 = text;
	}
	
	/**
	 * Returns the same value as getProgramDesc.
	 */
	public String getProgramDescription(){
		return this.programDesc;
	}
	
	public Character getProgramFlag1(){
		return this.ucfProgramFlag1;
	}
	
	public String getProgramVarchar1(){
		return this.ucfProgramVch1;
	}
	
	public String getProgramVarchar2(){
		return this.ucfProgramVch2;
	}
	
	/**
	 * Returns the same Date object as getTimeStamp, so changes made to it are seen by both
	 * getters.
	 */
	public Date getUpdateTimestamp(){
		return this.timeStamp;
	}
	
	public String getUpdateUserId(){
		return this.updtUserid;
	}
	
	/**
	 * A record with no obsolete flag set counts as not obsolete.
	 */
	public boolean isObsolete(){
		// Example: a flag of Boolean.TRUE gives true, Boolean.FALSE gives false, and null gives
		// false.
		return obsoleteRecordFlag == null ? false : obsoleteRecordFlag.booleanValue();
	}
	
	/**
	 * A null map or an absent key both give null, so a field stored with a null value looks the
	 * same as one never set.
	 */
	public Object getUserField(String field){
		 // The map is only created by setUserField, so a record that never stored a user field
		 // returns null here.
		 if (userFields == null){
			 return null;
		 }
		 // HashMap allows a null key, so getUserField(null) returns whatever setUserField(null,
		 // value) stored.
		 return userFields.get(field);
	}
	
	/**
	 * Creates the map lazily on first use; a later call for the same field replaces the earlier
	 * value.
	 */
	public void setUserField(String field, Object fieldValue){
	    // One branch reuses the existing map and the other creates it, so the put below always
	    // runs on a non-null map.
	    if (userFields != null) {
	      // HashMap.put already replaces an existing key, so removing first gives the same end
	      // state.
	      if (userFields.containsKey(field)) {
	        userFields.remove(field);
	      }
	    } else{
	      // The HashMap has no synchronization, so concurrent setUserField calls on one instance
	      // need locking outside this class.
	      userFields = new HashMap<String, Object>();
	    }
	    // The value is stored by reference. Example: setUserField("a", 1) then setUserField("a",
	    // 2) leaves getUserField("a") returning 2.
	    userFields.put(field, fieldValue);
	}

	/**
	 * ucfProgramVch3 through ucfProgramVch15 are reachable only through their bean accessors; no
	 * change* or alias getter touches them.
	 */
	public String getUcfProgramVch3() {
		return this.ucfProgramVch3;
	}

	public void setUcfProgramVch3(String ucfProgramVch3) {
		this.ucfProgramVch3 = ucfProgramVch3;
	}

	public String getUcfProgramVch4() {
		return this.ucfProgramVch4;
	}

	public void setUcfProgramVch4(String ucfProgramVch4) {
		this.ucfProgramVch4 = ucfProgramVch4;
	}

	public String getUcfProgramVch5() {
		return this.ucfProgramVch5;
	}

	public void setUcfProgramVch5(String ucfProgramVch5) {
		this.ucfProgramVch5 = ucfProgramVch5;
	}

	public String getUcfProgramVch6() {
		return this.ucfProgramVch6;
	}

	public void setUcfProgramVch6(String ucfProgramVch6) {
		this.ucfProgramVch6 = ucfProgramVch6;
	}

	public String getUcfProgramVch7() {
		return this.ucfProgramVch7;
	}

	public void setUcfProgramVch7(String ucfProgramVch7) {
		this.ucfProgramVch7 = ucfProgramVch7;
	}

	public String getUcfProgramVch8() {
		return this.ucfProgramVch8;
	}

	public void setUcfProgramVch8(String ucfProgramVch8) {
		this.ucfProgramVch8 = ucfProgramVch8;
	}

	public String getUcfProgramVch9() {
		return this.ucfProgramVch9;
	}

	public void setUcfProgramVch9(String ucfProgramVch9) {
		this.ucfProgramVch9 = ucfProgramVch9;
	}

	public String getUcfProgramVch10() {
		return this.ucfProgramVch10;
	}

	public void setUcfProgramVch10(String ucfProgramVch10) {
		this.ucfProgramVch10 = ucfProgramVch10;
	}

	public String getUcfProgramVch11() {
		return this.ucfProgramVch11;
	}

	public void setUcfProgramVch11(String ucfProgramVch11) {
		this.ucfProgramVch11 = ucfProgramVch11;
	}

	public String getUcfProgramVch12() {
		return this.ucfProgramVch12;
	}

	public void setUcfProgramVch12(String ucfProgramVch12) {
		this.ucfProgramVch12 = ucfProgramVch12;
	}

	public String getUcfProgramVch13() {
		return this.ucfProgramVch13;
	}

	public void setUcfProgramVch13(String ucfProgramVch13) {
		this.ucfProgramVch13 = ucfProgramVch13;
	}

	public String getUcfProgramVch14() {
		return this.ucfProgramVch14;
	}

	public void setUcfProgramVch14(String ucfProgramVch14) {
		this.ucfProgramVch14 = ucfProgramVch14;
	}

	public String getUcfProgramVch15() {
		return this.ucfProgramVch15;
	}

	public void setUcfProgramVch15(String ucfProgramVch15) {
		this.ucfProgramVch15 = ucfProgramVch15;
	}

	/**
	 * Returns the stored reference, which is null until setUcfProgramNum1 is called, because no
	 * constructor sets it.
	 */
	public BigDecimal getUcfProgramNum1() {
		return this.ucfProgramNum1;
	}

	public void setUcfProgramNum1(BigDecimal ucfProgramNum1) {
		this.ucfProgramNum1 = ucfProgramNum1;
	}

	public BigDecimal getUcfProgramNum2() {
		return this.ucfProgramNum2;
	}

	public void setUcfProgramNum2(BigDecimal ucfProgramNum2) {
		this.ucfProgramNum2 = ucfProgramNum2;
	}

	public BigDecimal getUcfProgramNum3() {
		return this.ucfProgramNum3;
	}

	public void setUcfProgramNum3(BigDecimal ucfProgramNum3) {
		this.ucfProgramNum3 = ucfProgramNum3;
	}

	public BigDecimal getUcfProgramNum4() {
		return this.ucfProgramNum4;
	}

	public void setUcfProgramNum4(BigDecimal ucfProgramNum4) {
		this.ucfProgramNum4 = ucfProgramNum4;
	}

	public BigDecimal getUcfProgramNum5() {
		return this.ucfProgramNum5;
	}

	public void setUcfProgramNum5(BigDecimal ucfProgramNum5) {
		this.ucfProgramNum5 = ucfProgramNum5;
	}

	/**
	 * Returns the stored Date object itself, not a copy.
	 */
	public Date getUcfProgramDate1() {
		return this.ucfProgramDate1;
	}

	public void setUcfProgramDate1(Date ucfProgramDate1) {
		this.ucfProgramDate1 = ucfProgramDate1;
	}

	public Date getUcfProgramDate2() {
		return this.ucfProgramDate2;
	}

	public void setUcfProgramDate2(Date ucfProgramDate2) {
		this.ucfProgramDate2 = ucfProgramDate2;
	}

	public Date getUcfProgramDate3() {
		return this.ucfProgramDate3;
	}

	public void setUcfProgramDate3(Date ucfProgramDate3) {
		this.ucfProgramDate3 = ucfProgramDate3;
	}

	public Date getUcfProgramDate4() {
		return this.ucfProgramDate4;
	}

	public void setUcfProgramDate4(Date ucfProgramDate4) {
		this.ucfProgramDate4 = ucfProgramDate4;
	}

	public Date getUcfProgramDate5() {
		return this.ucfProgramDate5;
	}

	public void setUcfProgramDate5(Date ucfProgramDate5) {
		this.ucfProgramDate5 = ucfProgramDate5;
	}

	/**
	 * Flags 2 to 5 accept any Character, including null; this class checks no allowed values.
	 */
	public Character getUcfProgramFlag2() {
		return this.ucfProgramFlag2;
	}

	public void setUcfProgramFlag2(Character ucfProgramFlag2) {
		this.ucfProgramFlag2 = ucfProgramFlag2;
	}

	public Character getUcfProgramFlag3() {
		return this.ucfProgramFlag3;
	}

	public void setUcfProgramFlag3(Character ucfProgramFlag3) {
		this.ucfProgramFlag3 = ucfProgramFlag3;
	}

	public Character getUcfProgramFlag4() {
		return this.ucfProgramFlag4;
	}

	public void setUcfProgramFlag4(Character ucfProgramFlag4) {
		this.ucfProgramFlag4 = ucfProgramFlag4;
	}

	public Character getUcfProgramFlag5() {
		return this.ucfProgramFlag5;
	}

	public void setUcfProgramFlag5(Character ucfProgramFlag5) {
		this.ucfProgramFlag5 = ucfProgramFlag5;
	}

	/**
	 * The three ucfProgramVch255n fields are independent text columns that no constructor fills.
	 */
	public String getUcfProgramVch2551() {
		return this.ucfProgramVch2551;
	}

	public void setUcfProgramVch2551(String ucfProgramVch2551) {
		this.ucfProgramVch2551 = ucfProgramVch2551;
	}

	public String getUcfProgramVch2552() {
		return this.ucfProgramVch2552;
	}

	public void setUcfProgramVch2552(String ucfProgramVch2552) {
		this.ucfProgramVch2552 = ucfProgramVch2552;
	}

	public String getUcfProgramVch2553() {
		return this.ucfProgramVch2553;
	}

	public void setUcfProgramVch2553(String ucfProgramVch2553) {
		this.ucfProgramVch2553 = ucfProgramVch2553;
	}

	/**
	 * ucfProgramVch40001 and ucfProgramVch40002 start null under every constructor and change only
	 * through their setters.
	 */
	public String getUcfProgramVch40001() {
		return this.ucfProgramVch40001;
	}

	public void setUcfProgramVch40001(String ucfProgramVch40001) {
		this.ucfProgramVch40001 = ucfProgramVch40001;
	}

	public String getUcfProgramVch40002() {
		return this.ucfProgramVch40002;
	}

	public void setUcfProgramVch40002(String ucfProgramVch40002) {
		this.ucfProgramVch40002 = ucfProgramVch40002;
	}
	
}
