/*
 * Extends the insert validator's UOM checks to item updates. It compares the submitted Item with
 * the stored ItemDescAll row found by database ID, program and work location. If no row is found,
 * validation stops. Otherwise it applies the program and work-location rule, the UOM change rules
 * when the stock UOM differs, the integer-UOM rule for serial tracking, and the dependency rules
 * when the part becomes a standard part. All queries go through the inherited item and BOM DAOs,
 * and all failures are global rejections on the shared Errors.
 */
package com.alvotor.solumina.planning.item.impl;

import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.domain.ItemDescAll;
import com.alvotor.solumina.sfpl.domain.ItemProgramDetail;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class ItemUpdateValidator extends ItemInsertValidator implements Validator {

    private static final String EMPTY = "";

    ItemInsertValidator insertValidator;

    @Override
    public void validate(Object partToValidate, Errors errors) {
        Item part = (Item) partToValidate;
        // The item detail must be an ItemProgramDetail, because the work location is read from it.
        // Any other ItemDetail throws ClassCastException.
        ItemProgramDetail detail = (ItemProgramDetail) part.getItemDetail();
        ItemDescAll item = super.getPartDao().findItemDescAll(part.getDatabaseItemId(), part.getItemDetail().getProgram().getValue(), detail.getWorkLocDef().getWorkLoc());
        if (item == null) {
            errors.reject("MFI_51861");
            // Returns early because every later check compares against the stored row.
            return;
        }
        // Rejected unless the program or the work location is "ANY". For example, program "P1"
        // with work location "ANY" passes, while "P1" with "W1" adds MFI_1014.
        if (!(StringUtils.equals(part.getItemDetail().getProgram().getValue(), "ANY") || StringUtils.equals(detail.getWorkLocDef().getWorkLoc(), "ANY"))) {
            errors.reject("MFI_1014");
        }
        // UOM change rules are only enforced when the UOM has changed
        if (!compareIgnoreNulls(part.getItemDetail().getStockUom(), item.getStockUom())) {
            // validateUom covers existence and obsolescence. validateUomChange runs only if no
            // error has been recorded so far, and that includes MFI_1014.
            UomDef newUomDef = super.validateUom(part, errors);
            if (!errors.hasErrors()) {
                validateUomChange(part, newUomDef, item, errors);
            }
        }
        // The integer check reruns when the UOM is unchanged or either serial flag changed; when
        // the UOM changed, validateUom already ran it. Both serial flags on the detail must be
        // non-null for equals to work.
        if (compareIgnoreNulls(part.getItemDetail().getStockUom(), item.getStockUom()) || !part.getItemDetail().getComponentSerialFlag().equals(item.getCompSerialFlag())
                || !part.getItemDetail().getWorkOrderSerialFlag().equals(item.getWoSerialFlag())) {
            UomDef uomInfo = super.getUom(part);
            super.validateUomInteger(part, uomInfo, errors);

        }

        // Only a change from non-standard to standard triggers checks; clearing the flag is not
        // validated.
        if (part.isStandardPart() != item.getStandardPartFlag()) {
            if (part.isStandardPart()) {
                validateConvertToStandardPart(part, errors);
            }
        }
    }

    /**
     * Called only after validateUom succeeded, so newUomDef is non-null. oldUomDef comes from the
     * stored row and must also be non-null for the format comparisons.
     */
    protected void validateUomChange(Item part, UomDef newUomDef, ItemDescAll item, Errors errors) {

        String[] errorArgs = new String[1];
        errorArgs[0] = part.getItemID().getItemNumber();

        UomDef oldUomDef = item.getUomDef();

        // Existing work order data collection, a work order make part, or a discrepancy for the
        // item each block a UOM change. All three are checked, and each adds its own error.
        if (!compareIgnoreNulls(part.getItemDetail().getStockUom(), item.getStockUom())) {
            if (super.getPartDao().selectWorkOrderDataCollectionExists(part.getItemID())) {
                errors.reject("MFI_1016", errorArgs, message.buildMessage(EMPTY, "MFI_1016"));
            }
            if (super.getPartDao().selectWorkOrderMakePartExists(part.getItemID().getItemNumber())) {
                errors.reject("MFI_1017", errorArgs, message.buildMessage(EMPTY, "MFI_1017", part.getItemID().getItemNumber()));

            }

            if (super.getPartDao().selectDiscrepancyExists(part.getItemID().getItemNumber())) {

                errors.reject("MFI_1018", errorArgs, message.buildMessage(EMPTY, "MFI_1018", part.getItemID().getItemNumber()));
            }
        }
        // The format rules run only when the dependency checks passed.
        if (!errors.hasErrors()) {

            if (StringUtils.equals(oldUomDef.getFormat(), "Integer") && !StringUtils.equals(newUomDef.getFormat(), "Integer")) {

                int serialPartCount = super.getPartDao().selectIsSerialItem(part.getItemID().getItemNumber(), Boolean.TRUE, Boolean.TRUE);

                // Example: with the work order serial flag off and the component serial flag on, a
                // count of 1 passes and a count of 2 is rejected. With both flags off, any count
                // above 0 is rejected. With the work order flag on, the change is always rejected.
                boolean partChangeWithSerialExists = (part.getItemDetail().getWorkOrderSerialFlag() || (part.getItemDetail().getComponentSerialFlag() ? serialPartCount > 1 : serialPartCount > 0));

                if (partChangeWithSerialExists) {
                    errors.reject("MFI_81090", errorArgs, message.buildMessage(EMPTY, "MFI_81090", part.getItemID().getItemNumber()));
                }

                if (super.getPartDao().selectPlanMakePartExists(part.getItemID().getItemNumber(), Boolean.TRUE)) {
                    errors.reject("MFI_81070", message.buildMessage(EMPTY, "MFI_81070", part.getItemID().getItemNumber()));
                }

                boolean planComponentExists = super.getPartDao().selectPlanComponentExists(part.getItemID().getItemNumber(), Boolean.TRUE, false);
                if (planComponentExists) {
                    errors.reject("MFI_81071", errorArgs, message.buildMessage(EMPTY, "MFI_81071", part.getItemID().getItemNumber()));
                }

                boolean workOrderComponentExists = super.getPartDao().selectWorkOrderComponentExists(part.getItemID().getItemNumber(), Boolean.TRUE);

                if (workOrderComponentExists) {
                    errors.reject("MFI_81073", errorArgs, message.buildMessage(EMPTY, "MFI_81073", part.getItemID().getItemNumber()));

                }

            } else if (!StringUtils.equals(oldUomDef.getFormat(), "Integer") && StringUtils.equals(newUomDef.getFormat(), "Integer")) {
                // Moving from a non-Integer format to Integer checks plan components, work order
                // component quantities and manufacturing BOMs. When both formats are Integer, or
                // neither is, nothing further is checked.
                boolean planComponentExists = super.getPartDao().selectPlanComponentExists(part.getItemID().getItemNumber(), null, false);

                if (planComponentExists) {
                    errors.reject("MFI_740", errorArgs, message.buildMessage(EMPTY, "MFI_740", part.getItemID().getItemNumber()));
                }
                boolean workOrderComponentQuantityExists = super.getPartDao().selectWorkOrderComponentQuantityExists(part.getItemID().getItemNumber());

                if (workOrderComponentQuantityExists) {
                    // This rejection has an empty default message instead of a built one.
                    errors.reject("MFI_741", errorArgs, EMPTY);

                }
                boolean manufacturingBomExists = super.getBomApplicationDao().selectMBomExists(part.getItemID().getItemNumber(), "N/A", true);
                if (manufacturingBomExists) {
                    errors.reject("MFI_742", errorArgs, message.buildMessage(EMPTY, "MFI_742", part.getItemID().getItemNumber()));

                }
            }
        }

    }

    /**
     * Each check is independent, so every blocking dependency is reported together instead of
     * stopping at the first.
     */
    protected void validateConvertToStandardPart(Item part, Errors errors) {
        if (super.getPartDao().isItemAssignedAsAlternateItem(part.getItemID().getItemNumber())) {
            errors.reject("MFI_81671", message.buildMessage(EMPTY, "MFI_81671"));
        }
        if (super.getPartDao().selectPlanMakePartExists(part.getItemID().getItemNumber(), null)) {
            errors.reject("MFI_81930", message.buildMessage(EMPTY, "MFI_81930"));
        }
        if (super.getPartDao().selectWorkOrderMakePartExists(part.getItemID().getItemNumber())) {
            errors.reject("MFI_81611", message.buildMessage(EMPTY, "MFI_81611"));
        }
        if (super.getPartDao().selectWorkOrderDataCollectionExists(part.getItemID())) {
            errors.reject("MFI_81590", message.buildMessage(EMPTY, "MFI_81590"));
        }
        if (super.getPartDao().selectDiscrepancyExists(part.getItemID().getItemNumber())) {
            errors.reject("MFI_81591", message.buildMessage(EMPTY, "MFI_81591"));
        }
        if (super.getPartDao().isPartMBomOrComponentInMBom(part)) {
            errors.reject("MFI_81610", message.buildMessage(EMPTY, "MFI_81610"));
        }
        if (super.getPartDao().selectEBomExists(part.getItemID())) {
            errors.reject("MFI_82130", message.buildMessage(EMPTY, "MFI_82130"));

        }
        if (part.hasOpenHold()) {
            errors.reject("MFI_82152", message.buildMessage(EMPTY, "MFI_82152"));
        }

    }

    /**
     * Treats null as the empty string but is otherwise case-sensitive: compareIgnoreNulls(null,
     * "") is true, and compareIgnoreNulls("EA", "ea") is false.
     */
    public static boolean compareIgnoreNulls(String s1, String s2) {
        if (s1 == null) {
            s1 = "";
        }
        if (s2 == null) {
            s2 = "";
        }

        return s1.equals(s2);
    }
}
