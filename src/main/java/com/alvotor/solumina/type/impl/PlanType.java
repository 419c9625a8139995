package com.alvotor.solumina.type.impl;

import com.alvotor.solumina.type.IPlanType;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * The PlanType is the uber bean for Plan data
 *
 */
@SuppressWarnings({"serial","unchecked"})
public class PlanType implements Cloneable, IPlanType {

    private String orderId = null;
    private String orderNo = null;
    private String planId = null;
    private Number planVersion = null;
    private Number planRevision = null;
    private Number planAlterations = null;
    private Number planUpdtNo = null;
    private String partType = null;
    private String partNo = null;
    private String partChg = null;
    private String itemType = null;
    private String itemSubtype = null;
    private String planTitle = null;
    private String orderCustId = null;
    private String orderUom = null;
    private String model = null;
    private String mfgIndexNo = null;
    private String plgGroup = null;
    private String engPartNo = null;
    private String engPartChg = null;
    private String engGroup = null;
    private String planType = null;
    private String unitType = null;
    private String mfgBomChg = null;
    private String itemId = null;;
    private String project = null;
    private String initialStores = null;
    private String finalStores = null;
    private String condition = null;

    private String ucfPlanVch1 = null;
    private String ucfPlanVch2 = null;
    private String ucfPlanVch3 = null;
    private String ucfPlanVch4 = null;
    private String ucfPlanVch5 = null;
    private String ucfPlanVch6 = null;
    private String ucfPlanVch7 = null;
    private String ucfPlanVch8 = null;
    private String ucfPlanFlag1 = null;
    private String ucfPlanFlag2 = null;
    private Number ucfPlanNum1 = null;
    private Number ucfPlanNum2 = null;
    private String ucfPlanVch9 = null;
    private String ucfPlanVch10 = null;
    private String ucfPlanVch11 = null;
    private String ucfPlanVch12 = null;
    private String ucfPlanVch13 = null;
    private String ucfPlanVch14 = null;
    private String ucfPlanVch15 = null;

    private String ucfPlanFlag3 = null;
    private String ucfPlanFlag4 = null;
    private String ucfPlanFlag5 = null;
    private Date ucfPlanDate1 = null;
    private Date ucfPlanDate2 = null;
    private Date ucfPlanDate3 = null;
    private Date ucfPlanDate4 = null;
    private Date ucfPlanDate5 = null;
    private Number ucfPlanNum3 = null;
    private Number ucfPlanNum4 = null;
    private Number ucfPlanNum5 = null;
    private String ucfPlanVch2551 = null;
    private String ucfPlanVch2552 = null;
    private String ucfPlanVch2553 = null;
    private String ucfPlanVch40001 = null;
    private String ucfPlanVch40002 = null;

    private String uidEntryName = null;
    // This defaults to "N", unlike the other fields, which start as null.
    private String uidItemFlag = "N";
    private String bomNumber = null;
    private String displaySequence = null;
    private String operationOverlapFlag = null;

    private String altId = null;
    private String bomId = null;
    private String explicitBomLink = null;
    private String aliasPartNo = null;
    private String aliasPartChange = null;
    private String orderType = null;
    private String documentType = null;

    private String commodityJurisdiction = null;
    private String commodityClassification = null;
	private String declaredLanguageCode = null;

    // Lists start out empty rather than null, so the lookups and clone() work on a fresh instance.
    // Any setter that stores null breaks both.
    private List planTexts = new ArrayList();
    private List planTextImageList = new ArrayList();
    private List operations = new ArrayList();
    private List<OperationText> operationTexts = new ArrayList();
    private List steps = new ArrayList();
    private List stepTexts = new ArrayList();
    private List<Buyoff> buyoffs = new ArrayList();
    private List<DataCollection> dataCollections = new ArrayList();
    private List drawings = new ArrayList();
    private List specifications = new ArrayList();
    private List<Part> parts = new ArrayList();
    private List<Tool> tools = new ArrayList();
    private List nodes = new ArrayList();
    private List nodeLinks = new ArrayList();
    private List processTypes = new ArrayList();
    private List skills = new ArrayList();
    private List precedence = new ArrayList();
    private List taskGroups = new ArrayList();
    private List taskGroupOpers = new ArrayList();
    private List imageList = new ArrayList();
    private List<Text> textObjectList = new ArrayList(); 


    @Override
    public Object clone() {
        try {
            // The inherited copy shares every scalar field with the original. Strings are
            // immutable, but the Number and Date fields still point at the same objects as the
            // source.
            PlanType clonePlanType = (PlanType) super.clone();

            // Each list is replaced by a fresh ArrayList of element clones, so adding, removing or
            // editing children in the copy leaves this plan's lists untouched. The precedence list
            // is a fresh ArrayList of the same elements.
            clonePlanType.planTexts = this.cloneListedPlanTexts(this.planTexts);
            clonePlanType.planTextImageList = this.cloneListedPlanTextImageList(this.planTextImageList);
            clonePlanType.operations = this.cloneListedOperations(this.operations);
            clonePlanType.operationTexts = this.cloneListedOperationTexts(this.operationTexts);
            clonePlanType.steps = this.cloneListedSteps(this.steps);
            clonePlanType.stepTexts = this.cloneListedStepTexts(this.stepTexts);
            clonePlanType.buyoffs = this.cloneListedBuyoffs(this.buyoffs);
            clonePlanType.dataCollections = this.cloneListedDataCollections(this.dataCollections);
            clonePlanType.drawings = this.cloneListedDrawings(this.drawings);
            clonePlanType.specifications = this.cloneListedSpecifications(this.specifications);
            clonePlanType.parts = this.cloneListedParts(this.parts);
            clonePlanType.tools = this.cloneListedTools(this.tools);
            clonePlanType.nodes = this.cloneListedNodes(this.nodes);
            clonePlanType.nodeLinks = this.cloneListedNodeLinks(this.nodeLinks);
            clonePlanType.processTypes = this.cloneListedProcessTypes(this.processTypes);
            clonePlanType.skills  = this.cloneListedSkills(this.skills);
            clonePlanType.precedence = new ArrayList(this.precedence);
            clonePlanType.taskGroups = this.cloneListedTaskGroups(this.taskGroups);
            clonePlanType.taskGroupOpers = this.cloneListedTaskGroupOpers(this.taskGroupOpers);
            clonePlanType.imageList = this.cloneListedImageList(this.imageList);
            clonePlanType.textObjectList = this.cloneListedText(this.textObjectList);
            return clonePlanType;
        }
        catch (CloneNotSupportedException e) {
            // This class implements Cloneable, so super.clone() is not expected to throw here. The
            // checked exception is turned into an unchecked error so callers never have to catch
            // it.
            throw new InternalError(e.toString());
        }
    }

