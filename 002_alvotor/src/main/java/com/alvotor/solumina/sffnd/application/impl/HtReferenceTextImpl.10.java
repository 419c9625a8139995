package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IMultiMediaObject;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.dao.ICommunicationDao;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.IStandardTextDao;
import com.alvotor.solumina.sfor.dao.ISfwidUndoDao;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IOperationDataCollectionDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.ISlideDao;
import com.alvotor.solumina.sfpl.dao.IStepBuyoffDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.ICaRequestDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IOperationQuantity;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.dao.IBuyoffDao;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Service for reference text. Reconciliation helpers lean on the DAO fields, so the setters must
 * run before any ReconcileParam is built.
 */
public class HtReferenceTextImpl implements IHtReferenceText {

    private Log logger = LogFactory.getLog(HtReferenceTextImpl.class);
    private IStepBuyoffDao buyoffDao = null;
    private ICommunicationDao communicationDao = null;
    private IOperationDataCollectionDao dataCollectionDao = null;
    private IDiscrepancyDao discrepancyDao = null;
    private IHtReferenceTextDao htReferenceTextDao = null;
    private IMessage message = null;
    private IMultiMediaObject multiMediaObject = null;
    private IOperationDao operationDao = null;
    private IOrderDao orderDao = null;
    private IPlanDao planDao = null;
    private IStandardTextDao standardTextDao = null;
    private IStepDao stepDao = null;
    private IBuyoffDao widBuyoffDao = null;
    private IDataCollectionDao widDataCollectionDao = null;
    private com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao = null;
    private com.alvotor.solumina.sfwid.dao.IStandardTextDao widStandardTextDao = null;
    private ISlideDao slideDao = null;
    private ISerialDao serialDao = null;
    private ISfwidUndoDao sfwidUndoDao = null;
    @Reference
    private IDiscrepancy discrepancy = null;
    private ICaRequestDao caRequestDao = null;
    private ICaDao caDao = null;
    @Reference
    private IOrder order = null;
    @Reference
    private IFile file = null;
    @Reference
    private com.alvotor.solumina.sfwid.dao.IStepDao sfwidStepDao = null;
    @Reference
    private IOperationQuantity operationQuantity;

    /**
     * Delegates straight to operationQuantity, with arguments passed through unchanged.
     */
    public void updateOperationQuantities(String orderId, Number operationKey, String unitProcessing, Number orderQuantity,
            Number unitsCompleteQty, Number availableQuantity, Number completeQuantity, Number completeCycleQuantity, String calledFrom){
        operationQuantity.updateOperationQuantities(orderId, operationKey, unitProcessing, orderQuantity,
                unitsCompleteQty, availableQuantity, completeQuantity, completeCycleQuantity, calledFrom);

    }

    /**
     * Delegates to operationQuantity. Any values it places in inputOutputParams reach the caller
     * through the same map.
     */
    public Number getMinimumOperationCompleteQty(String orderId, Number operationKey, String unitProcessing, Number orderQuantity,
            Number unitsCompleteQty, Number availableQuantity, Number completeQuantity, Number completeCycleQuantity, Map inputOutputParams){
       return operationQuantity.getMinimumOperationCompleteQty( orderId, operationKey, unitProcessing, orderQuantity,
               unitsCompleteQty, availableQuantity, completeQuantity, completeCycleQuantity, inputOutputParams);

    }

