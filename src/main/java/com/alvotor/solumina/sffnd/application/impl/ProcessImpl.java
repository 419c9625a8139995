/*
 * Stores the process specification number, its revision and a fixed set of user-configurable
 * fields for a multimedia drawing object, and on change slides moves image references from an
 * original object to the new one. Every insert overload narrows down to the widest one, filling
 * the fields it lacks with null. The widest insert checks privilege and that the object exists,
 * then chooses values. With no original object id it validates and uses the caller's values. With
 * one, it copies the stored values of the original object, may repoint the image list of the
 * calling context, then writes through processDao and refreshes two event aliases. The update
 * overloads follow a similar funnel but also refuse objects whose status is Complete and always
 * write the caller's values.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IProcess;
import com.alvotor.solumina.sffnd.dao.IDrawingDao;
import com.alvotor.solumina.sffnd.dao.IProcessDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IAlteration;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Application layer object for process specification data attached to drawing (multimedia) objects.
 */
public class ProcessImpl implements IProcess {
    /**
     * Used only at debug level, to record the EmptyResultDataAccessException that is caught and
     * then either reported through message or swallowed.
     */
    private Log logger = LogFactory.getLog(ProcessImpl.class);

    /**
     * The collaborators below start as null and are filled by the setters at the end of the class;
     * the methods dereference them without null checks, so each one must be wired before the first
     * call that uses it.
     */
    private IProcessDao processDao = null;
    private IValidator validator = null;
    private IDrawingDao drawingDao = null;
    private IMessage message = null;
    /**
     * Protected, unlike its neighbours, so subclasses can reach the parser; it is only used on the
     * change-slide path, to split testParam1 and testParam2.
     */
    protected IParse parse = null;
    private IDiscrepancyDao discrepancyDao = null;
    private IStepDao stepDao = null;
    @Reference
    private IPlanDao planDao = null;
    @Reference
    private IAlteration alteration = null;
    @Reference
    private IEvent event = null;


    /**
     * Persist process specification data for a drawing.
     *
     *
     * <pre>
     * &lt;p&gt;
     * The following validations are performed prior to saving:
     * &lt;ol&gt;
     * &lt;li&gt; The drawing object must exist within the system
     * &lt;li&gt; Process Specification Number must have a non-null value specified (when no original object is given)
     * &lt;li&gt; Process Specification Revision must have a non-null value specified (when no original object is given)
     * &lt;/ol&gt;
     * &lt;/p&gt;
     *
     * @param objectId                      Drawing unique system id.
     * @param classification                Classification.
     * @param objectTag                     Tag for the Drawing.
     * @param objectRevision                Revision of the Drawing.
     * @param objectType                    Object type.
     * @param objectDescription             Description for Drawing
     * @param status                        Status of the Drawing.
     * @param userId                        User ID of the user creating the drawing.
     * @param timeStamp                     Time stamp of latest modification.
     * @param processSpecificationNumber    Process Specification Number.
     * @param processSpecificationChange    Process Specification Change.
     * @param originalObjectId              Original object ID of change Drawing
     */
    public void insertProcessSpecification(String objectId, String classification, String objectTag,
            Number objectRevision, String objectType, String objectDescription, String status, String userId,
            Date timeStamp, String processSpecificationNumber, String processSpecificationChange,
            String originalObjectId, String ucfVch1, String ucfVch2, Number ucfNumber1) {

        // The drawing header arguments (classification, tag, revision, type, description, status,
        // user id and time stamp) are accepted but dropped; only the object id, the specification
        // values and the first three user fields are passed on.
        insertProcessSpecification(objectId, processSpecificationNumber, processSpecificationChange,
                originalObjectId, ucfVch1, ucfVch2, ucfNumber1);
    }

    /**
     * Shortest insert form; the three leading user fields go on as null, and the chain below turns
     * every other field into null as well.
     */
    public void insertProcessSpecification(String objectId,
                                           String processSpecificationNumber,
                                           String processSpecificationChange,
                                           String originalObjectId) {
        insertProcessSpecification(objectId,
                processSpecificationNumber,
                processSpecificationChange,
                originalObjectId,
                null, null, null);
    }