    // Copies a list by cloning each element in iteration order, so the result has the same size
    // and order as the source. A null list or a null element throws NullPointerException. An
    // element of the wrong type throws ClassCastException. The same contract applies to every
    // cloneListed helper below.
    private List cloneListedBuyoffs( List fromList ) {
        List toList = new ArrayList();
        // Iteration preserves the source order, which matters for ordered children such as
        // operations and steps.
        Iterator fromListIter = fromList.listIterator();
        while(fromListIter.hasNext()) {
            Buyoff fromBuyoff = (Buyoff)fromListIter.next();
            Buyoff buyoff = (Buyoff) fromBuyoff.clone();
            toList.add(buyoff);
        }
        return toList;
    }

    private List cloneListedPlanTexts( List fromList ) {
        List toList = new ArrayList();
        Iterator fromListIter = fromList.listIterator();
        while(fromListIter.hasNext()) {
            PlanText fromPlanText = (PlanText)fromListIter.next();
            PlanText planText = (PlanText) fromPlanText.clone();
            toList.add(planText);
        }
        return toList;
    }

    private List cloneListedPlanTextImageList( List fromList ) {
        List toList = new ArrayList();
        Iterator fromListIter = fromList.listIterator();
        while(fromListIter.hasNext()) {
            PlanTextMMObjects fromPlanTextImageList = (PlanTextMMObjects)fromListIter.next();
            PlanTextMMObjects planTextImageList = (PlanTextMMObjects) fromPlanTextImageList.clone();
            toList.add(planTextImageList);
        }
        return toList;
    }

    private List cloneListedOperations( List fromList ) {
        List toList = new ArrayList();
        Iterator fromListIter = fromList.listIterator();
        while(fromListIter.hasNext()) {
            Operation fromOperation = (Operation)fromListIter.next();
            Operation operation = (Operation) fromOperation.clone();
            toList.add(operation);
        }
        return toList;
    }

    private List cloneListedOperationTexts( List fromList ) {
        List toList = new ArrayList();
        Iterator fromListIter = fromList.listIterator();
        while(fromListIter.hasNext()) {
            OperationText fromOperationText = (OperationText)fromListIter.next();
            OperationText operationText = (OperationText) fromOperationText.clone();
            toList.add(operationText);
        }
        return toList;
    }

    private List cloneListedSteps( List fromList ) {
        List toList = new ArrayList();
        Iterator fromListIter = fromList.listIterator();
        while(fromListIter.hasNext()) {
            Step fromStep = (Step)fromListIter.next();
            Step step = (Step) fromStep.clone();
            toList.add(step);
        }
        return toList;
    }

    private List cloneListedStepTexts( List fromList ) {
        List toList = new ArrayList();
        Iterator fromListIter = fromList.listIterator();
        while(fromListIter.hasNext()) {
            StepText fromStepText = (StepText)fromListIter.next();
            StepText stepText = (StepText) fromStepText.clone();
            toList.add(stepText);
        }
        return toList;
    }

    private List cloneListedDataCollections( List fromList ) {
        List toList = new ArrayList();
        Iterator fromListIter = fromList.listIterator();
        while(fromListIter.hasNext()) {
            DataCollection fromDataCollection = (DataCollection)fromListIter.next();
            DataCollection dataCollection = (DataCollection) fromDataCollection.clone();
            toList.add(dataCollection);
        }
        return toList;
    }

    private List cloneListedDrawings( List fromList ) {
        List toList = new ArrayList();
        Iterator fromListIter = fromList.listIterator();
        while(fromListIter.hasNext()) {
            Drawing fromDrawing = (Drawing)fromListIter.next();
            Drawing drawing = (Drawing) fromDrawing.clone();
            toList.add(drawing);
        }
        return toList;
    }

    private List cloneListedSpecifications( List fromList ) {
        List toList = new ArrayList();
        Iterator fromListIter = fromList.listIterator();
        while(fromListIter.hasNext()) {
            Specification fromSpecification = (Specification)fromListIter.next();
            Specification specification = (Specification) fromSpecification.clone();
            toList.add(specification);
        }
        return toList;
    }

    private List cloneListedParts( List fromList ) {
        List toList = new ArrayList();
        Iterator fromListIter = fromList.listIterator();
        while(fromListIter.hasNext()) {
            Part fromPart = (Part)fromListIter.next();
            Part part = (Part) fromPart.clone();
            toList.add(part);
        }
        return toList;
    }

    private List cloneListedTools( List fromList ) {
        List toList = new ArrayList();
        Iterator fromListIter = fromList.listIterator();
        while(fromListIter.hasNext()) {
            Tool fromTool = (Tool)fromListIter.next();
            Tool tool = (Tool) fromTool.clone();
            toList.add(tool);
        }
        return toList;
    }

    // Elements must be Text instances, because clone() fills textObjectList from this helper.
    private List cloneListedText( List fromList ) {
        List toList = new ArrayList();
        Iterator fromListIter = fromList.listIterator();
        while(fromListIter.hasNext()) {
            Text fromText = (Text)fromListIter.next();
            Text text = (Text) fromText.clone();
            toList.add(text);
        }
        return toList;
    }    
    
    // The image list is expected to hold StepMmObjects, unlike planTextImageList, which holds
    // PlanTextMMObjects.
    private List cloneListedImageList( List fromList ) {
        List toList = new ArrayList();
        Iterator fromListIter = fromList.listIterator();
        while(fromListIter.hasNext()) {
            StepMmObjects fromItemList = (StepMmObjects)fromListIter.next();
            StepMmObjects imageList = (StepMmObjects) fromItemList.clone();
            toList.add(imageList);
        }
        return toList;
    }

