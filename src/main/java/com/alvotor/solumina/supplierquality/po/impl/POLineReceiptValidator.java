package com.alvotor.solumina.supplierquality.po.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.supplierquality.po.POLineReceipt;
import com.alvotor.solumina.supplierquality.po.ReceiveDeliveryItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * PO Line Receipt Validator.
 * 
 */
public class POLineReceiptValidator implements Validator {

	private DataLengthValidator lengthValidator = null;
	private IMessage message = null;

	@Override
	public boolean supports(Class clazz) {
		// Accepts POLineReceipt and any subclass of it, so validate() sees only such targets when
		// Spring checks supports() first.
		return POLineReceipt.class.isAssignableFrom(clazz);
	}

	/**
	 * All three checks always run in this order and add to the same Errors, so one call reports
	 * every problem at once instead of stopping at the first.
	 */
	@Override
	public void validate(Object target, Errors errors) {
		if (target instanceof POLineReceipt) {
			POLineReceipt poLineReceipt = (POLineReceipt) target;
			// Mandatory Field verification Validate for
			// ReceiptNumber,SupplierCode,ReceiveDeliveryItem
			validateMandatoryField(poLineReceipt, errors);
			// Field Length Validation Validate for ReceiptNumber,SupplierCode
			// and the delivery item fields
			validateFieldLength(poLineReceipt, errors);
			// Field Value Size Validation Validate for ReceiveDeliveryItemQty
			validateFieldSize(poLineReceipt, errors);
		} else {
			// A wrong target type is reported as a global error, not thrown, so the message bean
			// must be set even for this path.
			errors.reject("MFI_0065FFE8883B4E9EBA3956EF438CA316",
					message.buildMessage("", "MFI_0065FFE8883B4E9EBA3956EF438CA316"));
		}
	}

	/**
	 * The validateFieldSize method checks the received quantity of every
	 * delivery item against the upper limit.
	 * 
	 * @param errors
	 *            an Errors instance that receives an error if a quantity is
	 *            too large.
	 */
	protected void validateFieldSize(POLineReceipt poLineReceiptInfoList, Errors errors) {
		List<ReceiveDeliveryItem> receiveDeliveryItemList = poLineReceiptInfoList.getReceiveDeliveryItem();
		// The delivery item list must be non-null; an empty list simply yields no item checks.
		if (!receiveDeliveryItemList.isEmpty()) {
			// loop to validate all the items in list
			for (int i = 0; i < receiveDeliveryItemList.size(); i++) {
				// get receiveDeliveryItem from list
				ReceiveDeliveryItem receiveDeliveryItemInfo = receiveDeliveryItemList.get(i);
				BigDecimal receiveDeliveryItemQty = receiveDeliveryItemInfo.getReceivedQuantity();
				if (receiveDeliveryItemQty != null) {
					// A null quantity is skipped here and no mandatory check covers it, so a
					// missing quantity passes validation.
					checkAndraiseErrorForFieldValueSize(errors, receiveDeliveryItemQty);
				}
			}
		}
	}

	/**
	 * compareTo ignores scale, so 999999999.00 equals the limit and passes, while 999999999.01 and
	 * 1000000000 fail. Only values strictly above the limit are rejected, and negative quantities
	 * pass.
	 */
	protected void checkAndraiseErrorForFieldValueSize(Errors errors, BigDecimal receiveDeliveryItemQty) {
		// verification is carried out for value of field against a particular
		// scale using if condition.
		boolean isValueMaxThanLimit = (receiveDeliveryItemQty.compareTo(new BigDecimal(999999999))) > 0 ? true : false;
		if (isValueMaxThanLimit) {
			// The error is global with an empty code, so it is not tied to the receivedQuantity
			// field.
			errors.reject(
					"",
					message.buildMessage("", "MFI_CD8BD1CD173046309074FA55761F64AE", SoluminaUtils
							.parseNumberGeneralToLocaleSpecific("9999999999")));
		}
	}

