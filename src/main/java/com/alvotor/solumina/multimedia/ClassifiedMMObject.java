/*
 * Exposes a classification record as flat properties on a multimedia object by forwarding each
 * getter and each change-prefixed mutator to one held ObjectClassification instance. Values pass
 * straight through, with no conversion, validation or caching in this class, so the holder's own
 * getters and setters decide what is stored and returned. The only state is that holder reference:
 * the mutators write into whichever instance is current, and the getters read from it. Replacing
 * the holder through setObjectClassification switches every accessor to the new instance at once.
 */
package com.alvotor.solumina.multimedia;

import com.alvotor.solumina.sffnd.domain.ObjectClassification;

import java.math.BigDecimal;
import java.sql.Clob;
import java.util.Date;

/**
 * Adds classification access on top of MultimediaObjectImpl; if that superclass declares methods
 * with the same signatures as accessors below, such as getObjectId or getTimeStamp, these versions
 * override them and answer from the classification holder instead.
 */
public class ClassifiedMMObject extends MultimediaObjectImpl 
{
	/**
	 * Created eagerly so that a freshly constructed object can be read and changed before
	 * setObjectClassification is ever called; every accessor dereferences this field, so a null
	 * here makes any of them throw NullPointerException.
	 */
	private ObjectClassification objectClassification = new ObjectClassification();

	/**
	 * Returns the held instance itself, not a snapshot. Changes made through the returned object
	 * are seen by the accessors here, and the reverse, until setObjectClassification swaps the
	 * instance.
	 */
	public ObjectClassification getObjectClassification() {
		return objectClassification;
	}

	/**
	 * Passes the Clob reference through as the holder returns it; this class neither reads its
	 * content nor copies it.
	 */
	public Clob getFcfObjectClassClob1() {
		return objectClassification.getFcfObjclassClob1();
	}

	/**
	 * The five FCF date getters map numbered properties onto the holder's same-numbered Objclass
	 * date fields, for example getFcfObjectClassDate3 reads getFcfObjclassDate3. Whatever the
	 * holder returns, null included, comes back unchanged.
	 */
	public Date getFcfObjectClassDate1() {
		return objectClassification.getFcfObjclassDate1();
	}

	public Date getFcfObjectClassDate2() {
		return objectClassification.getFcfObjclassDate2();
	}

	public Date getFcfObjectClassDate3() {
		return objectClassification.getFcfObjclassDate3();
	}

	public Date getFcfObjectClassDate4() {
		return objectClassification.getFcfObjclassDate4();
	}

	public Date getFcfObjectClassDate5() {
		return objectClassification.getFcfObjclassDate5();
	}

	/**
	 * FCF flags are Boolean objects, unlike the UCF flags further down, which are Character. A
	 * caller that unboxes a null result to boolean gets a NullPointerException.
	 */
	public Boolean getFcfObjectClassFlag1() {
		return objectClassification.getFcfObjclassFlag1();
	}

	public Boolean getFcfObjectClassFlag2() {
		return objectClassification.getFcfObjclassFlag2();
	}

	public Boolean getFcfObjectClassFlag3() {
		return objectClassification.getFcfObjclassFlag3();
	}

	public Boolean getFcfObjectClassFlag4() {
		return objectClassification.getFcfObjclassFlag4();
	}

	public Boolean getFcfObjectClassFlag5() {
		return objectClassification.getFcfObjclassFlag5();
	}

	/**
	 * LongVarchar in these getter names corresponds to Lvch on the holder, so
	 * getFcfObjectClassLongVarchar1 reads getFcfObjclassLvch1, and so on up to 5.
	 */
	public String getFcfObjectClassLongVarchar1() {
		return objectClassification.getFcfObjclassLvch1();
	}

	public String getFcfObjectClassLongVarchar2() {
		return objectClassification.getFcfObjclassLvch2();
	}

	public String getFcfObjectClassLongVarchar3() {
		return objectClassification.getFcfObjclassLvch3();
	}

	public String getFcfObjectClassLongVarchar4() {
		return objectClassification.getFcfObjclassLvch4();
	}