    /**
     * Deletes the text objects tied to a plan operation, plan step or plan text block. Objects
     * still referenced elsewhere are kept.
     */
    protected void deleteTextObjectReferences(ReconcileParam recParam){
        List referenceTextObjects = new ArrayList();
        // Block ids match case-insensitively. Any other block id, order blocks included, leaves
        // the list empty, so nothing is deleted.
        if (StringUtils.equalsIgnoreCase(recParam.blockId, "PlanOperText") || StringUtils.equalsIgnoreCase(recParam.blockId, "PlanOperQAText")) {
            referenceTextObjects = htReferenceTextDao.selectHtReferencePlanOperTextObjects(recParam.level2Table, recParam.planId, recParam.operationKey, recParam.operUpdNoDB,
                    recParam.blockId, recParam.textType);
        } else if (StringUtils.equalsIgnoreCase(recParam.blockId, "PlanStepText") || StringUtils.equalsIgnoreCase(recParam.blockId, "PlanStepQAText")) {
            referenceTextObjects = htReferenceTextDao.selectHtReferencePlanStepTextObjects(recParam.level2Table, recParam.planId, recParam.operationKey, recParam.stepKey,
                    recParam.stepUpdateNumber, recParam.blockId, recParam.textType);
        } else if (StringUtils.equalsIgnoreCase(recParam.blockId, "PlanText")) {
            referenceTextObjects = htReferenceTextDao.selectHtReferencePlanTextTextObjects(recParam.level2aTable, recParam.planId, recParam.planUpdateNumber, recParam.textType);
        }

        // A DAO may hand back null or nothing. Either way there is nothing to delete.
        if(referenceTextObjects == null || referenceTextObjects.isEmpty()){
            return ;
        }

        // Keep text objects that are still referenced elsewhere
        List objectId = planDao.selectTextObjectExists(referenceTextObjects);
        referenceTextObjects.removeAll(objectId);

        // Guard kept so the delete is never called with an empty list.
        if(referenceTextObjects.size() > 0){
            htReferenceTextDao.deleteTextObject(referenceTextObjects);
        }
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setMultiMediaObject(IMultiMediaObject multiMediaObject) {
        this.multiMediaObject = multiMediaObject;
    }

    public void setDiscrepancy(IDiscrepancy discrepancy) {
        this.discrepancy = discrepancy;
    }

    public void setStepDao(IStepDao stepDao) {
        this.stepDao = stepDao;
    }

    public void setHtReferenceTextDao(IHtReferenceTextDao htReferenceTextDao) {
        this.htReferenceTextDao = htReferenceTextDao;
    }

    public void setPlanDao(IPlanDao planDao) {
        this.planDao = planDao;
    }

    public void setOperationDao(IOperationDao operationDao) {
        this.operationDao = operationDao;
    }

    public void setWidOperationDao(com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao) {
        this.widOperationDao = widOperationDao;
    }

    public void setWidBuyoffDao(IBuyoffDao widBuyoffDao) {
        this.widBuyoffDao = widBuyoffDao;
    }

    public void setWidDataCollectionDao(IDataCollectionDao widDataCollectionDao) {
        this.widDataCollectionDao = widDataCollectionDao;
    }

    public void setWidStandardTextDao(com.alvotor.solumina.sfwid.dao.IStandardTextDao widStandardTextDao) {
        this.widStandardTextDao = widStandardTextDao;
    }

    public void setStandardTextDao(IStandardTextDao standardTextDao) {
        this.standardTextDao = standardTextDao;
    }

    public void setOrderDao(IOrderDao orderDao) {
        this.orderDao = orderDao;
    }

    public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
        this.discrepancyDao = discrepancyDao;
    }

    public void setCommunicationDao(ICommunicationDao communicationDao) {
        this.communicationDao = communicationDao;
    }

    public void setBuyoffDao(IStepBuyoffDao buyoffDao) {
        this.buyoffDao = buyoffDao;
    }

    public void setDataCollectionDao(IOperationDataCollectionDao dataCollectionDao) {
        this.dataCollectionDao = dataCollectionDao;
    }

    public void setSlideDao(ISlideDao slideDao) {
        this.slideDao = slideDao;
    }

    public void setSerialDao(ISerialDao serialDao) {
        this.serialDao = serialDao;
    }

    public void setSfwidUndoDao(ISfwidUndoDao sfwidUndoDao) {
        this.sfwidUndoDao = sfwidUndoDao;
    }

    /**
     * Non-static inner class so init() can reach the outer DAOs, message and logger. Build it only
     * from a fully wired outer instance, because the constructor already queries the database.
     */
    class ReconcileParam {
        String planId;
        Number planVersion;
        Number planRevision;
        Number planAlterations;

        Number planUpdateNumber;

        Number discrepancyLineNumber;

        String orderId;

        String blockId = null;

        String uppercaseBlockId = null;

        String discId;

        Number operationKey = null;


        Number stepKey = null;

        Number stepUpdateNumber = null;

        String textType = null;

        /**
         * In the shown code, plan blocks fill slot 0 of these UDV pairs and order blocks fill slot
         * 1. The wid arrays pair a plan-side id in slot 0 with an order-side id in slot 1.
         */
        String[] buyoffUdv = new String[2];

        String[] dataCollectionUdv = new String[2];

        String[] toolUdv = new String[2];

        String[] partUdv = new String[2];

        String[] imageListUdv = new String[2];

        String[] widBuyoffUdv = new String[2];

        String[] widDataCollectionUdv = new String[2];

        String[] widToolUdv = new String[2];

        String[] widPartUdv = new String[2];

        String[] widImageListUdv = new String[2];

        /**
         * Standard text UDVs are fixed and do not depend on the block.
         */
        String[] standardTextUdv = {"MFI_7762", "MFI_7772"};

        List widBuyoffs = new ArrayList();

        List widDataCollections = new ArrayList();

        List widTools = new ArrayList();

        List widParts = new ArrayList();

        List widImageList = new ArrayList();

        List widSlideList = new ArrayList();

        List widStandardText = new ArrayList();

        List widDrawings = new ArrayList();

        List widDrawingObjects = new ArrayList();