    private List cloneListedNodes( List fromList ) {
        List toList = new ArrayList();
        Iterator fromListIter = fromList.listIterator();
        while(fromListIter.hasNext()) {
            Node fromNode = (Node)fromListIter.next();
            Node node = (Node) fromNode.clone();
            toList.add(node);
        }
        return toList;
    }

    private List cloneListedNodeLinks( List fromList ) {
        List toList = new ArrayList();
        Iterator fromListIter = fromList.listIterator();
        while(fromListIter.hasNext()) {
            NodeLink fromNodeLink = (NodeLink)fromListIter.next();
            NodeLink nodeLink = (NodeLink) fromNodeLink.clone();
            toList.add(nodeLink);
        }
        return toList;
    }

    private List cloneListedProcessTypes( List fromList ) {
        List toList = new ArrayList();
        Iterator fromListIter = fromList.listIterator();
        while(fromListIter.hasNext()) {
            ProcessType fromProcessType = (ProcessType)fromListIter.next();
            ProcessType processType = (ProcessType) fromProcessType.clone();
            toList.add(processType);
        }
        return toList;
    }

    private List cloneListedSkills( List fromList ) {
        List toList = new ArrayList();
        Iterator fromListIter = fromList.listIterator();
        while(fromListIter.hasNext()) {
            Skill fromSkill = (Skill)fromListIter.next();
            Skill skill = (Skill) fromSkill.clone();
            toList.add(skill);
        }
        return toList;
    }

    private List cloneListedTaskGroups( List fromList ) {
        List toList = new ArrayList();
        Iterator fromListIter = fromList.listIterator();
        while(fromListIter.hasNext()) {
            TaskGroup fromTaskGroup = (TaskGroup)fromListIter.next();
            TaskGroup taskGroup = (TaskGroup) fromTaskGroup.clone();
            toList.add(taskGroup);
        }
        return toList;
    }

    private List cloneListedTaskGroupOpers( List fromList ) {
        List toList = new ArrayList();
        Iterator fromListIter = fromList.listIterator();
        while(fromListIter.hasNext()) {
            TaskGroupOperation fromTaskGroupOper = (TaskGroupOperation)fromListIter.next();
            TaskGroupOperation taskGroupOper = (TaskGroupOperation) fromTaskGroupOper.clone();
            toList.add(taskGroupOper);
        }
        return toList;
    }

    /**
     * @return the altId
     */
    public String getAltId() {
        return altId;
    }

    /**
     * @param altId the altId to set
     */
    public void setAltId(String altId) {
        this.altId = altId;
    }

    /**
     * @return the engGroup
     */
    public String getEngGroup() {
        return engGroup;
    }

    /**
     * @param engGroup the engGroup to set
     */
    public void setEngGroup(String engGroup) {
        this.engGroup = engGroup;
    }

    /**
     * @return the engPartChg
     */
    public String getEngPartChg() {
        return engPartChg;
    }

    /**
     * @param engPartChg the engPartChg to set
     */
    public void setEngPartChg(String engPartChg) {
        this.engPartChg = engPartChg;
    }

    /**
     * @return the engPartNo
     */
    public String getEngPartNo() {
        return engPartNo;
    }

    /**
     * @param engPartNo the engPartNo to set
     */
    public void setEngPartNo(String engPartNo) {
        this.engPartNo = engPartNo;
    }

    /**
     * @return the finalStores
     */
    public String getFinalStores() {
        return finalStores;
    }

    /**
     * @param finalStores the finalStores to set
     */
    public void setFinalStores(String finalStores) {
        this.finalStores = finalStores;
    }

    /**
     * @return the initialStores
     */
    public String getInitialStores() {
        return initialStores;
    }

    /**
     * @param initialStores the initialStores to set
     */
    public void setInitialStores(String initialStores) {
        this.initialStores = initialStores;
    }

    /**
     * @return the itemId
     */
    public String getItemId() {
        return itemId;
    }

    /**
     * @param itemId the itemId to set
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * @return the mfgBomChg
     */
    public String getMfgBomChg() {
        return mfgBomChg;
    }

    /**
     * @param mfgBomChg the mfgBomChg to set
     */
    public void setMfgBomChg(String mfgBomChg) {
        this.mfgBomChg = mfgBomChg;
    }

    /**
     * @return the mfgIndexNo
     */
    public String getMfgIndexNo() {
        return mfgIndexNo;
    }

    /**
     * @param mfgIndexNo the mfgIndexNo to set
     */
    public void setMfgIndexNo(String mfgIndexNo) {
        this.mfgIndexNo = mfgIndexNo;
    }

    /**
     * @return the model
     */
    public String getModel() {
        return model;
    }

    /**
     * @param model the model to set
     */
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * @return the orderCustId
     */
    public String getOrderCustId() {
        return orderCustId;
    }

    /**
     * @param orderCustId the orderCustId to set
     */
    public void setOrderCustId(String orderCustId) {
        this.orderCustId = orderCustId;
    }

    /**
     * @return the orderId
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * @param orderId the orderId to set
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    /**
     * @return the orderNo
     */
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * @param orderNo the orderNo to set
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * @return the orderUom
     */
    public String getOrderUom() {
        return orderUom;
    }

    /**
     * @param orderUom the orderUom to set
     */
    public void setOrderUom(String orderUom) {
        this.orderUom = orderUom;
    }

    /**
     * @return the partChg
     */
    public String getPartChg() {
        return partChg;
    }

    /**
     * @param partChg the partChg to set
     */
    public void setPartChg(String partChg) {
        this.partChg = partChg;
    }

    /**
     * @return the partNo
     */
    public String getPartNo() {
        return partNo;
    }

    /**
     * @param partNo the partNo to set
     */
    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    /**
     * @return the partType
     */
    public String getPartType() {
        return partType;
    }

    /**
     * @param partType the partType to set
     */
    public void setPartType(String partType) {
        this.partType = partType;
    }

    /**
     * @return the itemType
     */
    public String getItemType() {
        return itemType;
    }

