package com.alvotor.solumina.planning.item.impl;

import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.domain.ItemDescAll;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * PartUpdateValidator is used to insert validation on the part for the business rules.
 */
public class PartUpdateValidator extends ItemInsertValidator implements Validator {

	private static final String EMPTY = "";

	ItemInsertValidator insertValidator;

	/*
	 * (non-Javadoc)
	 *
	 * @see org.springframework.validation.Validator#validate(java.lang.Object,
	 *      org.springframework.validation.Errors)
	 */
	@Override
	public void validate(Object partToValidate, Errors errors) {
		Item part = (Item) partToValidate;

		// The stored row is keyed by database item id, program and work location id. Later steps
		// compare the incoming part against this row.
		ItemDescAll item = super.getPartDao().findItemDescAll(part.getDatabaseItemId(), part.getItemDetail().getProgram().getValue(),
		                                                      part.getItemDetail().getWorkLocation().getWorkLocationId().getValue());
		if (item == null) {
			errors.reject("MFI_51861");
			// Stops here, because every later check reads the stored row.
			return;
		}

		// Reject the update when neither the program nor the work location is ANY
		if ( ! StringUtils.equals (part.getItemDetail().getProgram().getValue(), "ANY") &&
			 ! StringUtils.equals (part.getItemDetail().getWorkLocation().getWorkLocationId().getValue(), "ANY")) {

			errors.reject("MFI_1014");

		}

		// if UOM is changing make sure its a valid one.
		if (!compareIgnoreNulls(part.getItemDetail().getStockUom(), item.getStockUom())) {
			// The new UOM is validated only when it differs from the stored one. Null and empty
			// count as the same value.
			UomDef newUomDef = super.validateUom(part, errors);

			//If uom is good, now verify that we can change it.
			if (!errors.hasErrors()) {
				// Reaching this line means validateUom recorded no error, so newUomDef was found
				// and is not null.
				validateUomChange(part, newUomDef, item, errors);
			}
		}

		// if serial the part has to be integer
		if (compareIgnoreNulls(part.getItemDetail().getStockUom(), item.getStockUom())
				|| !part.getItemDetail().getComponentSerialFlag().equals(item.getCompSerialFlag())
				|| !part.getItemDetail().getWorkOrderSerialFlag().equals(item.getWoSerialFlag())){
			// This runs when the UOM is unchanged or either serial flag changed. When the UOM
			// changed, validateUom has already applied the integer check.
			UomDef uomInfo = super.getUom(part);
			super.validateUomInteger(part, uomInfo, errors);
		}

		// Only a change from non-standard to standard is validated. Going from standard back to
		// non-standard passes with no check.
		if (part.isStandardPart() != item.getStandardPartFlag()) {
			//Now we want to know if we are attempting to changing from not std to std.
			if (part.isStandardPart()) {
				validateConvertToStandardPart(part, errors);
			}
		}
	}

	/**
	 * Validates that uom changes are allowed.
	 */