	public String getFcfObjectClassLongVarchar5() {
		return objectClassification.getFcfObjclassLvch5();
	}

	/**
	 * Number maps to Num on the holder. The BigDecimal comes back with whatever scale the holder
	 * keeps, because nothing here rounds or rescales it.
	 */
	public BigDecimal getFcfObjectClassNumber1() {
		return objectClassification.getFcfObjclassNum1();
	}

	public BigDecimal getFcfObjectClassNumber2() {
		return objectClassification.getFcfObjclassNum2();
	}

	public BigDecimal getFcfObjectClassNumber3() {
		return objectClassification.getFcfObjclassNum3();
	}

	public BigDecimal getFcfObjectClassNumber4() {
		return objectClassification.getFcfObjclassNum4();
	}

	public BigDecimal getFcfObjectClassNumber5() {
		return objectClassification.getFcfObjclassNum5();
	}

	/**
	 * Varchar maps to Vch on the holder. The fifteen getters are listed as 1, 10 to 15, then 2 to
	 * 9, but slot n always reads Vch n, whatever its position in the file.
	 */
	public String getFcfObjectClassVarchar1() {
		return objectClassification.getFcfObjclassVch1();
	}

	public String getFcfObjectClassVarchar10() {
		return objectClassification.getFcfObjclassVch10();
	}

	public String getFcfObjectClassVarchar11() {
		return objectClassification.getFcfObjclassVch11();
	}

	public String getFcfObjectClassVarchar12() {
		return objectClassification.getFcfObjclassVch12();
	}

	public String getFcfObjectClassVarchar13() {
		return objectClassification.getFcfObjclassVch13();
	}

	public String getFcfObjectClassVarchar14() {
		return objectClassification.getFcfObjclassVch14();
	}

	public String getFcfObjectClassVarchar15() {
		return objectClassification.getFcfObjclassVch15();
	}

	public String getFcfObjectClassVarchar2() {
		return objectClassification.getFcfObjclassVch2();
	}

	public String getFcfObjectClassVarchar3() {
		return objectClassification.getFcfObjclassVch3();
	}

	public String getFcfObjectClassVarchar4() {
		return objectClassification.getFcfObjclassVch4();
	}

	public String getFcfObjectClassVarchar5() {
		return objectClassification.getFcfObjclassVch5();
	}

	public String getFcfObjectClassVarchar6() {
		return objectClassification.getFcfObjclassVch6();
	}

	public String getFcfObjectClassVarchar7() {
		return objectClassification.getFcfObjclassVch7();
	}

	public String getFcfObjectClassVarchar8() {
		return objectClassification.getFcfObjclassVch8();
	}

	public String getFcfObjectClassVarchar9() {
		return objectClassification.getFcfObjclassVch9();
	}

	/**
	 * Object id and timestamp are read from the classification holder, not from a field of this
	 * class, so they change when setObjectClassification installs a different instance.
	 */
	public String getObjectId() {
		return objectClassification.getObjectId();
	}

	public Date getTimeStamp() {
		return objectClassification.getTimeStamp();
	}

	/**
	 * UCF accessors have no Objclass infix: getUcfNumber1 reads getUcfNum1, and getUcfVarchar1
	 * reads getUcfVch1 on the holder.
	 */
	public BigDecimal getUcfNumber1() {
		return objectClassification.getUcfNum1();
	}

	public BigDecimal getUcfNumber2() {
		return objectClassification.getUcfNum2();
	}

	public BigDecimal getUcfNumber3() {
		return objectClassification.getUcfNum3();
	}

	public BigDecimal getUcfNumber4() {
		return objectClassification.getUcfNum4();
	}

	public BigDecimal getUcfNumber5() {
		return objectClassification.getUcfNum5();
	}

	public String getUcfVarchar1() {
		return objectClassification.getUcfVch1();
	}

	public String getUcfVarchar10() {
		return objectClassification.getUcfVch10();
	}

	public String getUcfVarchar11() {
		return objectClassification.getUcfVch11();
	}