        String level2Table = null;
        String level2aTable = null;
        Number stepKeyDB = null;
        Number operUpdNoDB = null;
        Number stepUpdNoDB = null;


        /**
         * All fields are set before init(), since init() reads planId, operationKey, stepKey and
         * the other keys.
         */
        public ReconcileParam(
         String planId,
         Number planVersion,
         Number planRevision,
         Number planAlterations,
         Number planUpdateNumber,
         String blockId,
         Number operationKey,
         Number stepKey,
         Number stepUpdateNumber,
         String orderId,
         String textType,
         String discId,
         Number discrepancyLineNumber){
            this.planId = planId;
            this.planVersion = planVersion;
            this.planRevision = planRevision;
            this.planAlterations = planAlterations;
            this.planUpdateNumber = planUpdateNumber;
            // A null block id becomes "" here. uppercaseBlockId is still taken from the raw
            // argument.
            this.blockId = StringUtils.defaultIfEmpty(blockId, "");
            this.uppercaseBlockId = StringUtils.upperCase(blockId);
            this.operationKey = operationKey ;
            this.stepKey = stepKey;
            this.stepUpdateNumber = stepUpdateNumber ;
            this.orderId = orderId;
            this.textType = textType;
            this.discId = discId;
            this.discrepancyLineNumber = discrepancyLineNumber;
            // init() picks the table names and UDV ids from the block id. For step and plan
            // operation blocks it also reads update numbers from the database.
            init();
        }

        /**
         * The order of these checks matters. "ORDERPLANTEXT" contains "PLANTEXT", so the
         * OrderPlanText test must come before the PlanText test. QA variants such as
         * PlanStepQAText still match on PLANSTEP or PLANOPER. A block id matching none of the
         * checks leaves every table and UDV slot at its default.
         */
        private void init(){
            if(StringUtils.contains(uppercaseBlockId, "PLANSTEP"))
            {
                whenBlockIsPlanStep();
            }
            else if(StringUtils.contains(uppercaseBlockId, "PLANOPER"))
            {
                whenBlockIsPlanOper();
            }
            else if(StringUtils.contains(uppercaseBlockId, "ORDEROPER"))
            {
                whenBlockIsOrderOper();
            }
            else if(StringUtils.contains(uppercaseBlockId, StringUtils.upperCase("OrderPlanText")))
            {
                whenBlockIsOrderText();
            }
            else if(StringUtils.contains(uppercaseBlockId, StringUtils.upperCase("PlanText")))
            {
                whenBlockIsPlanText();
            }
        }

        private void whenBlockIsOrderText() {
            // Table names are kept upper case, matching the other branches.
            level2Table = StringUtils.upperCase("Order Text");
            level2aTable = StringUtils.upperCase("ORDER");
            widImageListUdv[1] = "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2";
            widImageListUdv[0] = "MFI_B5AADED3AC164051B5A40B9249045E42";
        }

        private void whenBlockIsPlanText() {
            level2Table = StringUtils.upperCase("PlanText");
            level2aTable = StringUtils.upperCase("PLAN");

            imageListUdv[0] = "MFI_B5AADED3AC164051B5A40B9249045E42";
        }

        /**
         * The step key is used as given. Its update number comes from the plan step row.
         */
        private void whenBlockIsPlanStep() {
            level2Table = StringUtils.upperCase("Step");
            level2aTable = StringUtils.upperCase("Step");
            buyoffUdv[0] = "MF1_1000039";
            dataCollectionUdv[0] = "MF1_1000058";
            toolUdv[0] = "OB1_100084";
            partUdv[0] = "OB1_100085";
            imageListUdv[0] = "MFI_B5AADED3AC164051B5A40B9249045E42";
            stepKeyDB = stepKey;
            try {
                // No matching step row is reported as a mandatory Step No error instead of a raw
                // data access exception.
                stepUpdNoDB = htReferenceTextDao.selectStepUpdateNumber(planId, planVersion, planRevision, planAlterations, operationKey, stepKey);
            }
            catch (EmptyResultDataAccessException exception) {
                logger.debug(exception.getMessage(), exception);
                message.raiseError("MANDATORY_FIELD", "Step No");
            }
        }