    /**
     * Delegates to the full overload with the remaining user-configurable fields set to null.
     */
    public void insertProcessSpecification(String objectId,
                                           String processSpecificationNumber,
                                           String processSpecificationChange,
                                           String originalObjectId,
                                           String ucfVch1,
                                           String ucfVch2,
                                           Number ucfNumber1) {
        // Passes 34 nulls: 32 for the remaining user fields and 2 for testParam1 and testParam2.
        // Because both test parameters arrive null, a change slide inserted through this overload
        // copies the original's values but never reaches the image-list repointing.
        insertProcessSpecification(objectId,
                processSpecificationNumber,
                processSpecificationChange,
                originalObjectId,
                ucfVch1,
                ucfVch2,
                ucfNumber1,
                null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null);
    }

    /**
     * @see IProcess#insertProcessSpecification
     */
    @Override
    public void insertProcessSpecification(String objectId,
                                           String processSpecificationNumber,
                                           String processSpecificationChange,
                                           String originalObjectId,
                                           String ucfVch1,
                                           String ucfVch2,
                                           Number ucfNumber1,
                                           String ucfVch3,
                                           String ucfVch4,
                                           String ucfVch5,
                                           String ucfVch6,
                                           String ucfVch7,
                                           String ucfVch8,
                                           String ucfVch9,
                                           String ucfVch10,
                                           String ucfVch11,
                                           String ucfVch12,
                                           String ucfVch13,
                                           String ucfVch14,
                                           String ucfVch15,
                                           Number ucfNumber2,
                                           Number ucfNumber3,
                                           Number ucfNumber4,
                                           Number ucfNumber5,
                                           String ucfFlag1,
                                           String ucfFlag2,
                                           String ucfFlag3,
                                           String ucfFlag4,
                                           String ucfFlag5,
                                           Date ucfDate1,
                                           Date ucfDate2,
                                           Date ucfDate3,
                                           Date ucfDate4,
                                           Date ucfDate5,
                                           String ucfVch2551,
                                           String ucfVch2552,
                                           String ucfVch2553,
                                           String ucfVch40001,
                                           String ucfVch40002,
                                           String testParam1,
                                           String testParam2) {
        // Check user privilege for create
        validator.checkUserPrivilege(StringUtils.upperCase("Slide_Edit"));
        // The returned row is ignored; the lookup exists only so that a missing object surfaces as
        // EmptyResultDataAccessException, which is turned into a MANDATORY_FIELD error naming
        // "Object Id".
        try {
            drawingDao.selectMultiMediaObject(objectId);
        } catch (EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage());
            // Object Id does not exist
            message.raiseError("MANDATORY_FIELD",
                    "Object Id");
        }
        // These Temp values are what the single DAO write at the end receives; any that no branch
        // assigns is written as null.
        String processSpecificationNumberTemp = null;
        String processSpecificationChangeTemp = null;
        String ucfVch1Temp = null;
        String ucfVch2Temp = null;
        Number ucfNumber1Temp = null;
        String ucfVch3Temp = null;
        String ucfVch4Temp = null;
        String ucfVch5Temp = null;
        String ucfVch6Temp = null;
        String ucfVch7Temp = null;
        String ucfVch8Temp = null;
        String ucfVch9Temp = null;
        String ucfVch10Temp = null;
        String ucfVch11Temp = null;
        String ucfVch12Temp = null;
        String ucfVch13Temp = null;
        String ucfVch14Temp = null;
        String ucfVch15Temp = null;
        Number ucfNumber2Temp = null;
        Number ucfNumber3Temp = null;
        Number ucfNumber4Temp = null;
        Number ucfNumber5Temp = null;
        String ucfFlag1Temp = null;
        String ucfFlag2Temp = null;
        String ucfFlag3Temp = null;
        String ucfFlag4Temp = null;
        String ucfFlag5Temp = null;
        Date ucfDate1Temp = null;
        Date ucfDate2Temp = null;
        Date ucfDate3Temp = null;
        Date ucfDate4Temp = null;
        Date ucfDate5Temp = null;
        String ucfVch2551Temp = null;
        String ucfVch2552Temp = null;
        String ucfVch2553Temp = null;
        String ucfVch40001Temp = null;
        String ucfVch40002Temp = null;
        String planId = null;
        // operKey and stepKey are passed into updateOrderObjectId as null; that method reassigns
        // only its own copies, so here they change only in the DI branch.
        Number operKey = null;
        Number stepKey = null;
        Number stepUpdateNumber = null;
        Number planUpdateNumber = null;
        String objectDatColId = null;
        String originalRefId = null;
        String calledFrom = null;
        String orderId = null;
        String discrepancyId = null;
        Number discrepancyLineNumber = null;
        // Passed to updatePlanObjectId while still null; that method parses its own version,
        // revision and alteration numbers, and reassigning its parameters never changes these
        // locals.
        Number planVersion = null;
        Number planRevision = null;
        Number planAlterations = null;