	/**
	 * The validateMandatoryField method validate ReceiptNumber, SupplierCode
	 * in POLineReceipt and PONumber, PORelease and POLineItem in each delivery
	 * item. If these fields is blank , an message will be added to error.
	 * 
	 * @param errors
	 *            an Errors instance filled with information if those
	 *            attributes are blank.
	 */
	private void validateMandatoryField(POLineReceipt poLineReceipt, Errors errors) {
		// Check PO_LINE_RECEIPT mandatory field
		if (StringUtils.isEmpty(poLineReceipt.getReceiptNumber())) {
			rejectValue("receiptNumber", errors);
		}

		if (StringUtils.isEmpty(poLineReceipt.getSupplierCode())) {
			rejectValue("supplierCode", errors);
		}

		List<ReceiveDeliveryItem> receiveDeliveryItemList = poLineReceipt.getReceiveDeliveryItem();

		// Item fields are rejected under the bare names poNumber, poRelease and poLineItem, so
		// errors from several items share one field path and cannot be told apart by index.
		if (!receiveDeliveryItemList.isEmpty()) {
			for (int i = 0; i < receiveDeliveryItemList.size(); i++) {
				ReceiveDeliveryItem receiveDeliveryItem = receiveDeliveryItemList.get(i);

				// Check RECEIVE_DELIVERY_ITEM mandatory fields
				if (StringUtils.isEmpty(receiveDeliveryItem.getPONumber())) {
					rejectValue("poNumber", errors);
				}

				if (StringUtils.isEmpty(receiveDeliveryItem.getPORelease())) {
					rejectValue("poRelease", errors);
				}

				if (StringUtils.isEmpty(receiveDeliveryItem.getPOLineItem())) {
					rejectValue("poLineItem", errors);
				}

			}
		}
	}

	/**
	 * Set default error message to errors instance.
	 * 
	 * @param fieldName
	 *            a string of property name.
	 * @param errors
	 *            an Errors instance that contains error's message if the field
	 *            is blank.
	 */
	private void rejectValue(String fieldName, Errors errors) {
		String[] args = { fieldName };
		// The field name doubles as the message argument, and the default text is used when
		// MANDATORY_FIELD has no message entry.
		errors.rejectValue(fieldName, "MANDATORY_FIELD", args,
				"Mandatory field: " + fieldName + " is blank");
	}

	/**
	 * The validateFieldLength method validate the lengths of the receipt
	 * fields and of the fields of each delivery item.
	 * <p>
	 * The checks are done by
	 * {@link DataLengthValidator#validateLength(StringField[], Errors)}.
	 * 
	 * @param errors
	 *            an Errors instance filled with information if a value is too
	 *            long.
	 */
	private void validateFieldLength(POLineReceipt po, Errors errors) {
		// The raw list holds only StringField entries, which the array cast at the end relies on.
		List fields = new ArrayList();
		fields.add(new StringField("supplierCode", "SUPPLIER_CODE", po.getSupplierCode()));
		fields.add(new StringField("receiptNumber", "RECEIPT_NO", po.getReceiptNumber()));
		fields.add(new StringField("receivedLocation", "RECEIVED_LOCATION", po.getReceivedLocation()));
		
		List<ReceiveDeliveryItem> receiveDeliveryItemList = po.getReceiveDeliveryItem();
		if (!receiveDeliveryItemList.isEmpty()) {
			for (int i = 0; i < receiveDeliveryItemList.size(); i++) {
				ReceiveDeliveryItem receiveDeliveryItem = receiveDeliveryItemList.get(i);
				fields.add(new StringField("poNumber", "PO_NUMBER", receiveDeliveryItem.getPONumber()));
				fields.add(new StringField("poRelease", "PO_RELEASE", receiveDeliveryItem.getPORelease()));
				fields.add(new StringField("poLineItem", "PO_LINE_ITEM", receiveDeliveryItem.getPOLineItem()));
				BigDecimal receivedQuantity = receiveDeliveryItem.getReceivedQuantity();
				// BigDecimal.toString may use exponent form; a quantity built from "1E+3" is
				// checked as the 4-character string "1E+3", not "1000".
				fields.add(new StringField("receivedQuantity", "PO_RECEIPT_ITEM_QTY",
						receivedQuantity == null ? null : receivedQuantity.toString()));
				fields.add(new StringField("receivingUom", "RECEIVING_UOM", receiveDeliveryItem.getReceivingUom()));
			}
		}
		// One call covers the receipt and all items together; lengthValidator must be injected
		// before validate is used.
		lengthValidator.validateLength(
				(StringField[]) fields.toArray(new StringField[fields.size()]), errors);

	}

	public void setLengthValidator(DataLengthValidator lengthValidator) {
		this.lengthValidator = lengthValidator;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

}