	public String getUcfVarchar12() {
		return objectClassification.getUcfVch12();
	}

	public String getUcfVarchar13() {
		return objectClassification.getUcfVch13();
	}

	public String getUcfVarchar14() {
		return objectClassification.getUcfVch14();
	}

	public String getUcfVarchar15() {
		return objectClassification.getUcfVch15();
	}

	public String getUcfVarchar2() {
		return objectClassification.getUcfVch2();
	}

	public String getUcfVarchar3() {
		return objectClassification.getUcfVch3();
	}

	public String getUcfVarchar4() {
		return objectClassification.getUcfVch4();
	}

	public String getUcfVarchar5() {
		return objectClassification.getUcfVch5();
	}

	public String getUcfVarchar6() {
		return objectClassification.getUcfVch6();
	}

	public String getUcfVarchar7() {
		return objectClassification.getUcfVch7();
	}

	public String getUcfVarchar8() {
		return objectClassification.getUcfVch8();
	}

	public String getUcfVarchar9() {
		return objectClassification.getUcfVch9();
	}

	/**
	 * Reads the same holder value that changeUpdtUserid writes.
	 */
	public String getUpdtUserid() {
		return objectClassification.getUpdtUserid();
	}

	/**
	 * Mutators use a change prefix and return nothing. Each stores its argument, null included,
	 * into the current holder through the matching set method, so a later setObjectClassification
	 * leaves these values behind unless the new instance already carries them.
	 */
	public void changeFcfObjectClassClob1(Clob fcfObjectClassClob1) {
		objectClassification.setFcfObjclassClob1(fcfObjectClassClob1);
	}

	/**
	 * The Date argument is handed on as given; this class does not copy it, so later mutation of
	 * the caller's Date object is not isolated here.
	 */
	public void changeFcfObjectClassDate1(Date fcfObjectClassDate1) {
		objectClassification.setFcfObjclassDate1(fcfObjectClassDate1);
	}

	public void changeFcfObjectClassDate2(Date fcfObjectClassDate2) {
		objectClassification.setFcfObjclassDate2(fcfObjectClassDate2);
	}

	public void changeFcfObjectClassDate3(Date fcfObjectClassDate3) {
		objectClassification.setFcfObjclassDate3(fcfObjectClassDate3);
	}

	public void changeFcfObjectClassDate4(Date fcfObjectClassDate4) {
		objectClassification.setFcfObjclassDate4(fcfObjectClassDate4);
	}

	public void changeFcfObjectClassDate5(Date fcfObjectClassDate5) {
		objectClassification.setFcfObjclassDate5(fcfObjectClassDate5);
	}

	/**
	 * Accepts Boolean, so null can be stored as well as true and false, matching the Boolean
	 * getters above.
	 */
	public void changeFcfObjectClassFlag1(Boolean fcfObjectClassFlag1) {
		objectClassification.setFcfObjclassFlag1(fcfObjectClassFlag1);
	}

	public void changeFcfObjectClassFlag2(Boolean fcfObjectClassFlag2) {
		objectClassification.setFcfObjclassFlag2(fcfObjectClassFlag2);
	}

	public void changeFcfObjectClassFlag3(Boolean fcfObjectClassFlag3) {
		objectClassification.setFcfObjclassFlag3(fcfObjectClassFlag3);
	}

	public void changeFcfObjectClassFlag4(Boolean fcfObjectClassFlag4) {
		objectClassification.setFcfObjclassFlag4(fcfObjectClassFlag4);
	}

	public void changeFcfObjectClassFlag5(Boolean fcfObjectClassFlag5) {
		objectClassification.setFcfObjclassFlag5(fcfObjectClassFlag5);
	}

	/**
	 * Maps onto the holder's Lvch setters: changeFcfObjectClassLongVarchar2 writes
	 * setFcfObjclassLvch2, and so on up to 5.
	 */
	public void changeFcfObjectClassLongVarchar1(
			String fcfObjectClassLongVarchar1) {
		objectClassification.setFcfObjclassLvch1(fcfObjectClassLongVarchar1);
	}

