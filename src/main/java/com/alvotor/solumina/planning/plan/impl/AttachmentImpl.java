/*
 * Holds the data of one attachment as a plain mutable value object. It stores an identifier, URI,
 * file name, description, note, file type and title, plus two parallel banks of generic slots: the
 * objectClassification fields and the ucfObject fields, each with flag, text, number and date
 * columns. A separate marker records whether it is an operation attachment. Each get method
 * returns its field as stored, and each change method overwrites it with no check, conversion or
 * side effect. No field depends on another, so the calls may come in any order.
 */
package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.solumina.planning.plan.Attachment;
import com.alvotor.solumina.planning.plan.AttachmentId;

import java.math.BigDecimal;
import java.util.Calendar;

public class AttachmentImpl implements Attachment {
	/**
	 * Backs getAttachmentId and changeAttachmentId. The no-argument constructor leaves it null
	 * until changeAttachmentId runs.
	 */
	private AttachmentId routingAttachmentId;
	/**
	 * Stored as given, and nothing here parses or checks it. It is not tied to fileName or
	 * fileType, so changing one leaves the others as they were.
	 */
	private String uri;
	private String fileName;
	private String description;
	private String note;
	private String fileType;
	private String title;
	/**
	 * First classification bank: five flag, fifteen VarChar, five LongChar, five number and five
	 * date slots. The flags are Strings, not booleans, so any text, null included, is accepted and
	 * no true/false reading is applied in this class.
	 */
	private String objectClassificationFlag1;
	private String objectClassificationFlag2;
	private String objectClassificationFlag3;
	private String objectClassificationFlag4;
	private String objectClassificationFlag5;
	/**
	 * VarChar and LongChar slots are both plain String fields with no length limit enforced here.
	 * Any cap on their length has to come from outside this class.
	 */
	private String objectClassificationVarChar1;
	private String objectClassificationVarChar2;
	private String objectClassificationVarChar3;
	private String objectClassificationVarChar4;
	private String objectClassificationVarChar5;
	private String objectClassificationVarChar6;
	private String objectClassificationVarChar7;
	private String objectClassificationVarChar8;
	private String objectClassificationVarChar9;
	private String objectClassificationVarChar10;
	private String objectClassificationVarChar11;
	private String objectClassificationVarChar12;
	private String objectClassificationVarChar13;
	private String objectClassificationVarChar14;
	private String objectClassificationVarChar15;
	private String objectClassificationLongChar1;
	private String objectClassificationLongChar2;
	private String objectClassificationLongChar3;
	private String objectClassificationLongChar4;
	private String objectClassificationLongChar5;
	/**
	 * BigDecimal keeps the exact decimal value passed in, scale included. It is immutable, so
	 * sharing the reference with a caller cannot change the stored number.
	 */
	private BigDecimal objectClassificationNumber1;
	private BigDecimal objectClassificationNumber2;
	private BigDecimal objectClassificationNumber3;
	private BigDecimal objectClassificationNumber4;
	private BigDecimal objectClassificationNumber5;
	/**
	 * Calendar is mutable and stored by reference. If a caller changes the object it passed in, or
	 * the one a getter returns, the date held here changes too. A caller that needs an independent
	 * value should clone it.
	 */
	private Calendar objectClassificationDate1;
	private Calendar objectClassificationDate2;
	private Calendar objectClassificationDate3;
	private Calendar objectClassificationDate4;
	private Calendar objectClassificationDate5;

	/**
	 * Second bank, mirroring the classification bank without the LongChar slots: fifteen VarChar,
	 * five flag, five number and five date fields. Its String flags and by-reference Calendars
	 * behave the same way as in the first bank.
	 */
	private String ucfObjectVarChar1;
	private String ucfObjectVarChar2;
	private String ucfObjectVarChar3;
	private String ucfObjectVarChar4;
	private String ucfObjectVarChar5;
	private String ucfObjectVarChar6;
	private String ucfObjectVarChar7;
	private String ucfObjectVarChar8;
	private String ucfObjectVarChar9;
	private String ucfObjectVarChar10;
	private String ucfObjectVarChar11;
	private String ucfObjectVarChar12;
	private String ucfObjectVarChar13;
	private String ucfObjectVarChar14;
	private String ucfObjectVarChar15;

	private String ucfObjectFlag1;
	private String ucfObjectFlag2;
	private String ucfObjectFlag3;
	private String ucfObjectFlag4;
	private String ucfObjectFlag5;

