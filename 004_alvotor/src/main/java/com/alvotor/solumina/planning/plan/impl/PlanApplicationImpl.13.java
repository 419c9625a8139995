package com.alvotor.solumina.planning.plan.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ProjectionQuery;
import com.alvotor.solumina.domain.dao.UpdateQuery;
import com.alvotor.solumina.multimedia.ThreeDModel;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplication;
import com.alvotor.solumina.planning.item.ItemDetail;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.sffnd.domain.HtrefOperText;
import com.alvotor.solumina.sffnd.domain.HtrefOperTextId;
import com.alvotor.solumina.sffnd.domain.HtrefPlanText;
import com.alvotor.solumina.sffnd.domain.HtrefPlanTextId;
import com.alvotor.solumina.sffnd.domain.HtrefStepText;
import com.alvotor.solumina.sffnd.domain.HtrefStepTextId;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.OperationText;
import com.alvotor.solumina.sfpl.domain.OperationTextId;
import com.alvotor.solumina.sfpl.domain.PlanText;
import com.alvotor.solumina.sfpl.domain.PlanTextId;
import com.alvotor.solumina.sfpl.domain.StepBuyoff;
import com.alvotor.solumina.sfpl.domain.StepDatCol;
import com.alvotor.solumina.sfpl.domain.StepRev;
import com.alvotor.solumina.sfpl.domain.StepText;
import com.alvotor.solumina.sfpl.domain.StepTextId;
import com.alvotor.solumina.systemadmin.unitofmeasure.UnitOfMeasureId;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Application service for plans. It swaps CAD drawing object ids in plan, operation and step text,
 * and builds the part items a set of plans refers to.
 */
public class PlanApplicationImpl implements PlanApplication {

    protected Log logger = LogFactory.getLog(PlanApplicationImpl.class);

    private IOperationDao operationDao;
    private IStepDao fndIStepDao;
    private IPlanDao planDao;
    private PlanDao planApplicationDao;
    protected DAO dao;
    protected ItemApplication partApplication;

    /**
     * Replaces the CADDRAWING object referenced in the plan's PLANNING text with imageObject. This
     * covers the text body, the hyperlink reference row and its URL prefix and params.
     */
    private void updateNewRevMMObjectInText(Plan plan, ThreeDModel imageObject) {

        // Called before getPlanUpdtNo() is read below, so every key built here uses the update
        // number as it stands after this call.
        planApplicationDao.selectPlanUpdtNo(plan);
        String refId = null;
        String urlPrefix = null;
        String urlParams = null;
        String currentObjectId = null;

        String planId = plan.getPlanKey();
        BigDecimal planUpdtNo = plan.getPlanUpdtNo();
        String textType = "PLANNING";
        String objectType = "CADDRAWING";

        // get the current ObjectId
        ProjectionQuery getHtrefPlanTextInfo = new ProjectionQuery(HtrefPlanText.class);
        getHtrefPlanTextInfo.addProperty("id.refId").addProperty("objectId").where(getHtrefPlanTextInfo.eq("id.planId", planId))
                .and(getHtrefPlanTextInfo.eq("id.planUpdtNo", planUpdtNo)).and(getHtrefPlanTextInfo.eq("objectType", objectType));

        List<?> getHtrefPlanTextInfoList = dao.select(getHtrefPlanTextInfo);

        // If several reference rows match, the last row's refId and objectId win. If none match,
        // both stay null, and StringUtils.replace with a null search string returns the text
        // unchanged.
        for (ListIterator<?> htrefPlanTextInfoIterator = getHtrefPlanTextInfoList.listIterator(); htrefPlanTextInfoIterator.hasNext();) {

            Object[] row = (Object[]) htrefPlanTextInfoIterator.next();

            refId = (String) row[0];
            currentObjectId = (String) row[1];
        }

        PlanTextId planTextId = new PlanTextId();
        planTextId.setPlanId(planId);
        planTextId.setPlanUpdtNo(planUpdtNo);
        planTextId.setTextType(textType);

        ProjectionQuery pj = new ProjectionQuery(PlanText.class);
        pj.addProperty("text").where(pj.eq("id", planTextId));
        List<?> textList = dao.select(pj);
        if(textList.size() > 0 && textList.get(0) != null) {
            Clob text = (Clob) textList.get(0);

            String planText = null;
            try {
                // Clob positions are 1-based, so (1, length) reads the whole value. On
                // SQLException planText stays null, replace returns null, and null is passed to
                // updatePlanText.
                planText = text.getSubString(1, (int) text.length());
            } catch (SQLException e) {
                logger.debug(e.getMessage(), e);
            }

            planText = StringUtils.replace(planText, currentObjectId, imageObject.getObjectId());
            planDao.updatePlanText(planId, planUpdtNo, textType, planText);
        }

        HtrefPlanTextId htrefPlanTextId = new HtrefPlanTextId();
        htrefPlanTextId.setPlanId(planId);
        htrefPlanTextId.setRefId(refId);
        htrefPlanTextId.setPlanUpdtNo(planUpdtNo);
        htrefPlanTextId.setTextType(textType);

        HtrefPlanText htrefPlanText = (HtrefPlanText) dao.get(HtrefPlanText.class, htrefPlanTextId);
        if (htrefPlanText != null) {
            // When no reference row is found, urlPrefix and urlParams stay null, and the update
            // below writes null into both columns.
            urlPrefix = StringUtils.replace(htrefPlanText.getUrlPrefix(), currentObjectId, imageObject.getObjectId());
            urlParams = StringUtils.replace(htrefPlanText.getUrlParams(), currentObjectId, imageObject.getObjectId());
        }

        UpdateQuery q = new UpdateQuery(HtrefPlanText.class);

        q.set("objectId", imageObject.getObjectId());
        q.set("urlPrefix", urlPrefix);
        q.set("urlParams", urlParams);

        // The lookup above filtered on objectType, but this update is keyed on textType and refId.
        // Only the row found above is changed, provided textType matches.
        q.where(q.eq("id.planId", planId)).and(q.eq("id.planUpdtNo", planUpdtNo)).and(q.eq("id.refId", refId))
                .and(q.eq("id.textType", textType));

        dao.executeUpdate(q);

    }

