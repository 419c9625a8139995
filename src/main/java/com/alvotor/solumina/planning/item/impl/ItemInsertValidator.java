/*
 * Checks an Item's stock unit of measure before insert. The UOM must be given, must exist through
 * the item DAO, must not be obsolete, must have Integer format when serial tracking is on, and
 * must not already be recorded as the stock UOM for the item number. Failures are global
 * rejections on Errors, with text built by IMessage. ItemUpdateValidator reuses the protected
 * helpers and getters, and also reads the protected message field.
 */
package com.alvotor.solumina.planning.item.impl;

import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplicationDao;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.UomDef;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class ItemInsertValidator implements Validator {
    private ItemApplicationDao partApplicationDao = null;
    private BomApplicationDao bomApplicationDao = null;
    protected IMessage message = null;

    @Override
    public boolean supports(Class clazz) {
        return com.alvotor.solumina.planning.item.Item.class.isAssignableFrom(clazz);
    }

    @Override
    public void validate(Object partToValidate, Errors errors) {
        Item part = (Item) partToValidate;
        // Does the UOM exist, and is it not obsolete
        validateUom(part, errors);
    }

    /**
     * Returns the looked-up UomDef, or null when the stock UOM is blank or unknown, so callers
     * must handle null. An obsolete UOM is still returned after it has been rejected.
     */
    protected UomDef validateUom(Item part, Errors errors) {
        UomDef uomInfo = null;
        if (StringUtils.isEmpty(part.getItemDetail().getStockUom())) {
            errors.reject("MFI_57752", message.buildMessage("", "MFI_57752"));
        } else {
            uomInfo = partApplicationDao.getUomDef(part.getItemDetail().getStockUom());
            if (uomInfo == null) {
                errors.reject("MFI_1015", message.buildMessage("", "MFI_1015"));
            } else if (uomInfo.getObsoleteRecordFlag()) {
                errors.reject("", message.buildMessage("", "MFI_DB7D2CA05E8E40FCA578DCDEE562AB80"));
            }
            // This runs even when the UOM was unknown or obsolete, but validateUomInteger does
            // nothing once Errors holds any error.
            validateUomInteger(part, uomInfo, errors);
            // hasErrors also counts errors recorded in Errors before this validator ran, so any
            // earlier failure skips the duplicate stock-UOM query.
            if (!errors.hasErrors()) {
                boolean stockUomExists = partApplicationDao.selectStockUomExists(part.getItemID().getItemNumber(), part.getItemDetail().getStockUom());
                if (stockUomExists) {
                    // Rejected with only a code and no default message, unlike the other
                    // rejections here.
                    errors.reject("MFI_81692");
                }
            }
        }
        return uomInfo;
    }

    /**
     * A plain lookup with no blank or null checks. ItemUpdateValidator uses it to rerun the
     * integer check without repeating validateUom.
     */
    protected UomDef getUom(Item part) {
        return partApplicationDao.getUomDef(part.getItemDetail().getStockUom());
    }

    protected void validateUomInteger(Item part, UomDef uomInfo, Errors errors) {
        if (!errors.hasErrors()) {
            // Serial tracking requires an integer UOM
            if (uomInfo != null && !StringUtils.equals(uomInfo.getFormat(), "Integer")) {
                // Example: a UOM with format "Decimal" on a part tracked serially on order adds
                // MFI_51901. A null UomDef, or format "Integer", adds nothing.
                if (part.getItemDetail().trackSerialAsComponent() || part.getItemDetail().trackSerialOnOrder()) {
                    errors.reject("MFI_51901", message.buildMessage("", "MFI_51901"));
                }
            }
        }
    }

    protected void validatePartType(Item part, Errors errors) {
        // Skipped unless both the type and the subtype are non-null.
        if (part.getItemType() != null && part.getItemSubtype() != null) {
            boolean itemSubtypeExists = partApplicationDao.selectItemSubtypeExists(part.getItemType(), part.getItemSubtype());
            if (!itemSubtypeExists) {
                String errorMessage = message.buildMessage("", "MFI_3D071EE082524C3DB97984EC7FA84808", part.getItemType(), part.getItemSubtype());
                // The built message text is passed as the error code on the empty field path.
                errors.rejectValue("", errorMessage);
            }
        }
    }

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

    public void setMessage(IMessage message) {
        this.message = message;
    }

}