	private BigDecimal ucfObjectNumber1;
	private BigDecimal ucfObjectNumber2;
	private BigDecimal ucfObjectNumber3;
	private BigDecimal ucfObjectNumber4;
	private BigDecimal ucfObjectNumber5;

	private Calendar ucfObjectDate1;
	private Calendar ucfObjectDate2;
	private Calendar ucfObjectDate3;
	private Calendar ucfObjectDate4;
	private Calendar ucfObjectDate5;
	/**
	 * Primitive, so it reads false on a new instance until changeOperationAttachment(true) is
	 * called. Unlike every other field, it can never be null.
	 */
	private boolean isOperationAttachment;

	/**
	 * Leaves every field at its Java default: all references null and isOperationAttachment false.
	 * Callers fill the fields through the change methods.
	 */
	public AttachmentImpl() {

	}

	/**
	 * Sets only the identifier. Every other field starts null or false, as with the no-argument
	 * constructor.
	 */
	public AttachmentImpl(final AttachmentId routingAttachmentId) {
		this.routingAttachmentId = routingAttachmentId;
	}

	/**
	 * Returns the same reference that was passed to the constructor or to changeAttachmentId, not
	 * a copy.
	 */
	public AttachmentId getAttachmentId() {
		return this.routingAttachmentId;
	}

	/**
	 * Replaces the identifier outright. Null is accepted, after which getAttachmentId returns
	 * null.
	 */
	public void changeAttachmentId(final AttachmentId routingAttachmentId) {
		this.routingAttachmentId = routingAttachmentId;
	}

	public String getUri() {
		return this.uri;
	}

	/**
	 * Overwrites the URI without checking its syntax. An empty or malformed string is stored
	 * unchanged.
	 */
	public void changeUri(final String uri) {
		this.uri = uri;
	}

	public String getFileName() {
		return this.fileName;
	}

	/**
	 * The file name is stored apart from the URI, and nothing keeps the two in step. A caller that
	 * changes one must change the other if they are meant to match.
	 */
	public void changeFileName(final String fileName) {
		this.fileName = fileName;
	}

	public String getDescription() {
		return this.description;
	}

	/**
	 * Description and note are separate fields, and nothing copies one into the other.
	 */
	public void changeDescription(final String description) {
		this.description = description;
	}

	public String getNote() {
		return this.note;
	}

	public void changeNote(final String note) {
		this.note = note;
	}

	public String getFileType() {
		return this.fileType;
	}

	/**
	 * No check is made against the extension of fileName.
	 */
	public void changeFileType(final String fileType) {
		this.fileType = fileType;
	}

	public String getTitle() {
		return this.title;
	}

	public void changeTitle(final String title) {
		this.title = title;
	}

	/**
	 * Each flag getter returns the stored String, or null if its change method was never called.
	 * There is no default such as a false value.
	 */
	public String getObjectClassificationFlag1() {
		return this.objectClassificationFlag1;
	}

	/**
	 * Flag change methods store any String as given, null included. The caller decides which
	 * values mean set or unset.
	 */
	public void changeObjectClassificationFlag1(final String objectClassificationFlag1) {
		this.objectClassificationFlag1 = objectClassificationFlag1;
	}

	public String getObjectClassificationFlag2() {
		return this.objectClassificationFlag2;
	}

	public void changeObjectClassificationFlag2(final String objectClassificationFlag2) {
		this.objectClassificationFlag2 = objectClassificationFlag2;
	}

	public String getObjectClassificationFlag3() {
		return this.objectClassificationFlag3;
	}

	public void changeObjectClassificationFlag3(final String objectClassificationFlag3) {
		this.objectClassificationFlag3 = objectClassificationFlag3;
	}

	public String getObjectClassificationFlag4() {
		return this.objectClassificationFlag4;
	}

	public void changeObjectClassificationFlag4(final String objectClassificationFlag4) {
		this.objectClassificationFlag4 = objectClassificationFlag4;
	}

	public String getObjectClassificationFlag5() {
		return this.objectClassificationFlag5;
	}

	public void changeObjectClassificationFlag5(final String objectClassificationFlag5) {
		this.objectClassificationFlag5 = objectClassificationFlag5;
	}