    /**
     * @param itemType the itemType to set
     */
    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    /**
     * @return the itemSubtype
     */
    public String getItemSubtype() {
        return itemSubtype;
    }

    /**
     * @param itemSubtype the itemSubtype to set
     */
    public void setItemSubtype(String itemSubtype) {
        this.itemSubtype = itemSubtype;
    }
    
    /**
     * @return the planAlterations
     */
    public Number getPlanAlterations() {
        return planAlterations;
    }

    /**
     * @param planAlterations the planAlterations to set
     */
    public void setPlanAlterations(Number planAlterations) {
        this.planAlterations = planAlterations;
    }

    /**
     * @return the planId
     */
    public String getPlanId() {
        return planId;
    }

    /**
     * @param planId the planId to set
     */
    public void setPlanId(String planId) {
        this.planId = planId;
    }

    /**
     * @return the planRevision
     */
    public Number getPlanRevision() {
        return planRevision;
    }

    /**
     * @param planRevision the planRevision to set
     */
    public void setPlanRevision(Number planRevision) {
        this.planRevision = planRevision;
    }

    /**
     * @return the planTitle
     */
    public String getPlanTitle() {
        return planTitle;
    }

    /**
     * @param planTitle the planTitle to set
     */
    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    /**
     * @return the planType
     */
    public String getPlanType() {
        return planType;
    }

    /**
     * @param planType the planType to set
     */
    public void setPlanType(String planType) {
        this.planType = planType;
    }

    /**
     * @return the planUpdtNo
     */
    public Number getPlanUpdtNo() {
        return planUpdtNo;
    }

    /**
     * @param planUpdtNo the planUpdtNo to set
     */
    public void setPlanUpdtNo(Number planUpdtNo) {
        this.planUpdtNo = planUpdtNo;
    }

    /**
     * @return the planVersion
     */
    public Number getPlanVersion() {
        return planVersion;
    }

    /**
     * @param planVersion the planVersion to set
     */
    public void setPlanVersion(Number planVersion) {
        this.planVersion = planVersion;
    }

    /**
     * @return the plgGroup
     */
    public String getPlgGroup() {
        return plgGroup;
    }

    /**
     * @param plgGroup the plgGroup to set
     */
    public void setPlgGroup(String plgGroup) {
        this.plgGroup = plgGroup;
    }

    /**
     * @return the project
     */
    public String getProject() {
        return project;
    }

    /**
     * @param project the project to set
     */
    public void setProject(String project) {
        this.project = project;
    }

    /**
     * @return the ucfPlanFlag1
     */
    public String getUcfPlanFlag1() {
        return ucfPlanFlag1;
    }

    /**
     * @param ucfPlanFlag1 the ucfPlanFlag1 to set
     */
    public void setUcfPlanFlag1(String ucfPlanFlag1) {
        this.ucfPlanFlag1 = ucfPlanFlag1;
    }

    /**
     * @return the ucfPlanFlag2
     */
    public String getUcfPlanFlag2() {
        return ucfPlanFlag2;
    }

    /**
     * @param ucfPlanFlag2 the ucfPlanFlag2 to set
     */
    public void setUcfPlanFlag2(String ucfPlanFlag2) {
        this.ucfPlanFlag2 = ucfPlanFlag2;
    }

    /**
     * @return the ucfPlanNum1
     */
    public Number getUcfPlanNum1() {
        return ucfPlanNum1;
    }

    /**
     * @param ucfPlanNum1 the ucfPlanNum1 to set
     */
    public void setUcfPlanNum1(Number ucfPlanNum1) {
        this.ucfPlanNum1 = ucfPlanNum1;
    }

    /**
     * @return the ucfPlanNum2
     */
    public Number getUcfPlanNum2() {
        return ucfPlanNum2;
    }

    /**
     * @param ucfPlanNum2 the ucfPlanNum2 to set
     */
    public void setUcfPlanNum2(Number ucfPlanNum2) {
        this.ucfPlanNum2 = ucfPlanNum2;
    }

    /**
     * @return the ucfPlanVch1
     */
    public String getUcfPlanVch1() {
        return ucfPlanVch1;
    }

    /**
     * @param ucfPlanVch1 the ucfPlanVch1 to set
     */
    public void setUcfPlanVch1(String ucfPlanVch1) {
        this.ucfPlanVch1 = ucfPlanVch1;
    }

    /**
     * @return the ucfPlanVch2
     */
    public String getUcfPlanVch2() {
        return ucfPlanVch2;
    }

    /**
     * @param ucfPlanVch2 the ucfPlanVch2 to set
     */
    public void setUcfPlanVch2(String ucfPlanVch2) {
        this.ucfPlanVch2 = ucfPlanVch2;
    }

    /**
     * @return the ucfPlanVch3
     */
    public String getUcfPlanVch3() {
        return ucfPlanVch3;
    }

    /**
     * @param ucfPlanVch3 the ucfPlanVch3 to set
     */
    public void setUcfPlanVch3(String ucfPlanVch3) {
        this.ucfPlanVch3 = ucfPlanVch3;
    }

    /**
     * @return the ucfPlanVch4
     */
    public String getUcfPlanVch4() {
        return ucfPlanVch4;
    }

    /**
     * @param ucfPlanVch4 the ucfPlanVch4 to set
     */
    public void setUcfPlanVch4(String ucfPlanVch4) {
        this.ucfPlanVch4 = ucfPlanVch4;
    }

    /**
     * @return the ucfPlanVch5
     */
    public String getUcfPlanVch5() {
        return ucfPlanVch5;
    }

    /**
     * @param ucfPlanVch5 the ucfPlanVch5 to set
     */
    public void setUcfPlanVch5(String ucfPlanVch5) {
        this.ucfPlanVch5 = ucfPlanVch5;
    }

    /**
     * @return the ucfPlanVch6
     */
    public String getUcfPlanVch6() {
        return ucfPlanVch6;
    }

    /**
     * @param ucfPlanVch6 the ucfPlanVch6 to set
     */
    public void setUcfPlanVch6(String ucfPlanVch6) {
        this.ucfPlanVch6 = ucfPlanVch6;
    }

    /**
     * @return the ucfPlanVch7
     */
    public String getUcfPlanVch7() {
        return ucfPlanVch7;
    }

