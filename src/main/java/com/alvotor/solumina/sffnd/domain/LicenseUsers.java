/*
 * Holds one value per property for a LicenseUsers instance, paired with a LicenseUsersId and a
 * User, with no logic beyond storing and returning references. Callers either build an empty
 * instance and fill it through setters, or pass everything at once to one of the two argument
 * constructors. The shorter constructor leaves the fifteen Vch, five Num, five Date and five Flag
 * slots null. Nothing is validated, copied or derived, so each getter returns exactly the object
 * last handed to the constructor or matching setter, including null.
 */
package com.alvotor.solumina.sffnd.domain;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements Serializable without declaring serialVersionUID, so Java derives the stream version
 * from the class shape; adding, removing or retyping a field makes previously serialized instances
 * fail to deserialize. Equality is inherited Object identity, so two instances holding equal ids
 * are still not equal.
 */
public class LicenseUsers implements java.io.Serializable {

	/**
	 * Identifier object of type LicenseUsersId, kept by reference; every constructor that takes it
	 * accepts null without complaint.
	 */
	private LicenseUsersId id;
	/**
	 * Associated User, set independently of id; nothing in this class links its value to the id.
	 */
	private User user;
	/**
	 * Fifteen String slots, Vch1 to Vch15; no length or content limit is enforced here, so any
	 * bound must be kept by callers.
	 */
	private String ucfSffndLicenseUserVch1;
	private String ucfSffndLicenseUserVch2;
	private String ucfSffndLicenseUserVch3;
	private String ucfSffndLicenseUserVch4;
	private String ucfSffndLicenseUserVch5;
	private String ucfSffndLicenseUserVch6;
	private String ucfSffndLicenseUserVch7;
	private String ucfSffndLicenseUserVch8;
	private String ucfSffndLicenseUserVch9;
	private String ucfSffndLicenseUserVch10;
	private String ucfSffndLicenseUserVch11;
	private String ucfSffndLicenseUserVch12;
	private String ucfSffndLicenseUserVch13;
	private String ucfSffndLicenseUserVch14;
	private String ucfSffndLicenseUserVch15;
	/**
	 * Five BigDecimal slots; BigDecimal.equals compares scale, so values such as 1.0 and 1.00
	 * stored here are unequal by equals and need compareTo to match.
	 */
	private BigDecimal ucfSffndLicenseUserNum1;
	private BigDecimal ucfSffndLicenseUserNum2;
	private BigDecimal ucfSffndLicenseUserNum3;
	private BigDecimal ucfSffndLicenseUserNum4;
	private BigDecimal ucfSffndLicenseUserNum5;
	/**
	 * Five Date slots; Date is mutable and neither the constructors nor the accessors copy it, so
	 * a caller that changes a Date after passing or reading it changes the value held here.
	 */
	private Date ucfSffndLicenseUserDate1;
	private Date ucfSffndLicenseUserDate2;
	private Date ucfSffndLicenseUserDate3;
	private Date ucfSffndLicenseUserDate4;
	private Date ucfSffndLicenseUserDate5;
	/**
	 * Five Flag slots held as boxed Character, so each may be null; unboxing an unset one into a
	 * char throws NullPointerException.
	 */
	private Character ucfSffndLicenseUserFlag1;
	private Character ucfSffndLicenseUserFlag2;
	private Character ucfSffndLicenseUserFlag3;
	private Character ucfSffndLicenseUserFlag4;
	private Character ucfSffndLicenseUserFlag5;
	/**
	 * updtUserid, timeStamp and lastAction are the three values, besides id and user, that the
	 * shorter constructor requires; they are set only by callers, never filled in automatically.
	 */
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	/**
	 * Leaves every field null; callers fill it through setters, in any order, since no setter
	 * reads another field.
	 */
	public LicenseUsers() {
	}