        // check if it is a change slide
        if (StringUtils.isEmpty(originalObjectId)) {
            // Mandatory field
            validator.checkMandatoryField(
                    "Process Specification Number",
                    processSpecificationNumber);
            // Mandatory field
            validator.checkMandatoryField(
                    "Process Specification Revision",
                    processSpecificationChange);

            // Reached only when originalObjectId is null or empty and both mandatory checks have
            // run; the caller's values, including null ones, are taken unchanged for the write.
            processSpecificationNumberTemp = processSpecificationNumber;
            processSpecificationChangeTemp = processSpecificationChange;
            ucfVch1Temp = ucfVch1;
            ucfVch2Temp = ucfVch2;
            ucfNumber1Temp = ucfNumber1;
            ucfVch3Temp = ucfVch3;
            ucfVch4Temp = ucfVch4;
            ucfVch5Temp = ucfVch5;
            ucfVch6Temp = ucfVch6;
            ucfVch7Temp = ucfVch7;
            ucfVch8Temp = ucfVch8;
            ucfVch9Temp = ucfVch9;
            ucfVch10Temp = ucfVch10;
            ucfVch11Temp = ucfVch11;
            ucfVch12Temp = ucfVch12;
            ucfVch13Temp = ucfVch13;
            ucfVch14Temp = ucfVch14;
            ucfVch15Temp = ucfVch15;
            ucfNumber2Temp = ucfNumber2;
            ucfNumber3Temp = ucfNumber3;
            ucfNumber4Temp = ucfNumber4;
            ucfNumber5Temp = ucfNumber5;
            ucfFlag1Temp = ucfFlag1;
            ucfFlag2Temp = ucfFlag2;
            ucfFlag3Temp = ucfFlag3;
            ucfFlag4Temp = ucfFlag4;
            ucfFlag5Temp = ucfFlag5;
            ucfDate1Temp = ucfDate1;
            ucfDate2Temp = ucfDate2;
            ucfDate3Temp = ucfDate3;
            ucfDate4Temp = ucfDate4;
            ucfDate5Temp = ucfDate5;
            ucfVch2551Temp = ucfVch2551;
            ucfVch2552Temp = ucfVch2552;
            ucfVch2553Temp = ucfVch2553;
            ucfVch40001Temp = ucfVch40001;
            ucfVch40002Temp = ucfVch40002;
        } else {
            // Change slide: the caller's specification number, revision and user fields are
            // ignored, and the values currently stored for the original object are copied instead,
            // so the new object inherits them.
            try {
                // If the original object has no stored row, this throws
                // EmptyResultDataAccessException; the catch at the end of the block leaves every
                // Temp value null and also skips the image-list repointing, yet the write below
                // still runs.
                Map objectClassificationMap = processDao.selectProcessSpecificationObjects(originalObjectId);

                // This should return the current value of details in the database
                processSpecificationNumberTemp = (String) objectClassificationMap
                        .get("PROC_SPEC_NO");
                processSpecificationChangeTemp = (String) objectClassificationMap
                        .get("PROC_SPEC_CHG");

                // ucf fields value
                ucfVch1Temp = (String) objectClassificationMap.get("UCF_VCH1");
                ucfVch2Temp = (String) objectClassificationMap.get("UCF_VCH2");

                // The casts require each map value to already be a String, Number or Date as
                // declared; a value of another type throws ClassCastException and aborts the
                // insert before anything is written.
                ucfNumber1Temp = (Number) objectClassificationMap.get("UCF_NUM1");
                ucfVch3Temp = (String) objectClassificationMap.get("UCF_VCH3");
                ucfVch4Temp = (String) objectClassificationMap.get("UCF_VCH4");
                ucfVch5Temp = (String) objectClassificationMap.get("UCF_VCH5");
                ucfVch6Temp = (String) objectClassificationMap.get("UCF_VCH6");
                ucfVch7Temp = (String) objectClassificationMap.get("UCF_VCH7");
                ucfVch8Temp = (String) objectClassificationMap.get("UCF_VCH8");
                ucfVch9Temp = (String) objectClassificationMap.get("UCF_VCH9");
                ucfVch10Temp = (String) objectClassificationMap.get("UCF_VCH10");
                ucfVch11Temp = (String) objectClassificationMap.get("UCF_VCH11");
                ucfVch12Temp = (String) objectClassificationMap.get("UCF_VCH12");
                ucfVch13Temp = (String) objectClassificationMap.get("UCF_VCH13");
                ucfVch14Temp = (String) objectClassificationMap.get("UCF_VCH14");
                ucfVch15Temp = (String) objectClassificationMap.get("UCF_VCH15");
                ucfNumber2Temp = (Number) objectClassificationMap.get("UCF_NUM2");
                ucfNumber3Temp = (Number) objectClassificationMap.get("UCF_NUM3");
                ucfNumber4Temp = (Number) objectClassificationMap.get("UCF_NUM4");
                ucfNumber5Temp = (Number) objectClassificationMap.get("UCF_NUM5");

                // String of length 1.
                if (objectClassificationMap.get("UCF_FLAG1") != null
                        && StringUtils.isNotBlank((objectClassificationMap
                        .get("UCF_FLAG1")).toString())
                        && objectClassificationMap.get("UCF_FLAG1").toString()
                        .trim().length() == 1) {
                    // A flag is copied only when it is present, not blank and exactly one
                    // character long once trimmed; the untrimmed value is stored. For example "Y"
                    // and " Y" are kept as they are, while "YES" or "  " leave the flag null.
                    ucfFlag1Temp = (String) objectClassificationMap.get("UCF_FLAG1");
                }
                // String of length 1
                if (objectClassificationMap.get("UCF_FLAG2") != null
                        && StringUtils.isNotBlank((objectClassificationMap
                        .get("UCF_FLAG2")).toString())
                        && objectClassificationMap.get("UCF_FLAG2").toString()
                        .trim().length() == 1) {
                    ucfFlag2Temp = (String) objectClassificationMap.get("UCF_FLAG2");
                }
                // String of length 1.
                if (objectClassificationMap.get("UCF_FLAG3") != null
                        && StringUtils.isNotBlank((objectClassificationMap
                        .get("UCF_FLAG3")).toString())
                        && objectClassificationMap.get("UCF_FLAG3").toString()
                        .trim().length() == 1) {
                    ucfFlag3Temp = (String) objectClassificationMap.get("UCF_FLAG3");
                }
                //String of length 1.
                if (objectClassificationMap.get("UCF_FLAG4") != null
                        && StringUtils.isNotBlank((objectClassificationMap
                        .get("UCF_FLAG4")).toString())
                        && objectClassificationMap.get("UCF_FLAG4").toString()
                        .trim().length() == 1) {
                    ucfFlag4Temp = (String) objectClassificationMap.get("UCF_FLAG4");
                }
                //String of length 1.
                if (objectClassificationMap.get("UCF_FLAG5") != null
                        && StringUtils.isNotBlank((objectClassificationMap
                        .get("UCF_FLAG5")).toString())
                        && objectClassificationMap.get("UCF_FLAG5").toString()
                        .trim().length() == 1) {
                    ucfFlag5Temp = (String) objectClassificationMap.get("UCF_FLAG5");
                }
                // Dates and the longer text fields are copied without checks, so a null column
                // stays null in the write.
                ucfDate1Temp = (Date) objectClassificationMap.get("UCF_DATE1");
                ucfDate2Temp = (Date) objectClassificationMap.get("UCF_DATE2");
                ucfDate3Temp = (Date) objectClassificationMap.get("UCF_DATE3");
                ucfDate4Temp = (Date) objectClassificationMap.get("UCF_DATE4");
                ucfDate5Temp = (Date) objectClassificationMap.get("UCF_DATE5");
                ucfVch2551Temp = (String) objectClassificationMap.get("UCF_VCH255_1");
                ucfVch2552Temp = (String) objectClassificationMap.get("UCF_VCH255_2");
                ucfVch2553Temp = (String) objectClassificationMap.get("UCF_VCH255_3");
                ucfVch40001Temp = (String) objectClassificationMap.get("UCF_VCH4000_1");
                ucfVch40002Temp = (String) objectClassificationMap.get("UCF_VCH4000_2");

                // Repointing runs only when both test parameters are non-empty. testParam2
                // supplies the data-collection id, the original reference id and an optional
                // rich-text link id, in that order, and must produce at least two parts.
                if (!(StringUtils.isEmpty(testParam1)) && !(StringUtils.isEmpty(testParam2))) {
                    // Parse testParam2 into different objects required for this method.
                    String[] param2 = parse.parse(testParam2, "+", false);
                    objectDatColId = param2[0];
                    originalRefId = param2[1];
                    // Defaults to the empty string when testParam2 produces only two parts, so
                    // each DAO update below always receives a non-null link id.
                    String rtfLinkId = StringUtils.EMPTY;
                    if (param2.length > 2) {
                        rtfLinkId = param2[2];
                    }
                    // Parse testParam1 into different objects required for this method.
                    String[] param1 = parse.parseWithNull(testParam1, "+", false);

                    // The first part of testParam1 names the calling context and chooses the
                    // branch below; the second part is always the id inside that context. A value
                    // matching none of the branches repoints nothing, but the process
                    // specification is still written.
                    calledFrom = param1[0];

                    if (SoluminaUtils.stringEquals(calledFrom, "PLAN")) {
                        updatePlanObjectId(objectId, originalObjectId, objectDatColId, originalRefId, planVersion, planRevision,
                                planAlterations, param1, rtfLinkId);
                    } else if (SoluminaUtils.stringEquals(calledFrom, "ORDER")) {
                        updateOrderObjectId(objectId, originalObjectId, operKey, stepKey, objectDatColId,
                                originalRefId, param1, rtfLinkId);
                    } else if (SoluminaUtils.stringEquals(calledFrom, "DI")) {
                        // DI layout: the discrepancy id, then an optional line number. The line
                        // number must be numeric for createNumber; when present, the item's order
                        // id and operation and step keys are looked up.
                        discrepancyId = param1[1];
                        if (param1.length > 2) {
                            discrepancyLineNumber = NumberUtils.createNumber(param1[2]);

                            // Get Order ID and operation key and step key of image
                            Map discrepancyItemInformationMap = discrepancyDao.selectDiscrepancyItemDescription(
                                    discrepancyId, discrepancyLineNumber);

                            orderId = (String) discrepancyItemInformationMap.get("ORDER_ID");
                            operKey = (Number) discrepancyItemInformationMap.get("APPEND_TO_OPER_KEY");
                            stepKey = (Number) discrepancyItemInformationMap.get("APPEND_TO_STEP_KEY");
                        }

                        // Update images
                        if (operKey != null) {
                            String altId = alteration.getAlteration(orderId, operKey);

                            // Update order image list
                            drawingDao.updateNewObjectIdToImageList(objectId, orderId, operKey, stepKey,
                                    originalObjectId, objectDatColId, originalRefId, altId, rtfLinkId);
                        } else if (discrepancyLineNumber != null) {
                            // Update discrepancy item image list
                            drawingDao.updateNewObjectIdToDiscItemImageList(objectId, discrepancyId,
                                    discrepancyLineNumber, originalObjectId, objectDatColId, originalRefId, rtfLinkId);
                        } else {
                            // Update discrepancy record image list
                            drawingDao.updateNewObjectIdToDiscRecordImageList(objectId, discrepancyId,
                                    originalObjectId, objectDatColId, originalRefId, rtfLinkId);
                        }
                    } else if (SoluminaUtils.stringEquals(calledFrom, "CA_REQ")) {
                        // CA_REQ, CA, COMM and STDTEXT all follow one pattern: param1[1] is the id
                        // of the owning record, and that record's image list is repointed from the
                        // original object to the new one. No further parts are read.
                        String caRequestId = param1[1];
                        drawingDao.updateNewObjectIdToCaRequestImageList(objectId, caRequestId, originalObjectId,
                                objectDatColId, originalRefId, rtfLinkId);
                    } else if (SoluminaUtils.stringEquals(calledFrom, "CA")) {
                        String caId = param1[1];
                        drawingDao.updateNewObjectIdToCaImageList(objectId, caId, originalObjectId,
                                objectDatColId, originalRefId, rtfLinkId);
                    } else if (SoluminaUtils.stringEquals(calledFrom, "COMM")) {
                        String communicationId = param1[1];
                        drawingDao.updateNewObjectIdToCommunicationImageList(objectId, communicationId, originalObjectId,
                                objectDatColId, originalRefId, rtfLinkId);
                    } else if (SoluminaUtils.stringEquals(calledFrom, "STDTEXT")) {
                        // Last recognised context; any other calledFrom value falls through
                        // without touching an image list.
                        String standardTextObjectId = param1[1];
                        drawingDao.updateNewObjectIdToStdTextImageList(objectId, standardTextObjectId,
                                originalObjectId, objectDatColId, originalRefId, rtfLinkId);
                    }
                }
            } catch (EmptyResultDataAccessException exception) {
                // Swallowed on purpose in the flow: a missing original row, or a missing row in
                // any lookup inside the try, makes the method continue and write whatever Temp
                // values were set before the exception.
                logger.debug(exception.getMessage(), exception);
            }
        }