	protected void validateUomChange(Item part, UomDef newUomDef, ItemDescAll item, Errors errors) {
		// The part number is passed as the single message argument for the rejections below.
		String[] errorArgs = new String[1];
		errorArgs[0] = part.getItemID().getItemNumber();
		UomDef oldUomDef = item.getUomDef();

		if ( ! compareIgnoreNulls(part.getItemDetail().getStockUom(), item.getStockUom())) {
			// Each usage check below is independent, so every blocking reason gets recorded, not
			// just the first one.
			if (super.getPartDao().selectWorkOrderDataCollectionExists(part.getItemID())) {
				errors.reject("MFI_1016", errorArgs,
				"Cannot change UOM because the Part No was used as a component and data collection performed against it");
			}

			if (super.getPartDao().selectWorkOrderMakePartExists(part.getItemID().getItemNumber())) {
				errors.reject("MFI_1017", errorArgs,
				"Cannot change UOM because the Part No has a work order associated with it");
			}
	
			if (super.getPartDao().selectDiscrepancyExists(part.getItemID().getItemNumber())) {
				errors.reject("MFI_1018", errorArgs,
				"Cannot change UOM because the Part No has a discrepancy associated with it");
			}		
		}	

		// Format-transition checks are skipped once any error exists, including the usage
		// rejections above.
		if (!errors.hasErrors()) {
			//IF the OLD UOM WAS INTEGER, and the NEW UOM IS NON-INTEGER
			if (StringUtils.equals(oldUomDef.getFormat(), "Integer") && ( ! StringUtils.equals(newUomDef.getFormat(), "Integer"))) {
				// The count of serial-tracked revisions for this part number.
				int serialPartCount = super.getPartDao().selectIsSerialItem(part.getItemID().getItemNumber(),  true, true);

				// If the component serial flag is set, one counted row is tolerated: a count of 1
				// passes and 2 rejects. Otherwise a count of 1 already rejects. A set work order
				// serial flag rejects regardless of the count.
				boolean partChangeWithSerialExists = part.getItemDetail().getWorkOrderSerialFlag() ||
																(part.getItemDetail().getComponentSerialFlag() ? serialPartCount > 1 : serialPartCount > 0);

				if (partChangeWithSerialExists) {
					errors.reject("MFI_81090", errorArgs,
					"Cannot change UOM because the Part No with different Part Rev has Serial Flag/Component Serial Flag as Y");
				}
				if (super.getPartDao().selectPlanMakePartExists(part.getItemID().getItemNumber(), true)) {
					errors.reject("MFI_81070",
					"Cannot change UOM because the Part No has a plan with Serial Flag as Y");
				}
				if (super.getPartDao().selectPlanComponentExists(part.getItemID().getItemNumber(), true, false)) {
					errors.reject("MFI_81071", errorArgs,
					"Cannot change UOM because the Part No was used as a component in a plan with Serial Flag as Y");
				}
				if (super.getPartDao().selectWorkOrderComponentExists(part.getItemID().getItemNumber(), true)) {
					errors.reject("MFI_81073", errorArgs,
					"Cannot change UOM because the Part No was used as a component in a work order with Serial Flag as Y");
				}
			} else if ( ( ! StringUtils.equals(oldUomDef.getFormat(), "Integer")) && StringUtils.equals(newUomDef.getFormat(), "Integer")) {
				//IF the OLD UOM WAS NON-INTEGER, and the NEW UOM IS INTEGER

				boolean planComponentExists = super.getPartDao().selectPlanComponentExists(part.getItemID().getItemNumber(), null, false);
				// Passing null for the serial filter checks plan components whatever their serial
				// flag is.
				if (planComponentExists) {
					errors.reject("MFI_740", errorArgs,
					"Cannot change UOM because the Part No is used as a component in a plan with non integer value");
				}

				boolean workOrderComponentQuantityExists = super.getPartDao().selectWorkOrderComponentQuantityExists(part.getItemID().getItemNumber());
				if (workOrderComponentQuantityExists) {
					errors.reject("MFI_741", errorArgs,
					"");
				}

				// "N/A" and true are passed to the BOM lookup as they are.
				boolean manufacturingBomExists = super.getBomApplicationDao().selectMBomExists(part.getItemID().getItemNumber(), "N/A", true);
				if (manufacturingBomExists) {
					errors.reject("MFI_742", errorArgs,
					"Cannot change UOM because the Part No is used as a component in MBOM with non integer value");
				}
			}
		}
	}

	/**
	 * Validates the conversion of a standard part attribute.
	 */
	protected void validateConvertToStandardPart(Item part, Errors errors) {
		// if standard part therefor need to validate to get message
		// MFI_81671:Part No/Part Rev was used as an alternate part in an Alternate Part Matrix.
		if (super.getPartDao().isItemAssignedAsAlternateItem(part.getItemID().getItemNumber())) {
			// None of these checks returns early, so every reason that blocks standard-part
			// conversion gets reported.
			errors.reject("MFI_81671", "This part cannot be made a Standard Part, it is an alternate part");
		}

		if (super.getPartDao().selectPlanMakePartExists(part.getItemID().getItemNumber(), null)) {		// MFI_81930
			errors.reject("MFI_81930", "This part cannot be made a Standard Part, it is a build part for an existing plan");
		}
		if (super.getPartDao().selectWorkOrderMakePartExists(part.getItemID().getItemNumber())) {	//MFI_81611
			errors.reject("MFI_81611", "This part cannot be made a Standard Part, it is a build part for an existing work order");
		}
		if (super.getPartDao().selectWorkOrderDataCollectionExists(part.getItemID())) {		//MFI_81590
			errors.reject("MFI_81590", "This part cannot be made a Standard Part, it is consumed in an order");
		}
		if (super.getPartDao().selectDiscrepancyExists(part.getItemID().getItemNumber())) {		//MFI_81591
			errors.reject("MFI_81591", "This part cannot be made a Standard Part, there are existing discrepencies or discrepancy components");
		}
		if (super.getPartDao().isPartMBomOrComponentInMBom(part)) {		//MFI_81610
			errors.reject("MFI_81610", "This part cannot be made a Standard Part, it is used in an existing MBOM");
		}
		if (super.getPartDao().selectEBomExists(part.getItemID())) {		//MFI_82130
			errors.reject("MFI_82130", "This part cannot be made a Standard Part, there is an Ebom for it");
		}
		// Checked on the incoming part object, not through the DAO.
		if (part.hasOpenHold()) {		//MFI_82152 	- An OPEN hold exists against the item.
			errors.reject("MFI_82152", "This part cannot be made a Standard Part, there are open holds against it");
		}
	}


	/**
	 * Treats null as "", so compareIgnoreNulls(null, "") is true and compareIgnoreNulls(null,
	 * "EA") is false.
	 */
	public static boolean compareIgnoreNulls (String s1, String s2) {
		if (s1 == null)
			s1 = EMPTY;
		if (s2 == null)
			s2 = EMPTY;
		return s1.equals(s2);
	}

}