	/**
	 * Each VarChar getter from 1 to 15 reads only its own numbered field. For example,
	 * getObjectClassificationVarChar3 never sees a value given to
	 * changeObjectClassificationVarChar13.
	 */
	public String getObjectClassificationVarChar1() {
		return this.objectClassificationVarChar1;
	}

	public void changeObjectClassificationVarChar1(final String objectClassificationVarChar1) {
		this.objectClassificationVarChar1 = objectClassificationVarChar1;
	}

	public String getObjectClassificationVarChar2() {
		return this.objectClassificationVarChar2;
	}

	public void changeObjectClassificationVarChar2(final String objectClassificationVarChar2) {
		this.objectClassificationVarChar2 = objectClassificationVarChar2;
	}

	public String getObjectClassificationVarChar3() {
		return this.objectClassificationVarChar3;
	}

	public void changeObjectClassificationVarChar3(final String objectClassificationVarChar3) {
		this.objectClassificationVarChar3 = objectClassificationVarChar3;
	}

	public String getObjectClassificationVarChar4() {
		return this.objectClassificationVarChar4;
	}

	public void changeObjectClassificationVarChar4(final String objectClassificationVarChar4) {
		this.objectClassificationVarChar4 = objectClassificationVarChar4;
	}

	public String getObjectClassificationVarChar5() {
		return this.objectClassificationVarChar5;
	}

	public void changeObjectClassificationVarChar5(final String objectClassificationVarChar5) {
		this.objectClassificationVarChar5 = objectClassificationVarChar5;
	}

	public String getObjectClassificationVarChar6() {
		return this.objectClassificationVarChar6;
	}

	public void changeObjectClassificationVarChar6(final String objectClassificationVarChar6) {
		this.objectClassificationVarChar6 = objectClassificationVarChar6;
	}

	public String getObjectClassificationVarChar7() {
		return this.objectClassificationVarChar7;
	}

	public void changeObjectClassificationVarChar7(final String objectClassificationVarChar7) {
		this.objectClassificationVarChar7 = objectClassificationVarChar7;
	}

	public String getObjectClassificationVarChar8() {
		return this.objectClassificationVarChar8;
	}

	public void changeObjectClassificationVarChar8(final String objectClassificationVarChar8) {
		this.objectClassificationVarChar8 = objectClassificationVarChar8;
	}

	public String getObjectClassificationVarChar9() {
		return this.objectClassificationVarChar9;
	}

	public void changeObjectClassificationVarChar9(final String objectClassificationVarChar9) {
		this.objectClassificationVarChar9 = objectClassificationVarChar9;
	}

	public String getObjectClassificationVarChar10() {
		return this.objectClassificationVarChar10;
	}

	public void changeObjectClassificationVarChar10(final String objectClassificationVarChar10) {
		this.objectClassificationVarChar10 = objectClassificationVarChar10;
	}

	public String getObjectClassificationVarChar11() {
		return this.objectClassificationVarChar11;
	}

	public void changeObjectClassificationVarChar11(final String objectClassificationVarChar11) {
		this.objectClassificationVarChar11 = objectClassificationVarChar11;
	}

	public String getObjectClassificationVarChar12() {
		return this.objectClassificationVarChar12;
	}

	public void changeObjectClassificationVarChar12(final String objectClassificationVarChar12) {
		this.objectClassificationVarChar12 = objectClassificationVarChar12;
	}

	public String getObjectClassificationVarChar13() {
		return this.objectClassificationVarChar13;
	}

	public void changeObjectClassificationVarChar13(final String objectClassificationVarChar13) {
		this.objectClassificationVarChar13 = objectClassificationVarChar13;
	}

	public String getObjectClassificationVarChar14() {
		return this.objectClassificationVarChar14;
	}

	public void changeObjectClassificationVarChar14(final String objectClassificationVarChar14) {
		this.objectClassificationVarChar14 = objectClassificationVarChar14;
	}

	/**
	 * Fifteenth and last VarChar slot of this bank; no sixteenth field exists.
	 */
	public String getObjectClassificationVarChar15() {
		return this.objectClassificationVarChar15;
	}

	public void changeObjectClassificationVarChar15(final String objectClassificationVarChar15) {
		this.objectClassificationVarChar15 = objectClassificationVarChar15;
	}

	/**
	 * LongChar slots 1 to 5 are separate from the VarChar slots with the same numbers. Writing
	 * LongChar1 leaves VarChar1 untouched.
	 */
	public String getObjectClassificationLongChar1() {
		return this.objectClassificationLongChar1;
	}

