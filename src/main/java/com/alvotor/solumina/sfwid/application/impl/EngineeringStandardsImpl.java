/*
 * Checks that the user may edit engineering standards and that the operation's alteration status
 * allows it, then saves the operation's labour, duration, crew, machine and move values under the
 * order's current alteration. The flow in updateAlterationIE runs in a fixed order: a privilege
 * check, a status check, per-value checks, alteration bookkeeping, the DAO write, and an optional
 * side-note refresh. Any raised error stops the flow before anything is written. Collaborators
 * come in through setters or @Reference injection and are used without null checks.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sfwid.application.IEngineeringStandards;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOperationAlteration;
import com.alvotor.solumina.sfwid.application.IOrderAlteration;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IOperationDao;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
This is the implementation class for IE objects
 */
public class EngineeringStandardsImpl implements IEngineeringStandards {

    private IValidator validator = null;
    private IOrderAlteration orderAlteration = null;
    private IHtReferenceText htReferenceText;
    private IOperationAlteration operationAlteration = null;
    private IOperationDao operationDao;
    private IEvent event;
    @Reference
    private IOrderDetails orderDetails = null;
    @Reference
    private IMessage message = null;
    @Reference
    private IOperation operation = null;

    /** Validates and stores the engineering standards of an operation under alteration.
     *
     */
    @Override
    public void updateAlterationIE(String orderId, Number operationKey,
            Number scheduledLabourHoursSetup, Number scheduledDurationHoursSetup,
            Number scheduledLabourHoursInspection,
            Number scheduledDurationHoursInspection,
            Number scheduledLabourHoursPerUnit,
            Number scheduledDurationHoursPerUnit,
            Number scheduledCrewQuantitySetup,
            Number scheduledCrewQuantity,
            Number scheduledMachineHoursPerUnit,
            Number scheduledUnitsPerRun, String scheduledSetupType,
            Number scheduledMachineHoursSetup,
            String scheduledEngineeringStandardFlag, Number scheduledMoveHours,
            String editMode, String alterStatus, String calledFrom) {

        // The result is compared with exact "N" and "Y" below; any other value, including null,
        // fails both privilege branches and always raises the error.
        String isMro = orderDetails.isMRO(orderId);

        // Non-MRO orders need IE authoring, MRO orders need planning authoring
        if ((!SoluminaUtils.stringEquals(isMro, "N")
                || !ContextUtil.getUser().hasPrivilege(
                        StringUtils.upperCase("IE_AUTHORING")))
                && (!SoluminaUtils.stringEquals(isMro, "Y")
                || !ContextUtil.getUser().hasPrivilege(
                        StringUtils.upperCase("PLG_AUTHORING")))) {
            // Raised unless one branch holds: a non-MRO ("N") order and IE_AUTHORING, or an MRO
            // ("Y") order and PLG_AUTHORING; for example, an MRO order edited by a user with only
            // IE_AUTHORING is rejected.
            message.raiseError("MFI_55557");
        }
        // Matching ignores case, so "active" is rejected like "ACTIVE"; a null or unlisted status
        // passes this check.
        if (StringUtils.equalsIgnoreCase("IN QUEUE",
                alterStatus)
                || StringUtils.equalsIgnoreCase("ACTIVE",
                        alterStatus)
                || StringUtils.equalsIgnoreCase("EXCLUDE",
                        alterStatus)
                || StringUtils.equalsIgnoreCase("CANCEL",
                        alterStatus)
                || StringUtils.equalsIgnoreCase(
                        "CLOSE",
                        alterStatus)
                || StringUtils.equalsIgnoreCase(
                        "PENDING", alterStatus)) {
            message.raiseError("MFI_901EB67A68C64A24A4949D7B1ED4A8E2");
        }
        // Each value is checked only when supplied, each with its own message id; nulls skip the
        // check but are still passed unchanged to the DAO write below.
        if (scheduledUnitsPerRun != null) {
            validator.checkIsValueLessThanZero("MFI_A6FE2D54E9354F00B0F01E2351F4FEC0",
                    scheduledUnitsPerRun);
        }
        if (scheduledMoveHours != null) {
            validator.checkIsValueLessThanZero("MFI_B812E26B75BB489D91DA03C8731189C8",
                    scheduledMoveHours);
        }
        if (scheduledCrewQuantity != null) {
            validator.checkIsValueLessThanZero("MFI_A069FE29A9DB4B6BB8BBE7DFC0C35C46",
                    scheduledCrewQuantity);
        }
        if (scheduledCrewQuantitySetup != null) {
            validator.checkIsValueLessThanZero("MFI_EA83D7EF79F04C3190E637B58CC302E4",
                    scheduledCrewQuantitySetup);
        }
        if (scheduledMachineHoursPerUnit != null) {
            validator.checkIsValueLessThanZero("MFI_8C63BC628B5E4C90B5C649FF1A1A36F2",
                    scheduledMachineHoursPerUnit);
        }
        if (scheduledMachineHoursSetup != null) {
            validator.checkIsValueLessThanZero("MFI_C391C5A9FB6B417CA118FBF41387F006",
                    scheduledMachineHoursSetup);
        }
        if (scheduledLabourHoursPerUnit != null) {
            validator.checkIsValueLessThanZero("MFI_46FA385CCD8249C9AF439DA22E3BA545",
                    scheduledLabourHoursPerUnit);
        }
        if (scheduledLabourHoursSetup != null) {
            validator.checkIsValueLessThanZero("MFI_D085844A750E48D3BD66D59119E2732F",
                    scheduledLabourHoursSetup);
        }
        if (scheduledLabourHoursInspection != null) {
            validator.checkIsValueLessThanZero("MFI_EF7AEE304DC946C6B1AF0FA7E5623046",
                    scheduledLabourHoursInspection);
        }
        if (scheduledDurationHoursPerUnit != null) {
            validator.checkIsValueLessThanZero("MFI_D59D15B0D3BE498F948608CACDFDD468",
                    scheduledDurationHoursPerUnit);
        }
        if (scheduledDurationHoursSetup != null) {
            validator.checkIsValueLessThanZero("MFI_65DDF469DCD34E25BD2930D8FF3F80BE",
                    scheduledDurationHoursSetup);
        }
        if (scheduledDurationHoursInspection != null) {
            validator.checkIsValueLessThanZero("MFI_BAC2EC0ABC7E4B419CEEEC640D7D1F09",
                    scheduledDurationHoursInspection);
        }
        // Order-level alteration check, run before the alteration id is read and before any write.
        orderAlteration.alterationOrderOk(orderId, StringUtils.upperCase("EditModes.EDIT_IE"));
        // The alteration id is fetched once and used for both the operation stamp and the
        // standards write, so those two rows carry the same id.
        String alterationId = htReferenceText.getAlteration(orderId, operationKey);
        // Operation-level check with the fixed key −1; the same −1 is passed to the two calls that
        // follow, so all three address the same record.
        operation.alterationOperationOK(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE, null, null, "OPER", StringUtils.upperCase("EditModes.EDIT_IE"));
        operationAlteration.updateAlterationId(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE, alterationId);
        // Every value goes into one DAO call, null or not, together with the alteration id and the
        // order and operation keys.
        operationDao.updateOperationDescription(scheduledLabourHoursSetup,
                scheduledDurationHoursSetup, scheduledLabourHoursInspection,
                scheduledDurationHoursInspection, scheduledLabourHoursPerUnit,
                scheduledDurationHoursPerUnit, scheduledCrewQuantitySetup,
                scheduledCrewQuantity, scheduledMachineHoursPerUnit,
                scheduledUnitsPerRun, scheduledSetupType,
                scheduledMachineHoursSetup, scheduledEngineeringStandardFlag,
                scheduledMoveHours, alterationId, orderId, operationKey,
                NumberUtils.INTEGER_MINUS_ONE);
        // The side-note refresh runs for any caller except "GRID" in any letter case; a null
        // calledFrom still refreshes, and a null editMode is passed on as null.
        if (!"GRID".equalsIgnoreCase(calledFrom)) {
            event.refreshOrderAlterationOperationSideNotes(orderId, operationKey, StringUtils.upperCase(editMode));
        }
    }

    public void setOperationDao(IOperationDao operationDao) {
        this.operationDao = operationDao;
    }

    public void setHtReferenceText(IHtReferenceText htReferenceText) {
        this.htReferenceText = htReferenceText;
    }

    public void setOrderAlteration(IOrderAlteration orderAlteration) {

        this.orderAlteration = orderAlteration;
    }

    public void setOperationAlteration(IOperationAlteration operationAlteration) {

        this.operationAlteration = operationAlteration;
    }

    public void setEvent(IEvent event) {
        this.event = event;
    }

    /**
     * @param operation the operation to set
     */
    public void setOperation(IOperation operation) {
        this.operation = operation;
    }

    /**
     * @param validator the validator to set
     */
    public void setValidator(IValidator validator) {
        this.validator = validator;
    }

    /**
     * @param message the message to set
     */
    public void setMessage(IMessage message) {
        this.message = message;
    }

    /**
     * @param orderDetails the orderDetails to set
     */
    public void setOrderDetails(IOrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }
}