    /**
     * @param ucfPlanVch7 the ucfPlanVch7 to set
     */
    public void setUcfPlanVch7(String ucfPlanVch7) {
        this.ucfPlanVch7 = ucfPlanVch7;
    }

    /**
     * @return the ucfPlanVch8
     */
    public String getUcfPlanVch8() {
        return ucfPlanVch8;
    }

    /**
     * @param ucfPlanVch8 the ucfPlanVch8 to set
     */
    public void setUcfPlanVch8(String ucfPlanVch8) {
        this.ucfPlanVch8 = ucfPlanVch8;
    }

    /**
     * @return the ucfPlanVch9
     */
    public String getUcfPlanVch9() {
        return ucfPlanVch9;
    }

    /**
     * @param ucfPlanVch9 the ucfPlanVch9 to set
     */
    public void setUcfPlanVch9(String ucfPlanVch9) {
        this.ucfPlanVch9 = ucfPlanVch9;
    }

    /**
     * @return the ucfPlanVch10
     */
    public String getUcfPlanVch10() {
        return ucfPlanVch10;
    }

    /**
     * @param ucfPlanVch10 the ucfPlanVch10 to set
     */
    public void setUcfPlanVch10(String ucfPlanVch10) {
        this.ucfPlanVch10 = ucfPlanVch10;
    }

    /**
     * @return the ucfPlanVch11
     */
    public String getUcfPlanVch11() {
        return ucfPlanVch11;
    }

    /**
     * @param ucfPlanVch11 the ucfPlanVch11 to set
     */
    public void setUcfPlanVch11(String ucfPlanVch11) {
        this.ucfPlanVch11 = ucfPlanVch11;
    }

    /**
     * @return the ucfPlanVch12
     */
    public String getUcfPlanVch12() {
        return ucfPlanVch12;
    }

    /**
     * @param ucfPlanVch12 the ucfPlanVch12 to set
     */
    public void setUcfPlanVch12(String ucfPlanVch12) {
        this.ucfPlanVch12 = ucfPlanVch12;
    }

    /**
     * @return the ucfPlanVch13
     */
    public String getUcfPlanVch13() {
        return ucfPlanVch13;
    }

    /**
     * @param ucfPlanVch13 the ucfPlanVch13 to set
     */
    public void setUcfPlanVch13(String ucfPlanVch13) {
        this.ucfPlanVch13 = ucfPlanVch13;
    }

    /**
     * @return the ucfPlanVch14
     */
    public String getUcfPlanVch14() {
        return ucfPlanVch14;
    }

    /**
     * @param ucfPlanVch14 the ucfPlanVch14 to set
     */
    public void setUcfPlanVch14(String ucfPlanVch14) {
        this.ucfPlanVch14 = ucfPlanVch14;
    }

    /**
     * @return the ucfPlanVch15
     */
    public String getUcfPlanVch15() {
        return ucfPlanVch15;
    }

    /**
     * @param ucfPlanVch15 the ucfPlanVch15 to set
     */
    public void setUcfPlanVch15(String ucfPlanVch15) {
        this.ucfPlanVch15 = ucfPlanVch15;
    }

    /**
     * @return the ucfPlanNum3
     */
    public Number getUcfPlanNum3() {
        return ucfPlanNum3;
    }

    /**
     * @param ucfPlanNum3 the ucfPlanNum3 to set
     */
    public void setUcfPlanNum3(Number ucfPlanNum3) {
        this.ucfPlanNum3 = ucfPlanNum3;
    }

    /**
     * @return the ucfPlanNum4
     */
    public Number getUcfPlanNum4() {
        return ucfPlanNum4;
    }

    /**
     * @param ucfPlanNum4 the ucfPlanNum4 to set
     */
    public void setUcfPlanNum4(Number ucfPlanNum4) {
        this.ucfPlanNum4 = ucfPlanNum4;
    }

    /**
     * @return the ucfPlanNum5
     */
    public Number getUcfPlanNum5() {
        return ucfPlanNum5;
    }

    /**
     * @param ucfPlanNum5 the ucfPlanNum5 to set
     */
    public void setUcfPlanNum5(Number ucfPlanNum5) {
        this.ucfPlanNum5 = ucfPlanNum5;
    }

    /**
     * @return the ucfPlanDate1
     */
    public Date getUcfPlanDate1() {
        return ucfPlanDate1;
    }

    /**
     * @param ucfPlanDate1 the ucfPlanDate1 to set
     */
    public void setUcfPlanDate1(Date ucfPlanDate1) {
        this.ucfPlanDate1 = ucfPlanDate1;
    }

    /**
     * @return the ucfPlanDate2
     */
    public Date getUcfPlanDate2() {
        return ucfPlanDate2;
    }

    /**
     * @param ucfPlanDate2 the ucfPlanDate2 to set
     */
    public void setUcfPlanDate2(Date ucfPlanDate2) {
        this.ucfPlanDate2 = ucfPlanDate2;
    }

    /**
     * @return the ucfPlanDate3
     */
    public Date getUcfPlanDate3() {
        return ucfPlanDate3;
    }

    /**
     * @param ucfPlanDate3 the ucfPlanDate3 to set
     */
    public void setUcfPlanDate3(Date ucfPlanDate3) {
        this.ucfPlanDate3 = ucfPlanDate3;
    }

    /**
     * @return the ucfPlanDate4
     */
    public Date getUcfPlanDate4() {
        return ucfPlanDate4;
    }

    /**
     * @param ucfPlanDate4 the ucfPlanDate4 to set
     */
    public void setUcfPlanDate4(Date ucfPlanDate4) {
        this.ucfPlanDate4 = ucfPlanDate4;
    }

    /**
     * @return the ucfPlanDate5
     */
    public Date getUcfPlanDate5() {
        return ucfPlanDate5;
    }

    /**
     * @param ucfPlanDate5 the ucfPlanDate5 to set
     */
    public void setUcfPlanDate5(Date ucfPlanDate5) {
        this.ucfPlanDate5 = ucfPlanDate5;
    }

    /**
     * @return the ucfPlanFlag3
     */
    public String getUcfPlanFlag3() {
        return ucfPlanFlag3;
    }