	public void changeObjectClassificationLongChar1(final String objectClassificationLongChar1) {
		this.objectClassificationLongChar1 = objectClassificationLongChar1;
	}

	public String getObjectClassificationLongChar2() {
		return this.objectClassificationLongChar2;
	}

	public void changeObjectClassificationLongChar2(final String objectClassificationLongChar2) {
		this.objectClassificationLongChar2 = objectClassificationLongChar2;
	}

	public String getObjectClassificationLongChar3() {
		return this.objectClassificationLongChar3;
	}

	public void changeObjectClassificationLongChar3(final String objectClassificationLongChar3) {
		this.objectClassificationLongChar3 = objectClassificationLongChar3;
	}

	public String getObjectClassificationLongChar4() {
		return this.objectClassificationLongChar4;
	}

	public void changeObjectClassificationLongChar4(final String objectClassificationLongChar4) {
		this.objectClassificationLongChar4 = objectClassificationLongChar4;
	}

	public String getObjectClassificationLongChar5() {
		return this.objectClassificationLongChar5;
	}

	public void changeObjectClassificationLongChar5(final String objectClassificationLongChar5) {
		this.objectClassificationLongChar5 = objectClassificationLongChar5;
	}

	/**
	 * Returns the stored BigDecimal or null. Number slots have no zero default, so a caller doing
	 * arithmetic must handle null first.
	 */
	public BigDecimal getObjectClassificationNumber1() {
		return this.objectClassificationNumber1;
	}

	/**
	 * Stores the BigDecimal as given, with no rounding or scale change. So 1.50 stays 1.50: equals
	 * treats it as unequal to 1.5, while compareTo returns 0 for the pair.
	 */
	public void changeObjectClassificationNumber1(final BigDecimal objectClassificationNumber1) {
		this.objectClassificationNumber1 = objectClassificationNumber1;
	}

	public BigDecimal getObjectClassificationNumber2() {
		return this.objectClassificationNumber2;
	}

	public void changeObjectClassificationNumber2(final BigDecimal objectClassificationNumber2) {
		this.objectClassificationNumber2 = objectClassificationNumber2;
	}

	public BigDecimal getObjectClassificationNumber3() {
		return this.objectClassificationNumber3;
	}

	public void changeObjectClassificationNumber3(final BigDecimal objectClassificationNumber3) {
		this.objectClassificationNumber3 = objectClassificationNumber3;
	}

	public BigDecimal getObjectClassificationNumber4() {
		return this.objectClassificationNumber4;
	}

	public void changeObjectClassificationNumber4(final BigDecimal objectClassificationNumber4) {
		this.objectClassificationNumber4 = objectClassificationNumber4;
	}

	public BigDecimal getObjectClassificationNumber5() {
		return this.objectClassificationNumber5;
	}

	public void changeObjectClassificationNumber5(final BigDecimal objectClassificationNumber5) {
		this.objectClassificationNumber5 = objectClassificationNumber5;
	}

	/**
	 * Returns the stored Calendar itself. Calling add or set on the result alters this
	 * attachment's date.
	 */
	public Calendar getObjectClassificationDate1() {
		return this.objectClassificationDate1;
	}

	/**
	 * Keeps the reference passed in. If the caller later calls set on that Calendar, the stored
	 * date changes with it.
	 */
	public void changeObjectClassificationDate1(final Calendar objectClassificationDate1) {
		this.objectClassificationDate1 = objectClassificationDate1;
	}

	public Calendar getObjectClassificationDate2() {
		return this.objectClassificationDate2;
	}

	public void changeObjectClassificationDate2(final Calendar objectClassificationDate2) {
		this.objectClassificationDate2 = objectClassificationDate2;
	}

	public Calendar getObjectClassificationDate3() {
		return this.objectClassificationDate3;
	}

	public void changeObjectClassificationDate3(final Calendar objectClassificationDate3) {
		this.objectClassificationDate3 = objectClassificationDate3;
	}

	public Calendar getObjectClassificationDate4() {
		return this.objectClassificationDate4;
	}

	public void changeObjectClassificationDate4(final Calendar objectClassificationDate4) {
		this.objectClassificationDate4 = objectClassificationDate4;
	}

	public Calendar getObjectClassificationDate5() {
		return this.objectClassificationDate5;
	}