	/**
	 * Sets id, user, updtUserid, timeStamp and lastAction and leaves all thirty Vch, Num, Date and
	 * Flag slots null; for example new LicenseUsers(id, u, "x", d, "y") yields
	 * getUcfSffndLicenseUserNum1() == null.
	 */
	public LicenseUsers(LicenseUsersId id, User user, String updtUserid,
			Date timeStamp, String lastAction) {
		this.id = id;
		this.user = user;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}
	/**
	 * Assigns all thirty-five fields in declaration order; the long runs of String and Date
	 * parameters share types, so swapping two of them compiles silently and stores values in the
	 * wrong slots.
	 */
	public LicenseUsers(LicenseUsersId id, User user,
			String ucfSffndLicenseUserVch1, String ucfSffndLicenseUserVch2,
			String ucfSffndLicenseUserVch3, String ucfSffndLicenseUserVch4,
			String ucfSffndLicenseUserVch5, String ucfSffndLicenseUserVch6,
			String ucfSffndLicenseUserVch7, String ucfSffndLicenseUserVch8,
			String ucfSffndLicenseUserVch9, String ucfSffndLicenseUserVch10,
			String ucfSffndLicenseUserVch11, String ucfSffndLicenseUserVch12,
			String ucfSffndLicenseUserVch13, String ucfSffndLicenseUserVch14,
			String ucfSffndLicenseUserVch15, BigDecimal ucfSffndLicenseUserNum1,
			BigDecimal ucfSffndLicenseUserNum2, BigDecimal ucfSffndLicenseUserNum3,
			BigDecimal ucfSffndLicenseUserNum4, BigDecimal ucfSffndLicenseUserNum5,
			Date ucfSffndLicenseUserDate1, Date ucfSffndLicenseUserDate2,
			Date ucfSffndLicenseUserDate3, Date ucfSffndLicenseUserDate4,
			Date ucfSffndLicenseUserDate5, Character ucfSffndLicenseUserFlag1,
			Character ucfSffndLicenseUserFlag2, Character ucfSffndLicenseUserFlag3,
			Character ucfSffndLicenseUserFlag4, Character ucfSffndLicenseUserFlag5,
			String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.user = user;
		this.ucfSffndLicenseUserVch1 = ucfSffndLicenseUserVch1;
		this.ucfSffndLicenseUserVch2 = ucfSffndLicenseUserVch2;
		this.ucfSffndLicenseUserVch3 = ucfSffndLicenseUserVch3;
		this.ucfSffndLicenseUserVch4 = ucfSffndLicenseUserVch4;
		this.ucfSffndLicenseUserVch5 = ucfSffndLicenseUserVch5;
		this.ucfSffndLicenseUserVch6 = ucfSffndLicenseUserVch6;
		this.ucfSffndLicenseUserVch7 = ucfSffndLicenseUserVch7;
		this.ucfSffndLicenseUserVch8 = ucfSffndLicenseUserVch8;
		this.ucfSffndLicenseUserVch9 = ucfSffndLicenseUserVch9;
		this.ucfSffndLicenseUserVch10 = ucfSffndLicenseUserVch10;
		this.ucfSffndLicenseUserVch11 = ucfSffndLicenseUserVch11;
		this.ucfSffndLicenseUserVch12 = ucfSffndLicenseUserVch12;
		this.ucfSffndLicenseUserVch13 = ucfSffndLicenseUserVch13;
		this.ucfSffndLicenseUserVch14 = ucfSffndLicenseUserVch14;
		this.ucfSffndLicenseUserVch15 = ucfSffndLicenseUserVch15;
		this.ucfSffndLicenseUserNum1 = ucfSffndLicenseUserNum1;
		this.ucfSffndLicenseUserNum2 = ucfSffndLicenseUserNum2;
		this.ucfSffndLicenseUserNum3 = ucfSffndLicenseUserNum3;
		this.ucfSffndLicenseUserNum4 = ucfSffndLicenseUserNum4;
		this.ucfSffndLicenseUserNum5 = ucfSffndLicenseUserNum5;
		this.ucfSffndLicenseUserDate1 = ucfSffndLicenseUserDate1;
		this.ucfSffndLicenseUserDate2 = ucfSffndLicenseUserDate2;
		this.ucfSffndLicenseUserDate3 = ucfSffndLicenseUserDate3;
		this.ucfSffndLicenseUserDate4 = ucfSffndLicenseUserDate4;
		this.ucfSffndLicenseUserDate5 = ucfSffndLicenseUserDate5;
		this.ucfSffndLicenseUserFlag1 = ucfSffndLicenseUserFlag1;
		this.ucfSffndLicenseUserFlag2 = ucfSffndLicenseUserFlag2;
		this.ucfSffndLicenseUserFlag3 = ucfSffndLicenseUserFlag3;
		this.ucfSffndLicenseUserFlag4 = ucfSffndLicenseUserFlag4;
		this.ucfSffndLicenseUserFlag5 = ucfSffndLicenseUserFlag5;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Returns the stored id reference itself, not a copy; null until a constructor or setId
	 * supplies one.
	 */
	public LicenseUsersId getId() {
		return this.id;
	}

	public void setId(LicenseUsersId id) {
		this.id = id;
	}

	/**
	 * getUser and setUser share the same User reference with the caller; setUser(null) clears the
	 * association with no check.
	 */
	public User getUser() {
		return this.user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * The Vch accessors pass Strings straight through; String is immutable, so sharing the
	 * reference cannot let callers change the stored text.
	 */
	public String getUcfSffndLicenseUserVch1() {
		return this.ucfSffndLicenseUserVch1;
	}

	public void setUcfSffndLicenseUserVch1(String ucfSffndLicenseUserVch1) {
		this.ucfSffndLicenseUserVch1 = ucfSffndLicenseUserVch1;
	}

	public String getUcfSffndLicenseUserVch2() {
		return this.ucfSffndLicenseUserVch2;
	}

	public void setUcfSffndLicenseUserVch2(String ucfSffndLicenseUserVch2) {
		this.ucfSffndLicenseUserVch2 = ucfSffndLicenseUserVch2;
	}

	public String getUcfSffndLicenseUserVch3() {
		return this.ucfSffndLicenseUserVch3;
	}

	public void setUcfSffndLicenseUserVch3(String ucfSffndLicenseUserVch3) {
		this.ucfSffndLicenseUserVch3 = ucfSffndLicenseUserVch3;
	}

	public String getUcfSffndLicenseUserVch4() {
		return this.ucfSffndLicenseUserVch4;
	}

	public void setUcfSffndLicenseUserVch4(String ucfSffndLicenseUserVch4) {
		this.ucfSffndLicenseUserVch4 = ucfSffndLicenseUserVch4;
	}

	public String getUcfSffndLicenseUserVch5() {
		return this.ucfSffndLicenseUserVch5;
	}

	public void setUcfSffndLicenseUserVch5(String ucfSffndLicenseUserVch5) {
		this.ucfSffndLicenseUserVch5 = ucfSffndLicenseUserVch5;
	}

	public String getUcfSffndLicenseUserVch6() {
		return this.ucfSffndLicenseUserVch6;
	}

	public void setUcfSffndLicenseUserVch6(String ucfSffndLicenseUserVch6) {
		this.ucfSffndLicenseUserVch6 = ucfSffndLicenseUserVch6;
	}

	public String getUcfSffndLicenseUserVch7() {
		return this.ucfSffndLicenseUserVch7;
	}

	public void setUcfSffndLicenseUserVch7(String ucfSffndLicenseUserVch7) {
		this.ucfSffndLicenseUserVch7 = ucfSffndLicenseUserVch7;
	}

	public String getUcfSffndLicenseUserVch8() {
		return this.ucfSffndLicenseUserVch8;
	}

	public void setUcfSffndLicenseUserVch8(String ucfSffndLicenseUserVch8) {
		this.ucfSffndLicenseUserVch8 = ucfSffndLicenseUserVch8;
	}

	public String getUcfSffndLicenseUserVch9() {
		return this.ucfSffndLicenseUserVch9;
	}

	public void setUcfSffndLicenseUserVch9(String ucfSffndLicenseUserVch9) {
		this.ucfSffndLicenseUserVch9 = ucfSffndLicenseUserVch9;
	}

	public String getUcfSffndLicenseUserVch10() {
		return this.ucfSffndLicenseUserVch10;
	}

	public void setUcfSffndLicenseUserVch10(String ucfSffndLicenseUserVch10) {
		this.ucfSffndLicenseUserVch10 = ucfSffndLicenseUserVch10;
	}

	public String getUcfSffndLicenseUserVch11() {
		return this.ucfSffndLicenseUserVch11;
	}

	public void setUcfSffndLicenseUserVch11(String ucfSffndLicenseUserVch11) {
		this.ucfSffndLicenseUserVch11 = ucfSffndLicenseUserVch11;
	}

	public String getUcfSffndLicenseUserVch12() {
		return this.ucfSffndLicenseUserVch12;
	}

	public void setUcfSffndLicenseUserVch12(String ucfSffndLicenseUserVch12) {
		this.ucfSffndLicenseUserVch12 = ucfSffndLicenseUserVch12;
	}

	public String getUcfSffndLicenseUserVch13() {
		return this.ucfSffndLicenseUserVch13;
	}

	public void setUcfSffndLicenseUserVch13(String ucfSffndLicenseUserVch13) {
		this.ucfSffndLicenseUserVch13 = ucfSffndLicenseUserVch13;
	}

	public String getUcfSffndLicenseUserVch14() {
		return this.ucfSffndLicenseUserVch14;
	}

	public void setUcfSffndLicenseUserVch14(String ucfSffndLicenseUserVch14) {
		this.ucfSffndLicenseUserVch14 = ucfSffndLicenseUserVch14;
	}

	public String getUcfSffndLicenseUserVch15() {
		return this.ucfSffndLicenseUserVch15;
	}

	public void setUcfSffndLicenseUserVch15(String ucfSffndLicenseUserVch15) {
		this.ucfSffndLicenseUserVch15 = ucfSffndLicenseUserVch15;
	}

	/**
	 * Num accessors return the stored BigDecimal unchanged; BigDecimal is immutable, so the held
	 * value changes only through the setter.
	 */
	public BigDecimal getUcfSffndLicenseUserNum1() {
		return this.ucfSffndLicenseUserNum1;
	}

	public void setUcfSffndLicenseUserNum1(BigDecimal ucfSffndLicenseUserNum1) {
		this.ucfSffndLicenseUserNum1 = ucfSffndLicenseUserNum1;
	}

	public BigDecimal getUcfSffndLicenseUserNum2() {
		return this.ucfSffndLicenseUserNum2;
	}

	public void setUcfSffndLicenseUserNum2(BigDecimal ucfSffndLicenseUserNum2) {
		this.ucfSffndLicenseUserNum2 = ucfSffndLicenseUserNum2;
	}

	public BigDecimal getUcfSffndLicenseUserNum3() {
		return this.ucfSffndLicenseUserNum3;
	}

	public void setUcfSffndLicenseUserNum3(BigDecimal ucfSffndLicenseUserNum3) {
		this.ucfSffndLicenseUserNum3 = ucfSffndLicenseUserNum3;
	}

	public BigDecimal getUcfSffndLicenseUserNum4() {
		return this.ucfSffndLicenseUserNum4;
	}

	public void setUcfSffndLicenseUserNum4(BigDecimal ucfSffndLicenseUserNum4) {
		this.ucfSffndLicenseUserNum4 = ucfSffndLicenseUserNum4;
	}

	public BigDecimal getUcfSffndLicenseUserNum5() {
		return this.ucfSffndLicenseUserNum5;
	}

	public void setUcfSffndLicenseUserNum5(BigDecimal ucfSffndLicenseUserNum5) {
		this.ucfSffndLicenseUserNum5 = ucfSffndLicenseUserNum5;
	}

	/**
	 * Each Date getter hands out the stored instance, so calling setTime on the result alters this
	 * object's state without going through the setter.
	 */
	public Date getUcfSffndLicenseUserDate1() {
		return this.ucfSffndLicenseUserDate1;
	}

	public void setUcfSffndLicenseUserDate1(Date ucfSffndLicenseUserDate1) {
		this.ucfSffndLicenseUserDate1 = ucfSffndLicenseUserDate1;
	}

	public Date getUcfSffndLicenseUserDate2() {
		return this.ucfSffndLicenseUserDate2;
	}

	public void setUcfSffndLicenseUserDate2(Date ucfSffndLicenseUserDate2) {
		this.ucfSffndLicenseUserDate2 = ucfSffndLicenseUserDate2;
	}

	public Date getUcfSffndLicenseUserDate3() {
		return this.ucfSffndLicenseUserDate3;
	}

	public void setUcfSffndLicenseUserDate3(Date ucfSffndLicenseUserDate3) {
		this.ucfSffndLicenseUserDate3 = ucfSffndLicenseUserDate3;
	}

	public Date getUcfSffndLicenseUserDate4() {
		return this.ucfSffndLicenseUserDate4;
	}

	public void setUcfSffndLicenseUserDate4(Date ucfSffndLicenseUserDate4) {
		this.ucfSffndLicenseUserDate4 = ucfSffndLicenseUserDate4;
	}

	public Date getUcfSffndLicenseUserDate5() {
		return this.ucfSffndLicenseUserDate5;
	}

	public void setUcfSffndLicenseUserDate5(Date ucfSffndLicenseUserDate5) {
		this.ucfSffndLicenseUserDate5 = ucfSffndLicenseUserDate5;
	}

	/**
	 * Flag getters return null for an unset slot, so a comparison such as
	 * getUcfSffndLicenseUserFlag1() == 'Y' unboxes and throws NullPointerException in that case.
	 */
	public Character getUcfSffndLicenseUserFlag1() {
		return this.ucfSffndLicenseUserFlag1;
	}

	public void setUcfSffndLicenseUserFlag1(Character ucfSffndLicenseUserFlag1) {
		this.ucfSffndLicenseUserFlag1 = ucfSffndLicenseUserFlag1;
	}

	public Character getUcfSffndLicenseUserFlag2() {
		return this.ucfSffndLicenseUserFlag2;
	}

	public void setUcfSffndLicenseUserFlag2(Character ucfSffndLicenseUserFlag2) {
		this.ucfSffndLicenseUserFlag2 = ucfSffndLicenseUserFlag2;
	}

	public Character getUcfSffndLicenseUserFlag3() {
		return this.ucfSffndLicenseUserFlag3;
	}

	public void setUcfSffndLicenseUserFlag3(Character ucfSffndLicenseUserFlag3) {
		this.ucfSffndLicenseUserFlag3 = ucfSffndLicenseUserFlag3;
	}

	public Character getUcfSffndLicenseUserFlag4() {
		return this.ucfSffndLicenseUserFlag4;
	}

	public void setUcfSffndLicenseUserFlag4(Character ucfSffndLicenseUserFlag4) {
		this.ucfSffndLicenseUserFlag4 = ucfSffndLicenseUserFlag4;
	}

	public Character getUcfSffndLicenseUserFlag5() {
		return this.ucfSffndLicenseUserFlag5;
	}

	public void setUcfSffndLicenseUserFlag5(Character ucfSffndLicenseUserFlag5) {
		this.ucfSffndLicenseUserFlag5 = ucfSffndLicenseUserFlag5;
	}

	/**
	 * updtUserid, timeStamp and lastAction change only through these setters or the constructors;
	 * no other method in the class touches them.
	 */
	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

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

}
