package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.planning.plan.Buyoff;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.ParametricDataCollection;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.CertDef;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.ICDCVariableDao;
import com.alvotor.solumina.sfpl.dao.IOperationDataCollectionDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.systemadmin.certification.CertificationDao;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlCalendar;
import org.springframework.validation.Errors;

/**
 * Builds plan content: parametric data collections, buyoffs and operation or step text. Each
 * validation failure rejects on the plan's Errors object and throws ValidationException.
 */
public class PlanApplicationImpl implements PlanApplication {

    protected Log logger = LogFactory.getLog(PlanApplicationImpl.class);

    protected CertificationDao certificationDao;

    protected ICDCVariableDao cdcVariableDao;

    private IPlan fndPlan;

    private IStep fndStepDao;

    private IPlanDao planDao;

    private PlanDao planApplicationDao;

    private IStepHelper stepHelper;

    private IOperationDataCollectionDao operationDatColDao = null;

    private IMessage message;



    /**
     * Inserts parametric data collection for both operation and step
     *
     * @param parametricDC object holding parametric data collection
     * @param plan Plan object in which we are working
     * @param operStep Object representing operation or step. If operation, step number is set to value "..."
     */

    private void insertStepParametricDC(ParametricDataCollection parametricDC, Plan plan, Object operStep) {

        String operNo = null;
        String stepNo = null;
        String refId = null;
        String blockId = null;

        // Check that the data collection is a valid parametric data collection
        boolean isValidParamDC = planApplicationDao.selectisValidOperParamDC(parametricDC);
        // This check runs before any other lookup, so an invalid collection type is rejected
        // before its certification or UOM is examined.
        if (!isValidParamDC) {
            Errors e = getErrorMessageForPlan(plan);
            e.reject("", message.buildMessage("", "MFI_304E69222DA8417B84DEE2B0C05B7CE1",
                                              parametricDC.getDatColType()));
            throw new ValidationException(e);
        }

        if (operStep instanceof Operation) {
            operNo = ((Operation) operStep).getOperationId().getOperationNumber();
            // The "..." step number marks operation-level data. It is passed on to startStepUpdate
            // and insertStepDatCol, and it also suppresses the " step: " suffix in the messages
            // below.
            stepNo = "...";
        } else {
            operNo = ((Step) operStep).getOperation().getOperationId().getOperationNumber();
            stepNo = ((Step) operStep).getStepId().getStepNumber();
        }

        // Certification
        if (StringUtils.isNotEmpty(parametricDC.getDatColCert())) {
            CertDef certDef = new CertDef(parametricDC.getDatColCert());
            List certifications = certificationDao.querySystemAdministrationCertification(certDef);

            if ((certifications == null) || (certifications.size() < 1)) {
                Errors e = getErrorMessageForPlan(plan);
                String pdcCertError = message.buildMessage("", "MFI_5FB06CEF718C4C0D8F3BE2FFC1AA0B47",
                                                           parametricDC.getDatColCert(), operNo);
                // The step is named only for a real step. The message always ends with the data
                // collection type.
                if (!SoluminaUtils.stringEquals(stepNo, "...")) {
                    pdcCertError = pdcCertError + " step: " + stepNo;
                }
                pdcCertError = pdcCertError + " data collection type: " + parametricDC.getDatColType();
                e.reject("", pdcCertError);
                throw new ValidationException(e);
            }
        }

        // If the uom is empty, take it from the standard data collection; otherwise check that it is valid.
        if (StringUtils.isEmpty(parametricDC.getDatColUom())) {
            // With no UOM given, the standard collection's UOM is taken as is. All UOM checks and
            // date reformatting below are then skipped.
            String uom = planApplicationDao.selectStdDataCollectionUom(parametricDC);
            parametricDC.changeDatColUom(uom);
        } else {

            List unitOfMeasure = planApplicationDao.queryUnitOfMeasureInfo(parametricDC.getDatColUom());

            // The UOM must first exist at all. Only then is it checked against this collection
            // type.
            if ((unitOfMeasure == null) || (unitOfMeasure.isEmpty())) {
                Errors e = getErrorMessageForPlan(plan);
                String pdcCertError = message.buildMessage("", "MFI_109FC2254D784CBF8327B2F48DC87EFD",
                                                           parametricDC.getDatColUom(), operNo);
                if (!SoluminaUtils.stringEquals(stepNo, "...")) {
                    pdcCertError = pdcCertError + " step: " + stepNo;
                }
                pdcCertError = pdcCertError + " data collection type: " + parametricDC.getDatColType();
                e.reject("", pdcCertError);
                throw new ValidationException(e);
            }

            // Check that the uom is valid for the data collection
            boolean isValidUom = planApplicationDao.selectisValidUom(parametricDC);
            if (!isValidUom) {
                Errors e = getErrorMessageForPlan(plan);
                String pdcCertError = message.buildMessage("", "MFI_6BF9CD1C290B4BCA9956487303ECA70F");
                e.reject("", pdcCertError);
                throw new ValidationException(e);
            }

            Map stdDatColUom = operationDatColDao.selectStdDatColUom(parametricDC.getDatColType());

            String uom     = (String) stdDatColUom.get("UOM");
            String dctypeSelectableFlag = (String) stdDatColUom.get("SELECTABLE_DC_FLAG");


            // When the standard type is selectable ("Y"), only its own UOM is accepted. With any
            // other flag, every UOM that passed the checks above is allowed.
            if (SoluminaUtils.stringEquals(dctypeSelectableFlag, "Y") &&
                !SoluminaUtils.stringEquals(uom, parametricDC.getDatColUom())) {
                Errors e = getErrorMessageForPlan(plan);
                String pdcCertError = message.buildMessage("", "MFI_5E13A6FAF9164FF4891C9039AAF30FA5", uom);
                e.reject("", pdcCertError);
                throw new ValidationException(e);
            }

            // Validate the limits against the UOM format
            String formatDC = StringUtils.upperCase(cdcVariableDao.selectUomFormat(parametricDC.getDatColUom()));
            XmlCalendar xmlCalendar = null;
            SimpleDateFormat sdf = null;
            String standardFormatConversion = null;
            Date toDateObject = null;
            // Format DateTime to standard
            if (StringUtils.isNotEmpty(parametricDC.getUpperLimit()) && StringUtils.isNotEmpty(formatDC) &&
                (SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("DateTime")) ||
                 SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("Date")) || SoluminaUtils
                    .stringEquals(formatDC, StringUtils.upperCase("Time")))) {
                // XmlCalendar parses the XML Schema lexical form, and the value is rewritten as
                // MM/dd/yyyy, HH:mm:ss or MM/dd/yyyy HH:mm:ss by format. For example, an ISO value
                // with a 14:30:00 time under format "Time" becomes "14:30:00".
                try {
                    xmlCalendar = new XmlCalendar(parametricDC.getUpperLimit());
                    toDateObject = xmlCalendar.getTime();
                    if (toDateObject != null) {
                        sdf = new SimpleDateFormat("MM/dd/yyyy");
                        if (SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("Time"))) {
                            sdf = new SimpleDateFormat("HH:mm:ss");
                        } else if (SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("DateTime"))) {
                            sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                        }
                        standardFormatConversion = sdf.format(toDateObject);
                        parametricDC.changeUpperLimit(standardFormatConversion);
                    }
                } catch (java.lang.IllegalArgumentException ex) {
                    // An IllegalArgumentException from parsing leaves the upper limit as it was
                    // and raises its own message. The lower limit and target value have their own
                    // messages below.
                    message.raiseBISError("MFI_E2B50B4AC4E848C595E605189EE243DE");
                }
            }

            if (StringUtils.isNotEmpty(parametricDC.getLowerLimit()) && StringUtils.isNotEmpty(formatDC) &&
                (SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("DateTime")) ||
                 SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("Date")) ||
                 SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("Time")))) {
                try {
                    xmlCalendar = new XmlCalendar(parametricDC.getLowerLimit());
                    toDateObject = xmlCalendar.getTime();
                    if (toDateObject != null) {
                        sdf = new SimpleDateFormat("MM/dd/yyyy");

                        if (SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("Time"))) {
                            sdf = new SimpleDateFormat("HH:mm:ss");
                        } else if (SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("DateTime"))) {
                            sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                        }
                        standardFormatConversion = sdf.format(toDateObject);
                        parametricDC.changeLowerLimit(standardFormatConversion);
                    }
                } catch (java.lang.IllegalArgumentException ex) {
                    message.raiseBISError("MFI_9182B3BF50D74750B769B397DBBAF0FD");
                }
            }


            if (StringUtils.isNotEmpty(parametricDC.getTargetValue()) && StringUtils.isNotEmpty(formatDC) &&
                (SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("DateTime")) ||
                 SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("Date")) ||
                 SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("Time")))) {
                try {
                    xmlCalendar = new XmlCalendar(parametricDC.getTargetValue());
                    toDateObject = xmlCalendar.getTime();
                    if (toDateObject != null) {
                        sdf = new SimpleDateFormat("MM/dd/yyyy");

                        if (SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("Time"))) {
                            sdf = new SimpleDateFormat("HH:mm:ss");
                        } else if (SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("DateTime"))) {
                            sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                        }
                        standardFormatConversion = sdf.format(toDateObject);
                        parametricDC.changeTargetValue(standardFormatConversion);
                    }
                } catch (java.lang.IllegalArgumentException ex) {
                    message.raiseBISError("MFI_C5EE75ABC32F40918A91C43D755112C2");
                }
            }
        }
        

        // These single-element arrays are out-parameters of startStepUpdate, read back as index 0.
        // Every ValidationException above is thrown before this point, so a rejected collection
        // causes no step update or insert here.
        Number[] newStepKey = new Number[1];
        Number[] newStepUpdateNumber = new Number[1];

        Number newOperationKey =
            stepHelper.startStepUpdate(plan.getPlanKey(), plan.getPlanID().getPlanVersion(),
                                       plan.getPlanID().getPlanRevision(), plan.getPlanAlterations(), operNo, stepNo, "OPER",
                                       newStepKey, newStepUpdateNumber);

        // This call may set a refId on the collection. A null refId afterwards means no existing
        // reference was found, and the branch below then creates one.
        planApplicationDao.selectStepParamDCRefId(plan.getPlanKey(), newOperationKey, newStepKey[0],
                                                                    newStepUpdateNumber[0], parametricDC);

        // Only ParametricDataCollectionImpl is supported here. Any other implementation fails with
        // ClassCastException.
        refId = ((ParametricDataCollectionImpl) parametricDC).getRefId();

        // No reference yet: embed the data collection into the operation or step text
        if (refId == null) {
            HtReferenceObject htReferenceObject = new HtReferenceObject();
            updateOperOrStepText(plan, operStep, htReferenceObject, "PARAMETRIC_DC");
            refId = htReferenceObject.getRefId();
            blockId = htReferenceObject.getBlockId();

            ((ParametricDataCollectionImpl) parametricDC).setRefId(refId);
            ((ParametricDataCollectionImpl) parametricDC).setBlockId(blockId);

        }

        // reset LowerLimit & UpperLimit if variable does not have it
        if ((parametricDC.getLowerLimit() != null) || (parametricDC.getUpperLimit() != null)) {
            String format = cdcVariableDao.selectUomFormat(parametricDC.getDatColUom());

            if (StringUtils.isEmpty(format) ||
                SoluminaUtils.stringEquals(format, "Alphanumeric") ||
                SoluminaUtils.stringEquals(format, "File")) {
                parametricDC.changeLowerLimit(null);
                parametricDC.changeUpperLimit(null);
            }
        }

        String stdDataCollectionId = planApplicationDao.selectStdDataCollectionId(parametricDC);

        // defaultIfEmpty turns empty limits and target into null, so "" is never stored.
        fndStepDao.insertStepDatCol(plan.getPlanKey(), plan.getPlanID().getPlanVersion(),
                                    plan.getPlanID().getPlanRevision(), plan.getPlanAlterations(), operNo, stepNo,
                                    ((ParametricDataCollectionImpl) parametricDC).getRefId(), stdDataCollectionId,
                                    parametricDC.getDatColCert(), null, parametricDC.getDatColUom(),
                                    parametricDC.getTitle(), StringUtils.defaultIfEmpty(parametricDC.getUpperLimit(),
                                                                                        null),
                                    StringUtils.defaultIfEmpty(parametricDC.getLowerLimit(), null),
                                    StringUtils.defaultIfEmpty(parametricDC.getTargetValue(), null),
                                    "Unit Centric", "N",
                                    "N", ((ParametricDataCollectionImpl) parametricDC).getBlockId(),
                                    "N", null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);

    }


    /**
     * Inserts buyoffs tied to operation.
     *
     * @param operStep Operation the buyoffs are tied to
     * @param plan Plan object in which we are working
     */

    protected void insertOperStepBuyoffs(Object operStep, Plan plan) {

        // Only an Operation yields buyoffs here. For any other object, iter stays null and nothing
        // is inserted or logged.
        String operNo = null;
        String stepNo = null;

        Iterator iter = null;

        if (operStep instanceof Operation) {
            operNo = ((Operation) operStep).getOperationId().getOperationNumber();
            stepNo = "...";
            iter = ((Operation) operStep).getOperationInstruction().getAllBuyoffs();

        }
        if (iter != null) {
            while (iter.hasNext()) {
                Buyoff buyoff = (Buyoff) iter.next();
                logger.info("Inserting buyoff : " + buyoff.getBuyoffType() + " into operNo " + operNo + " stepNo " +
                            stepNo);
                insertStepBuyoff(buyoff, plan, operStep);

            }

        }
    }


    /**
     * Inserts buyoff.
     *
     * @param buyoff The buyoff to insert into the plan
     * @param plan Plan object in which we are working
     * @param operStep Object representing operation or step. If operation, step number is set to value "..."
     */

    private void insertStepBuyoff(Buyoff buyoff, Plan plan, Object operStep) {

        // A Step is reached through its operation for the operation number. Operation-level
        // buyoffs use the "..." step number.
        String

            operNo = null;
        String stepNo = null;
        String refId = null;
        String blockId = null;

        if (operStep instanceof Operation) {
            operNo = ((Operation) operStep).getOperationId().getOperationNumber();
            stepNo = "...";
        } else {
            operNo = ((Step) operStep).getOperation().getOperationId().getOperationNumber();
            stepNo = ((Step) operStep).getStepId().getStepNumber();
        }

        // Check the buyoff type. Valid types: MFG, MFG2, Tech, Tech2, QA, Insp, CUST (case ignored)
        boolean isValidBuyoffType = false;
        // Matching ignores case, but the type is stored as given, so "qa" is written as "qa". A
        // null type matches nothing and is rejected.
        String[] buyoffTypes = { "MFG", "MFG2", "Tech", "Tech2", "QA", "Insp", "CUST" };
        for (int i = 0; ((i < buyoffTypes.length) && !isValidBuyoffType); i++) {
            if (StringUtils.equalsIgnoreCase(buyoff.getBuyoffType(), buyoffTypes[i])) {
                isValidBuyoffType = true;
            }
        }

        if (!isValidBuyoffType) {
            Errors e = getErrorMessageForPlan(plan);
            e.reject("", message.buildMessage("", "MFI_D30A904CBFA5460889B6DBF72BDC55C4",
                                              operNo, stepNo, buyoff.getBuyoffType()));
            throw new ValidationException(e);
        }

        // Certification
        if (StringUtils.isNotEmpty(buyoff.getBuyoffCert())) {
            CertDef certDef = new CertDef(buyoff.getBuyoffCert());
            List certifications = certificationDao.querySystemAdministrationCertification(certDef);
            if ((certifications == null) || certifications.isEmpty()) {
                Errors e = getErrorMessageForPlan(plan);
                // Unlike the data collection messages, stepNo is passed even for an operation, so
                // "..." can appear in this message.
                e.reject("", message.buildMessage("", "MFI_41B6760CC7314B1A9F86586C117E4EA7",
                                                  buyoff.getBuyoffCert(), operNo, stepNo, buyoff.getBuyoffType()));
                throw new ValidationException(e);
            }
        }


        // Out-parameters of startStepUpdate. Both validations above throw before any step update
        // starts.
        Number[] newStepKey = new Number[1];
        Number[] newStepUpdateNumber = new Number[1];

        Number newOperationKey =
            stepHelper.startStepUpdate(plan.getPlanKey(), plan.getPlanID().getPlanVersion(),
                                       plan.getPlanID().getPlanRevision(), plan.getPlanAlterations(), operNo, stepNo,
                                       "OPER", newStepKey, newStepUpdateNumber);

        planApplicationDao.selectStepBuyoffRefId(plan.getPlanKey(), newOperationKey, newStepKey[0],
                                                                     newStepUpdateNumber[0], buyoff); 
        
        // Only BuyoffImpl is supported. A refId set by selectStepBuyoffRefId is reused as is.
        refId = ((BuyoffImpl) buyoff).getRefId();
        

        // No reference yet: embed the buyoff into the operation or step text
        if (refId == null) {
            HtReferenceObject htReferenceObject = new HtReferenceObject();
            updateOperOrStepText(plan, operStep, htReferenceObject, "BUYOFF");
            refId = htReferenceObject.getRefId();
            blockId = htReferenceObject.getBlockId();

            ((BuyoffImpl) buyoff).setRefId(refId);
            ((BuyoffImpl) buyoff).setBlockId(blockId);
        }

        fndStepDao.insertStepBuyoff(plan.getPlanKey(), plan.getPlanID().getPlanVersion(),
                                    plan.getPlanID().getPlanRevision(), plan.getPlanAlterations(), operNo, stepNo,
                                    ((BuyoffImpl) buyoff).getRefId(), buyoff.getBuyoffType(), buyoff.getBuyoffCert(),
                                    null, "N",
                                    "N", ((BuyoffImpl) buyoff).getBlockId(), null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, buyoff.getBuyoffTitle(),
                                    null);
    }


    /**
     * Inserts text and direct text link to operation.
     * Text is only inserted if text is not empty.
     *
     * @param oper Operation whose text should be inserted
     * @param plan Plan object in which we are working
     */
    protected void insertOperationText(Operation oper, Plan plan) {

        // Operation text is stored as a text object, and the operation text then holds only an
        // embed tag that points at it.
        String operText = (String) oper.getUserField("OPERATION_TEXT");

        if (StringUtils.isNotEmpty(operText)) {

            String operTextRTF = makeRTFText(operText);
            String objectId = planDao.selectNewObjectId();
            // The new object id doubles as the reference id, so both point at the same text
            // object.
            String refId = objectId;

            // insert RTF formatted operation text as a text object
            fndPlan.insertTextObject(objectId, "en", operTextRTF, operText, null, null, null, null, null, null, null,
                                                   null, null);

            HtReferenceObject htReferenceObject = new HtReferenceObject();

            String urlSuffix = "n/a";
            String urlPrefix = "Embed";
            String objectType = "TEXTOBJECTS";
            String objectName = "TextObject";
            // With objectId "X1", this gives "TextObject(@SQL_ID=@Inline,OBJECT_ID=X1,REF_ID=X1)".
            String urlParams = objectName + "(@SQL_ID=@Inline" + ",OBJECT_ID=" + objectId +
                               ",REF_ID=" + refId + ")";

            htReferenceObject.setRefId(refId);
            htReferenceObject.setObjectId(objectId);
            htReferenceObject.setUrlParams(urlParams);
            htReferenceObject.setUrlPrefix(urlPrefix);
            htReferenceObject.setUrlSuffix(urlSuffix);
            htReferenceObject.setObjectType(objectType);
            htReferenceObject.setObjectName(objectName);
            htReferenceObject.setBlockId("PlanOperText");
            htReferenceObject.setTextType("HEADER_PLANNING");

            planApplicationDao.insertPlanOperHtrefText(plan, oper, htReferenceObject);

            // With objectId "X1", this gives
            // <UT="Embed(TextObject(@SQL_ID=@Inline,OBJECT_ID=X1,REF_ID=X1))">.
            String operationText = "<UT=\"" + urlPrefix +
                                   "(" + urlParams + ")\">";

            //insert link if exists
            if (oper.getUserField("DIRECT_LINK_TEXT") != null) {

                String linkText =
                    (String) oper.getUserField("DIRECT_LINK_TEXT");
                operationText = operationText + linkText;
            }

            // Update first, then insert only if no row was updated, so an existing HEADER_PLANNING
            // text is replaced rather than duplicated.
            int result = planApplicationDao.updatePlanOperText(plan, oper, operationText, "HEADER_PLANNING");

            if (result == 0) {
                planApplicationDao.insertPlanOperText(plan, oper, operationText, "HEADER_PLANNING");
            }
        }
    }

    /**
     * Inserts text and direct text link to step.
     * Text is only inserted if text is not empty.
     *
     * @param step Step whose text should be inserted
     * @param plan Plan object in which we are working
     */
    private void insertStepText(Step step, Plan plan) {

        // This mirrors insertOperationText but uses block "PlanStepText" and text type "PLANNING".
        String stepText = (String) step.getUserField("STEP_TEXT");

        if (StringUtils.isNotEmpty(stepText)) {

            String stepTextRTF = makeRTFText(stepText);
            String objectId = planDao.selectNewObjectId();
            String refId = objectId;

            // insert RTF formatted step text as a text object
            fndPlan.insertTextObject(objectId, "en", stepTextRTF, stepText, null, null, null, null, null, null, null,
                                                   null, null);

            HtReferenceObject htReferenceObject = new HtReferenceObject();

            String urlSuffix = "n/a";
            String urlPrefix = "Embed";
            String objectType = "TEXTOBJECTS";
            String objectName = "TextObject";
            String urlParams = objectName + "(@SQL_ID=@Inline" + ",OBJECT_ID=" + objectId +
                               ",REF_ID=" + refId + ")";

            htReferenceObject.setRefId(refId);
            htReferenceObject.setObjectId(objectId);
            htReferenceObject.setUrlParams(urlParams);
            htReferenceObject.setUrlPrefix(urlPrefix);
            htReferenceObject.setUrlSuffix(urlSuffix);
            htReferenceObject.setObjectType(objectType);
            htReferenceObject.setObjectName(objectName);
            htReferenceObject.setBlockId("PlanStepText");
            htReferenceObject.setTextType("PLANNING");

            planApplicationDao.insertPlanStepHtrefText(plan, step, htReferenceObject);

            String stepTextNew = "<UT=\"" + urlPrefix +
                                 "(" + urlParams + ")\">";

            //insert link if exists
            if (step.getUserField("DIRECT_LINK_TEXT") != null) {

                String linkText = (String) step.getUserField("DIRECT_LINK_TEXT");
                stepTextNew = stepTextNew + linkText;
            }

            // The update is keyed without a text type. Only when it changes no row is a new
            // PLANNING text inserted.
            int result = planApplicationDao.updatePlanStepText(plan, step, stepTextNew);

            if (result == 0) {
                planApplicationDao.insertPlanStepText(plan, step, stepTextNew, "PLANNING");
            }
        }
    }

    /**
     * Wraps the hex-encoded bytes of the given string in an RtfEditControl tag.
     *
     * @param text String to be converted
     * @return the tag, or an empty string if the text is empty
     */
    private String makeRTFText(String text) {

        // An empty or null input returns "", never null.
        String textRTF = "";

        if (StringUtils.isNotEmpty(text)) {

            // Hex digits are lowercase: "OK" has bytes 0x4F 0x4B, which gives "4f4b" and Text=4f4b
            // inside the tag. getBytes() uses the JVM default charset, so the hex for non-ASCII
            // text depends on that setting.
            char[] hexString = Hex.encodeHex(text.getBytes());

            for (int i = 0; i < hexString.length; i++) {
                textRTF = textRTF + hexString[i];
            }

            textRTF = "<UT=\"RtfEditControl(@Width=auto,@Height=auto,Text=" + textRTF + ")\">";
        }

        return textRTF;
    }
}