	public void changeFcfObjectClassLongVarchar2(
			String fcfObjectClassLongVarchar2) {
		objectClassification.setFcfObjclassLvch2(fcfObjectClassLongVarchar2);
	}

	public void changeFcfObjectClassLongVarchar3(
			String fcfObjectClassLongVarchar3) {
		objectClassification.setFcfObjclassLvch3(fcfObjectClassLongVarchar3);
	}

	public void changeFcfObjectClassLongVarchar4(
			String fcfObjectClassLongVarchar4) {
		objectClassification.setFcfObjclassLvch4(fcfObjectClassLongVarchar4);
	}

	public void changeFcfObjectClassLongVarchar5(
			String fcfObjectClassLongVarchar5) {
		objectClassification.setFcfObjclassLvch5(fcfObjectClassLongVarchar5);
	}

	/**
	 * Writes setFcfObjclassNum1. The BigDecimal is passed on without rescaling, so a value such as
	 * 1.50 reaches the holder with its scale of two intact.
	 */
	public void changeFcfObjectClassNumber1(BigDecimal fcfObjectClassNumber1) {
		objectClassification.setFcfObjclassNum1(fcfObjectClassNumber1);
	}

	public void changeFcfObjectClassNumber2(BigDecimal fcfObjectClassNumber2) {
		objectClassification.setFcfObjclassNum2(fcfObjectClassNumber2);
	}

	public void changeFcfObjectClassNumber3(BigDecimal fcfObjectClassNumber3) {
		objectClassification.setFcfObjclassNum3(fcfObjectClassNumber3);
	}

	public void changeFcfObjectClassNumber4(BigDecimal fcfObjectClassNumber4) {
		objectClassification.setFcfObjclassNum4(fcfObjectClassNumber4);
	}

	public void changeFcfObjectClassNumber5(BigDecimal fcfObjectClassNumber5) {
		objectClassification.setFcfObjclassNum5(fcfObjectClassNumber5);
	}

	/**
	 * Parameter names here use Vch while the method names use Varchar. Slot n writes
	 * setFcfObjclassVch n, for n from 1 to 15.
	 */
	public void changeFcfObjectClassVarchar1(String fcfObjectClassVch1) {
		objectClassification.setFcfObjclassVch1(fcfObjectClassVch1);
	}

	public void changeFcfObjectClassVarchar10(String fcfObjectClassVch10) {
		objectClassification.setFcfObjclassVch10(fcfObjectClassVch10);
	}

	public void changeFcfObjectClassVarchar11(String fcfObjectClassVch11) {
		objectClassification.setFcfObjclassVch11(fcfObjectClassVch11);
	}

	public void changeFcfObjectClassVarchar12(String fcfObjectClassVch12) {
		objectClassification.setFcfObjclassVch12(fcfObjectClassVch12);
	}

	public void changeFcfObjectClassVarchar13(String fcfObjectClassVch13) {
		objectClassification.setFcfObjclassVch13(fcfObjectClassVch13);
	}

	public void changeFcfObjectClassVarchar14(String fcfObjectClassVch14) {
		objectClassification.setFcfObjclassVch14(fcfObjectClassVch14);
	}

	public void changeFcfObjectClassVarchar15(String fcfObjectClassVch15) {
		objectClassification.setFcfObjclassVch15(fcfObjectClassVch15);
	}

	public void changeFcfObjectClassVarchar2(String fcfObjectClassVch2) {
		objectClassification.setFcfObjclassVch2(fcfObjectClassVch2);
	}

	public void changeFcfObjectClassVarchar3(String fcfObjectClassVch3) {
		objectClassification.setFcfObjclassVch3(fcfObjectClassVch3);
	}

	public void changeFcfObjectClassVarchar4(String fcfObjectClassVch4) {
		objectClassification.setFcfObjclassVch4(fcfObjectClassVch4);
	}

	public void changeFcfObjectClassVarchar5(String fcfObjectClassVch5) {
		objectClassification.setFcfObjclassVch5(fcfObjectClassVch5);
	}