        /**
         * The operation key is used to look up the operation and step keys together with their
         * update numbers.
         */
        private void whenBlockIsPlanOper() {
            level2Table = "OPER";
            level2aTable = StringUtils.upperCase("Operation");
            buyoffUdv[0] = "MF1_1000529";
            dataCollectionUdv[0] = "MF1_1000540";
            toolUdv[0] = "OB1_100084";
            partUdv[0] = "OB1_100085";
            imageListUdv[0] = "MFI_B5AADED3AC164051B5A40B9249045E42";
            Map operationAndStepInformation = new HashMap();
            try {
                operationAndStepInformation = stepDao.selectOperationAndStepInformation(planId, planVersion, planRevision, planAlterations, operationKey, "...");
            }
            catch (IncorrectResultSizeDataAccessException dive) {
                logger.debug(dive.getMessage(), dive);
                if (dive.getActualSize() >= 1) {
                    throw dive;
                }

                message.raiseError("MANDATORY_FIELD", "Step No");
            }

            // The values come out of the result map by column name. A key that is absent leaves
            // the matching field null.
            operUpdNoDB = (Number)operationAndStepInformation.get("OPER_UPDT_NO");
            stepKeyDB = (Number)operationAndStepInformation.get("STEP_KEY");
            stepUpdNoDB = (Number)operationAndStepInformation.get("STEP_UPDT_NO");
        }

        /**
         * Order operation blocks look up no update numbers. Only table and UDV ids are set here.
         */
        private void whenBlockIsOrderOper() {
            level2Table = "OPER";

            buyoffUdv[1] = "MFI_1002728";
            dataCollectionUdv[1] = "MFI_1002729";
            toolUdv[1] = "MFI_1002548";
            partUdv[1] = "MFI_1002608";
            imageListUdv[1] = "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2";
            stepKey = stepKey;
            stepKeyDB = stepKey;

            // A step key of -1 denotes operation level
            if ((stepKey != null) && (stepKey.intValue() == -1)) {
                widBuyoffUdv[0] = "MF1_1000529";

                widBuyoffUdv[1] = buyoffUdv[1];
                widDataCollectionUdv[0] = "MF1_1000540";

                widDataCollectionUdv[1] = dataCollectionUdv[1];
            }
            else {
                widBuyoffUdv[0] = "MF1_1000039";

                widBuyoffUdv[1] = buyoffUdv[0];
                widDataCollectionUdv[0] = "MF1_1000058";

                widDataCollectionUdv[1] = dataCollectionUdv[1];
            }
            // Tool, part and image UDVs are the same at operation and step level.
            widToolUdv[0] = "OB1_100084";
            widToolUdv[1] = toolUdv[1];
            widPartUdv[0] = "OB1_100085";
            widPartUdv[1] = partUdv[1];
            widImageListUdv[0] = "MFI_B5AADED3AC164051B5A40B9249045E42";
            widImageListUdv[1] = imageListUdv[1];
        }

        /**
         * Exact names only, case-insensitive. Other ids containing "QA" are not counted here.
         */
        protected boolean isBlockQA(){
            return StringUtils.equalsIgnoreCase(blockId, "PlanOperQAText") || StringUtils.equalsIgnoreCase(blockId, "PlanStepQAText");
        }

        /**
         * Works on the uppercased id, so prefix checks ignore case. isOrderBlock is also true for
         * every ORDEROPER block.
         */
        protected boolean isPlanBlock(){
            return uppercaseBlockId.startsWith("PLAN");
        }
        protected boolean isOrderOperBlock(){
            return uppercaseBlockId.startsWith("ORDEROPER");
        }
        protected boolean isOrderBlock(){
            return uppercaseBlockId.startsWith("ORDER");
        }

        /**
         * Any block id containing "QA" maps to "QA", otherwise to "PLANNING". "PlanStepQAText"
         * gives QA and "PlanStepText" gives PLANNING.
         */
        protected String getPlanTextType(){
            String textType = "QA";
            if (!StringUtils.contains(uppercaseBlockId, "QA")) {
                textType = "PLANNING";
            }
            return textType;
        }

        // A discrepancy id of the form "blockId@textType" marks the reinstall part case
        protected boolean isReinstallPartCase(){
            return StringUtils.contains(discId, "@");
        }

        protected String getBlockId(){
            // In the reinstall case the block id comes from before the first "@".
            // "PlanStepText@QA" gives "PlanStepText".
            if(isReinstallPartCase()){
                return discId.split("@")[0];
            }
            return blockId;
        }

        protected String getTextType(){
            // In the reinstall case the text type comes from the second part. "PlanStepText@QA"
            // gives "QA". Any part after a second "@" is ignored.
            if(isReinstallPartCase()){
                return discId.split("@")[1];
            }
            return textType;
        }

    }

    public void setCaRequestDao(ICaRequestDao caRequestDao) {
        this.caRequestDao = caRequestDao;
    }

    public void setCaDao(ICaDao caDao) {
        this.caDao = caDao;
    }

    public void setSfwidStepDao(com.alvotor.solumina.sfwid.dao.IStepDao sfwidStepDao) {
        this.sfwidStepDao = sfwidStepDao;
    }

    public void setFile(IFile file) {
        this.file = file;
    }

    public void setOrder(IOrder order) {
        this.order = order;
    }
}