    /**
     * Same swap for an operation's HEADER_PLANNING text. It also repoints step buyoffs and data
     * collections that showed the old object.
     */
    private void updateNewRevMMObjectInText(Plan plan, ThreeDModel imageObject, Operation operation) {

        // Runs before operation.getOperUpdtNo() is read, so the operation keys below use the
        // number as it stands after this call.
        planApplicationDao.selectOperUpdtNo(plan, operation);
        // The previous ObjectId
        String refId = null;
        String urlPrefix = null;
        String urlParams = null;

        Number stepUpdtNo = null;
        Number stepKey = null;

        String currentObjectId = null;

        String planId = plan.getPlanKey();

        BigDecimal operKey = (BigDecimal) operation.getOperationKey();
        BigDecimal operUpdtNo = operation.getOperUpdtNo();

        String textType = "HEADER_PLANNING";
        String objectType = "CADDRAWING";

        // get the current ObjectId
        ProjectionQuery getHtrefOperTextInfo = new ProjectionQuery(HtrefOperText.class);
        getHtrefOperTextInfo.addProperty("id.refId").addProperty("objectId").where(getHtrefOperTextInfo.eq("id.planId", planId))
                .and(getHtrefOperTextInfo.eq("id.operKey", operKey)).and(getHtrefOperTextInfo.eq("id.operUpdtNo", operUpdtNo))
                .and(getHtrefOperTextInfo.eq("objectType", objectType));

        List<?> getHtrefOperTextInfoList = dao.select(getHtrefOperTextInfo);

        // Last matching row wins. With no match, refId and currentObjectId remain null.
        for (ListIterator<?> htrefOperTextInfoIterator = getHtrefOperTextInfoList.listIterator(); htrefOperTextInfoIterator
                .hasNext();) {

            Object[] row = (Object[]) htrefOperTextInfoIterator.next();

            refId = (String) row[0];
            currentObjectId = (String) row[1];
        }

        OperationTextId operationTextId = new OperationTextId();
        operationTextId.setPlanId(planId);
        operationTextId.setOperKey(operKey);
        operationTextId.setOperUpdtNo(operUpdtNo);
        operationTextId.setTextType(textType);

        ProjectionQuery pj = new ProjectionQuery(OperationText.class);
        pj.addProperty("text").where(pj.eq("id", operationTextId));
        List<?> textList = dao.select(pj);
        if(textList.size() > 0 && textList.get(0) != null) {
            Clob text = (Clob) textList.get(0);
            String operText = null;
            try {
                // On SQLException operText stays null and is written back as null.
                operText = text.getSubString(1, (int) text.length());
            } catch (SQLException e) {
                logger.debug(e.getMessage(), e);
            }

            operText = StringUtils.replace(operText, currentObjectId, imageObject.getObjectId());
            operationDao.updateOperationTextInformation(ContextUtil.getUsername(), operText, planId, operKey, operUpdtNo, textType);
        }

        HtrefOperTextId htrefOperTextId = new HtrefOperTextId();
        htrefOperTextId.setPlanId(planId);
        htrefOperTextId.setOperKey(operKey);
        htrefOperTextId.setRefId(refId);
        htrefOperTextId.setOperUpdtNo(operUpdtNo);
        htrefOperTextId.setTextType(textType);

        HtrefOperText htrefOperText = (HtrefOperText) dao.get(HtrefOperText.class, htrefOperTextId);
        if (htrefOperText != null) {
            urlPrefix = StringUtils.replace(htrefOperText.getUrlPrefix(), currentObjectId, imageObject.getObjectId());
            urlParams = StringUtils.replace(htrefOperText.getUrlParams(), currentObjectId, imageObject.getObjectId());
        }

        // The StepRev lookup matches this literal stepNo, and the plan's version, revision,
        // alterations and operation key.
        String stepNo = "...";
        ProjectionQuery stepRevInfo = new ProjectionQuery(StepRev.class);
        stepRevInfo.addProperty("id.stepKey").addProperty("stepUpdtNo").where(stepRevInfo.eq("id.planId", plan.getPlanKey()))
                .and(stepRevInfo.eq("id.planVersion", plan.getPlanID().getPlanVersion()))
                .and(stepRevInfo.eq("id.planRevision", plan.getPlanID().getPlanRevision()))
                .and(stepRevInfo.eq("id.planAlterations", plan.getPlanAlterations())).and(stepRevInfo.eq("id.operKey", operKey))
                .and(stepRevInfo.eq("stepNo", stepNo));

        List<?> stepRevList = dao.select(stepRevInfo);

        // With several matches the last row's keys are kept. With none, stepKey and stepUpdtNo
        // stay null, and the buyoff and data collection updates are filtered on those null values.
        for (ListIterator<?> stepRevListIterator = stepRevList.listIterator(); stepRevListIterator.hasNext();) {
            Object[] row = (Object[]) stepRevListIterator.next();

            stepKey = (Number) row[0];
            stepUpdtNo = (Number) row[1];
        }

        UpdateQuery q = new UpdateQuery(HtrefOperText.class);

        q.set("objectId", imageObject.getObjectId());
        q.set("urlPrefix", urlPrefix);
        q.set("urlParams", urlParams);

        q
                .where(q.eq("id.planId", planId)).and(q.eq("id.operKey", operKey)).and(q.eq("id.operUpdtNo", operUpdtNo))
                .and(q.eq("id.refId", refId)).and(q.eq("id.textType", textType));
        dao.executeUpdate(q);

        // Only buyoffs whose slideId still equals the old object id are changed. Rows already
        // pointing at another slide are left alone.
        UpdateQuery updateBuyoff = new UpdateQuery(StepBuyoff.class);

        updateBuyoff.set("slideId", imageObject.getObjectId());

        updateBuyoff.where(updateBuyoff.eq("id.planId", planId)).and(updateBuyoff.eq("id.operKey", operKey))
                .and(updateBuyoff.eq("id.stepKey", stepKey)).and(updateBuyoff.eq("id.stepUpdtNo", stepUpdtNo))
                .and(updateBuyoff.eq("slideId", currentObjectId));

        dao.executeUpdate(updateBuyoff);

        // Update StepDataCollection
        UpdateQuery updateDataCollection = new UpdateQuery(StepDatCol.class);

        updateDataCollection.set("slideId", imageObject.getObjectId());

        // Same filter as the buyoff update: only rows still showing the old object id get the new
        // one.
        updateDataCollection.where(updateDataCollection.eq("id.planId", planId)).and(updateDataCollection.eq("id.operKey", operKey))
                .and(updateDataCollection.eq("id.stepKey", stepKey)).and(updateDataCollection.eq("id.stepUpdtNo", stepUpdtNo))
                .and(updateDataCollection.eq("slideId", currentObjectId));

        dao.executeUpdate(updateDataCollection);

    }

