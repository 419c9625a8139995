/*
 * Adds a buyoff to an operation or step of an order that is under alteration.
 * insertBuyoffAlteration checks the buyoff type, the order, the operation, any data collection on
 * the referenced text and the operation's auto-complete setting. It then writes the buyoff row and
 * a PENDING serial buyoff row, marks the operation's serial buyoffs PENDING, and rolls up buyoffs
 * for each incomplete serial. It ends by stamping the alteration id and recalculating operation
 * quantities. selectAndValidateOrderBuyoffDisplayLineNo supplies the display line number used in
 * the insert.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sfwid.application.IAlterationValidator;
import com.alvotor.solumina.sfwid.application.IBuyoffAlteration;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.IOperationAlteration;
import com.alvotor.solumina.sfwid.application.IOperationComplete;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.dao.IOperationDao;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class BuyoffAlterationImpl implements IBuyoffAlteration {

    @Reference
    private IHtReferenceText htReferenceText;

    @Reference
    private IMessage message;

    @Reference
    private IValidator validator;

    @Reference
    private IOperationDao operationDao;

    @Reference
    private IBuyoffRollup buyoffRollup;

    @Reference
    private IOperationAlteration operationAlteration;

    @Reference
    private IAlterationValidator alterationValidator;

    @Reference
    private IOperationComplete operationComplete;

    @Reference
    private IOrderHelper orderHelper;

    /**
     * The ucf values and buyoffTitle are not inspected here; they are handed unchanged, in the
     * order received, to insertOperationBuyoff. The toolState argument is used, upper-cased, only
     * in the two validation calls, because it is overwritten before the insert.
     */
    @Override
    public void insertBuyoffAlteration(final String orderId, final Number operationKey, final Number stepKey,
            final String referenceId, String buyoffType, String buyoffCertification, String toolState, final String blockId,
            String optionalFlag, final String crossOrderFlag, final String ucfOperBuyoffVch1, final String ucfOperBuyoffVch2,
            final String ucfOperBuyoffVch3, final String ucfOperBuyoffVch4, final String ucfOperBuyoffVch5,
            final String ucfOperBuyoffVch6, final String ucfOperBuyoffVch7, final String ucfOperBuyoffVch8,
            final String ucfOperBuyoffVch9, final String ucfOperBuyoffVch10, final String ucfOperBuyoffVch11,
            final String ucfOperBuyoffVch12, final String ucfOperBuyoffVch13, final String ucfOperBuyoffVch14,
            final String ucfOperBuyoffVch15, final Number ucfOperBuyoffNum1, final Number ucfOperBuyoffNum2,
            final Number ucfOperBuyoffNum3, final Number ucfOperBuyoffNum4, final Number ucfOperBuyoffNum5,
            final Date ucfOperBuyoffDate1, final Date ucfOperBuyoffDate2, final Date ucfOperBuyoffDate3,
            final Date ucfOperBuyoffDate4, final Date ucfOperBuyoffDate5, final String ucfOperBuyoffFlag1,
            final String ucfOperBuyoffFlag2, final String ucfOperBuyoffFlag3, final String ucfOperBuyoffFlag4,
            final String ucfOperBuyoffFlag5, final String ucfOperBuyoffVch2551, final String ucfOperBuyoffVch2552,
            final String ucfOperBuyoffVch2553, final String ucfOperBuyoffVch40001, final String ucfOperBuyoffVch40002,
            final String buyoffTitle, Number displayLineNo) {

        // The type is checked first, so a missing type is reported with MFI_54853 before any order
        // or operation lookup.
        validator.checkMandatoryField("Buyoff Type", buyoffType, "MFI_54853");

        // Order must be valid for alteration
        this.alterationValidator.alterationOrderOk(orderId, StringUtils.upperCase(toolState), null);
        // The alteration id is read before the operation check. It is later written into the
        // buyoff row and passed to updateAlterationId.
        String alterationId = this.htReferenceText.getAlteration(orderId, operationKey);

        // Validates the target operation or step, passing the block id and the upper-cased action
        // and tool state.
        this.alterationValidator.alterationOperationOK(orderId, operationKey, stepKey, null, blockId, StringUtils.upperCase("Buyoff"),
                StringUtils.upperCase(toolState), null);

        // The text type of the referenced text decides whether the data collection buyoff check
        // runs here, and it is what updateAlterationId receives at the end. An empty result skips
        // the check.
        String textType = this.orderHelper.getTextType(orderId, operationKey, stepKey, referenceId);
        if (StringUtils.isNotEmpty(textType)) {
            this.htReferenceText.checkDataCollectionBuyoffCollected(orderId, operationKey, stepKey, textType, "Buyoff",
                    referenceId);
        }

        // OPER_NO and STEP_NO come from this lookup. The operation number feeds the auto-complete
        // error, and both numbers are stored on the new buyoff row.
        Map operationDescriptionMap = this.operationDao.selectOperationDescription(orderId, operationKey, stepKey);
        String operationNumber = (String) operationDescriptionMap.get("OPER_NO");
        String stepNumber = (String) operationDescriptionMap.get("STEP_NO");

        // The auto-complete check is made with -1 in place of a step key and a null last argument.
        // When it returns true, MFI_55253 is raised with the operation number.
        boolean checkOperationAutoComplete = operationComplete.checkAutoComplete(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE, null);
        if (checkOperationAutoComplete) {
            // Operations set for auto completion do not accept more buyoffs
            message.raiseError("MFI_55253", operationNumber);
        }

        // One new sequence value serves as the buyoff id for both the operation buyoff row and the
        // serial buyoff row below.
        String buyoffId = this.operationDao.selectNextSoluminaSequence();
        // Check to see if this reference already exists in ht_ref_oper_txt.
        boolean htReferenceOperationTextExists = this.operationDao.selectHtReferenceOperationTextExists(referenceId, orderId,
                operationKey, stepKey);
        // The caller's tool state is replaced here. The row gets INSERT when the reference id
        // already exists for this order, operation and step, and SUSPECTEDI otherwise.
        if (htReferenceOperationTextExists) {
            toolState = StringUtils.upperCase("Insert");
        } else {
            // Suspected insert
            toolState = "SUSPECTEDI";
        }

        String userName = ContextUtil.getUsername();

        // A null or empty optional flag is stored as N.
        optionalFlag = StringUtils.defaultIfEmpty(optionalFlag, "N");

        // Use the passed display line number, or the next available one, and validate it
        displayLineNo = selectAndValidateOrderBuyoffDisplayLineNo(orderId, operationKey, stepKey, referenceId, displayLineNo);

        // The arguments must line up exactly with the DAO signature, so the ucf and title values
        // keep the order in which they were received.
        this.operationDao.insertOperationBuyoff(orderId, operationNumber, stepNumber, operationKey, stepKey, buyoffId, buyoffType,
                buyoffCertification, toolState, userName, alterationId, blockId, referenceId, optionalFlag, crossOrderFlag,
                ucfOperBuyoffVch1, ucfOperBuyoffVch2, ucfOperBuyoffVch3, ucfOperBuyoffVch4, ucfOperBuyoffVch5,
                ucfOperBuyoffVch6, ucfOperBuyoffVch7, ucfOperBuyoffVch8, ucfOperBuyoffVch9, ucfOperBuyoffVch10,
                ucfOperBuyoffVch11, ucfOperBuyoffVch12, ucfOperBuyoffVch13, ucfOperBuyoffVch14, ucfOperBuyoffVch15,
                ucfOperBuyoffNum1, ucfOperBuyoffNum2, ucfOperBuyoffNum3, ucfOperBuyoffNum4, ucfOperBuyoffNum5,
                ucfOperBuyoffDate1, ucfOperBuyoffDate2, ucfOperBuyoffDate3, ucfOperBuyoffDate4, ucfOperBuyoffDate5,
                ucfOperBuyoffFlag1, ucfOperBuyoffFlag2, ucfOperBuyoffFlag3, ucfOperBuyoffFlag4, ucfOperBuyoffFlag5,
                ucfOperBuyoffVch2551, ucfOperBuyoffVch2552, ucfOperBuyoffVch2553, ucfOperBuyoffVch40001, ucfOperBuyoffVch40002,
                buyoffTitle, displayLineNo);

        // Creates the serial-level row for the new buyoff id with status PENDING, -1 and the
        // current user.
        this.operationDao.insertSerialOperationBuyoff(orderId, operationKey, stepKey, buyoffId, "PENDING", NumberUtils.INTEGER_MINUS_ONE,
                userName);

        // Only order and operation key are given, so this update covers the operation as a whole
        // rather than just the new buyoff id.
        this.operationDao.updateSerialOperationBuyoff("PENDING", orderId, operationKey);

        // For each returned row, LOT_ID and SERIAL_ID are passed to rollUpBuyoff with START. An
        // empty list means no roll-up takes place.
        List serialOperationDescriptionList = this.operationDao.selectSerialOperationIncomplete(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);

        Iterator serialOperationDescriptionIterator = serialOperationDescriptionList.listIterator();
        while (serialOperationDescriptionIterator.hasNext()) {
            Map row = (Map) serialOperationDescriptionIterator.next();
            String lotId = (String) row.get("LOT_ID");
            String serialId = (String) row.get("SERIAL_ID");
            this.buyoffRollup.rollUpBuyoff(orderId, operationKey, lotId, serialId, "START");
        }

        // These run after all inserts, so the alteration id and text type are stamped once the
        // buyoff rows exist. Operation quantities and move units are recalculated last.
        this.operationAlteration.updateAlterationId(orderId, operationKey, stepKey, alterationId, textType);
        this.htReferenceText.updateOperationQuantitiesAndMoveUnits(orderId, operationKey);

    }

    /**
     * A display line number passed by the caller is kept as given; a null one is replaced by
     * selectBuyoffMaxDisplayLineNumber for the same order, operation, step and reference. Example:
     * null with a DAO result of 3 returns 3, 2.5 returns 2.5, and 0 or -1 raise the message error.
     */
    @Override
    public Number selectAndValidateOrderBuyoffDisplayLineNo(String orderId, Number operationKey, Number stepKey, String referenceId,
            Number displayLineNo) {
        if (displayLineNo == null) {
            // Display Line No was not passed into the method so get the next available line no
            displayLineNo = operationDao.selectBuyoffMaxDisplayLineNumber(orderId, operationKey, stepKey, referenceId);
        }
        // The value is compared as a double, so Integer, Long or BigDecimal values are all
        // handled; zero itself fails.
        if (displayLineNo.doubleValue() <= 0.0) {
            // Display line number must be greater than zero
            message.raiseError("MFI_CA6EB339FC5D42EB93D5B9568BC1E529");
        }
        return displayLineNo;
    }

}
