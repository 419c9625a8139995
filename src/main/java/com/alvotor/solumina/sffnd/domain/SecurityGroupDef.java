/*
 * Holds one security group record as a mutable, serializable bean and exposes the same private
 * fields through two sets of accessors: plain get/set pairs, and the getX/changeX methods it
 * implements from SecurityGroup. A value stored through either name is read back unchanged through
 * the other, since every accessor reads or writes a field directly with no copying, conversion or
 * validation. The issuing agency and the group type are held as linked IssuingAgencyDef and
 * SecurityGroupTypeDef objects. The SecurityGroup view reduces each link to its string key and
 * yields null while the link is unset.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.systemadmin.securitygroup.SecurityGroup;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SecurityGroupDef implements Serializable, SecurityGroup {

	/**
	 * Pinning the serialization id at 1L keeps the stream id fixed when fields are added or
	 * removed, so older serialized forms still load; fields missing from the stream come back as
	 * null, or false for the flag's field initializer only when a constructor runs, which
	 * deserialization skips for this class.
	 */
	private static final long serialVersionUID = 1L;
	private String securityGroup;
	/**
	 * Read as a string by getIssuingAgency and as the object itself by getIssuingAgencyDef;
	 * serializing this record with the link set also writes the linked object, so its class must
	 * be serializable too.
	 */
	private IssuingAgencyDef issuingAgencyDef;
	/**
	 * Read as a string by getSecurityGroupType and as the whole object by getSecurityGroupTypeDef;
	 * a non-null link is written along with this record when it is serialized.
	 */
	private SecurityGroupTypeDef securityGroupTypeDef;
	/**
	 * Written by both setExpirationDate and changeExpirationDate, which are interchangeable.
	 */
	private Date expirationDate;
	private String updtUserid;
	/**
	 * Shared by getTimeStamp and getUpdateTimestamp, and updtUserid likewise by getUpdtUserid and
	 * getUpdateUserId; nothing in this class sets either value on its own.
	 */
	private Date timeStamp;
	private String lastAction;
	/**
	 * Starts as false only for the no-argument constructor; the five-argument constructor and both
	 * setters overwrite it, and null is accepted.
	 */
	private Boolean obsoleteRecordFlag = false;
	private String securityGroupDesc;
	/**
	 * Each of the fifteen text slots below, like the number, date and flag slots after them, is
	 * written by a setUcfSecGrp... setter and a changeSecGroup... method and read by the matching
	 * pair of getters.
	 */
	private String ucfSecGrpVch1;
	private String ucfSecGrpVch2;
	private String ucfSecGrpVch3;
	private String ucfSecGrpVch4;
	private String ucfSecGrpVch5;
	private String ucfSecGrpVch6;
	private String ucfSecGrpVch7;
	private String ucfSecGrpVch8;
	private String ucfSecGrpVch9;
	private String ucfSecGrpVch10;
	private String ucfSecGrpVch11;
	private String ucfSecGrpVch12;
	private String ucfSecGrpVch13;
	private String ucfSecGrpVch14;
	private String ucfSecGrpVch15;
	/**
	 * The five numeric slots are BigDecimal, so a stored value keeps its own scale; they map
	 * one-to-one onto changeSecGroupNumber1-5 and getSecGroupNumber1-5.
	 */
	private BigDecimal ucfSecGrpNum1;
	private BigDecimal ucfSecGrpNum2;
	private BigDecimal ucfSecGrpNum3;
	private BigDecimal ucfSecGrpNum4;
	private BigDecimal ucfSecGrpNum5;
	/**
	 * Each slot holds the caller's Date instance itself, so changing that Date object later also
	 * changes what this record returns.
	 */
	private Date ucfSecGrpDate1;
	private Date ucfSecGrpDate2;
	private Date ucfSecGrpDate3;
	private Date ucfSecGrpDate4;
	private Date ucfSecGrpDate5;
	/**
	 * Boxed Character, so an unset flag reads as null rather than a default character.
	 */
	private Character ucfSecGrpFlag1;
	private Character ucfSecGrpFlag2;
	private Character ucfSecGrpFlag3;
	private Character ucfSecGrpFlag4;
	private Character ucfSecGrpFlag5;
	
	/**
	 * Unlike the slots above, these five text fields have only plain getters and setters and no
	 * SecurityGroup counterpart.
	 */
	private String ucfSecGrpVch2551;
	private String ucfSecGrpVch2552;
	private String ucfSecGrpVch2553;
	private String ucfSecGrpVch40001;
	private String ucfSecGrpVch40002;
	
	

	/**
	 * Every field stays null except obsoleteRecordFlag, which keeps its initial false.
	 */
	public SecurityGroupDef() {
		super();
	}

	/**
	 * Sets only the key, audit fields and obsolete flag; the description, expiration date, links
	 * and all custom slots stay null until set separately, and a null obsoleteRecordFlag replaces
	 * the default false.
	 */
	public SecurityGroupDef(String securityGroup, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag) {
		super();
		this.securityGroup = securityGroup;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getSecurityGroup() {
		return securityGroup;
	}

	public void setSecurityGroup(String securityGroup) {
		this.securityGroup = securityGroup;
	}

	public IssuingAgencyDef getIssuingAgencyDef() {
		return issuingAgencyDef;
	}

	public void setIssuingAgencyDef(IssuingAgencyDef issuingAgencyDef) {
		this.issuingAgencyDef = issuingAgencyDef;
	}

	public SecurityGroupTypeDef getSecurityGroupTypeDef() {
		return securityGroupTypeDef;
	}

	public void setSecurityGroupTypeDef(SecurityGroupTypeDef securityGroupTypeDef) {
		this.securityGroupTypeDef = securityGroupTypeDef;
	}

	/**
	 * Returns the stored instance, not a copy, so mutating the result changes this record.
	 */
	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public String getUpdtUserid() {
		return updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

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

	/**
	 * May return null if null was passed in, so unboxing the result straight to boolean can throw
	 * NullPointerException.
	 */
	public Boolean getObsoleteRecordFlag() {
		return obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getSecurityGroupDesc() {
		return securityGroupDesc;
	}

	public void setSecurityGroupDesc(String securityGroupDesc) {
		this.securityGroupDesc = securityGroupDesc;
	}

	public String getUcfSecGrpVch1() {
		return ucfSecGrpVch1;
	}

	public void setUcfSecGrpVch1(String ucfSecGrpVch1) {
		this.ucfSecGrpVch1 = ucfSecGrpVch1;
	}

	public String getUcfSecGrpVch2() {
		return ucfSecGrpVch2;
	}

	public void setUcfSecGrpVch2(String ucfSecGrpVch2) {
		this.ucfSecGrpVch2 = ucfSecGrpVch2;
	}

	public String getUcfSecGrpVch3() {
		return ucfSecGrpVch3;
	}

	public void setUcfSecGrpVch3(String ucfSecGrpVch3) {
		this.ucfSecGrpVch3 = ucfSecGrpVch3;
	}

	public String getUcfSecGrpVch4() {
		return ucfSecGrpVch4;
	}

	public void setUcfSecGrpVch4(String ucfSecGrpVch4) {
		this.ucfSecGrpVch4 = ucfSecGrpVch4;
	}

	public String getUcfSecGrpVch5() {
		return ucfSecGrpVch5;
	}

	public void setUcfSecGrpVch5(String ucfSecGrpVch5) {
		this.ucfSecGrpVch5 = ucfSecGrpVch5;
	}

	public String getUcfSecGrpVch6() {
		return ucfSecGrpVch6;
	}

	public void setUcfSecGrpVch6(String ucfSecGrpVch6) {
		this.ucfSecGrpVch6 = ucfSecGrpVch6;
	}

	public String getUcfSecGrpVch7() {
		return ucfSecGrpVch7;
	}

	public void setUcfSecGrpVch7(String ucfSecGrpVch7) {
		this.ucfSecGrpVch7 = ucfSecGrpVch7;
	}

	public String getUcfSecGrpVch8() {
		return ucfSecGrpVch8;
	}

	public void setUcfSecGrpVch8(String ucfSecGrpVch8) {
		this.ucfSecGrpVch8 = ucfSecGrpVch8;
	}

	public String getUcfSecGrpVch9() {
		return ucfSecGrpVch9;
	}

	public void setUcfSecGrpVch9(String ucfSecGrpVch9) {
		this.ucfSecGrpVch9 = ucfSecGrpVch9;
	}

	public String getUcfSecGrpVch10() {
		return ucfSecGrpVch10;
	}

	public void setUcfSecGrpVch10(String ucfSecGrpVch10) {
		this.ucfSecGrpVch10 = ucfSecGrpVch10;
	}

	public String getUcfSecGrpVch11() {
		return ucfSecGrpVch11;
	}

	public void setUcfSecGrpVch11(String ucfSecGrpVch11) {
		this.ucfSecGrpVch11 = ucfSecGrpVch11;
	}

	public String getUcfSecGrpVch12() {
		return ucfSecGrpVch12;
	}

	public void setUcfSecGrpVch12(String ucfSecGrpVch12) {
		this.ucfSecGrpVch12 = ucfSecGrpVch12;
	}

	public String getUcfSecGrpVch13() {
		return ucfSecGrpVch13;
	}

	public void setUcfSecGrpVch13(String ucfSecGrpVch13) {
		this.ucfSecGrpVch13 = ucfSecGrpVch13;
	}

	public String getUcfSecGrpVch14() {
		return ucfSecGrpVch14;
	}

	public void setUcfSecGrpVch14(String ucfSecGrpVch14) {
		this.ucfSecGrpVch14 = ucfSecGrpVch14;
	}

	public String getUcfSecGrpVch15() {
		return ucfSecGrpVch15;
	}

	public void setUcfSecGrpVch15(String ucfSecGrpVch15) {
		this.ucfSecGrpVch15 = ucfSecGrpVch15;
	}

	public BigDecimal getUcfSecGrpNum1() {
		return ucfSecGrpNum1;
	}

	public void setUcfSecGrpNum1(BigDecimal ucfSecGrpNum1) {
		this.ucfSecGrpNum1 = ucfSecGrpNum1;
	}

	public BigDecimal getUcfSecGrpNum2() {
		return ucfSecGrpNum2;
	}

	public void setUcfSecGrpNum2(BigDecimal ucfSecGrpNum2) {
		this.ucfSecGrpNum2 = ucfSecGrpNum2;
	}

	public BigDecimal getUcfSecGrpNum3() {
		return ucfSecGrpNum3;
	}

	public void setUcfSecGrpNum3(BigDecimal ucfSecGrpNum3) {
		this.ucfSecGrpNum3 = ucfSecGrpNum3;
	}

	public BigDecimal getUcfSecGrpNum4() {
		return ucfSecGrpNum4;
	}

	public void setUcfSecGrpNum4(BigDecimal ucfSecGrpNum4) {
		this.ucfSecGrpNum4 = ucfSecGrpNum4;
	}

	public BigDecimal getUcfSecGrpNum5() {
		return ucfSecGrpNum5;
	}

	public void setUcfSecGrpNum5(BigDecimal ucfSecGrpNum5) {
		this.ucfSecGrpNum5 = ucfSecGrpNum5;
	}

	public Date getUcfSecGrpDate1() {
		return ucfSecGrpDate1;
	}

	public void setUcfSecGrpDate1(Date ucfSecGrpDate1) {
		this.ucfSecGrpDate1 = ucfSecGrpDate1;
	}

	public Date getUcfSecGrpDate2() {
		return ucfSecGrpDate2;
	}

	public void setUcfSecGrpDate2(Date ucfSecGrpDate2) {
		this.ucfSecGrpDate2 = ucfSecGrpDate2;
	}

	public Date getUcfSecGrpDate3() {
		return ucfSecGrpDate3;
	}

	public void setUcfSecGrpDate3(Date ucfSecGrpDate3) {
		this.ucfSecGrpDate3 = ucfSecGrpDate3;
	}

	public Date getUcfSecGrpDate4() {
		return ucfSecGrpDate4;
	}

	public void setUcfSecGrpDate4(Date ucfSecGrpDate4) {
		this.ucfSecGrpDate4 = ucfSecGrpDate4;
	}

	public Date getUcfSecGrpDate5() {
		return ucfSecGrpDate5;
	}

	public void setUcfSecGrpDate5(Date ucfSecGrpDate5) {
		this.ucfSecGrpDate5 = ucfSecGrpDate5;
	}

	public Character getUcfSecGrpFlag1() {
		return ucfSecGrpFlag1;
	}

	public void setUcfSecGrpFlag1(Character ucfSecGrpFlag1) {
		this.ucfSecGrpFlag1 = ucfSecGrpFlag1;
	}

	public Character getUcfSecGrpFlag2() {
		return ucfSecGrpFlag2;
	}

	public void setUcfSecGrpFlag2(Character ucfSecGrpFlag2) {
		this.ucfSecGrpFlag2 = ucfSecGrpFlag2;
	}

	public Character getUcfSecGrpFlag3() {
		return ucfSecGrpFlag3;
	}

	public void setUcfSecGrpFlag3(Character ucfSecGrpFlag3) {
		this.ucfSecGrpFlag3 = ucfSecGrpFlag3;
	}

	public Character getUcfSecGrpFlag4() {
		return ucfSecGrpFlag4;
	}

	public void setUcfSecGrpFlag4(Character ucfSecGrpFlag4) {
		this.ucfSecGrpFlag4 = ucfSecGrpFlag4;
	}

	public Character getUcfSecGrpFlag5() {
		return ucfSecGrpFlag5;
	}

	public void setUcfSecGrpFlag5(Character ucfSecGrpFlag5) {
		this.ucfSecGrpFlag5 = ucfSecGrpFlag5;
	}

	/**
	 * For example, after setUcfSecGrpVch1("A") this returns "A", and after
	 * changeSecGroupVarchar1("B") getUcfSecGrpVch1 returns "B"; slots 2 to 15 follow the same
	 * pairing.
	 */
	@Override
	public String getSecGroupVarchar1() {
		return ucfSecGrpVch1;
	}

	/**
	 * Same effect as setUcfSecGrpVch1, including storing null when given null.
	 */
	@Override
	public void changeSecGroupVarchar1(String secGroupVarchar1) {
		this.ucfSecGrpVch1 = secGroupVarchar1;
		
	}

	@Override
	public String getSecGroupVarchar2() {
		return ucfSecGrpVch2;
	}

	@Override
	public void changeSecGroupVarchar2(String secGroupVarchar2) {
		this.ucfSecGrpVch2 = secGroupVarchar2;
		
	}

	@Override
	public String getSecGroupVarchar3() {
		return ucfSecGrpVch3;
	}

	@Override
	public void changeSecGroupVarchar3(String secGroupVarchar3) {
		this.ucfSecGrpVch3 = secGroupVarchar3;
		
	}

	@Override
	public String getSecGroupVarchar4() {
		return ucfSecGrpVch4;
	}

	@Override
	public void changeSecGroupVarchar4(String secGroupVarchar4) {
		this.ucfSecGrpVch4 = secGroupVarchar4;
		
	}

	@Override
	public String getSecGroupVarchar5() {
		return ucfSecGrpVch5;
	}

	@Override
	public void changeSecGroupVarchar5(String secGroupVarchar5) {
		this.ucfSecGrpVch5 = secGroupVarchar5;
		
	}

	@Override
	public String getSecGroupVarchar6() {
		return ucfSecGrpVch6;
	}

	@Override
	public void changeSecGroupVarchar6(String secGroupVarchar6) {
		this.ucfSecGrpVch6 = secGroupVarchar6;
		
	}

	@Override
	public String getSecGroupVarchar7() {
		return ucfSecGrpVch7;
	}

	@Override
	public void changeSecGroupVarchar7(String secGroupVarchar7) {
		this.ucfSecGrpVch7 = secGroupVarchar7;
		
	}

	@Override
	public String getSecGroupVarchar8() {
		return ucfSecGrpVch8;
	}

	@Override
	public void changeSecGroupVarchar8(String secGroupVarchar8) {
		this.ucfSecGrpVch8 = secGroupVarchar8;
		
	}

	@Override
	public String getSecGroupVarchar9() {
		return ucfSecGrpVch9;
	}

	@Override
	public void changeSecGroupVarchar9(String secGroupVarchar9) {
		this.ucfSecGrpVch9 = secGroupVarchar9;
		
	}

	@Override
	public String getSecGroupVarchar10() {
		return ucfSecGrpVch10;
	}

	@Override
	public void changeSecGroupVarchar10(String secGroupVarchar10) {
		this.ucfSecGrpVch10 = secGroupVarchar10;
		
	}

	@Override
	public String getSecGroupVarchar11() {
		return ucfSecGrpVch11;
	}

	@Override
	public void changeSecGroupVarchar11(String secGroupVarchar11) {
		this.ucfSecGrpVch11 = secGroupVarchar11;
		
	}

	@Override
	public String getSecGroupVarchar12() {
		return ucfSecGrpVch12;
	}

	@Override
	public void changeSecGroupVarchar12(String secGroupVarchar12) {
		this.ucfSecGrpVch12 = secGroupVarchar12;
		
	}

	@Override
	public String getSecGroupVarchar13() {
		return ucfSecGrpVch13;
	}

	@Override
	public void changeSecGroupVarchar13(String secGroupVarchar13) {
		this.ucfSecGrpVch13 = secGroupVarchar13;
		
	}

	@Override
	public String getSecGroupVarchar14() {
		return ucfSecGrpVch14;
	}

	@Override
	public void changeSecGroupVarchar14(String secGroupVarchar14) {
		this.ucfSecGrpVch14 = secGroupVarchar14;
		
	}

	@Override
	public String getSecGroupVarchar15() {
		return ucfSecGrpVch15;
	}

	@Override
	public void changeSecGroupVarchar15(String secGroupVarchar15) {
		this.ucfSecGrpVch15 = secGroupVarchar15;
		
	}

	/**
	 * Reads ucfSecGrpNum1, the same value getUcfSecGrpNum1 returns; numbers 2 to 5 pair with their
	 * own fields in the same way.
	 */
	@Override
	public BigDecimal getSecGroupNumber1() {
		return ucfSecGrpNum1;
	}

	@Override
	public void changeSecGroupNumber1(BigDecimal secGroupNumber1) {
		this.ucfSecGrpNum1 = secGroupNumber1;
		
	}

	@Override
	public BigDecimal getSecGroupNumber2() {
		return ucfSecGrpNum2;
	}

	@Override
	public void changeSecGroupNumber2(BigDecimal secGroupNumber2) {
		this.ucfSecGrpNum2 = secGroupNumber2;
		
	}

	@Override
	public BigDecimal getSecGroupNumber3() {
		return ucfSecGrpNum3;
	}

	@Override
	public void changeSecGroupNumber3(BigDecimal secGroupNumber3) {
		this.ucfSecGrpNum3 = secGroupNumber3;
		
	}

	@Override
	public BigDecimal getSecGroupNumber4() {
		return ucfSecGrpNum4;
	}

	@Override
	public void changeSecGroupNumber4(BigDecimal secGroupNumber4) {
		this.ucfSecGrpNum4 = secGroupNumber4;
		
	}

	@Override
	public BigDecimal getSecGroupNumber5() {
		return ucfSecGrpNum5;
	}

	@Override
	public void changeSecGroupNumber5(BigDecimal secGroupNumber5) {
		this.ucfSecGrpNum5 = secGroupNumber5;
		
	}

	/**
	 * Reads ucfSecGrpDate1 directly, so the caller receives the stored Date object itself; dates 2
	 * to 5 pair with their own fields the same way.
	 */
	@Override
	public Date getSecGroupDate1() {
		return ucfSecGrpDate1;
	}

	@Override
	public void changeSecGroupDate1(Date secGroupDate1) {
		this.ucfSecGrpDate1 = secGroupDate1;
		
	}

	@Override
	public Date getSecGroupDate2() {
		return ucfSecGrpDate2;
	}

	@Override
	public void changeSecGroupDate2(Date secGroupDate2) {
		this.ucfSecGrpDate2 = secGroupDate2;
		
	}

	@Override
	public Date getSecGroupDate3() {
		return ucfSecGrpDate3;
	}

	@Override
	public void changeSecGroupDate3(Date secGroupDate3) {
		this.ucfSecGrpDate3 = secGroupDate3;
		
	}

	@Override
	public Date getSecGroupDate4() {
		return ucfSecGrpDate4;
	}

	@Override
	public void changeSecGroupDate4(Date secGroupDate4) {
		this.ucfSecGrpDate4 = secGroupDate4;
		
	}

	@Override
	public Date getSecGroupDate5() {
		return ucfSecGrpDate5;
	}

	@Override
	public void changeSecGroupDate5(Date secGroupDate5) {
		this.ucfSecGrpDate5 = secGroupDate5;
		
	}

	/**
	 * Reads ucfSecGrpFlag1, and flags 2 to 5 read their own fields; each returns null while unset.
	 */
	@Override
	public Character getSecGroupFlag1() {
		return ucfSecGrpFlag1;
	}

	@Override
	public void changeSecGroupFlag1(Character secGroupFlag1) {
		this.ucfSecGrpFlag1 = secGroupFlag1;
		
	}

	@Override
	public Character getSecGroupFlag2() {
		return ucfSecGrpFlag2;
	}

	@Override
	public void changeSecGroupFlag2(Character secGroupFlag2) {
		this.ucfSecGrpFlag2 = secGroupFlag2;
		
	}

	@Override
	public Character getSecGroupFlag3() {
		return ucfSecGrpFlag3;
	}

	@Override
	public void changeSecGroupFlag3(Character secGroupFlag3) {
		this.ucfSecGrpFlag3 = secGroupFlag3;
		
	}

	@Override
	public Character getSecGroupFlag4() {
		return ucfSecGrpFlag4;
	}

	@Override
	public void changeSecGroupFlag4(Character secGroupFlag4) {
		this.ucfSecGrpFlag4 = secGroupFlag4;
		
	}

	@Override
	public Character getSecGroupFlag5() {
		return ucfSecGrpFlag5;
	}

	@Override
	public void changeSecGroupFlag5(Character secGroupFlag5) {
		this.ucfSecGrpFlag5 = secGroupFlag5;
		
	}

	/**
	 * Same effect as setExpirationDate; the value is stored as given, with no check against
	 * timeStamp or the current time.
	 */
	@Override
	public void changeExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
		
	}

	/**
	 * Accepts null as well, after which getObsoleteRecordFlag also returns null instead of false.
	 */
	@Override
	public void changeObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		
	}

	/**
	 * Writes the field that both getSecurityGroupDesc and getSecurityGroupDescription read.
	 */
	@Override
	public void changeSecurityGroupDescription(String securityGroupDescription) {
		this.securityGroupDesc = securityGroupDescription;
	}

	/**
	 * Returns null while no IssuingAgencyDef is linked, otherwise the linked object's own value; a
	 * linked agency whose key is null also gives null, so null alone does not show whether the
	 * link is set.
	 */
	@Override
	public String getIssuingAgency() {
		return (issuingAgencyDef != null)
					? issuingAgencyDef.getIssuingAgency()
					: null;
	}

	@Override
	public String getSecurityGroupDescription() {
		return securityGroupDesc;
	}

	/**
	 * Follows the same null rule as getIssuingAgency: with no SecurityGroupTypeDef linked it
	 * returns null, otherwise the type string that object holds.
	 */
	@Override
	public String getSecurityGroupType() {
		return (securityGroupTypeDef != null)
				? securityGroupTypeDef.getSecurityGroupType()
				: null;
	}

	/**
	 * Same value as getTimeStamp, returned as the stored Date instance.
	 */
	@Override
	public Date getUpdateTimestamp() {
		return timeStamp;
	}

	/**
	 * Same value as getUpdtUserid.
	 */
	@Override
	public String getUpdateUserId() {
		return updtUserid;
	}

	/**
	 * Not reachable through SecurityGroup, so code holding only that interface cannot read or
	 * change this field.
	 */
	public String getUcfSecGrpVch2551() {
		return ucfSecGrpVch2551;
	}

	public void setUcfSecGrpVch2551(String ucfSecGrpVch2551) {
		this.ucfSecGrpVch2551 = ucfSecGrpVch2551;
	}

	public String getUcfSecGrpVch2552() {
		return ucfSecGrpVch2552;
	}

	public void setUcfSecGrpVch2552(String ucfSecGrpVch2552) {
		this.ucfSecGrpVch2552 = ucfSecGrpVch2552;
	}

	public String getUcfSecGrpVch2553() {
		return ucfSecGrpVch2553;
	}

	public void setUcfSecGrpVch2553(String ucfSecGrpVch2553) {
		this.ucfSecGrpVch2553 = ucfSecGrpVch2553;
	}

	/**
	 * Like the other fields in this last group, reachable only through this class's own getter and
	 * setter.
	 */
	public String getUcfSecGrpVch40001() {
		return ucfSecGrpVch40001;
	}

	public void setUcfSecGrpVch40001(String ucfSecGrpVch40001) {
		this.ucfSecGrpVch40001 = ucfSecGrpVch40001;
	}

	public String getUcfSecGrpVch40002() {
		return ucfSecGrpVch40002;
	}

	public void setUcfSecGrpVch40002(String ucfSecGrpVch40002) {
		this.ucfSecGrpVch40002 = ucfSecGrpVch40002;
	}
}