    /**
     * Step variant of the swap. It uses the step's own stepUpdtNo with no prior refresh call, and
     * the PLANNING text type.
     */
    private void updateNewRevMMObjectInText(Plan plan, ThreeDModel imageObject, Step step) {
        // The previous ObjectId
        String refId = null;
        String urlPrefix = null;
        String urlParams = null;

        String currentObjectId = null;

        String planId = plan.getPlanKey();

        BigDecimal operKey = (BigDecimal) step.getOperation().getOperationKey();

        BigDecimal stepKey = (BigDecimal) step.getStepKey();
        BigDecimal stepUpdtNo = step.getStepUpdtNo();

        String textType = "PLANNING";
        String objectType = "CADDRAWING";

        // get the current ObjectId
        ProjectionQuery getHtrefStepTextInfo = new ProjectionQuery(HtrefStepText.class);
        getHtrefStepTextInfo.addProperty("id.refId").addProperty("objectId").where(getHtrefStepTextInfo.eq("id.planId", planId))
                .and(getHtrefStepTextInfo.eq("id.operKey", operKey)).and(getHtrefStepTextInfo.eq("id.stepKey", stepKey))
                .and(getHtrefStepTextInfo.eq("id.stepUpdtNo", stepUpdtNo)).and(getHtrefStepTextInfo.eq("objectType", objectType));

        List<?> getHtrefStepTextInfoList = dao.select(getHtrefStepTextInfo);

        // Last matching row wins. With no match, refId and currentObjectId stay null and the text
        // is left unchanged.
        for (ListIterator<?> htrefStepTextInfoIterator = getHtrefStepTextInfoList.listIterator(); htrefStepTextInfoIterator
                .hasNext();) {

            Object[] row = (Object[]) htrefStepTextInfoIterator.next();

            refId = (String) row[0];
            currentObjectId = (String) row[1];
        }

        StepTextId stepTextId = new StepTextId();
        stepTextId.setPlanId(planId);
        stepTextId.setOperKey(operKey);
        stepTextId.setStepKey(stepKey);
        stepTextId.setStepUpdtNo(stepUpdtNo);
        stepTextId.setTextType(textType);

        ProjectionQuery pj = new ProjectionQuery(StepText.class);
        pj.addProperty("text").where(pj.eq("id", stepTextId));
        List<?> textList = dao.select(pj);
        int detailsCount = textList.size();
        // Only the list size is checked here, unlike the plan and operation variants, which also
        // test the first element for null.
        if (detailsCount > 0) {
            Clob text = (Clob) textList.get(0);
            String stepText = null;
            try {
                // On SQLException stepText stays null and is written back as null.
                stepText = text.getSubString(1, (int) text.length());
            } catch (SQLException e) {
                logger.debug(e.getMessage(), e);
            }

            stepText = StringUtils.replace(stepText, currentObjectId, imageObject.getObjectId());

            fndIStepDao.updateStepTextInformation(planId, operKey, stepKey, stepUpdtNo, textType, stepText);
        }

        HtrefStepTextId htrefStepTextId = new HtrefStepTextId();
        htrefStepTextId.setPlanId(planId);
        htrefStepTextId.setOperKey(operKey);
        htrefStepTextId.setStepKey(stepKey);
        htrefStepTextId.setRefId(refId);
        htrefStepTextId.setStepUpdtNo(stepUpdtNo);
        htrefStepTextId.setTextType(textType);

        HtrefStepText htrefStepText = (HtrefStepText) dao.get(HtrefStepText.class, htrefStepTextId);
        if (htrefStepText != null) {
            urlPrefix = StringUtils.replace(htrefStepText.getUrlPrefix(), currentObjectId, imageObject.getObjectId());
            urlParams = StringUtils.replace(htrefStepText.getUrlParams(), currentObjectId, imageObject.getObjectId());
        }

        UpdateQuery q = new UpdateQuery(HtrefStepText.class);

        q.set("objectId", imageObject.getObjectId());
        q.set("urlPrefix", urlPrefix);
        q.set("urlParams", urlParams);

        q
                .where(q.eq("id.planId", planId)).and(q.eq("id.operKey", operKey)).and(q.eq("id.stepKey", stepKey))
                .and(q.eq("id.stepUpdtNo", stepUpdtNo)).and(q.eq("id.refId", refId)).and(q.eq("id.textType", textType));
        dao.executeUpdate(q);

        // Buyoffs and data collections are narrowed to this step's key and update number, and to
        // the old slide id.
        UpdateQuery updateBuyoff = new UpdateQuery(StepBuyoff.class);

        updateBuyoff.set("slideId", imageObject.getObjectId());

        updateBuyoff.where(updateBuyoff.eq("id.planId", planId)).and(updateBuyoff.eq("id.operKey", operKey))
                .and(updateBuyoff.eq("id.stepKey", stepKey)).and(updateBuyoff.eq("id.stepUpdtNo", stepUpdtNo))
                .and(updateBuyoff.eq("slideId", currentObjectId));

        dao.executeUpdate(updateBuyoff);

        // Update StepDataCollection
        UpdateQuery updateDataCollection = new UpdateQuery(StepDatCol.class);

        updateDataCollection.set("slideId", imageObject.getObjectId());

        updateDataCollection.where(updateDataCollection.eq("id.planId", planId)).and(updateDataCollection.eq("id.operKey", operKey))
                .and(updateDataCollection.eq("id.stepKey", stepKey)).and(updateDataCollection.eq("id.stepUpdtNo", stepUpdtNo))
                .and(updateDataCollection.eq("slideId", currentObjectId));

        dao.executeUpdate(updateDataCollection);

    }