    /**
     * @param ucfPlanFlag3 the ucfPlanFlag3 to set
     */
    public void setUcfPlanFlag3(String ucfPlanFlag3) {
        this.ucfPlanFlag3 = ucfPlanFlag3;
    }

    /**
     * @return the ucfPlanFlag4
     */
    public String getUcfPlanFlag4() {
        return ucfPlanFlag4;
    }

    /**
     * @param ucfPlanFlag4 the ucfPlanFlag4 to set
     */
    public void setUcfPlanFlag4(String ucfPlanFlag4) {
        this.ucfPlanFlag4 = ucfPlanFlag4;
    }

    /**
     * @return the ucfPlanFlag5
     */
    public String getUcfPlanFlag5() {
        return ucfPlanFlag5;
    }

    /**
     * @param ucfPlanFlag5 the ucfPlanFlag5 to set
     */
    public void setUcfPlanFlag5(String ucfPlanFlag5) {
        this.ucfPlanFlag5 = ucfPlanFlag5;
    }

    /**
     * @return the ucfPlanVch2551
     */
    public String getUcfPlanVch2551() {
        return ucfPlanVch2551;
    }

    /**
     * @param ucfPlanVch2551 the ucfPlanVch2551 to set
     */
    public void setUcfPlanVch2551(String ucfPlanVch2551) {
        this.ucfPlanVch2551 = ucfPlanVch2551;
    }

    /**
     * @return the ucfPlanVch2552
     */
    public String getUcfPlanVch2552() {
        return ucfPlanVch2552;
    }

    /**
     * @param ucfPlanVch2552 the ucfPlanVch2552 to set
     */
    public void setUcfPlanVch2552(String ucfPlanVch2552) {
        this.ucfPlanVch2552 = ucfPlanVch2552;
    }

    /**
     * @return the ucfPlanVch2553
     */
    public String getUcfPlanVch2553() {
        return ucfPlanVch2553;
    }

    /**
     * @param ucfPlanVch2553 the ucfPlanVch2553 to set
     */
    public void setUcfPlanVch2553(String ucfPlanVch2553) {
        this.ucfPlanVch2553 = ucfPlanVch2553;
    }

    /**
     * @return the ucfPlanVch40001
     */
    public String getUcfPlanVch40001() {
        return ucfPlanVch40001;
    }

    /**
     * @param ucfPlanVch40001 the ucfPlanVch40001 to set
     */
    public void setUcfPlanVch40001(String ucfPlanVch40001) {
        this.ucfPlanVch40001 = ucfPlanVch40001;
    }

    /**
     * @return the ucfPlanVch40002
     */
    public String getUcfPlanVch40002() {
        return ucfPlanVch40002;
    }

    /**
     * @param ucfPlanVch40002 the ucfPlanVch40002 to set
     */
    public void setUcfPlanVch40002(String ucfPlanVch40002) {
        this.ucfPlanVch40002 = ucfPlanVch40002;
    }

    /**
     * @return the uidEntryName
     */
    public String getUidEntryName() {
        return uidEntryName;
    }

    /**
     * @param uidEntryName the uidEntryName to set
     */
    public void setUidEntryName(String uidEntryName) {
        this.uidEntryName = uidEntryName;
    }

    /**
     * @return the uidItemFlag
     */
    public String getUidItemFlag() {
        return uidItemFlag;
    }

    /**
     * @param uidItemFlag the uidItemFlag to set
     */
    public void setUidItemFlag(String uidItemFlag) {
        this.uidItemFlag = uidItemFlag;
    }

    /**
     * @return the bomNumber
     */
    public String getBomNumber() {
        return bomNumber;
    }

    /**
     * @param bomNumber the bomNumber to set
     */
    public void setBomNumber(String bomNumber) {
        this.bomNumber = bomNumber;
    }


    /**
     * @return the displaySequence
     */
    public String getDisplaySequence() {
        return displaySequence;
    }

    /**
     * @param displaySequence the displaySequence to set
     */
    public void setDisplaySequence(String displaySequence) {
        this.displaySequence = displaySequence;
    }

    /**
     * @return the operationOverlapFlag
     */
    public String getOperationOverlapFlag() {
        return operationOverlapFlag;
    }

    /**
     * @param operationOverlapFlag the operationOverlapFlag to set
     */
    public void setOperationOverlapFlag(String operationOverlapFlag) {
        this.operationOverlapFlag = operationOverlapFlag;
    }

    /**
     * @return the unitType
     */
    public String getUnitType() {
        return unitType;
    }

    /**
     * @param unitType the unitType to set
     */
    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    /**
     * @return the planTexts
     */
    public List getPlanTexts() {
        // This returns the live list, so changes made through it alter this plan directly. The
        // same holds for every list getter in this class.
        return planTexts;
    }

    /**
     * @return the planTexts as an array
     */
    public PlanText[] getPlanTextsArray() {
        // The array is sized from the list at this moment and then filled in iteration order. For
        // example, three plan texts give a length-3 array whose indexes 0 to 2 follow list order.
        // The array is a snapshot, so later list changes do not appear in it.
        PlanText[] retVal = new PlanText[planTexts.size()];
        int counter = 0;
        Iterator i = planTexts.iterator();
        while(i.hasNext()) {
            // Every element must be a PlanText, or the cast throws ClassCastException.
            retVal[counter++] = (PlanText)i.next();
        }
        return retVal;
    }

    /**
     * @param planTexts the planTexts to set
     */
    public void setPlanTexts(List planTexts) {
        // The caller's list becomes this plan's list without copying. Elements must be PlanText
        // for clone() and getPlanTextsArray().
        this.planTexts = planTexts;
    }

    /**
     * @return the buyoffs
     */
    public List<Buyoff> getBuyoffs() {
        return buyoffs;
    }

    /**
     * True if the PlanType has an TextObject.
     * The TextObjects are compared using equals().
     * @param text
     * @return
     */
    public boolean hasTextObject(Text text) {
        return getTextObject(text)!= null;
    }    
    
