/*
 * Validates an order note in two passes under Spring's Validator contract. validate casts the
 * target to OrderNotes and first rejects a missing order id, note text or note type. It then
 * gathers the note's string-valued properties into StringField entries and hands them in one batch
 * to the injected DataLengthValidator. Both passes run on every call and add to the same Errors
 * object, so the caller gets every problem at once. The length validator must be set through
 * setLengthValidator before validate is called.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.execution.order.OrderNotes;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/** Does business level validation on the order note object.
 */
public class OrderNoteValidator implements Validator {

	/** Data field length validator. */
	private DataLengthValidator lengthValidator = null;

	/**
	 * Checks if order notes supports validation.
	 */
	@Override
	public boolean supports(@SuppressWarnings("rawtypes") Class clazz) {
		// isAssignableFrom accepts OrderNotes and any subclass of it, so validate can cast its
		// argument without a further type check once a caller has honoured this answer.
		return OrderNotes.class.isAssignableFrom(clazz);
	}

	/**
	 * Validate the passed in object using the validation rules defined for the order note.
	 * 
	 * @param orderNoteToValidate	The order note object to be validated.
	 * @param errors				Errors found are added to this object.
	 */
	@Override
	public void validate(Object orderNoteToValidate, Errors errors) {
		OrderNotes orderNote	= (OrderNotes)orderNoteToValidate;

		// There is no early return: the length pass still runs after mandatory errors are
		// recorded, so one call reports both kinds of problem.
		validateMandatoryField(orderNote, errors);
		validateFieldLength(orderNote, errors);
	}

	/** Validate that the mandatory fields in the specified object has values.
	 * 
	 * @param orderNote	The order note object to be validated.
	 * @param errors	Errors found are added to this object.
	 */
	protected void validateMandatoryField(OrderNotes orderNote, Errors errors) {
		// The null check on getId comes first so the short-circuit || never dereferences a missing
		// id; StringUtils.isEmpty is true only for null or "", so an order id of " " passes this
		// check.
		if (orderNote.getId() == null || StringUtils.isEmpty(orderNote.getId().getOrderId())) {
			// rejectValue binds the MANDATORY_FIELD code to the orderId property path, so this
			// shows up as a field error rather than a global one.
			errors.rejectValue("orderId", "MANDATORY_FIELD");
		}

		if (StringUtils.isEmpty(orderNote.getNoteText())) {
			errors.rejectValue("noteText", "MANDATORY_FIELD");
		}

		if (StringUtils.isEmpty(orderNote.getNoteType())) {
			errors.rejectValue("noteType", "MANDATORY_FIELD");
		}
	}
	
