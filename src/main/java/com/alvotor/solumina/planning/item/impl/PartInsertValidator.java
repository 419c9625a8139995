package com.alvotor.solumina.planning.item.impl;

import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplicationDao;
import com.alvotor.solumina.sffnd.domain.UomDef;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * PartInsertValidator is used to insert validation on the part for the business rules.
 */
public class PartInsertValidator implements Validator {

	/** Used for looking up referential data */
	private ItemApplicationDao partApplicationDao = null;
	private BomApplicationDao bomApplicationDao = null;

	@SuppressWarnings("rawtypes")
	@Override
    public boolean supports(Class clazz) {
		// Accepts Item and any subclass of it. validate casts to Item, so an unsupported target
		// fails at that cast.
		return Item.class.isAssignableFrom(clazz);
	}

	@Override
    public void validate(Object partToValidate, Errors errors) {
		Item part = (Item) partToValidate;
		validateUom(part, errors);
	}

	/**
	  * Verify that the uom exists in UOM_DEF and if not then reject it
	  */
	protected UomDef validateUom(Item part, Errors errors) {
		// The lookup is keyed by the part's stock UOM. A null result means the UOM was not found,
		// and that is rejected below.
		UomDef uomInfo = partApplicationDao.getUomDef(part.getItemDetail().getStockUom());
		if (uomInfo == null) {
			errors.reject("MFI_1015", "UOM is missing from SFFND_UOM_DEF or it is Obsoleted");
		} else if (uomInfo.getObsoleteRecordFlag()) {
			errors.reject("", "UOM is obsolete");
		}
		// This always runs, but it skips its check once any error is recorded in errors. That
		// includes errors added by other validators that share the same Errors object.
		validateUomInteger(part, uomInfo, errors);

		// This only runs when no error is recorded so far, so any earlier rejection suppresses the
		// stock UOM check.
		if (!errors.hasErrors()) {
		   // Verify that if a part has been added to PLAN_APL_ITEM with different STK_UM_DEF_ID then an error is thrown
			boolean stockUomExists = partApplicationDao.selectStockUomExists(part.getItemID().getItemNumber(), part.getItemDetail().getStockUom());
			if (stockUomExists) {
				errors.reject("MFI_81692");
			}
		}
		// Returns null when the UOM was not found. Callers must check errors or null before using
		// the result.
		return uomInfo;
	}


	/**
	  * Return the uom from uom_def
	  */
	protected UomDef getUom(Item part) {
		return partApplicationDao.getUomDef(part.getItemDetail().getStockUom());
	}


	/*
	Validate that if part uom is not integer then include an MFI error if SERIAL flag is Y or COMP_SERIAL_FLAG is Y
	*/
	protected void validateUomInteger(Item part, UomDef uomInfo, Errors errors) {
		// The format must equal "Integer" exactly, case-sensitive. A null uomInfo skips the check
		// because the missing UOM was already rejected.
		if (!errors.hasErrors() && uomInfo != null && ( ! StringUtils.equals(uomInfo.getFormat(), "Integer"))) {
			// Either serial flag is enough to reject a non-integer UOM.
			if (part.getItemDetail().trackSerialAsComponent() || part.getItemDetail().trackSerialOnOrder())
				errors.reject("MFI_51901", "If UOM is not INTEGER then the SERIAL flag must be N");
		}
	}


	/**
	 * Validates part type and subtype against SFPL_ITEM_TYPE_DEF
	 */
	protected void validatePartType(Item part, Errors errors) {
		// part type can be optional but if given it must exist
	    if (part.getItemType() != null  && part.getItemSubtype() != null) {
    		// The check runs only when both type and subtype are given. If either one is null,
    		// nothing is validated.
    		if (!partApplicationDao.selectItemSubtypeExists(part.getItemType(), part.getItemSubtype())) {
			errors.rejectValue("", "Item type " + part.getItemType() + ":" + part.getItemSubtype() + " is missing from SFPL_ITEM_TYPE_DEF");
    		}
	    }
	}

	/**
	 * @param partApplicationDao the part dao
	 */
	public void setPartDao(ItemApplicationDao partApplicationDao) {
		this.partApplicationDao = partApplicationDao;
	}

	public ItemApplicationDao getPartDao() {
		return partApplicationDao;
	}

	public BomApplicationDao getBomApplicationDao() {
		return bomApplicationDao;
	}

	public void setBomApplicationDao(BomApplicationDao bomApplicationDao) {
		this.bomApplicationDao = bomApplicationDao;
	}

}