    /**
     * Method will return the TextObject found in the PlanType.
     * The TextObjects are compared using equals().
     * @param text
     * @return TextObject or null of not found
     */
    public Text getTextObject(Text text) {
    	// This is a linear scan that returns the first element equal to the argument, so if the
    	// list holds duplicates, later ones are never returned. Each list element's equals() is
    	// called with the argument, so a null element in the list throws NullPointerException.
    	for (Text b : textObjectList) {
    		if (b.equals(text)) {
    			return b;
    		}		
    	}
    	return null;
    }    
    
    
    /**
     * True if the PlanType has an Buyoff.
     * The Buyoffs are compared using equals().
     * @param buyoff
     * @return
     */
    public boolean hasBuyoff(Buyoff buyoff) {
    	return getBuyoff(buyoff)!= null;
    }	
    
    /**
     * Method will return the Buyoff found in the PlanType.
     * The Buyoffs are compared using equals().
     * @param buyoff
     * @return Buyoff or null of not found
     */
    public Buyoff getBuyoff(Buyoff buyoff) {
    	// The scan returns the list's own instance rather than the argument, so callers can modify
    	// the stored Buyoff. Only the first match counts.
    	for (Buyoff b : buyoffs) {
    		if (b.equals(buyoff)) {
    			return b;
    		}		
    	}
    	return null;
    }	
    
    /**
     * True if the Tool List has a Tool.
     * The Tools are compared using equals().
     * @param tool
     * @return
     */
    public boolean hasTool(Tool tool) {
    	return getTool(tool)!= null;
    }	
    
    /**
     * Method will return the Tool found in the Tool List.
     * The Tools are compared using equals().
     * @param tool
     * @return Tool or null of not found
     */
    public Tool getTool(Tool tool) {
    	// The result is the first Tool in list order that equals the argument, or null when
    	// nothing matches.
    	for (Tool t : tools) {
    		if (t.equals(tool)) {
    			return t;
    		}		
    	}
    	return null;
    }	

    /**
     * True if the Part List has a part.
     * The parts are compared using equals().
     * @param part
     * @return
     */
    public boolean hasParts(Part part) {
    	// Despite the plural name, this reports whether a single matching Part exists.
    	return getParts(part)!= null;
    }	
    
    /**
     * Method will return the Part found in the Part List.
     * The parts are compared using equals().
     * @param part
     * @return Part or null of not found
     */
    public Part getParts(Part part) {
    	// The scan returns the first matching Part in list order. An empty list gives null.
    	for (Part p : parts) {
    		if (p.equals(part)) {
    			return p;
    		}		
    	}
    	return null;
    }	    
    
    
    /**
     * 
     * @param buyoffs the buyoffs to set
     */
    public void setBuyoffs(List buyoffs) {
        // The caller's list is stored as-is, not copied, so later changes by the caller show up
        // here. Because the parameter is raw, a list holding non-Buyoff elements is only caught
        // when getBuyoff's loop casts them.
        this.buyoffs = buyoffs;
    }

    
    /**
     * @return the textObjectList
     */
    public List<Text> getTextObjectList() {
        return textObjectList;
    }

    /**
     * @param textList the textObjectList to set
     */
    public void setTextObjectList(List textList) {
        // The list is stored by reference. Every element must be a Text, or lookups and clone()
        // fail with ClassCastException.
        this.textObjectList = textList;
    }    
    
    /**
     * True if the PlanType has an DataCollection.
     * The DataCollections are compared using equals().
     * @param dataCollection
     * @return
     */
    public boolean hasDataCollection(DataCollection dataCollection) {
    	return getDataCollection(dataCollection)!= null;
    }	
    
    /**
     * Method will return the DataCollection found in the PlanType.
     * The DataCollections are compared using equals().
     * @param dataCollection
     * @return DataCollection or null of not found
     */
    public DataCollection getDataCollection(DataCollection dataCollection) {
    	// The first DataCollection equal to the argument wins. A null element in the list throws
    	// NullPointerException.
    	for (DataCollection dc : dataCollections) {
    		if (dc.equals(dataCollection)) {
    			return dc;
    		}		
    	}
    	return null;
    }	        
    
    /**
     * @return the dataCollections
     */
    public List<DataCollection> getDataCollections() {
        return dataCollections;
    }

    /**
     * @param datCols the dataCollections to set
     */
    public void setDataCollections(List datCols) {
        // The list is stored by reference. Its elements must be DataCollection for the typed
        // lookup and clone() to work.
        this.dataCollections = datCols;
    }

    /**
     * @return the drawings
     */
    public List getDrawings() {
        return drawings;
    }

    /**
     * @param drawings the drawings to set
     */
    public void setDrawings(List drawings) {
        this.drawings = drawings;
    }

    /**
     * @return the nodeLinks
     */
    public List getNodeLinks() {
        return nodeLinks;
    }

    /**
     * @param nodeLinks the nodeLinks to set
     */
    public void setNodeLinks(List nodeLinks) {
        // Elements must be NodeLink, because both getNodeLink and clone() cast to that type.
        this.nodeLinks = nodeLinks;
    }

    /**
     * Utility method to find a node link by nodeLinkId
     * @param nodeLinkId
     * @return NodeLink or null if not found
     */
    public NodeLink getNodeLink(String nodeLinkId) {
        Iterator all = nodeLinks.iterator();
        while(all.hasNext()) {
            NodeLink nodeLink = (NodeLink)all.next();
            // StringUtils.equals is null-safe, so a null nodeLinkId matches the first link whose
            // id is also null instead of throwing.
            if(StringUtils.equals(nodeLink.getLinkId(), nodeLinkId) ) {
                return nodeLink;
            }
        }
        return null;
    }

    /**
     * Utility method to find a node by nodeId
     * @param nodeId
     * @return node or null if not found
     */
    public Node getNode(String nodeId) {
        // This is a linear scan in list order, returning the first node whose id matches. Two
        // nulls compare equal.
        Iterator all = nodes.iterator();
        while(all.hasNext()) {
            com.alvotor.solumina.type.impl.Node node = (com.alvotor.solumina.type.impl.Node)all.next();
            if(StringUtils.equals(node.getNodeId(),nodeId) ) {
                return node;
            }
        }
        return null;
    }