	/**
	 * Validates the length of each field in the order note.
	 */
	protected void validateFieldLength(OrderNotes orderNote,
			Errors errors) {
		List<StringField> fields	= new ArrayList<StringField>();

		// The two id-based entries are added only when the id object exists, so this pass does not
		// fail on a note that has no id; every other entry is added even when its value is null.
		if (orderNote.getId() != null) {
			fields.add(new StringField("id.orderId", "ORDER_ID", orderNote.getId().getOrderId()));
			fields.add(new StringField("id.noteId", "NOTE_ID", orderNote.getId().getNoteId()));
		}
		fields.add(new StringField("noteType", "NOTE_TYPE", orderNote.getNoteType()));
		fields.add(new StringField("noteText", "NOTE_TEXT", orderNote.getNoteText()));
		fields.add(new StringField("noteTitle", "NOTE_TITLE", orderNote.getNoteTitle()));
		fields.add(new StringField("noteNo", "NOTE_NO", orderNote.getNoteNo()));
		fields.add(new StringField("noteStatus", "NOTE_STATUS", orderNote.getNoteStatus()));


		fields.add(new StringField("ucfOrderNoteVch1", "UCF_ORDER_NOTE_VCH1", orderNote.getOrderNoteVarChar1()));
		fields.add(new StringField("ucfOrderNoteVch2", "UCF_ORDER_NOTE_VCH2", orderNote.getOrderNoteVarChar2()));
		fields.add(new StringField("ucfOrderNoteVch3", "UCF_ORDER_NOTE_VCH3", orderNote.getOrderNoteVarChar3()));
		fields.add(new StringField("ucfOrderNoteVch4", "UCF_ORDER_NOTE_VCH4", orderNote.getOrderNoteVarChar4()));
		fields.add(new StringField("ucfOrderNoteVch5", "UCF_ORDER_NOTE_VCH5", orderNote.getOrderNoteVarChar5()));
		fields.add(new StringField("ucfOrderNoteVch6", "UCF_ORDER_NOTE_VCH6", orderNote.getOrderNoteVarChar6()));
		fields.add(new StringField("ucfOrderNoteVch7", "UCF_ORDER_NOTE_VCH7", orderNote.getOrderNoteVarChar7()));
		fields.add(new StringField("ucfOrderNoteVch8", "UCF_ORDER_NOTE_VCH8", orderNote.getOrderNoteVarChar8()));
		fields.add(new StringField("ucfOrderNoteVch9", "UCF_ORDER_NOTE_VCH9", orderNote.getOrderNoteVarChar9()));
		fields.add(new StringField("ucfOrderNoteVch10", "UCF_ORDER_NOTE_VCH10", orderNote.getOrderNoteVarChar10()));
		fields.add(new StringField("ucfOrderNoteVch11", "UCF_ORDER_NOTE_VCH11", orderNote.getOrderNoteVarChar11()));
		fields.add(new StringField("ucfOrderNoteVch12", "UCF_ORDER_NOTE_VCH12", orderNote.getOrderNoteVarChar12()));
		fields.add(new StringField("ucfOrderNoteVch13", "UCF_ORDER_NOTE_VCH13", orderNote.getOrderNoteVarChar13()));
		fields.add(new StringField("ucfOrderNoteVch14", "UCF_ORDER_NOTE_VCH14", orderNote.getOrderNoteVarChar14()));
		fields.add(new StringField("ucfOrderNoteVch15", "UCF_ORDER_NOTE_VCH15", orderNote.getOrderNoteVarChar15()));
		
		fields.add(new StringField("ucfOrderNoteVch2551", "UCF_ORDER_NOTE_VCH255_1", orderNote.getOrderNoteVarChar2551()));
		fields.add(new StringField("ucfOrderNoteVch2552", "UCF_ORDER_NOTE_VCH255_2", orderNote.getOrderNoteVarChar2552()));
		fields.add(new StringField("ucfOrderNoteVch2553", "UCF_ORDER_NOTE_VCH255_3", orderNote.getOrderNoteVarChar2553()));
		
		fields.add(new StringField("ucfOrderNoteVch40001", "UCF_ORDER_NOTE_VCH4000_1", orderNote.getOrderNoteVarChar40001()));
		fields.add(new StringField("ucfOrderNoteVch40002", "UCF_ORDER_NOTE_VCH4000_2", orderNote.getOrderNoteVarChar40002()));
		
		// Each flag is converted with toString only when non-null, so unset flags are left out of
		// the batch instead of being sent as values.
		if(orderNote.getOrderNoteFlag1()!=null){
			fields.add(new StringField("ucfOrderNoteFlag1", "UCF_ORDER_NOTE_FLAG1", orderNote.getOrderNoteFlag1().toString()));
		}
		if(orderNote.getOrderNoteFlag2()!=null){
			fields.add(new StringField("ucfOrderNoteFlag2", "UCF_ORDER_NOTE_FLAG2", orderNote.getOrderNoteFlag2().toString()));
		}
		if(orderNote.getOrderNoteFlag3()!=null){
			fields.add(new StringField("ucfOrderNoteFlag3", "UCF_ORDER_NOTE_FLAG3", orderNote.getOrderNoteFlag3().toString()));
		}
		if(orderNote.getOrderNoteFlag4()!=null){
			fields.add(new StringField("ucfOrderNoteFlag4", "UCF_ORDER_NOTE_FLAG4", orderNote.getOrderNoteFlag4().toString()));
		}
		if(orderNote.getOrderNoteFlag5()!=null){
			fields.add(new StringField("ucfOrderNoteFlag5", "UCF_ORDER_NOTE_FLAG5", orderNote.getOrderNoteFlag5().toString()));
		}
		
		// The list is copied into an array sized to its entry count: with an id and all five flags
		// set that is 32 entries (2 id, 5 note, 15 short, 3 of 255, 2 of 4000, 5 flags), and with
		// no id and no flags it is 25.
		lengthValidator.validateLength(fields.toArray(new StringField[fields.size()]), errors);
	}

	/**
	 * Setter for the lengthValidator attribute.
	 * 
	 * @param pLengthValidator The lengthValidator to set.
	 */
	public void setLengthValidator(DataLengthValidator pLengthValidator) {
		// This is a plain assignment with no null check; validateFieldLength calls this
		// collaborator directly on every validation.
		lengthValidator = pLengthValidator;
	}
}