    public Item[] findPlanPart(Plan[] plans) {
        // It is important to create new Item instances when we add
        // to the result, otherwise if the same part is used by two plans,
        // we will end up pointing to the same object for both plans.
        // Then when the client code tries to save both plans,
        // it will fail due to both children having the same parent id.
        List<Item> result = new ArrayList<Item>(1);
        // Result order per plan: the plan's own part first, then operation components, then step
        // components.
        for (int i = 0; i < plans.length; i++) {
            // The plan's own part is added without a duplicate check, so two plans with the same
            // part each get a separate instance, as the note above requires.
            ItemDescMasterAll part = new ItemDescMasterAll();
            part.setPartNo(plans[i].getPlanID().getPartNumber());
            part.setPartChg(plans[i].getPartChg());
            part.setItemType(plans[i].getItemType());
            part.setItemSubtype(plans[i].getItemSubtype());
            part.createDefaultPartDetail();
            setDefaultPartInfo(part);
            result.add(part);

            // populate components related to operations
            Iterator<?> operIter = plans[i].getAllOperations();
            while (operIter.hasNext()) {
                Operation operation = (Operation) operIter.next();
                Iterator<?> operPartIter = operation.getOperationInstruction().getAllComponents();
                while (operPartIter.hasNext()) {
                    PartDataCollection operationPartDataCollection = (PartDataCollection) operPartIter.next();
                    // Check for existance of this part in locally cached items
                    if (!isInItemList(result, new ItemId(operationPartDataCollection.getPartNo(), operationPartDataCollection
                            .getPartChg()))) {
                        ItemDescMasterAll operPart = new ItemDescMasterAll();
                        operPart.setPartNo(operationPartDataCollection.getPartNo());
                        operPart.setPartChg(operationPartDataCollection.getPartChg());
                        operPart.setItemType("PART");

                        operPart.setItemSubtype(operationPartDataCollection.getPartType());

                        // The detail must be created before its stock UOM can be set.
                        // setDefaultPartInfo then supplies "EA" only if the UOM is still empty.
                        operPart.createDefaultPartDetail();
                        operPart.getItemDetail().changeStockUom(operationPartDataCollection.getUom());

                        setDefaultPartInfo(operPart);

                        result.add(operPart);
                    }
                }

                // populate components related to steps
                Iterator<?> stepIter = operation.getAllSteps();
                while (stepIter.hasNext()) {
                    Step step = (Step) stepIter.next();
                    Iterator<?> stepPartIter = step.getStepInstruction().getAllComponents();
                    while (stepPartIter.hasNext()) {
                        PartDataCollection stepPartDataCollection = (PartDataCollection) stepPartIter.next();
                        // Check for existance of this part in locally cached items
                        if (!isInItemList(result, new ItemId(stepPartDataCollection.getPartNo(), stepPartDataCollection
                                .getPartChg()))) {
                            ItemDescMasterAll stepPart = new ItemDescMasterAll();
                            stepPart.setPartNo(stepPartDataCollection.getPartNo());
                            stepPart.setPartChg(stepPartDataCollection.getPartChg());
                            stepPart.setItemType("PART");

                            stepPart.setItemSubtype(stepPartDataCollection.getPartType());
                            stepPart.createDefaultPartDetail();
                            stepPart.getItemDetail().changeStockUom(stepPartDataCollection.getUom());
                            setDefaultPartInfo(stepPart);

                            result.add(stepPart);
                        }
                    }
                }
            }
        }

        return (Item[]) result.toArray(new Item[result.size()]);
    }