	public void changeFcfObjectClassVarchar6(String fcfObjectClassVch6) {
		objectClassification.setFcfObjclassVch6(fcfObjectClassVch6);
	}

	public void changeFcfObjectClassVarchar7(String fcfObjectClassVch7) {
		objectClassification.setFcfObjclassVch7(fcfObjectClassVch7);
	}

	public void changeFcfObjectClassVarchar8(String fcfObjectClassVch8) {
		objectClassification.setFcfObjclassVch8(fcfObjectClassVch8);
	}

	public void changeFcfObjectClassVarchar9(String fcfObjectClassVch9) {
		objectClassification.setFcfObjclassVch9(fcfObjectClassVch9);
	}

	/**
	 * lastAction can be changed here. Its getter, getLastAction, sits near the end of the file
	 * with the UCF date and flag getters.
	 */
	public void changeLastAction(String lastAction) {
		objectClassification.setLastAction(lastAction);
	}

	/**
	 * Changes the object id stored in the classification holder, which is what getObjectId in this
	 * class returns.
	 */
	public void changeObjectId(String objectId) {
		objectClassification.setObjectId(objectId);
	}

	/**
	 * Stores the timestamp exactly as given; nothing in this class fills it in automatically, so
	 * callers supply the value they want getTimeStamp to return.
	 */
	public void changeTimeStamp(Date timeStamp) {
		objectClassification.setTimeStamp(timeStamp);
	}

	/**
	 * UCF dates map directly onto setUcfDate1 to setUcfDate5. Their getters are declared after
	 * changeUpdtUserid rather than with the other getters.
	 */
	public void changeUcfDate1(Date ucfDate1) {
		objectClassification.setUcfDate1(ucfDate1);
	}

	public void changeUcfDate2(Date ucfDate2) {
		objectClassification.setUcfDate2(ucfDate2);
	}

	public void changeUcfDate3(Date ucfDate3) {
		objectClassification.setUcfDate3(ucfDate3);
	}

	public void changeUcfDate4(Date ucfDate4) {
		objectClassification.setUcfDate4(ucfDate4);
	}

	public void changeUcfDate5(Date ucfDate5) {
		objectClassification.setUcfDate5(ucfDate5);
	}

	/**
	 * UCF flags take Character rather than Boolean, so callers pass a single character value, and
	 * getUcfFlag1 to getUcfFlag5 hand back the same Character.
	 */
	public void changeUcfFlag1(Character ucfFlag1) {
		objectClassification.setUcfFlag1(ucfFlag1);
	}

	public void changeUcfFlag2(Character ucfFlag2) {
		objectClassification.setUcfFlag2(ucfFlag2);
	}

	public void changeUcfFlag3(Character ucfFlag3) {
		objectClassification.setUcfFlag3(ucfFlag3);
	}

	public void changeUcfFlag4(Character ucfFlag4) {
		objectClassification.setUcfFlag4(ucfFlag4);
	}

	public void changeUcfFlag5(Character ucfFlag5) {
		objectClassification.setUcfFlag5(ucfFlag5);
	}

	/**
	 * changeUcfNumber1 to changeUcfNumber5 write setUcfNum1 to setUcfNum5. Only the parameter
	 * names differ between ucfNum and ucfNumber, which has no effect on behaviour.
	 */
	public void changeUcfNumber1(BigDecimal ucfNum1) {
		objectClassification.setUcfNum1(ucfNum1);
	}

	public void changeUcfNumber2(BigDecimal ucfNum2) {
		objectClassification.setUcfNum2(ucfNum2);
	}

	public void changeUcfNumber3(BigDecimal ucfNumber3) {
		objectClassification.setUcfNum3(ucfNumber3);
	}

	public void changeUcfNumber4(BigDecimal ucfNumber4) {
		objectClassification.setUcfNum4(ucfNumber4);
	}

	public void changeUcfNumber5(BigDecimal ucfNumber5) {
		objectClassification.setUcfNum5(ucfNumber5);
	}