        // One write serves both paths and is keyed by objectId, which sits sixth in the argument
        // list; the order of the arguments must match the DAO signature exactly, since most
        // neighbours share a type.
        processDao.updateProcessSpecificationObjects(processSpecificationNumberTemp, processSpecificationChangeTemp,
                ucfVch1Temp, ucfVch2Temp, ucfNumber1Temp, objectId, ucfVch3Temp, ucfVch4Temp, ucfVch5Temp,
                ucfVch6Temp, ucfVch7Temp, ucfVch8Temp, ucfVch9Temp, ucfVch10Temp, ucfVch11Temp, ucfVch12Temp,
                ucfVch13Temp, ucfVch14Temp, ucfVch15Temp, ucfNumber2Temp, ucfNumber3Temp, ucfNumber4Temp,
                ucfNumber5Temp, ucfFlag1Temp, ucfFlag2Temp, ucfFlag3Temp, ucfFlag4Temp, ucfFlag5Temp, ucfDate1Temp,
                ucfDate2Temp, ucfDate3Temp, ucfDate4Temp, ucfDate5Temp, ucfVch2551Temp, ucfVch2552Temp, ucfVch2553Temp,
                ucfVch40001Temp, ucfVch40002Temp);

        // Refresh embedded drawing views only when the object id differs from the original
        if (!SoluminaUtils.stringEquals(objectId, originalObjectId)) {
            // Both embedded views are refreshed unless stringEquals reports the two ids equal, so
            // an insert whose original id is the object itself triggers no refresh.
            event.refresh_alias("DcAuthoringEmbed");
            event.refresh_alias("CAAndCommunicationEmbed");
        }
    }

    /**
     * param1 layout: the context, the order id, then optional operation and step keys. When more
     * than two parts exist, index 3 is read as well, so the array must then hold at least four.
     * For "ORDER+O1+10+20" the step-level list gets operKey 10 and stepKey 20; for "ORDER+O1" the
     * order-level list is updated. Reassigning operKey and stepKey changes only this method's
     * copies.
     */
    protected void updateOrderObjectId(String objectId, String originalObjectId, Number operKey, Number stepKey, String objectDatColId, String originalRefId, String[] param1, String rtfLinkId) {
        String orderId = param1[1];
        if (param1.length > 2) {
            if (StringUtils.isNotEmpty(param1[2])) {
                operKey = NumberUtils.createNumber(param1[2]);
            }
            if (StringUtils.isNotEmpty(param1[3])) {
                stepKey = NumberUtils.createNumber(param1[3]);
            }
            // An empty operation-key part keeps the incoming null, so the alteration lookup and
            // the step-level update then run with a null operation key.
            String altId = alteration.getAlteration(orderId, operKey);

            drawingDao.updateNewObjectIdToImageList(objectId,
                    orderId, operKey, stepKey,
                    originalObjectId,
                    objectDatColId, originalRefId,
                    altId, rtfLinkId);
        } else {
            // Order-level path: the alteration is looked up with no operation key, and the order's
            // own image list is repointed.
            String altId = alteration.getAlteration(orderId, null);
            // order image update since param1 has no operation or step key
            drawingDao.updateNewObjectIdToOrderImageList(objectId,
                    orderId,
                    originalObjectId,
                    objectDatColId, originalRefId,
                    altId, rtfLinkId);
        }
    }

    /**
     * param1 layout: the context, the plan id, then operation and step keys, followed by version,
     * revision and alteration numbers whose positions depend on the branch. A non-empty index 2
     * selects the step-level path, which reads indices 6 to 8 and needs at least nine parts.
     * Otherwise the plan-level path reads indices 4 to 6 and needs at least seven.
     */
    protected void updatePlanObjectId(String objectId, String originalObjectId, String objectDatColId, String originalRefId, Number planVersion, Number planRevision, Number planAlterations, String[] param1, String rtfLinkId) {
        String planId = param1[1];
        if (StringUtils.isNotEmpty(param1[2])) {
            Number operKey = NumberUtils.createNumber(param1[2]);
            // Unlike the version fields, the step key is not checked for emptiness; once index 2
            // is non-empty, index 3 must hold a number too.
            Number stepKey = NumberUtils.createNumber(param1[3]);
            if (StringUtils.isNotEmpty(param1[6])) {
                planVersion = NumberUtils.createNumber(param1[6]);
            }
            if (StringUtils.isNotEmpty(param1[7])) {
                planRevision = NumberUtils.createNumber(param1[7]);
            }
            if (StringUtils.isNotEmpty(param1[8])) {
                planAlterations = NumberUtils.createNumber(param1[8]);
            }

            // The step update number is read from the step row matching the plan, version,
            // revision, alteration, operation and step, and it targets the image-list update; a
            // missing row throws here, and the caller's catch handles that.
            Number stepUpdateNumber = (Number) stepDao.selectStepUpdateNumber(planId,
                    planVersion, planRevision,
                    planAlterations, operKey, stepKey, true)
                    .get("STEP_UPDT_NO");
            drawingDao.updateNewObjectIdToImageList(objectId,
                    planId, operKey, stepKey, stepUpdateNumber,
                    originalObjectId, objectDatColId, originalRefId, rtfLinkId);
        } else {
            // Plan-level path: the version, revision and alteration numbers sit two positions
            // earlier than in the step-level layout, and any empty part keeps the null passed in
            // by the caller.
            if (StringUtils.isNotEmpty(param1[4])) {
                planVersion = NumberUtils.createNumber(param1[4]);
            }
            if (StringUtils.isNotEmpty(param1[5])) {
                planRevision = NumberUtils.createNumber(param1[5]);
            }
            if (StringUtils.isNotEmpty(param1[6])) {
                planAlterations = NumberUtils.createNumber(param1[6]);
            }
            // The plan's update number is looked up from the parsed plan keys and then targets the
            // plan image-list update.
            Number planUpdateNumber = planDao.selectPlanUpdateNumberFromPlan(planId,
                    planVersion, planRevision,
                    planAlterations);
            // plan image update
            drawingDao.updateNewObjectIdToPlanImageList(objectId,
                    planId, planUpdateNumber,
                    originalObjectId, objectDatColId, originalRefId, rtfLinkId);
        }
    }

    /**
     * Delegates to the process specification update without the drawing header fields.
     */
    public void updateProcessSpecification(String objectId,
            String classification,
            String objectTag,
            Number objectRevision,
            String objectType,
            String objectDescription,
            String status,
            String userId,
            Date timeStamp,
            String processSpecificationNumber,
            String processSpecificationChange,
            String ucfVch1,
            String ucfVch2,
            Number ucfNumber1) {

        // As with insert, the drawing header arguments are ignored; only the object id, the
        // specification values and the first three user fields are passed on.
        updateProcessSpecification(objectId,
                processSpecificationNumber,
                processSpecificationChange,
                ucfVch1, ucfVch2,
                ucfNumber1);
    }

    /**
     * Delegates to the full overload with the remaining user-configurable fields set to null.
     */
    public void updateProcessSpecification(String objectId,
                                           String processSpecificationNumber,
                                           String processSpecificationChange,
                                           String ucfVch1,
                                           String ucfVch2,
                                           Number ucfNumber1) {

        // Passes 32 nulls for the remaining user fields, and the DAO write receives null for each
        // of them.
        updateProcessSpecification(objectId,
                processSpecificationNumber,
                processSpecificationChange,
                ucfVch1,
                ucfVch2,
                ucfNumber1,
                null, null, null, null,
                null, null, null, null, null, null, null,
                null, null, null, null,
                null, null, null, null,
                null, null, null, null,
                null, null, null, null,
                null, null, null, null, null);
    }


    /**
     * Updates the process specification data of a drawing that is not complete.
     */
    public void updateProcessSpecification(String objectId,
                                           String processSpecificationNumber,
                                           String processSpecificationChange,
                                           String ucfVch1,
                                           String ucfVch2,
                                           Number ucfNumber1,
                                           String ucfVch3,
                                           String ucfVch4,
                                           String ucfVch5,
                                           String ucfVch6,
                                           String ucfVch7,
                                           String ucfVch8,
                                           String ucfVch9,
                                           String ucfVch10,
                                           String ucfVch11,
                                           String ucfVch12,
                                           String ucfVch13,
                                           String ucfVch14,
                                           String ucfVch15,
                                           Number ucfNumber2,
                                           Number ucfNumber3,
                                           Number ucfNumber4,
                                           Number ucfNumber5,
                                           String ucfFlag1,
                                           String ucfFlag2,
                                           String ucfFlag3,
                                           String ucfFlag4,
                                           String ucfFlag5,
                                           Date ucfDate1,
                                           Date ucfDate2,
                                           Date ucfDate3,
                                           Date ucfDate4,
                                           Date ucfDate5,
                                           String ucfVch2551,
                                           String ucfVch2552,
                                           String ucfVch2553,
                                           String ucfVch40001,
                                           String ucfVch40002) {
        // Stays null if the object is missing, so the Complete check below cannot match in that
        // case. The privilege check that follows uses "SLIDE_EDIT", the same right insert demands.
        String status = null;

        // Check user privilege for modify
        validator.checkUserPrivilege(StringUtils.upperCase("Slide_Edit"));

        try {
            // The row is read both to prove the object exists and to get its STATUS for the
            // Complete check.
            Map multiMediaObject = drawingDao.selectMultiMediaObject(objectId);
            status = (String) multiMediaObject.get("STATUS");
        } catch (EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage());
            // Object Id does not exist
            message.raiseError("MANDATORY_FIELD",
                    "Object Id");
        }

        // upperCase turns the literal into "COMPLETE", and the stored status must equal that text
        // for the update to be refused, with the status as the message argument. This check runs
        // before the mandatory-field checks.
        if (SoluminaUtils.stringEquals(status, StringUtils.upperCase("Complete"))) {
            // Drawing Complete-Updates not allowed.
            message.raiseError("MFI_13723D18042D16BDE0440003BA560E35", status);
        }

        // Mandatory field
        validator.checkMandatoryField(
                "Process Specification Number",
                processSpecificationNumber);

        // Mandatory field
        validator.checkMandatoryField(
                "Process Specification Revision",
                processSpecificationChange);

        // Unlike insert, there is no original-object branch here: the caller's values, including
        // any nulls, go straight to the same DAO write, again with objectId sixth.
        processDao.updateProcessSpecificationObjects(processSpecificationNumber, processSpecificationChange,
                ucfVch1, ucfVch2, ucfNumber1, objectId, ucfVch3, ucfVch4, ucfVch5, ucfVch6, ucfVch7, ucfVch8,
                ucfVch9, ucfVch10, ucfVch11, ucfVch12, ucfVch13, ucfVch14, ucfVch15, ucfNumber2, ucfNumber3,
                ucfNumber4, ucfNumber5, ucfFlag1, ucfFlag2, ucfFlag3, ucfFlag4, ucfFlag5, ucfDate1, ucfDate2,
                ucfDate3, ucfDate4, ucfDate5, ucfVch2551, ucfVch2552, ucfVch2553, ucfVch40001, ucfVch40002);
    }

    /**
     * @param processDao the processDao to set.
     */
    public void setProcessDao(IProcessDao processDao) {
        // Plain setter injection with no validation; passing null here leaves the first DAO call
        // in either insert or update to fail.
        this.processDao = processDao;
    }

    /**
     * @param validator the validator to set.
     */
    public void setValidator(IValidator validator) {
        // The validator performs both the SLIDE_EDIT privilege check and the mandatory-field
        // checks on insert and update.
        this.validator = validator;
    }

    /**
     * @param drawingDao the drawingDao to set.
     */
    public void setDrawingDao(IDrawingDao drawingDao) {
        // drawingDao serves the existence and status lookups as well as every image-list
        // repointing call.
        this.drawingDao = drawingDao;
    }

    /**
     * @param message the message to set.
     */
    public void setMessage(IMessage message) {
        // message raises the MANDATORY_FIELD error for a missing object and the error for updates
        // to Complete objects.
        this.message = message;
    }

    /**
     * @param parse the parse to set.
     */
    public void setParse(IParse parse) {
        // Only the change-slide path of insert uses the parser, so a new-slide insert or any
        // update works without it.
        this.parse = parse;
    }

    /**
     * @param discrepancyDao the discrepancyDao to set.
     */
    public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
        // Needed only for DI change slides that carry a line number, to find the item's order and
        // operation and step keys.
        this.discrepancyDao = discrepancyDao;
    }

    /**
     * @param stepDao the stepDao to set.
     */
    public void setStepDao(IStepDao stepDao) {
        // Needed only on the step-level plan path, to read the step update number before the plan
        // step image list is repointed.
        this.stepDao = stepDao;
    }
}