    /**
     * Fills defaults on a freshly built part. Null detail flags become false, and values already
     * set are kept.
     */
    private void setDefaultPartInfo(ItemDescMasterAll part) {
        // These four flags are overwritten every time, whatever the part carried before.
        part.setPartFlag(new Boolean(true));
        part.setExternalIncompleteFlag(new Boolean(false));
        part.setStandardPartFlag(new Boolean(false));
        part.setObsoleteRecordFlag(new Boolean(false));
        // Item type defaults to "PART" when null or empty.
        if (StringUtils.isEmpty(part.getItemType())) {
            part.setItemType("PART");
        }

        // An empty subtype is normalised to null, so "" and null are stored alike.
        if (StringUtils.isEmpty(part.getItemSubtype())) {
            part.setItemSubtype(null);
        }

        ItemDetail partDetail = part.getItemDetail();
        if (partDetail.getComponentLotFlag() == null) {
            partDetail.changeComponentLotFlag(false);
        }

        if (partDetail.getComponentSerialFlag() == null) {
            partDetail.changeComponentSerialFlag(false);
        }

        if (partDetail.getWorkOrderLotFlag() == null) {
            partDetail.changeWorkOrderLotFlag(false);
        }

        if (partDetail.getWorkOrderSerialFlag() == null) {
            partDetail.changeWorkOrderSerialFlag(false);
        }

        if (partDetail.getSpoolFlag() == null) {
            partDetail.changeSpoolFlag(false);
        }

        if (partDetail.getExpireFlag() == null) {
            partDetail.changeExpireFlag(false);
        }

        // Null or empty stock UOM defaults to "EA".
        if (StringUtils.isEmpty(partDetail.getStockUom())) {
            partDetail.changeStockUom("EA");
        }
    }

    /**
     * Builds an item from the given fields, lets partApplication check for or create it, and
     * appends the built item to result whether or not it already existed. Returns the id from that
     * call.
     */
    private String checkExistanceAndCreateItem(List result, String partNo, String partChange, String itemType,
            String itemSubType, String partTitle, String stockUom, String serviceName, Boolean compSerialFlag) {
        ItemId partId = new ItemId(partNo, partChange);
        Item part = partApplication.createItem(partId, itemType, itemSubType, null, null, null, null);
        part.changeTitle(partTitle);
        // An empty or null stockUom leaves the UOM createItem set.
        if (StringUtils.isNotEmpty(stockUom)) {
            UnitOfMeasureId uom = new UnitOfMeasureId(stockUom);
            part.changeStockUom(uom);
        }
        // Only an explicit TRUE sets the integer UOM format, so null and false behave the same.
        if (compSerialFlag != null && compSerialFlag == true) {
            part.setUserField("UOM_INTEGER_FORMAT", "Integer");
        }
        part.setUserField("SERVICE_NAME", serviceName);
        String itemId = this.partApplication.checkExistanceAndCreateItem(part);
        result.add(part);
        return itemId;
    }

}
