package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class DispositionImpl implements IDisposition
{
    private IDispositionDao dispositionDao = null;
    private IMessage message = null;
    protected final Log logger = LogFactory.getLog(DispositionImpl.class);

    private IDiscrepancyDao discrepancyDao;

    private ICircularDependencyLeaf6 circularDependencyLeaf6 = null; // This is defined here to break circular dependency

    @Reference
    private IDiscrepancy discrepancy = null;

    @Reference
    private IOrderDao orderDao = null;

    @Reference
    private IParameters parameters = null;

    private IItemDao itemDao = null;


    //Agility Insert Complex Component Serial
    @Override
    public void insertSerial(String discrepancyId,
            Number discrepancyLineNumber,
            String itemId,
            String partNumber,
            String partChange,
            String referenceDesignator,
            String serial,
            String lot,
            Number affectedQuantity,
            String serialFlag,
            String lotFlag,
            String parentSerialNumber,
            String parentLotNumber,
            String installed,
            String ucfDiscrepancyComponentSrlVch1,
            String ucfDiscrepancyComponentSrlVch2,
            String ucfDiscrepancyComponentSrlVch3,
            String ucfDiscrepancyComponentSrlVch4,
            String ucfDiscrepancyComponentSrlVch5,
            String ucfDiscrepancyComponentSrlFlag1,
            Date ucfDiscrepancyComponentSrlDate1,
            Number ucfDiscrepancyComponentSrlNumber1,
            String ucfDiscrepancyComponentSrlVch6,
            String ucfDiscrepancyComponentSrlVch7,
            String ucfDiscrepancyComponentSrlVch8,
            String ucfDiscrepancyComponentSrlVch9,
            String ucfDiscrepancyComponentSrlVch10,
            String ucfDiscrepancyComponentSrlVch11,
            String ucfDiscrepancyComponentSrlVch12,
            String ucfDiscrepancyComponentSrlVch13,
            String ucfDiscrepancyComponentSrlVch14,
            String ucfDiscrepancyComponentSrlVch15,
            Number ucfDiscrepancyComponentSrlNumber2,
            Number ucfDiscrepancyComponentSrlNumber3,
            Number ucfDiscrepancyComponentSrlNumber4,
            Number ucfDiscrepancyComponentSrlNumber5,
            Date ucfDiscrepancyComponentSrlDate2,
            Date ucfDiscrepancyComponentSrlDate3,
            Date ucfDiscrepancyComponentSrlDate4,
            Date ucfDiscrepancyComponentSrlDate5,
            String ucfDiscrepancyComponentSrlFlag2,
            String ucfDiscrepancyComponentSrlFlag3,
            String ucfDiscrepancyComponentSrlFlag4,
            String ucfDiscrepancyComponentSrlFlag5,
            String ucfDiscrepancyComponentSrlVch2551,
            String ucfDiscrepancyComponentSrlVch2552,
            String ucfDiscrepancyComponentSrlVch2553,
            String ucfDiscrepancyComponentSrlVch40001,
            String ucfDiscrepancyComponentSrlVch40002,
            String partDataCollectionId,
            String blockId)
    {
        // Passes "N" as an extra fixed argument between the last user field and the data
        // collection id.
        circularDependencyLeaf6.insertSerial(discrepancyId, discrepancyLineNumber, itemId, partNumber, partChange, referenceDesignator, serial, lot, affectedQuantity, serialFlag, lotFlag, parentSerialNumber, parentLotNumber, installed, ucfDiscrepancyComponentSrlVch1, ucfDiscrepancyComponentSrlVch2, ucfDiscrepancyComponentSrlVch3, ucfDiscrepancyComponentSrlVch4, ucfDiscrepancyComponentSrlVch5, ucfDiscrepancyComponentSrlFlag1, ucfDiscrepancyComponentSrlDate1, ucfDiscrepancyComponentSrlNumber1, ucfDiscrepancyComponentSrlVch6, ucfDiscrepancyComponentSrlVch7, ucfDiscrepancyComponentSrlVch8, ucfDiscrepancyComponentSrlVch9, ucfDiscrepancyComponentSrlVch10, ucfDiscrepancyComponentSrlVch11, ucfDiscrepancyComponentSrlVch12, ucfDiscrepancyComponentSrlVch13, ucfDiscrepancyComponentSrlVch14, ucfDiscrepancyComponentSrlVch15, ucfDiscrepancyComponentSrlNumber2, ucfDiscrepancyComponentSrlNumber3, ucfDiscrepancyComponentSrlNumber4, ucfDiscrepancyComponentSrlNumber5, ucfDiscrepancyComponentSrlDate2, ucfDiscrepancyComponentSrlDate3, ucfDiscrepancyComponentSrlDate4, ucfDiscrepancyComponentSrlDate5, ucfDiscrepancyComponentSrlFlag2, ucfDiscrepancyComponentSrlFlag3, ucfDiscrepancyComponentSrlFlag4, ucfDiscrepancyComponentSrlFlag5,
        ucfDiscrepancyComponentSrlVch2551, ucfDiscrepancyComponentSrlVch2552, ucfDiscrepancyComponentSrlVch2553, ucfDiscrepancyComponentSrlVch40001, ucfDiscrepancyComponentSrlVch40002, "N", partDataCollectionId, blockId);
    }

    //Agility Update Complex Component One Unit
    @Override
    public void updateSerial(String discrepancyId,
            Number discrepancyLineNumber,
            String itemId,
            String referenceDesignator,
            String lotNumber,
            Number affectedQuantity,
            String lotFlag,
            String parentSerialNumber,
            String parentLotNumber,
            String ucfDiscrepancyComponentSrlVch1,
            String ucfDiscrepancyComponentSrlVch2,
            String ucfDiscrepancyComponentSrlVch3,
            String ucfDiscrepancyComponentSrlVch4,
            String ucfDiscrepancyComponentSrlVch5,
            String ucfDiscrepancyComponentSrlFlag1,
            Date ucfDiscrepancyComponentSrlDate1,
            Number ucfDiscrepancyComponentSrlNumber1,
            String ucfDiscrepancyComponentSrlVch6,
            String ucfDiscrepancyComponentSrlVch7,
            String ucfDiscrepancyComponentSrlVch8,
            String ucfDiscrepancyComponentSrlVch9,
            String ucfDiscrepancyComponentSrlVch10,
            String ucfDiscrepancyComponentSrlVch11,
            String ucfDiscrepancyComponentSrlVch12,
            String ucfDiscrepancyComponentSrlVch13,
            String ucfDiscrepancyComponentSrlVch14,
            String ucfDiscrepancyComponentSrlVch15,
            Number ucfDiscrepancyComponentSrlNumber2,
            Number ucfDiscrepancyComponentSrlNumber3,
            Number ucfDiscrepancyComponentSrlNumber4,
            Number ucfDiscrepancyComponentSrlNumber5,
            Date ucfDiscrepancyComponentSrlDate2,
            Date ucfDiscrepancyComponentSrlDate3,
            Date ucfDiscrepancyComponentSrlDate4,
            Date ucfDiscrepancyComponentSrlDate5,
            String ucfDiscrepancyComponentSrlFlag2,
            String ucfDiscrepancyComponentSrlFlag3,
            String ucfDiscrepancyComponentSrlFlag4,
            String ucfDiscrepancyComponentSrlFlag5,
            String ucfDiscrepancyComponentSrlVch2551,
            String ucfDiscrepancyComponentSrlVch2552,
            String ucfDiscrepancyComponentSrlVch2553,
            String ucfDiscrepancyComponentSrlVch40001,
            String ucfDiscrepancyComponentSrlVch40002,
            String partDataCollectionId,
            String blockId)
    {
        Map discrepancyItem = discrepancyDao.selectDiscrepancyComponentsItem(discrepancyId,discrepancyLineNumber);
        String parentItemId = (String)discrepancyItem.get("ITEM_ID");
        String itemSerialFlag = (String)discrepancyItem.get("SERIAL_FLAG");
        String itemLotFlag = (String)discrepancyItem.get("LOT_FLAG");
        String discrepancyLineStatus = (String)discrepancyItem.get("DISC_LINE_STATUS");

        // Validate Block status first
        circularDependencyLeaf6.validateComponentLotSerial(discrepancyId, discrepancyLineNumber, discrepancyLineStatus);

        //If affected qty is not null, verify qty
        Number cFlags = 1;
        if (affectedQuantity != null)
        {
            cFlags = validateAffectedQuantity(discrepancyId, discrepancyLineNumber, itemId, affectedQuantity, partDataCollectionId);
        }
         //For Component LOT Flag
        if (StringUtils.equalsIgnoreCase(lotFlag, "Y"))
        {
            // A lot component requires an affected quantity; raiseError is expected to abort here,
            // since the code below calls doubleValue on it.
            if (affectedQuantity == null)
            {
                this.message.raiseError("MFI_56649");
            }

            //Validate the Affected Quantity (Update Complex Component)
            //IF <Affected Quantity> is greater than the quantity of the part used by the assembly
            //THEN raise error MFI_57855
            if(cFlags.intValue() == 1)
            {
                try
                {
                    raiseErrorIfAffectedQuantityIsGreaterThenConsumedPartQuantity(itemId, lotNumber, affectedQuantity, parentSerialNumber, parentLotNumber, partDataCollectionId, parentItemId);
                }
                catch (EmptyResultDataAccessException exception) //No output found from query raise MFI 56929
                {
                    logger.debug(exception.getMessage(), exception);
                    if (StringUtils.equalsIgnoreCase(itemSerialFlag, "Y") || StringUtils.equalsIgnoreCase(itemLotFlag, "Y")){
                        Map itemDetails = itemDao.selectPartInformation(itemId);
                        String partNumber = (String) itemDetails.get("PART_NO");
                        String partChange = (String) itemDetails.get("PART_CHG");
                        this.message.raiseError("MFI_56929", lotNumber, partNumber, partChange, referenceDesignator);
                    }
                }
            }
            //Update Affected Quantity in Lot
            discrepancyDao.updateDiscrepancyComponentSerial(affectedQuantity, ContextUtil.getUsername(), ucfDiscrepancyComponentSrlVch1, ucfDiscrepancyComponentSrlVch2,
                ucfDiscrepancyComponentSrlVch3, ucfDiscrepancyComponentSrlVch4,
                ucfDiscrepancyComponentSrlVch5, ucfDiscrepancyComponentSrlFlag1,
                ucfDiscrepancyComponentSrlDate1, ucfDiscrepancyComponentSrlNumber1, discrepancyId, discrepancyLineNumber,
                parentLotNumber, parentSerialNumber, itemId, referenceDesignator, lotNumber, "N/A",
                ucfDiscrepancyComponentSrlVch6, ucfDiscrepancyComponentSrlVch7, ucfDiscrepancyComponentSrlVch8,
                ucfDiscrepancyComponentSrlVch9, ucfDiscrepancyComponentSrlVch10, ucfDiscrepancyComponentSrlVch11,
                ucfDiscrepancyComponentSrlVch12, ucfDiscrepancyComponentSrlVch13, ucfDiscrepancyComponentSrlVch14,
                ucfDiscrepancyComponentSrlVch15, ucfDiscrepancyComponentSrlNumber2, ucfDiscrepancyComponentSrlNumber3,
                ucfDiscrepancyComponentSrlNumber4, ucfDiscrepancyComponentSrlNumber5, ucfDiscrepancyComponentSrlDate2,
                ucfDiscrepancyComponentSrlDate3, ucfDiscrepancyComponentSrlDate4, ucfDiscrepancyComponentSrlDate5,
                ucfDiscrepancyComponentSrlFlag2, ucfDiscrepancyComponentSrlFlag3, ucfDiscrepancyComponentSrlFlag4, ucfDiscrepancyComponentSrlFlag5,
                ucfDiscrepancyComponentSrlVch2551, ucfDiscrepancyComponentSrlVch2552, ucfDiscrepancyComponentSrlVch2553, ucfDiscrepancyComponentSrlVch40001, ucfDiscrepancyComponentSrlVch40002, partDataCollectionId);
        }

        //Update block status
        discrepancy.updateDiscItemBlockStatus(discrepancyId,discrepancyLineNumber,"Affected Components","PENDING");

        //Refresh the UDV
        showCompleteTabUDV(discrepancyId, discrepancyLineNumber, blockId,null);
    }

    //Update Complex Component One Unit: Validate the Affected Quantity (Update Complex Component)
    //IF <Affected Quantity> is greater than the quantity of the part used by the assembly
    //THEN raise error MFI_57855
    protected void raiseErrorIfAffectedQuantityIsGreaterThenConsumedPartQuantity(String itemId, String lotNumber, Number affectedQuantity, String parentSerialNumber, String parentLotNumber, String partDataCollectionId, String parentItemId)
    {
        Number consumedQty = discrepancyDao.selectConsumedPartQtyForUnit(parentItemId,parentSerialNumber,parentLotNumber,partDataCollectionId,lotNumber,itemId);
        // Compared as doubles so fractional quantities are handled; a null consumed quantity would
        // throw NullPointerException here.
        if (affectedQuantity.doubleValue() > consumedQty.doubleValue())
        {
            this.message.raiseError("MFI_57855",parentSerialNumber, lotNumber);
        }
    }
    //Update Complex Component One Unit: Validate Affected qty
    protected Number validateAffectedQuantity(String discrepancyId, Number discrepancyLineNumber, String itemId, Number affectedQuantity, String partDataCollectionId)
    {
        Map discComponent = discrepancyDao.selectDiscrepancyComponent(discrepancyId, discrepancyLineNumber, partDataCollectionId, itemId, "N");
        String uom = (String) discComponent.get("UOM");
        Number cFlags = (Number) discComponent.get("CFLAGS");

        //Validate <Affected Quantity>
        String integerFlag = discrepancyDao.selectIntegerFlag(uom);
        // A non-integer unit of measure only rejects zero or negative quantities; an integer unit
        // rejects fractions, e.g. 2.5 gives intValue 2, which differs from 2.5.
        if (StringUtils.equalsIgnoreCase(integerFlag, "N") && affectedQuantity.doubleValue() <= 0)
        {
            message.raiseError("MFI_60009");
        }
        else if (StringUtils.equalsIgnoreCase(integerFlag, "Y") && affectedQuantity.intValue() != affectedQuantity.doubleValue())
        {
            message.raiseError("MFI_60010");
        }
        // The returned CFLAGS value decides whether the caller runs the consumed-quantity check,
        // which happens only when it equals 1.
        return cFlags;
    }

    /**
     * Returns the disposition instruction text for a discrepancy line as a single-row list,
     * decoded from the stored RTF hex payload.
     */
    public List getDispositionInstructionPlainText(String discrepancyId, Number discrepancyLineNumber)
    {
        String returnString = "";
        List returnList = new ArrayList();
        Map map = new HashMap();
        map.put("INSTRUCTION_TEXT", null);
        map.put("SECURITY_GROUP", null);
        String textTypeExpression= "%DISP_%";

        Map discrepancyItemInformation = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId,discrepancyLineNumber);
        String dispositionInstrType = (String)discrepancyItemInformation.get("DISP_INSTR_TYPE");
        String dispositionOrderId = (String)discrepancyItemInformation.get("DISP_ORDER_ID");
        Number appendToOperKey = (Number)discrepancyItemInformation.get("APPEND_TO_OPER_KEY");
        Number appendToStepKey = (Number)discrepancyItemInformation.get("APPEND_TO_STEP_KEY");
        String appendToOperNo = (String)discrepancyItemInformation.get("APPEND_TO_OPER_NO");
        String appendToStepNo = (String)discrepancyItemInformation.get("APPEND_TO_STEP_NO");

        List objectAndReferenceIdList = null;
        // For a new work order, look up the operation text of the disposition order;
        // a HEADER or FOOTER step uses the first operation key and no step key
        if (StringUtils.equalsIgnoreCase(dispositionInstrType, "New Work Order"))
        {
            List operationInfo = null;
            Number operationKey = null;
            // Defaults to -1 for HEADER and FOOTER, where no step key applies; only the
            // specific-step branch replaces it.
            Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
            if (StringUtils.equalsIgnoreCase(appendToStepNo, "HEADER") || StringUtils.equalsIgnoreCase(appendToStepNo, "FOOTER"))
            {
                List operationList = orderDao.selectOperationKey(dispositionOrderId);
                // Takes the first operation of the disposition order; an empty list here throws
                // IndexOutOfBoundsException.
                Map row  = (Map)operationList.get(0);
                operationKey= (Number)row.get("OPER_KEY");
            }
            else
            {
                Map operationDescription = orderDao.selectOperationDescription(dispositionOrderId, appendToOperNo, appendToStepNo);
                operationKey = (Number)operationDescription.get("OPER_KEY");
                stepKey = (Number)operationDescription.get("STEP_KEY");
            }
            objectAndReferenceIdList = discrepancyDao.selectHtrefOperationText(dispositionOrderId,operationKey,stepKey);
        }
        else
        {
            // Any other instruction type reads text objects whose text type matches %DISP_%.
            objectAndReferenceIdList = dispositionDao.selectObjectAndReferenceId(discrepancyId, discrepancyLineNumber, textTypeExpression, "TextObject");
        }

        if (objectAndReferenceIdList!=null && !objectAndReferenceIdList.isEmpty())
        {
            // Only the first matching row is used; further rows are ignored.
            Map row = (Map)objectAndReferenceIdList.get(0);
            String objectId = (String)row.get("OBJECT_ID");
            // The text object is fetched in the client session's language.
            String localeLanguageCode = parameters.getClientSessionParameter("@LanguageExt");
            String instructionText = discrepancyDao.selectTextObject(objectId, localeLanguageCode);
            try
            {
                returnString = getRTFText(instructionText);
                map.put("INSTRUCTION_TEXT", returnString);
            }
            catch (DecoderException decoderEx)
            {
                logger.debug(decoderEx.getMessage(), decoderEx);
            }
        }
        // Always returns exactly one map, with INSTRUCTION_TEXT left null when nothing is found or
        // decoding fails, and SECURITY_GROUP always null.
        returnList.add(map);
        return returnList;
    }

    /**
     * Extracts the hex-encoded payload of an RtfEditControl tag from stored text and decodes it to
     * a string.
     */
    private String getRTFText(String plainText) throws DecoderException
    {
            //If HEX string contains non-HEX Character, Hex.decodeHex will throw DecoderException
            String rtfText = null;

            if(StringUtils.isNotEmpty(plainText))
            {
                int tagStartPosition = StringUtils.indexOf(plainText, "<UT=\"RtfEditControl(Text=");
                int tagEndPosition = 0;

                if(tagStartPosition >= 0)
                {
                    tagEndPosition = StringUtils.indexOf(plainText, ",@Width=auto,@Height=auto)\">", tagStartPosition);

                    // The end marker is searched from the start position, so it must follow the
                    // opening tag; otherwise null is returned rather than a partial or reversed
                    // substring.
                    if(tagStartPosition >= 0 && tagEndPosition > tagStartPosition)
                    {
                        // The offset 25 is the length of the opening tag
                        // <UT="RtfEditControl(Text=, so the substring starts right after it and
                        // ends before the closing ",@Width=auto,@Height=auto)">" marker; changing
                        // either tag text requires changing this number.
                        rtfText = StringUtils.substring(plainText, tagStartPosition + 25, tagEndPosition);
                        // Decoding fails with DecoderException on an odd-length string or any
                        // non-hex character; the caller catches it and leaves INSTRUCTION_TEXT
                        // null.
                        byte[] planiTextByte = Hex.decodeHex(rtfText.toCharArray());
                        // Uses the platform default charset, so the decoded text depends on the
                        // server's default encoding.
                        String decodedString = new String(planiTextByte);
                        rtfText = decodedString;
                    }
                }
            }

            // Returns null for null or empty input, or when either tag is missing.
            return rtfText;
    }
}
