/*
 * Carries one operation note back to API clients as a JSON response, and converts an OrderNotes
 * domain object into that shape. The static converter reads each value off the domain object and
 * passes it through the nested Builder, which writes it into one model instance that build hands
 * back. Because the class includes only non-null values in JSON, any field the domain object
 * leaves null is dropped from the response rather than sent as null. Bean Validation constraints
 * limit the lengths of the core note fields and require the note text, but they take effect only
 * when some caller validates the instance.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.alvotor.solumina.sfwid.domain.OrderNotes;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Repsonse model for Operation notes
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
public class OperationNoteResponseModel extends BaseResponseModel {


	/**
	 * Fixed version id that Java serialization compares when reading an instance back; changing it
	 * makes instances serialized under the old value unreadable.
	 */
	private static final long serialVersionUID = -1787551235220389892L;

	/**
	 * Note id is limited to 40 characters. Every size constraint in this class uses the same
	 * message key, so the message alone does not tell a client which field was too long.
	 */
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String noteId;

	/**
	 * Note type is limited to 30 characters; a null value passes, because a size constraint
	 * ignores null.
	 */
	@Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String noteType;

	/**
	 * Note text is the only field that must be present: null fails with the not-null key, and text
	 * over 4000 characters fails with the shared size key. Both checks run only when the instance
	 * is validated.
	 */
	@NotNull(message = "MFI_50300")
	@Size(max = 4000, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String noteText;

	/**
	 * Title is limited to 255 characters and, like the other optional fields, is omitted from the
	 * JSON when null.
	 */
	@Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String noteTitle;

	/**
	 * Status is limited to 20 characters; the converter copies it unchanged from the domain
	 * object.
	 */
	@Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String noteStatus;

	/**
	 * Limited to 50 characters; the converter fills it from the domain object's update user id, so
	 * it names whoever last updated the note.
	 */
	@Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String userName;

	/**
	 * Stored and returned as the same Date reference the caller supplied, so changing that Date
	 * object afterwards also changes what this model serializes.
	 */
	private Date timeStamp;

	/**
	 * Start of the fifteen ucf string fields; none of them carries a constraint, so any length is
	 * accepted.
	 */
	private String ucfOrderNoteVch1;

	private String ucfOrderNoteVch2;

	private String ucfOrderNoteVch3;

	private String ucfOrderNoteVch4;

	private String ucfOrderNoteVch5;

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

	/**
	 * Five decimal values kept as BigDecimal, so the scale and precision read from the domain
	 * object reach the response unchanged.
	 */
	private BigDecimal ucfOrderNoteNum1;

	private BigDecimal ucfOrderNoteNum2;

	private BigDecimal ucfOrderNoteNum3;

	private BigDecimal ucfOrderNoteNum4;

	private BigDecimal ucfOrderNoteNum5;

	/**
	 * Five date values held by reference, like timeStamp.
	 */
	private Date ucfOrderNoteDate1;

	private Date ucfOrderNoteDate2;

	private Date ucfOrderNoteDate3;

	private Date ucfOrderNoteDate4;

	private Date ucfOrderNoteDate5;

	/**
	 * Five flag values held as text; the converter turns each non-null domain flag into its
	 * toString form.
	 */
	private String ucfOrderNoteFlag1;

	private String ucfOrderNoteFlag2;

	private String ucfOrderNoteFlag3;

	private String ucfOrderNoteFlag4;

	private String ucfOrderNoteFlag5;

	/**
	 * Five more free-form string fields, also without constraints, each copied straight from the
	 * domain object.
	 */
	private String ucfOrderNoteVch2551;

	private String ucfOrderNoteVch2552;

	private String ucfOrderNoteVch2553;

	private String ucfOrderNoteVch40001;

	private String ucfOrderNoteVch40002;

	/**
	 * The core accessors below read and write the fields directly, with no checks or copying; a
	 * setter given null makes that field drop out of the JSON.
	 */
	public String getNoteId() {
		return noteId;
	}

	public void setNoteId(String noteId) {
		this.noteId = noteId;
	}

	public String getNoteType() {
		return noteType;
	}

	public void setNoteType(String noteType) {
		this.noteType = noteType;
	}

	public String getNoteText() {
		return noteText;
	}

	public void setNoteText(String noteText) {
		this.noteText = noteText;
	}

	public String getNoteTitle() {
		return noteTitle;
	}

	public void setNoteTitle(String noteTitle) {
		this.noteTitle = noteTitle;
	}

	public String getNoteStatus() {
		return noteStatus;
	}

	public void setNoteStatus(String noteStatus) {
		this.noteStatus = noteStatus;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * Accessors for the fifteen ucf string fields; like the core ones, they assign and return the
	 * field as is.
	 */
	public String getUcfOrderNoteVch1() {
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
	 * Flag accessors deal only in strings, so code that wants the domain's original flag type has
	 * to parse the value again.
	 */
	public String getUcfOrderNoteFlag1() {
		return ucfOrderNoteFlag1;
	}

	public void setUcfOrderNoteFlag1(String ucfOrderNoteFlag1) {
		this.ucfOrderNoteFlag1 = ucfOrderNoteFlag1;
	}

	public String getUcfOrderNoteFlag2() {
		return ucfOrderNoteFlag2;
	}

	public void setUcfOrderNoteFlag2(String ucfOrderNoteFlag2) {
		this.ucfOrderNoteFlag2 = ucfOrderNoteFlag2;
	}

	public String getUcfOrderNoteFlag3() {
		return ucfOrderNoteFlag3;
	}

	public void setUcfOrderNoteFlag3(String ucfOrderNoteFlag3) {
		this.ucfOrderNoteFlag3 = ucfOrderNoteFlag3;
	}

	public String getUcfOrderNoteFlag4() {
		return ucfOrderNoteFlag4;
	}

	public void setUcfOrderNoteFlag4(String ucfOrderNoteFlag4) {
		this.ucfOrderNoteFlag4 = ucfOrderNoteFlag4;
	}

	public String getUcfOrderNoteFlag5() {
		return ucfOrderNoteFlag5;
	}

	public void setUcfOrderNoteFlag5(String ucfOrderNoteFlag5) {
		this.ucfOrderNoteFlag5 = ucfOrderNoteFlag5;
	}

	/**
	 * Numeric accessors return the stored BigDecimal itself; since BigDecimal is immutable,
	 * sharing it does no harm.
	 */
	public BigDecimal getUcfOrderNoteNum1() {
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
	 * Date accessors return the stored Date object itself, so a caller that changes it also
	 * changes this model's state.
	 */
	public Date getUcfOrderNoteDate1() {
		return ucfOrderNoteDate1;
	}

	public void setUcfOrderNoteDate1(Date ucfOrderNoteDate1) {
		this.ucfOrderNoteDate1 = ucfOrderNoteDate1;
	}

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
	 * Accessors for the last five string fields, following the same plain pattern.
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
	 * Fluent builder that fills one model instance step by step; each method sets one field and
	 * returns the same builder, so calls can be chained in any order.
	 */
	public static class Builder {

		/**
		 * The one instance every builder call writes into; it is created once and never replaced,
		 * so all chained calls affect the same object.
		 */
		private OperationNoteResponseModel responseModel;

		/**
		 * Creates the target instance at once, so build returns a model even if no other method
		 * was called, with every field null and therefore left out of the JSON.
		 */
		public Builder() {
			super();
			responseModel = new OperationNoteResponseModel();
		}

		/**
		 * The core note fields go through the model's public setters; calling the same method
		 * twice keeps the last value.
		 */
		public Builder noteId(String noteId) {
			responseModel.setNoteId(noteId);
			return this;
		}

		public Builder noteType(String noteType) {
			responseModel.setNoteType(noteType);
			return this;
		}

		public Builder noteText(String noteText) {
			responseModel.setNoteText(noteText);
			return this;
		}

		public Builder noteTitle(String noteTitle) {
			responseModel.setNoteTitle(noteTitle);
			return this;
		}

		public Builder noteStatus(String noteStatus) {
			responseModel.setNoteStatus(noteStatus);
			return this;
		}

		public Builder userName(String userName) {
			responseModel.setUserName(userName);
			return this;
		}

		public Builder timeStamp(Date timeStamp) {
			responseModel.setTimeStamp(timeStamp);
			return this;
		}

		/**
		 * The ucf fields are written straight into the model's private fields, which the nested
		 * class may access; the effect is the same as calling the setters.
		 */
		public Builder ucfOrderNoteVch1(String ucfOrderNoteVch1) {
			responseModel.ucfOrderNoteVch1 = ucfOrderNoteVch1;
			return this;
		}

		public Builder ucfOrderNoteVch2(String ucfOrderNoteVch2) {
			responseModel.ucfOrderNoteVch2 = ucfOrderNoteVch2;
			return this;
		}

		public Builder ucfOrderNoteVch3(String ucfOrderNoteVch3) {
			responseModel.ucfOrderNoteVch3 = ucfOrderNoteVch3;
			return this;
		}

		public Builder ucfOrderNoteVch4(String ucfOrderNoteVch4) {
			responseModel.ucfOrderNoteVch4 = ucfOrderNoteVch4;
			return this;
		}

		public Builder ucfOrderNoteVch5(String ucfOrderNoteVch5) {
			responseModel.ucfOrderNoteVch5 = ucfOrderNoteVch5;
			return this;
		}

		public Builder ucfOrderNoteVch6(String ucfOrderNoteVch6) {
			responseModel.ucfOrderNoteVch6 = ucfOrderNoteVch6;
			return this;
		}

		public Builder ucfOrderNoteVch7(String ucfOrderNoteVch7) {
			responseModel.ucfOrderNoteVch7 = ucfOrderNoteVch7;
			return this;
		}

		public Builder ucfOrderNoteVch8(String ucfOrderNoteVch8) {
			responseModel.ucfOrderNoteVch8 = ucfOrderNoteVch8;
			return this;
		}

		public Builder ucfOrderNoteVch9(String ucfOrderNoteVch9) {
			responseModel.ucfOrderNoteVch9 = ucfOrderNoteVch9;
			return this;
		}

		public Builder ucfOrderNoteVch10(String ucfOrderNoteVch10) {
			responseModel.ucfOrderNoteVch10 = ucfOrderNoteVch10;
			return this;
		}

		public Builder ucfOrderNoteVch11(String ucfOrderNoteVch11) {
			responseModel.ucfOrderNoteVch11 = ucfOrderNoteVch11;
			return this;
		}

		public Builder ucfOrderNoteVch12(String ucfOrderNoteVch12) {
			responseModel.ucfOrderNoteVch12 = ucfOrderNoteVch12;
			return this;
		}

		public Builder ucfOrderNoteVch13(String ucfOrderNoteVch13) {
			responseModel.ucfOrderNoteVch13 = ucfOrderNoteVch13;
			return this;
		}

		public Builder ucfOrderNoteVch14(String ucfOrderNoteVch14) {
			responseModel.ucfOrderNoteVch14 = ucfOrderNoteVch14;
			return this;
		}

		public Builder ucfOrderNoteVch15(String ucfOrderNoteVch15) {
			responseModel.ucfOrderNoteVch15 = ucfOrderNoteVch15;
			return this;
		}

		/**
		 * Decimal values are stored without change, so a null argument leaves the field null.
		 */
		public Builder ucfOrderNoteNum1(BigDecimal ucfOrderNoteNum1) {
			responseModel.ucfOrderNoteNum1 = ucfOrderNoteNum1;
			return this;
		}

		public Builder ucfOrderNoteNum2(BigDecimal ucfOrderNoteNum2) {
			responseModel.ucfOrderNoteNum2 = ucfOrderNoteNum2;
			return this;
		}

		public Builder ucfOrderNoteNum3(BigDecimal ucfOrderNoteNum3) {
			responseModel.ucfOrderNoteNum3 = ucfOrderNoteNum3;
			return this;
		}

		public Builder ucfOrderNoteNum4(BigDecimal ucfOrderNoteNum4) {
			responseModel.ucfOrderNoteNum4 = ucfOrderNoteNum4;
			return this;
		}

		public Builder ucfOrderNoteNum5(BigDecimal ucfOrderNoteNum5) {
			responseModel.ucfOrderNoteNum5 = ucfOrderNoteNum5;
			return this;
		}

		/**
		 * Date values are stored by reference, like timeStamp.
		 */
		public Builder ucfOrderNoteDate1(Date ucfOrderNoteDate1) {
			responseModel.ucfOrderNoteDate1 = ucfOrderNoteDate1;
			return this;
		}

		public Builder ucfOrderNoteDate2(Date ucfOrderNoteDate2) {
			responseModel.ucfOrderNoteDate2 = ucfOrderNoteDate2;
			return this;
		}

		public Builder ucfOrderNoteDate3(Date ucfOrderNoteDate3) {
			responseModel.ucfOrderNoteDate3 = ucfOrderNoteDate3;
			return this;
		}

		public Builder ucfOrderNoteDate4(Date ucfOrderNoteDate4) {
			responseModel.ucfOrderNoteDate4 = ucfOrderNoteDate4;
			return this;
		}

		public Builder ucfOrderNoteDate5(Date ucfOrderNoteDate5) {
			responseModel.ucfOrderNoteDate5 = ucfOrderNoteDate5;
			return this;
		}

		/**
		 * Flag values arrive already converted to text by the caller.
		 */
		public Builder ucfOrderNoteFlag1(String ucfOrderNoteFlag1) {
			responseModel.ucfOrderNoteFlag1 = ucfOrderNoteFlag1;
			return this;
		}

		public Builder ucfOrderNoteFlag2(String ucfOrderNoteFlag2) {
			responseModel.ucfOrderNoteFlag2 = ucfOrderNoteFlag2;
			return this;
		}

		public Builder ucfOrderNoteFlag3(String ucfOrderNoteFlag3) {
			responseModel.ucfOrderNoteFlag3 = ucfOrderNoteFlag3;
			return this;
		}

		public Builder ucfOrderNoteFlag4(String ucfOrderNoteFlag4) {
			responseModel.ucfOrderNoteFlag4 = ucfOrderNoteFlag4;
			return this;
		}

		public Builder ucfOrderNoteFlag5(String ucfOrderNoteFlag5) {
			responseModel.ucfOrderNoteFlag5 = ucfOrderNoteFlag5;
			return this;
		}

		/**
		 * Setters for the last five string fields, also written directly into the model.
		 */
		public Builder ucfOrderNoteVch2551(String ucfOrderNoteVch2551) {
			responseModel.ucfOrderNoteVch2551 = ucfOrderNoteVch2551;
			return this;
		}

		public Builder ucfOrderNoteVch2552(String ucfOrderNoteVch2552) {
			responseModel.ucfOrderNoteVch2552 = ucfOrderNoteVch2552;
			return this;
		}

		public Builder ucfOrderNoteVch2553(String ucfOrderNoteVch2553) {
			responseModel.ucfOrderNoteVch2553 = ucfOrderNoteVch2553;
			return this;
		}

		public Builder ucfOrderNoteVch40001(String ucfOrderNoteVch40001) {
			responseModel.ucfOrderNoteVch40001 = ucfOrderNoteVch40001;
			return this;
		}

		public Builder ucfOrderNoteVch40002(String ucfOrderNoteVch40002) {
			responseModel.ucfOrderNoteVch40002 = ucfOrderNoteVch40002;
			return this;
		}

		/**
		 * Returns the builder's one instance, not a copy: calling build twice gives the same
		 * object, and any builder call made after build still changes it.
		 */
		public OperationNoteResponseModel build() {
			return responseModel;
		}

	}

	/**
	 * Function to convert from domain objects to models.
	 *
	 * @param orderNotes
	 * @return OperationNoteResponseModel
	 */
	public static OperationNoteResponseModel fromOrderNotesToModel(OrderNotes orderNotes) {
		// Maps one domain note to a response model. orderNotes and its id must not be null, or
		// reading the note id throws NullPointerException. Flags are converted with a null check,
		// so a missing flag stays null (and is left out of the JSON) rather than becoming the text
		// "null". Every other value is copied as is. Each builder call sets a different field, so
		// the order of the chain has no effect on the result.
		return new OperationNoteResponseModel.Builder()
				.noteId(orderNotes.getId().getNoteId())
				.noteType(orderNotes.getNoteType()).noteText(orderNotes.getNoteText())
				.noteTitle(orderNotes.getNoteTitle())
				.noteStatus(orderNotes.getNoteStatus()).userName(orderNotes.getUpdateUserid())
				.timeStamp(orderNotes.getTimeStamp())
				.ucfOrderNoteVch1(orderNotes.getUcfOrderNoteVch1()).ucfOrderNoteVch2(orderNotes.getUcfOrderNoteVch2())
				.ucfOrderNoteVch3(orderNotes.getUcfOrderNoteVch3()).ucfOrderNoteVch4(orderNotes.getUcfOrderNoteVch4())
				.ucfOrderNoteVch5(orderNotes.getUcfOrderNoteVch5()).ucfOrderNoteVch6(orderNotes.getUcfOrderNoteVch6())
				.ucfOrderNoteVch7(orderNotes.getUcfOrderNoteVch7()).ucfOrderNoteVch8(orderNotes.getUcfOrderNoteVch8())
				.ucfOrderNoteVch9(orderNotes.getUcfOrderNoteVch9()).ucfOrderNoteVch10(orderNotes.getUcfOrderNoteVch10())
				.ucfOrderNoteVch11(orderNotes.getUcfOrderNoteVch11()).ucfOrderNoteVch12(orderNotes.getUcfOrderNoteVch12())
				.ucfOrderNoteVch13(orderNotes.getUcfOrderNoteVch13()).ucfOrderNoteVch14(orderNotes.getUcfOrderNoteVch14())
				.ucfOrderNoteVch15(orderNotes.getUcfOrderNoteVch15())
				.ucfOrderNoteDate1(orderNotes.getUcfOrderNoteDate1()).ucfOrderNoteDate2(orderNotes.getUcfOrderNoteDate2())
				.ucfOrderNoteDate3(orderNotes.getUcfOrderNoteDate3()).ucfOrderNoteDate4(orderNotes.getUcfOrderNoteDate4())
				.ucfOrderNoteDate5(orderNotes.getUcfOrderNoteDate5())
				.ucfOrderNoteFlag1(orderNotes.getUcfOrderNoteFlag1() == null ? null : orderNotes.getUcfOrderNoteFlag1().toString())
				.ucfOrderNoteFlag2(orderNotes.getUcfOrderNoteFlag2() == null ? null : orderNotes.getUcfOrderNoteFlag2().toString())
				.ucfOrderNoteFlag3(orderNotes.getUcfOrderNoteFlag3() == null ? null : orderNotes.getUcfOrderNoteFlag3().toString())
				.ucfOrderNoteFlag4(orderNotes.getUcfOrderNoteFlag4() == null ? null : orderNotes.getUcfOrderNoteFlag4().toString())
				.ucfOrderNoteFlag5(orderNotes.getUcfOrderNoteFlag5() == null ? null : orderNotes.getUcfOrderNoteFlag5().toString())
				.ucfOrderNoteNum1(orderNotes.getUcfOrderNoteNum1())
				.ucfOrderNoteNum2(orderNotes.getUcfOrderNoteNum2())
				.ucfOrderNoteNum3(orderNotes.getUcfOrderNoteNum3())
				.ucfOrderNoteNum4(orderNotes.getUcfOrderNoteNum4())
				.ucfOrderNoteNum5(orderNotes.getUcfOrderNoteNum5())
				.ucfOrderNoteVch2551(orderNotes.getUcfOrderNoteVch2551())
				.ucfOrderNoteVch2552(orderNotes.getUcfOrderNoteVch2552())
				.ucfOrderNoteVch2553(orderNotes.getUcfOrderNoteVch2553())
				.ucfOrderNoteVch40001(orderNotes.getOrderNoteVarChar40001())
				.ucfOrderNoteVch40002(orderNotes.getUcfOrderNoteVch40002())
				.build();
	}



}