	public void changeObjectClassificationDate5(final Calendar objectClassificationDate5) {
		this.objectClassificationDate5 = objectClassificationDate5;
	}

	/**
	 * These getters read from the second bank only. getUcfObjectVarChar1 and
	 * getObjectClassificationVarChar1 are separate fields, so filling one never fills the other.
	 */
	public String getUcfObjectVarChar1() {
		return ucfObjectVarChar1;
	}

	/**
	 * Stores the String as given; passing null clears the slot.
	 */
	public void changeUcfObjectVarChar1(String ucfObjectVarChar1) {
		this.ucfObjectVarChar1 = ucfObjectVarChar1;
	}

	public String getUcfObjectVarChar2() {
		return ucfObjectVarChar2;
	}

	public void changeUcfObjectVarChar2(String ucfObjectVarChar2) {
		this.ucfObjectVarChar2 = ucfObjectVarChar2;
	}

	public String getUcfObjectVarChar3() {
		return ucfObjectVarChar3;
	}

	public void changeUcfObjectVarChar3(String ucfObjectVarChar3) {
		this.ucfObjectVarChar3 = ucfObjectVarChar3;
	}

	public String getUcfObjectVarChar4() {
		return ucfObjectVarChar4;
	}

	public void changeUcfObjectVarChar4(String ucfObjectVarChar4) {
		this.ucfObjectVarChar4 = ucfObjectVarChar4;
	}

	public String getUcfObjectVarChar5() {
		return ucfObjectVarChar5;
	}

	public void changeUcfObjectVarChar5(String ucfObjectVarChar5) {
		this.ucfObjectVarChar5 = ucfObjectVarChar5;
	}

	public String getUcfObjectVarChar6() {
		return ucfObjectVarChar6;
	}

	public void changeUcfObjectVarChar6(String ucfObjectVarChar6) {
		this.ucfObjectVarChar6 = ucfObjectVarChar6;
	}

	public String getUcfObjectVarChar7() {
		return ucfObjectVarChar7;
	}

	public void changeUcfObjectVarChar7(String ucfObjectVarChar7) {
		this.ucfObjectVarChar7 = ucfObjectVarChar7;
	}

	public String getUcfObjectVarChar8() {
		return ucfObjectVarChar8;
	}

	public void changeUcfObjectVarChar8(String ucfObjectVarChar8) {
		this.ucfObjectVarChar8 = ucfObjectVarChar8;
	}

	public String getUcfObjectVarChar9() {
		return ucfObjectVarChar9;
	}

	public void changeUcfObjectVarChar9(String ucfObjectVarChar9) {
		this.ucfObjectVarChar9 = ucfObjectVarChar9;
	}

	public String getUcfObjectVarChar10() {
		return ucfObjectVarChar10;
	}

	public void changeUcfObjectVarChar10(String ucfObjectVarChar10) {
		this.ucfObjectVarChar10 = ucfObjectVarChar10;
	}

	public String getUcfObjectVarChar11() {
		return ucfObjectVarChar11;
	}

	public void changeUcfObjectVarChar11(String ucfObjectVarChar11) {
		this.ucfObjectVarChar11 = ucfObjectVarChar11;
	}

	public String getUcfObjectVarChar12() {
		return ucfObjectVarChar12;
	}

	public void changeUcfObjectVarChar12(String ucfObjectVarChar12) {
		this.ucfObjectVarChar12 = ucfObjectVarChar12;
	}

	public String getUcfObjectVarChar13() {
		return ucfObjectVarChar13;
	}

	public void changeUcfObjectVarChar13(String ucfObjectVarChar13) {
		this.ucfObjectVarChar13 = ucfObjectVarChar13;
	}

	public String getUcfObjectVarChar14() {
		return ucfObjectVarChar14;
	}

	public void changeUcfObjectVarChar14(String ucfObjectVarChar14) {
		this.ucfObjectVarChar14 = ucfObjectVarChar14;
	}

	public String getUcfObjectVarChar15() {
		return ucfObjectVarChar15;
	}

	public void changeUcfObjectVarChar15(String ucfObjectVarChar15) {
		this.ucfObjectVarChar15 = ucfObjectVarChar15;
	}

	/**
	 * These flags, like the classification flags, are Strings with no fixed set of values enforced
	 * here.
	 */
	public String getUcfObjectFlag1() {
		return ucfObjectFlag1;
	}

