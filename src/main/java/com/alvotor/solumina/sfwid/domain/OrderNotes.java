/*
 * Holds one note attached to a work order: its key, links to an operation, an order, a note type
 * and an MmObject, the note text, title, number and status, audit values (user, timestamp, last
 * action), and a large set of fixed custom slots for strings, flags, numbers and dates. Values
 * arrive through the two constructors, the set* methods or the change* methods, and are read back
 * through get* methods, where several getter pairs return the same field under two names. A
 * separate name-keyed map, created on first write, holds further user fields. Every setter and
 * change* method stores its argument as given, null included, with no checks or conversion.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.execution.order.OrderNotesId;
import com.alvotor.solumina.sfcore.domain.MmObject;
import com.alvotor.solumina.type.NoteType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * POJO for order notes.
 */
public class OrderNotes
		implements Serializable, com.alvotor.solumina.execution.order.OrderNotes {

	/**
	 * Composite key object for the note; no method here reads inside it, so its parts are only
	 * what OrderNotesId defines.
	 */
	private OrderNotesId id;

	private OperDesc operDesc;

	/**
	 * Assigned only through setMmObject; neither constructor sets it, so it stays null on
	 * constructed objects until set.
	 */
	private MmObject mmObject;

	/**
	 * Source of the note type string: getNoteType reads the type from this object rather than
	 * storing a copy, so replacing this reference also changes what getNoteType reports.
	 */
	private NoteType noteTypeDef;

	private OrderDesc orderDesc;

	private String noteText;

	private String updtUserid;

	private Date timeStamp;

	private String lastAction;

	/**
	 * The first five string slots, with flags 1–2, numbers 1–2 and date 1, are the only custom
	 * slots the long constructor fills and the only ones with change* methods.
	 */
	private String ucfOrderNoteVch1;

	private String ucfOrderNoteVch2;

	private String ucfOrderNoteVch3;

	private String ucfOrderNoteVch4;

	private String ucfOrderNoteVch5;

	private Character ucfOrderNoteFlag1;

	private Character ucfOrderNoteFlag2;

	private BigDecimal ucfOrderNoteNum1;

	private BigDecimal ucfOrderNoteNum2;

	private Date ucfOrderNoteDate1;

	private String noteTitle;

	private String noteNo;

	private String noteStatus;

	/**
	 * Set only through setObjectReference; neither constructor assigns it.
	 */
	private String objectReference;

	/**
	 * String slots 6–15 and the later number, date, flag and wide string slots below are reachable
	 * only through their setters; no constructor or change* method writes them.
	 */
	private String ucfOrderNoteVch6;

	private String ucfOrderNoteVch7;

	private String ucfOrderNoteVch8;

	private String ucfOrderNoteVch9;

	private String ucfOrderNoteVch10;

	private String ucfOrderNoteVch11;

	private String ucfOrderNoteVch12;

	private String ucfOrderNoteVch13;

	private String ucfOrderNoteVch14;

	private String ucfOrderNoteVch15;

	private BigDecimal ucfOrderNoteNum3;

	private BigDecimal ucfOrderNoteNum4;

	private BigDecimal ucfOrderNoteNum5;

	private Date ucfOrderNoteDate2;

	private Date ucfOrderNoteDate3;

	private Date ucfOrderNoteDate4;

	private Date ucfOrderNoteDate5;

	private Character ucfOrderNoteFlag3;

	private Character ucfOrderNoteFlag4;

	private Character ucfOrderNoteFlag5;

	private String ucfOrderNoteVch2551;

	private String ucfOrderNoteVch2552;

	private String ucfOrderNoteVch2553;

	private String ucfOrderNoteVch40001;

	private String ucfOrderNoteVch40002;

	/**
	 * Stays null until the first setUserField call, so objects that never receive a user field
	 * carry no map at all.
	 */
	private Map<String, Object> userFields;

	public OrderNotes() {
	}

	/**
	 * Fills the key, links and audit values only; title, number, status, mmObject, objectReference
	 * and every custom slot are left null.
	 */
	public OrderNotes(
			OrderNotesId id,
			OperDesc operDesc,
			NoteType noteTypeDef,
			OrderDesc orderDesc,
			String noteText,
			String updtUserid,
			Date timeStamp,
			String lastAction) {
		this.id = id;
		this.operDesc = operDesc;
		this.noteTypeDef = noteTypeDef;
		this.orderDesc = orderDesc;
		this.noteText = noteText;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Extends the short form with string slots 1–5, flags 1–2, numbers 1–2, date 1, title, number
	 * and status; mmObject, objectReference and all later custom slots are still left null.
	 */
	public OrderNotes(
			OrderNotesId id,
			OperDesc operDesc,
			NoteType noteTypeDef,
			OrderDesc orderDesc,
			String noteText,
			String updtUserid,
			Date timeStamp,
			String lastAction,
			String ucfOrderNoteVch1,
			String ucfOrderNoteVch2,
			String ucfOrderNoteVch3,
			String ucfOrderNoteVch4,
			String ucfOrderNoteVch5,
			Character ucfOrderNoteFlag1,
			Character ucfOrderNoteFlag2,
			BigDecimal ucfOrderNoteNum1,
			BigDecimal ucfOrderNoteNum2,
			Date ucfOrderNoteDate1,
			String noteTitle,
			String noteNo,
			String noteStatus) {
		this.id = id;
		this.operDesc = operDesc;
		this.noteTypeDef = noteTypeDef;
		this.orderDesc = orderDesc;
		this.noteText = noteText;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.ucfOrderNoteVch1 = ucfOrderNoteVch1;
		this.ucfOrderNoteVch2 = ucfOrderNoteVch2;
		this.ucfOrderNoteVch3 = ucfOrderNoteVch3;
		this.ucfOrderNoteVch4 = ucfOrderNoteVch4;
		this.ucfOrderNoteVch5 = ucfOrderNoteVch5;
		this.ucfOrderNoteFlag1 = ucfOrderNoteFlag1;
		this.ucfOrderNoteFlag2 = ucfOrderNoteFlag2;
		this.ucfOrderNoteNum1 = ucfOrderNoteNum1;
		this.ucfOrderNoteNum2 = ucfOrderNoteNum2;
		this.ucfOrderNoteDate1 = ucfOrderNoteDate1;
		this.noteTitle = noteTitle;
		this.noteNo = noteNo;
		this.noteStatus = noteStatus;
	}

	public OrderNotesId getId() {
		return id;
	}

	public void setId(OrderNotesId id) {
		this.id = id;
	}

	public OperDesc getOperDesc() {
		return operDesc;
	}

	public void setOperDesc(OperDesc operDesc) {
		this.operDesc = operDesc;
	}

	public NoteType getNoteTypeDef() {
		return noteTypeDef;
	}

	public void setNoteTypeDef(NoteType noteTypeDef) {
		this.noteTypeDef = noteTypeDef;
	}

	public OrderDesc getOrderDesc() {
		return orderDesc;
	}

	public void setOrderDesc(OrderDesc orderDesc) {
		this.orderDesc = orderDesc;
	}

	/**
	 * Marked as an implementation of the execution-layer interface method, so renaming it here or
	 * removing it from that interface becomes a compile error.
	 */
	@Override
	public String getNoteText() {
		return noteText;
	}

	public void setNoteText(String noteText) {
		this.noteText = noteText;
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

	// <GEM!> BEGIN VARCHAR CUSTOM FIELDS
	public String getUcfOrderNoteVch1() {
		// Within this block each getter and setter pair reads and writes one field directly; the
		// same fields are also reached through getOrderNoteVarChar1–5 and
		// changeOrderNoteVarChar1–5 further down.
		return ucfOrderNoteVch1;
	}

	public void setUcfOrderNoteVch1(String ucfOrderNoteVch1) {
		this.ucfOrderNoteVch1 = ucfOrderNoteVch1;
	}

	public String getUcfOrderNoteVch2() {
		return ucfOrderNoteVch2;
	}

	public void setUcfOrderNoteVch2(String ucfOrderNoteVch2) {
		this.ucfOrderNoteVch2 = ucfOrderNoteVch2;
	}

	public String getUcfOrderNoteVch3() {
		return ucfOrderNoteVch3;
	}

	public void setUcfOrderNoteVch3(String ucfOrderNoteVch3) {
		this.ucfOrderNoteVch3 = ucfOrderNoteVch3;
	}

	public String getUcfOrderNoteVch4() {
		return ucfOrderNoteVch4;
	}

	public void setUcfOrderNoteVch4(String ucfOrderNoteVch4) {
		this.ucfOrderNoteVch4 = ucfOrderNoteVch4;
	}

	public String getUcfOrderNoteVch5() {
		return ucfOrderNoteVch5;
	}

	public void setUcfOrderNoteVch5(String ucfOrderNoteVch5) {
		this.ucfOrderNoteVch5 = ucfOrderNoteVch5;
	}
	// <GEM!> END VARCHAR CUSTOM FIELDS

	// <GEM!> BEGIN FLAG CUSTOM FIELDS
	public Character getUcfOrderNoteFlag1() {
		// Flag slots hold a Character object, so an unset flag is null rather than a default
		// character.
		return ucfOrderNoteFlag1;
	}

	public void setUcfOrderNoteFlag1(Character ucfOrderNoteFlag1) {
		this.ucfOrderNoteFlag1 = ucfOrderNoteFlag1;
	}

	public Character getUcfOrderNoteFlag2() {
		return ucfOrderNoteFlag2;
	}

	public void setUcfOrderNoteFlag2(Character ucfOrderNoteFlag2) {
		this.ucfOrderNoteFlag2 = ucfOrderNoteFlag2;
	}
	// <GEM!> END FLAG CUSTOM FIELDS

	// <GEM!> BEGIN NUMBER CUSTOM FIELDS
	public BigDecimal getUcfOrderNoteNum1() {
		// Number slots use BigDecimal, so scale is kept as stored; nothing here rounds or
		// normalises the value.
		return ucfOrderNoteNum1;
	}

	public void setUcfOrderNoteNum1(BigDecimal ucfOrderNoteNum1) {
		this.ucfOrderNoteNum1 = ucfOrderNoteNum1;
	}

	public BigDecimal getUcfOrderNoteNum2() {
		return ucfOrderNoteNum2;
	}

	public void setUcfOrderNoteNum2(BigDecimal ucfOrderNoteNum2) {
		this.ucfOrderNoteNum2 = ucfOrderNoteNum2;
	}
	// <GEM!> END NUMBER CUSTOM FIELDS

	// <GEM!> BEGIN DATE CUSTOM FIELDS
	public Date getUcfOrderNoteDate1() {
		// The Date reference is stored and returned as is; a caller who mutates the returned Date
		// changes this object's value too.
		return ucfOrderNoteDate1;
	}

	public void setUcfOrderNoteDate1(Date ucfOrderNoteDate1) {
		this.ucfOrderNoteDate1 = ucfOrderNoteDate1;
	}
	// <GEM!> END DATE CUSTOM FIELDS

	public String getNoteTitle() {
		return noteTitle;
	}

	public void setNoteTitle(String noteTitle) {
		this.noteTitle = noteTitle;
	}

	public String getNoteNo() {
		return noteNo;
	}

	public void setNoteNo(String noteNo) {
		this.noteNo = noteNo;
	}

	public String getNoteStatus() {
		return noteStatus;
	}

	public void setNoteStatus(String noteStatus) {
		this.noteStatus = noteStatus;
	}

	/**
	 * Returns null in three cases that callers cannot tell apart: no user field has ever been set,
	 * the name was never set, or the name was set to null.
	 */
	public Object getUserField(String fieldName) {
		if (this.userFields == null)
			return null;

		return userFields.get(fieldName);
	}

	/**
	 * Leaves the name mapped to the new value whether or not it was already present; for example,
	 * setting "x" to 1 and then to 2 makes getUserField("x") return 2. A null value is kept as an
	 * entry, and HashMap also accepts a null name.
	 */
	public void setUserField(String fieldName, Object field) {
		if (userFields != null) {
			if (userFields.containsKey(fieldName)) {
				userFields.remove(fieldName);
			}
		} else {
			// The map is built lazily here, which is why getUserField must tolerate a null map.
			userFields = new HashMap<String, Object>();
		}

		userFields.put(fieldName, field);
	}

	/**
	 * The change* methods write the same fields as the matching setters; for instance
	 * changeUpdateUserid and setUpdtUserid both assign updtUserid, so either path leaves identical
	 * state.
	 */
	public void changeLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public void changeNoteNo(String noteNo) {
		this.noteNo = noteNo;
	}

	public void changeNoteStatus(String noteStatus) {
		this.noteStatus = noteStatus;
	}

	public void changeNoteText(String noteText) {
		this.noteText = noteText;
	}

	public void changeNoteTitle(String noteTitle) {
		this.noteTitle = noteTitle;
	}

	/**
	 * The argument names differ from the field names: orderNoteDate1 lands in ucfOrderNoteDate1,
	 * and the number, string and flag change methods below map the same way onto their ucf fields.
	 */
	public void changeOrderNoteDate1(Date orderNoteDate1) {
		this.ucfOrderNoteDate1 = orderNoteDate1;
	}

	public void changeOrderNoteNumber1(BigDecimal orderNoteNumber1) {
		this.ucfOrderNoteNum1 = orderNoteNumber1;
	}

	public void changeOrderNoteNumber2(BigDecimal orderNoteNumber2) {
		this.ucfOrderNoteNum2 = orderNoteNumber2;
	}

	public void changeOrderNoteVarChar1(String orderNoteVarChar1) {
		this.ucfOrderNoteVch1 = orderNoteVarChar1;
	}

	public void changeOrderNoteVarChar2(String orderNoteVarChar2) {
		this.ucfOrderNoteVch2 = orderNoteVarChar2;
	}

	public void changeOrderNoteVarChar3(String orderNoteVarChar3) {
		this.ucfOrderNoteVch3 = orderNoteVarChar3;
	}

	public void changeOrderNoteVarChar4(String orderNoteVarChar4) {
		this.ucfOrderNoteVch4 = orderNoteVarChar4;
	}

	public void changeOrderNoteVarChar5(String orderNoteVarChar5) {
		this.ucfOrderNoteVch5 = orderNoteVarChar5;
	}

	public void changeTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void changeUcfOrderNoteFlag1(Character orderNoteFlag1) {
		this.ucfOrderNoteFlag1 = orderNoteFlag1;
	}

	public void changeUcfOrderNoteFlag2(Character orderNoteFlag2) {
		this.ucfOrderNoteFlag2 = orderNoteFlag2;
	}

	public void changeUpdateUserid(String updateUserid) {
		this.updtUserid = updateUserid;
	}

	/**
	 * Derived on each call from noteTypeDef; with no note type linked it returns null instead of
	 * throwing, so callers must handle a null type.
	 */
	public String getNoteType() {
		String noteType = null;
		if (noteTypeDef != null)
			noteType = noteTypeDef.getNoteType();
		return noteType;
	}

	/**
	 * The getOrderNote* readers are second names for the ucf getters: getOrderNoteDate1 and
	 * getUcfOrderNoteDate1 return the same field, as do the flag, number and string pairs that
	 * follow.
	 */
	public Date getOrderNoteDate1() {
		return ucfOrderNoteDate1;
	}

	public Character getOrderNoteFlag1() {
		return ucfOrderNoteFlag1;
	}

	public BigDecimal getOrderNoteNumber1() {
		return ucfOrderNoteNum1;
	}

	public BigDecimal getOrderNoteNumber2() {
		return ucfOrderNoteNum2;
	}

	public String getOrderNoteVarChar1() {
		return ucfOrderNoteVch1;
	}

	public String getOrderNoteVarChar2() {
		return ucfOrderNoteVch2;
	}

	public String getOrderNoteVarChar3() {
		return ucfOrderNoteVch3;
	}

	public String getOrderNoteVarChar4() {
		return ucfOrderNoteVch4;
	}

	public String getOrderNoteVarChar5() {
		return ucfOrderNoteVch5;
	}

	/**
	 * Returns updtUserid, the same value as getUpdtUserid.
	 */
	public String getUpdateUserid() {
		return updtUserid;
	}

	public MmObject getMmObject() {
		return mmObject;
	}

	public void setMmObject(MmObject mmObject) {
		this.mmObject = mmObject;
	}

	public String getObjectReference() {
		return objectReference;
	}

	public void setObjectReference(String objectReference) {
		this.objectReference = objectReference;
	}

	/**
	 * These getters and setters have no change* counterparts, so the setters are the only way to
	 * write slots 6–15 after construction.
	 */
	public String getUcfOrderNoteVch6() {
		return ucfOrderNoteVch6;
	}

	public void setUcfOrderNoteVch6(String ucfOrderNoteVch6) {
		this.ucfOrderNoteVch6 = ucfOrderNoteVch6;
	}

	public String getUcfOrderNoteVch7() {
		return ucfOrderNoteVch7;
	}

	public void setUcfOrderNoteVch7(String ucfOrderNoteVch7) {
		this.ucfOrderNoteVch7 = ucfOrderNoteVch7;
	}

	public String getUcfOrderNoteVch8() {
		return ucfOrderNoteVch8;
	}

	public void setUcfOrderNoteVch8(String ucfOrderNoteVch8) {
		this.ucfOrderNoteVch8 = ucfOrderNoteVch8;
	}

	public String getUcfOrderNoteVch9() {
		return ucfOrderNoteVch9;
	}

	public void setUcfOrderNoteVch9(String ucfOrderNoteVch9) {
		this.ucfOrderNoteVch9 = ucfOrderNoteVch9;
	}

	public String getUcfOrderNoteVch10() {
		return ucfOrderNoteVch10;
	}

	public void setUcfOrderNoteVch10(String ucfOrderNoteVch10) {
		this.ucfOrderNoteVch10 = ucfOrderNoteVch10;
	}

	public String getUcfOrderNoteVch11() {
		return ucfOrderNoteVch11;
	}

	public void setUcfOrderNoteVch11(String ucfOrderNoteVch11) {
		this.ucfOrderNoteVch11 = ucfOrderNoteVch11;
	}

	public String getUcfOrderNoteVch12() {
		return ucfOrderNoteVch12;
	}

	public void setUcfOrderNoteVch12(String ucfOrderNoteVch12) {
		this.ucfOrderNoteVch12 = ucfOrderNoteVch12;
	}

	public String getUcfOrderNoteVch13() {
		return ucfOrderNoteVch13;
	}

	public void setUcfOrderNoteVch13(String ucfOrderNoteVch13) {
		this.ucfOrderNoteVch13 = ucfOrderNoteVch13;
	}

	public String getUcfOrderNoteVch14() {
		return ucfOrderNoteVch14;
	}

	public void setUcfOrderNoteVch14(String ucfOrderNoteVch14) {
		this.ucfOrderNoteVch14 = ucfOrderNoteVch14;
	}

	public String getUcfOrderNoteVch15() {
		return ucfOrderNoteVch15;
	}

	public void setUcfOrderNoteVch15(String ucfOrderNoteVch15) {
		this.ucfOrderNoteVch15 = ucfOrderNoteVch15;
	}

	/**
	 * Number slots 3–5 are written only through these setters and are absent from both
	 * constructors.
	 */
	public BigDecimal getUcfOrderNoteNum3() {
		return ucfOrderNoteNum3;
	}

	public void setUcfOrderNoteNum3(BigDecimal ucfOrderNoteNum3) {
		this.ucfOrderNoteNum3 = ucfOrderNoteNum3;
	}

	public BigDecimal getUcfOrderNoteNum4() {
		return ucfOrderNoteNum4;
	}

	public void setUcfOrderNoteNum4(BigDecimal ucfOrderNoteNum4) {
		this.ucfOrderNoteNum4 = ucfOrderNoteNum4;
	}

	public BigDecimal getUcfOrderNoteNum5() {
		return ucfOrderNoteNum5;
	}

	public void setUcfOrderNoteNum5(BigDecimal ucfOrderNoteNum5) {
		this.ucfOrderNoteNum5 = ucfOrderNoteNum5;
	}

	/**
	 * Date slots 2–5 share the same setter-only access as number slots 3–5.
	 */
	public Date getUcfOrderNoteDate2() {
		return ucfOrderNoteDate2;
	}

	public void setUcfOrderNoteDate2(Date ucfOrderNoteDate2) {
		this.ucfOrderNoteDate2 = ucfOrderNoteDate2;
	}

	public Date getUcfOrderNoteDate3() {
		return ucfOrderNoteDate3;
	}

	public void setUcfOrderNoteDate3(Date ucfOrderNoteDate3) {
		this.ucfOrderNoteDate3 = ucfOrderNoteDate3;
	}

	public Date getUcfOrderNoteDate4() {
		return ucfOrderNoteDate4;
	}

	public void setUcfOrderNoteDate4(Date ucfOrderNoteDate4) {
		this.ucfOrderNoteDate4 = ucfOrderNoteDate4;
	}

	public Date getUcfOrderNoteDate5() {
		return ucfOrderNoteDate5;
	}

	public void setUcfOrderNoteDate5(Date ucfOrderNoteDate5) {
		this.ucfOrderNoteDate5 = ucfOrderNoteDate5;
	}

	/**
	 * Flag slots 3–5 are setter-only; their second-name readers appear at the end of the class.
	 */
	public Character getUcfOrderNoteFlag3() {
		return ucfOrderNoteFlag3;
	}

	public void setUcfOrderNoteFlag3(Character ucfOrderNoteFlag3) {
		this.ucfOrderNoteFlag3 = ucfOrderNoteFlag3;
	}

	public Character getUcfOrderNoteFlag4() {
		return ucfOrderNoteFlag4;
	}

	public void setUcfOrderNoteFlag4(Character ucfOrderNoteFlag4) {
		this.ucfOrderNoteFlag4 = ucfOrderNoteFlag4;
	}

	public Character getUcfOrderNoteFlag5() {
		return ucfOrderNoteFlag5;
	}

	public void setUcfOrderNoteFlag5(Character ucfOrderNoteFlag5) {
		this.ucfOrderNoteFlag5 = ucfOrderNoteFlag5;
	}

	/**
	 * The three 255 slots and the two 4000 slots are plain strings here; no length is enforced by
	 * this class.
	 */
	public String getUcfOrderNoteVch2551() {
		return ucfOrderNoteVch2551;
	}

	public void setUcfOrderNoteVch2551(String ucfOrderNoteVch2551) {
		this.ucfOrderNoteVch2551 = ucfOrderNoteVch2551;
	}

	public String getUcfOrderNoteVch2552() {
		return ucfOrderNoteVch2552;
	}

	public void setUcfOrderNoteVch2552(String ucfOrderNoteVch2552) {
		this.ucfOrderNoteVch2552 = ucfOrderNoteVch2552;
	}

	public String getUcfOrderNoteVch2553() {
		return ucfOrderNoteVch2553;
	}

	public void setUcfOrderNoteVch2553(String ucfOrderNoteVch2553) {
		this.ucfOrderNoteVch2553 = ucfOrderNoteVch2553;
	}

	public String getUcfOrderNoteVch40001() {
		return ucfOrderNoteVch40001;
	}

	public void setUcfOrderNoteVch40001(String ucfOrderNoteVch40001) {
		this.ucfOrderNoteVch40001 = ucfOrderNoteVch40001;
	}

	public String getUcfOrderNoteVch40002() {
		return ucfOrderNoteVch40002;
	}

	public void setUcfOrderNoteVch40002(String ucfOrderNoteVch40002) {
		this.ucfOrderNoteVch40002 = ucfOrderNoteVch40002;
	}

	/**
	 * Second-name readers for string slots 6–15 and the wide slots; each returns the same field as
	 * its getUcfOrderNoteVch counterpart, with no write-side alias.
	 */
	public String getOrderNoteVarChar6() {
		return ucfOrderNoteVch6;
	}

	public String getOrderNoteVarChar7() {
		return ucfOrderNoteVch7;
	}

	public String getOrderNoteVarChar8() {
		return ucfOrderNoteVch8;
	}

	public String getOrderNoteVarChar9() {
		return ucfOrderNoteVch9;
	}

	public String getOrderNoteVarChar10() {
		return ucfOrderNoteVch10;
	}

	public String getOrderNoteVarChar11() {
		return ucfOrderNoteVch11;
	}

	public String getOrderNoteVarChar12() {
		return ucfOrderNoteVch12;
	}

	public String getOrderNoteVarChar13() {
		return ucfOrderNoteVch13;
	}

	public String getOrderNoteVarChar14() {
		return ucfOrderNoteVch14;
	}

	public String getOrderNoteVarChar15() {
		return ucfOrderNoteVch15;
	}

	public String getOrderNoteVarChar2551() {
		return ucfOrderNoteVch2551;
	}

	public String getOrderNoteVarChar2552() {
		return ucfOrderNoteVch2552;
	}

	public String getOrderNoteVarChar2553() {
		return ucfOrderNoteVch2553;
	}

	public String getOrderNoteVarChar40001() {
		return ucfOrderNoteVch40001;
	}

	public String getOrderNoteVarChar40002() {
		return ucfOrderNoteVch40002;
	}

	/**
	 * Together with getOrderNoteFlag1 above, these cover flags 1–5 under the second naming; each
	 * returns its ucf field unchanged.
	 */
	public Character getOrderNoteFlag2() {
		return ucfOrderNoteFlag2;
	}

	public Character getOrderNoteFlag3() {
		return ucfOrderNoteFlag3;
	}

	public Character getOrderNoteFlag4() {
		return ucfOrderNoteFlag4;
	}

	public Character getOrderNoteFlag5() {
		return ucfOrderNoteFlag5;
	}
}