    /**
     * @return the nodes
     */
    public List getNodes() {
        return nodes;
    }

    /**
     * @param nodes the nodes to set
     */
    public void setNodes(List nodes) {
        // Elements must be Node, because both getNode and clone() cast to that type.
        this.nodes = nodes;
    }

    /**
     * @return the operations
     */
    public List getOperations() {
        return operations;
    }

    /**
     * @param operations the operations to set
     */
    public void setOperations(List operations) {
        this.operations = operations;
    }

    /**
     * @return the operTexts
     */
    public List<OperationText> getOperationTexts() {
        return operationTexts;
    }

    /**
     * True if the PlanType has an OperationText.
     * The OperationTexts are compared using equals().
     * @param operationText
     * @return
     */
    public boolean hasOperationText(OperationText operationText) {
    	return getOperationText(operationText)!= null;
    }	
    
    /**
     * Method will return the OperationText found in the PlanType.
     * The OperationTexts are compared using equals().
     * @param operationText
     * @return OperationText or null of not found
     */
    public OperationText getOperationText(OperationText operationText) {
    	// The scan returns the stored OperationText instance that first equals the argument.
    	for (OperationText opt : operationTexts) {
    		if (opt.equals(operationText)) {
    			return opt;
    		}		
    	}
    	return null;
    }	    
    
    /**
     * @param operTexts the operTexts to set
     */
    public void setOperationTexts(List operTexts) {
        // The list is stored by reference. Its elements must be OperationText for the typed loop
        // and clone() to work.
        this.operationTexts = operTexts;
    }

    /**
     * @return the parts
     */
    public List<Part> getParts() {
        return parts;
    }

    /**
     * @param parts the parts to set
     */
    public void setParts(List parts) {
        // The list is stored by reference. Its elements must be Part for getParts(Part) and
        // clone() to work.
        this.parts = parts;
    }

    /**
     * @return the procTypes
     */
    public List getProcessTypes() {
        return processTypes;
    }

    /**
     * @param procTypes the procTypes to set
     */
    public void setProcessTypes(List procTypes) {
        this.processTypes = procTypes;
    }

    /**
     * @return the skills
     */
    public List getSkills() {
        return skills;
    }

    /**
     * @param skills
     */
    public void setSkills(List skills) {
        this.skills = skills;
    }

    /**
     * @return the precedence
     */
    public List getPrecedence() {
        return precedence;
    }

    /**
     * @param precedence
     *            the precedence to set
     */
    public void setPrecedence(List precedence) {
        // The list is stored as given.
        this.precedence = precedence;
    }

    /**
     * @return the specs
     */
    public List getSpecifications() {
        return specifications;
    }

    /**
     * @param specs the specs to set
     */
    public void setSpecifications(List specs) {
        this.specifications = specs;
    }

    /**
     * @return the steps
     */
    public List getSteps() {
        return steps;
    }

    /**
     * @param steps the steps to set
     */
    public void setSteps(List steps) {
        this.steps = steps;
    }

    /**
     * @return the stepTexts
     */
    public List getStepTexts() {
        return stepTexts;
    }

    /**
     * @param stepTexts the stepTexts to set
     */
    public void setStepTexts(List stepTexts) {
        this.stepTexts = stepTexts;
    }

    /**
     * @return the tools
     */
    public List<Tool> getTools() {
        return tools;
    }

    /**
     * @param tools the tools to set
     */
    public void setTools(List tools) {
        // The list is stored by reference. Its elements must be Tool for getTool and clone() to
        // work.
        this.tools = tools;
    }

    /**
     * @return the condition
     */
    public String getCondition() {
        return condition;
    }

    /**
     * @param condition the condition to set
     */
    public void setCondition(String condition) {
        this.condition = condition;
    }

    /**
     * @return the task groups
     */
    public List getTaskGroups() {
        return taskGroups;
    }

    /**
     * @param taskGroups the Task Groups to set
     */
    public void setTaskGroups(List taskGroups) {
        this.taskGroups = taskGroups;
    }

    /**
     * @return the task group operations
     */
    public List getTaskGroupOpers() {
        return taskGroupOpers;
    }

    /**
     * @param taskGroupOpers the Task Group Operations to set
     */
    public void setTaskGroupOpers(List taskGroupOpers) {
        this.taskGroupOpers = taskGroupOpers;
    }
    
    public List getImageList() {
        return imageList;
    }

    public void setImageList(List imageList) {
        // Elements must be StepMmObjects for clone() to work.
        this.imageList = imageList;
    }
    
    /**
     * List of images with the plan text.
     * @return list of planTextImageList object
     */
    public List getPlanTextImageList() {
        return planTextImageList;
    }

    public void setPlanTextImageList(List planTextImageList) {
        // Elements must be PlanTextMMObjects for clone() to work.
        this.planTextImageList = planTextImageList;
    }

    public String getAliasPartNo() {
        return aliasPartNo;
    }

    public void setAliasPartNo(String aliasPartNo) {
        this.aliasPartNo = aliasPartNo;
    }

    public String getAliasPartChange() {
        return aliasPartChange;
    }

    public void setAliasPartChange(String aliasPartChange) {
        this.aliasPartChange = aliasPartChange;
    }
    
    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
    
    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }
  
    public String getBomId() {
        return bomId;
    }

    public void setBomId(String bomId) {
        this.bomId = bomId;
    }

	public String getExplicitBomLink() {
		return explicitBomLink;
	}

	public void setExplicitBomLink(String explicitBomLink) {
		this.explicitBomLink = explicitBomLink;
	}

	public String getCommodityJurisdiction() {
		return commodityJurisdiction;
	}

	public void setCommodityJurisdiction(String commodityJurisdiction) {
		this.commodityJurisdiction = commodityJurisdiction;
	}

	public String getCommodityClassification() {
		return commodityClassification;
	}

	public void setCommodityClassification(String commodityClassification) {
		this.commodityClassification = commodityClassification;
	}
	
	public String getDeclaredLanguageCode(){
		return declaredLanguageCode;
	}

  public void setDeclaredLanguageCode(
		String declaredLanguageCode){
    this.declaredLanguageCode = declaredLanguageCode;
  }
		
}