	public void changeUcfObjectFlag1(String ucfObjectFlag1) {
		this.ucfObjectFlag1 = ucfObjectFlag1;
	}

	public String getUcfObjectFlag2() {
		return ucfObjectFlag2;
	}

	public void changeUcfObjectFlag2(String ucfObjectFlag2) {
		this.ucfObjectFlag2 = ucfObjectFlag2;
	}

	public String getUcfObjectFlag3() {
		return ucfObjectFlag3;
	}

	public void changeUcfObjectFlag3(String ucfObjectFlag3) {
		this.ucfObjectFlag3 = ucfObjectFlag3;
	}

	public String getUcfObjectFlag4() {
		return ucfObjectFlag4;
	}

	public void changeUcfObjectFlag4(String ucfObjectFlag4) {
		this.ucfObjectFlag4 = ucfObjectFlag4;
	}

	public String getUcfObjectFlag5() {
		return ucfObjectFlag5;
	}

	public void changeUcfObjectFlag5(String ucfObjectFlag5) {
		this.ucfObjectFlag5 = ucfObjectFlag5;
	}

	/**
	 * Same null-or-exact-value rules as the classification numbers, including keeping the caller's
	 * scale.
	 */
	public BigDecimal getUcfObjectNumber1() {
		return ucfObjectNumber1;
	}

	public void changeUcfObjectNumber1(BigDecimal ucfObjectNumber1) {
		this.ucfObjectNumber1 = ucfObjectNumber1;
	}

	public BigDecimal getUcfObjectNumber2() {
		return ucfObjectNumber2;
	}

	public void changeUcfObjectNumber2(BigDecimal ucfObjectNumber2) {
		this.ucfObjectNumber2 = ucfObjectNumber2;
	}

	public BigDecimal getUcfObjectNumber3() {
		return ucfObjectNumber3;
	}

	public void changeUcfObjectNumber3(BigDecimal ucfObjectNumber3) {
		this.ucfObjectNumber3 = ucfObjectNumber3;
	}

	public BigDecimal getUcfObjectNumber4() {
		return ucfObjectNumber4;
	}

	public void changeUcfObjectNumber4(BigDecimal ucfObjectNumber4) {
		this.ucfObjectNumber4 = ucfObjectNumber4;
	}

	public BigDecimal getUcfObjectNumber5() {
		return ucfObjectNumber5;
	}

	public void changeUcfObjectNumber5(BigDecimal ucfObjectNumber5) {
		this.ucfObjectNumber5 = ucfObjectNumber5;
	}

	/**
	 * Same by-reference Calendar behaviour as the classification dates.
	 */
	public Calendar getUcfObjectDate1() {
		return ucfObjectDate1;
	}

	public void changeUcfObjectDate1(Calendar ucfObjectDate1) {
		this.ucfObjectDate1 = ucfObjectDate1;
	}

	public Calendar getUcfObjectDate2() {
		return ucfObjectDate2;
	}

	public void changeUcfObjectDate2(Calendar ucfObjectDate2) {
		this.ucfObjectDate2 = ucfObjectDate2;
	}

	public Calendar getUcfObjectDate3() {
		return ucfObjectDate3;
	}

	public void changeUcfObjectDate3(Calendar ucfObjectDate3) {
		this.ucfObjectDate3 = ucfObjectDate3;
	}

	public Calendar getUcfObjectDate4() {
		return ucfObjectDate4;
	}

	public void changeUcfObjectDate4(Calendar ucfObjectDate4) {
		this.ucfObjectDate4 = ucfObjectDate4;
	}

	/**
	 * Fifth and last date slot of the second bank.
	 */
	public Calendar getUcfObjectDate5() {
		return ucfObjectDate5;
	}

	public void changeUcfObjectDate5(Calendar ucfObjectDate5) {
		this.ucfObjectDate5 = ucfObjectDate5;
	}

	/**
	 * Reads the primitive flag. It returns false both when never set and when explicitly set
	 * false, so the two cases cannot be told apart.
	 */
	public boolean isOperationAttachment() {
		return this.isOperationAttachment;
	}

	/**
	 * Sets only the marker; no other field of this attachment changes.
	 */
	public void changeOperationAttachment(final boolean isOperationAttachment) {
		this.isOperationAttachment = isOperationAttachment;
	}

}