	/**
	 * Slot n writes setUcfVch n, for n from 1 to 15, in the same lexical order as the getters.
	 */
	public void changeUcfVarchar1(String ucfVarchar1) {
		objectClassification.setUcfVch1(ucfVarchar1);
	}

	public void changeUcfVarchar10(String ucfVarchar10) {
		objectClassification.setUcfVch10(ucfVarchar10);
	}

	public void changeUcfVarchar11(String ucfVarchar11) {
		objectClassification.setUcfVch11(ucfVarchar11);
	}

	public void changeUcfVarchar12(String ucfVarchar12) {
		objectClassification.setUcfVch12(ucfVarchar12);
	}

	public void changeUcfVarchar13(String ucfVarchar13) {
		objectClassification.setUcfVch13(ucfVarchar13);
	}

	public void changeUcfVarchar14(String ucfVarchar14) {
		objectClassification.setUcfVch14(ucfVarchar14);
	}

	public void changeUcfVarchar15(String ucfVarchar15) {
		objectClassification.setUcfVch15(ucfVarchar15);
	}

	public void changeUcfVarchar2(String ucfVarchar2) {
		objectClassification.setUcfVch2(ucfVarchar2);
	}

	public void changeUcfVarchar3(String ucfVarchar3) {
		objectClassification.setUcfVch3(ucfVarchar3);
	}

	public void changeUcfVarchar4(String ucfVarchar4) {
		objectClassification.setUcfVch4(ucfVarchar4);
	}

	public void changeUcfVarchar5(String ucfVarchar5) {
		objectClassification.setUcfVch5(ucfVarchar5);
	}

	public void changeUcfVarchar6(String ucfVarchar6) {
		objectClassification.setUcfVch6(ucfVarchar6);
	}

	public void changeUcfVarchar7(String ucfVarchar7) {
		objectClassification.setUcfVch7(ucfVarchar7);
	}

	public void changeUcfVarchar8(String ucfVarchar8) {
		objectClassification.setUcfVch8(ucfVarchar8);
	}

	public void changeUcfVarchar9(String ucfVarchar9) {
		objectClassification.setUcfVch9(ucfVarchar9);
	}

	/**
	 * updtUserid is forwarded like every other field. No user is recorded automatically when the
	 * other mutators run, so callers set it themselves.
	 */
	public void changeUpdtUserid(String updtUserid) {
		objectClassification.setUpdtUserid(updtUserid);
	}

	/**
	 * Counterpart of changeLastAction; it reads the holder's getLastAction.
	 */
	public String getLastAction() {
		return objectClassification.getLastAction();
	}

	/**
	 * Returns the value last stored by changeUcfDate1 into the current holder, or whatever that
	 * holder already contained.
	 */
	public Date getUcfDate1() {
		return objectClassification.getUcfDate1();
	}

	public Date getUcfDate2() {
		return objectClassification.getUcfDate2();
	}

	public Date getUcfDate3() {
		return objectClassification.getUcfDate3();
	}

	public Date getUcfDate4() {
		return objectClassification.getUcfDate4();
	}

	public Date getUcfDate5() {
		return objectClassification.getUcfDate5();
	}

	/**
	 * Returns Character; a null result unboxed to char throws NullPointerException, so compare
	 * with equals or check for null first.
	 */
	public Character getUcfFlag1() {
		return objectClassification.getUcfFlag1();
	}

	public Character getUcfFlag2() {
		return objectClassification.getUcfFlag2();
	}

	public Character getUcfFlag3() {
		return objectClassification.getUcfFlag3();
	}

	public Character getUcfFlag4() {
		return objectClassification.getUcfFlag4();
	}

	public Character getUcfFlag5() {
		return objectClassification.getUcfFlag5();
	}

	/**
	 * Swaps the whole holder in one assignment. It is the only method here with a set prefix, so
	 * bean-style tools that look for setters find only this one, while the per-field mutators use
	 * the change prefix. Passing null makes every accessor except getObjectClassification throw
	 * NullPointerException.
	 */
	public void setObjectClassification(ObjectClassification objectClassification) {
		this.objectClassification = objectClassification;
	}


}
