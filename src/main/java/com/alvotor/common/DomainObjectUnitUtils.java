package com.alvotor.common;

import com.alvotor.solumina.execution.order.OperationKey;
import com.alvotor.solumina.execution.order.OrderID;
import com.alvotor.solumina.execution.order.OrderKey;
import com.alvotor.solumina.execution.order.Unit;
import com.alvotor.solumina.execution.order.UnitID;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.impl.UnitImpl;
import com.alvotor.solumina.execution.order.impl.WorkOrderImpl;
import com.alvotor.solumina.execution.order.impl.WorkOrderOperationImpl;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.multimedia.MultimediaObjectImpl;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.BomItemId;
import com.alvotor.solumina.planning.bom.impl.BomImpl;
import com.alvotor.solumina.planning.bom.impl.BomItemImpl;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.notifycatalog.impl.NotifyCatalogImpl;
import com.alvotor.solumina.planning.notifycatalog.integration.NotifyCatalog;
import com.alvotor.solumina.planning.plan.Buyoff;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.ParametricDataCollection;
import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.planning.plan.PartDataCollectionId;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.planning.plan.StepID;
import com.alvotor.solumina.planning.plan.ToolDataCollection;
import com.alvotor.solumina.planning.plan.impl.BuyoffImpl;
import com.alvotor.solumina.planning.plan.impl.OperationImpl;
import com.alvotor.solumina.planning.plan.impl.ParametricDataCollectionImpl;
import com.alvotor.solumina.planning.plan.impl.PartDataCollectionImpl;
import com.alvotor.solumina.planning.plan.impl.PlanImpl;
import com.alvotor.solumina.planning.plan.impl.StepImpl;
import com.alvotor.solumina.planning.plan.impl.ToolDataCollectionImpl;
import com.alvotor.solumina.sffnd.domain.ConfigDef;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.MfgBomCompAltXrfOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfigOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfigOrigId;
import com.alvotor.solumina.sfpl.domain.MfgBomCompId;
import com.alvotor.solumina.sfpl.domain.MfgBomCompOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompRefDesId;
import com.alvotor.solumina.sfpl.domain.MfgBomCompRefDesOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;
import com.alvotor.solumina.sfpl.domain.MfgBomToolConfig;
import com.alvotor.solumina.sfpl.domain.PlanRevId;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.user.User;
import com.alvotor.solumina.systemadmin.user.UserId;
import com.alvotor.solumina.systemadmin.user.impl.UserImpl;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Common class to keep all usable domain object types
 *
 */
public class DomainObjectUnitUtils {
	
	/**
	 * Method to Create MfgBomCompConfigOrig
	 * @param bomId
	 * @param bomCompId
	 * @return MfgBomCompConfigOrig
	 */
	public static MfgBomCompConfigOrig createMfgBomCompConfigOrig(String bomId, String bomCompId) {
		MfgBomCompConfigOrig bomCompConfigOrig = new MfgBomCompConfigOrig();
		// Every result carries the same fixed config name and id, so two records made for the same
		// bomId and bomCompId get identical composite ids.
		ConfigDef configDef = new ConfigDef("CONFIG", "CONFIG");
		configDef.setConfigId("CONFIG_ID");	
		// The composite id copies the config id from configDef, so setConfigId must run before
		// this line; otherwise the id is built with whatever id ConfigDef starts with.
		bomCompConfigOrig.setId(new MfgBomCompConfigOrigId(bomId, bomCompId, configDef.getConfigId()));
		bomCompConfigOrig.setConfigDef(configDef);
		return bomCompConfigOrig;
	}
	
	/**
	 * Method to Create MfgBomCompOrig
	 * @param eBomId
	 * @param bomCompId
	 * @return MfgBomCompOrig
	 */
	public static MfgBomCompOrig createMfgBomCompOrig(String eBomId, String bomCompId) {
		MfgBomCompOrig mfgBomCompOrig = new MfgBomCompOrig();
		mfgBomCompOrig.setId(new MfgBomCompId(eBomId, bomCompId));
		return mfgBomCompOrig;
	}
	
	/**
	 * Method to set BOM Id and set it's value
	 * @param bomNo
	 * @param bomChg
	 * @param partNo
	 * @param partChg
	 * @param bomDBId
	 * @return BomId
	 */
	public static BomId setUpBomId(String bomNo,String bomChg,String partNo,String partChg, String bomDBId) {
		BomId bomId = new BomId(bomNo, bomChg,partNo,partChg);
		bomId.setBomId(bomDBId);
		return bomId;
	}
	
	/**
	 * Method to create BOM Id Object using ItemId Object
	 * @param itemNumber
	 * @param itemRev
	 * @return BomId
	 */
	public static BomId createBomIdUsingItemId(String itemNumber, String itemRev) {
		ItemId itemId = new ItemId(itemNumber, itemRev);
		// The BOM change is fixed at "1" and the database id and BOM number are fixed
		// placeholders; only the item number and revision come from the caller.
		BomId bomId = new BomId(itemId, "1");
		bomId.setBomId("BOM_ID");
		bomId.setBomNo("BOM_NO");
		return bomId;
	}
	
	/**
	 * Method to set Bom and set it's value and return
	 * @param bomId
	 * @return Bom
	 */
	public static Bom setBom(BomId bomId) {
		String partSubType = "Manufacturing";
		String subType = "SubType";
		String locId = "LOCATION_ID";
		String partUOM = "EA";
		String partTitle = "Part Title";
		
		Bom bom = new BomImpl(bomId);
		// These setters act on the passed BomId after the BomImpl is built around it, so they land
		// on the new Bom only if BomImpl keeps that same instance, and the caller's BomId is
		// changed as well.
		bomId.setBomType(partSubType);
		bomId.setBomSubtype(subType);
		bomId.setWorkLoc(locId);
		ItemId partId = new ItemId("PART_NO", "PART_CHG");
		// The caller's part on bomId is replaced with a fixed part, so any part set before this
		// call is lost.
		bomId.setPartId(partId);
		
		bom.changeItemSubtype(partSubType);
		bom.changeItemUom(partUOM);
		bom.changeItemTitle(partTitle);
		
		return bom;
	}
	
	/**
	 * Method to set BomItem and set it's value return it
	 * @param itemType
	 * @param bomId
	 * @param actionCode
	 * @return BomItemImpl
	 */
	public static BomItemImpl setBomItem(String itemType, BomId bomId, String actionCode) {
		String bomCompId = "BOM_COMP_ID";
		String parentItemId = "PARENT_ITEM_ID";
		BomItemImpl bomItem = new BomItemImpl();
		bomItem.setUserField("ACTION_CODE", actionCode);
		bomItem.changeItemType(itemType);
		bomItem.changeItemUom("EA");
		bomItem.changeQuantity(new BigDecimal(1));
		// The item id takes its part from bomId.getPartId(), so set the part on bomId first
		// (setBom does this) or the item id gets whatever part bomId held before.
		BomItemId bomItemId = new BomItemId(bomId.getPartId(), bomId, "1");
		bomItem.setBomItemId(bomItemId);
		// The component id is set on the BomItemId already attached to the item, so it must follow
		// setBomItemId; with the order swapped it would land on an id the item no longer holds.
		bomItem.getBomItemId().setBomCompId(bomCompId);
		bomItem.changeParentItemId(parentItemId);
		return bomItem;
	}
	
	/**
	 * Method to set MfgBomCompConfig into BomItem
	 * @param bomItem
	 * @return MfgBomCompConfig
	 */
	public static MfgBomCompConfig setBomCompConfigurations(BomItemImpl bomItem) {
		// A fresh one-element set replaces the item's configurations, dropping any set earlier;
		// the returned element is the one in that set, so changes to it show on the item.
		Set<MfgBomCompConfig> mfgBomCompConfigList = new HashSet<MfgBomCompConfig>();
		ConfigDef configDef = new ConfigDef("Configuration 1", "ConfigDesc");
		configDef.setConfigId("configId1");
		MfgBomCompConfig mfgBomCompConfig = new MfgBomCompConfig();
		mfgBomCompConfig.setConfigDef(configDef);
		mfgBomCompConfigList.add(mfgBomCompConfig);
		bomItem.setBomItemConfigurations(mfgBomCompConfigList);
		return mfgBomCompConfig;
	}
	
	/**
	 * Method to set MfgBomToolConfig into BomItem and return it
	 * @param bomItem
	 * @return MfgBomToolConfig
	 */
	public static MfgBomToolConfig setBomToolConfigurations(BomItemImpl bomItem) {
		// Same pattern as setBomCompConfigurations: the tool configurations are replaced by a new
		// one-element set, not added to.
		Set<MfgBomToolConfig> mfgBomToolConfigList = new HashSet<MfgBomToolConfig>();
		ConfigDef configDef = new ConfigDef("Configuration 1", "ConfigDesc");
		configDef.setConfigId("configId1");
		MfgBomToolConfig mfgBomToolConfig = new MfgBomToolConfig();
		mfgBomToolConfig.setConfigDef(configDef);
		mfgBomToolConfigList.add(mfgBomToolConfig);
		bomItem.setBomToolConfigurations(mfgBomToolConfigList);
		return mfgBomToolConfig;
	}
	
	/**
	 * Method to set ConfigDef and return it
	 * @param configName
	 * @param configDesc
	 * @param configId
	 * @return ConfigDef
	 */
	public static ConfigDef setConfigDef(String configName, String configDesc, String configId) {
		ConfigDef configDef = new ConfigDef(configName, configDesc);
		configDef.setConfigId(configId);
		return configDef;
	}
	
	/**
	 * Method to set BomItem and return it
	 * @param itemType
	 * @param bomId
	 * @param actionCode
	 * @param bomCompId
	 * @return BomItemImpl
	 */
	public static BomItemImpl setBomItem(String itemType, BomId bomId, String actionCode, String bomCompId) {
		BomItemImpl bomItem = new BomItemImpl();
		bomItem.setUserField("ACTION_CODE", actionCode);
		bomItem.changeItemType(itemType);
		bomItem.changeItemUom("EA");
		bomItem.changeQuantity(new BigDecimal(1));
		BomItemId bomItemId = new BomItemId(bomId.getPartId(), bomId, "1");
		bomItem.setBomItemId(bomItemId);
		bomItem.getBomItemId().setBomCompId(bomCompId);
		return bomItem;
	}
	
	/**
	 * Method to create and return MfgBomCompConfigOrig Object
	 * @param bomId
	 * @param bomCompId
	 * @param configDef
	 * @return MfgBomCompConfigOrig
	 */
	public static MfgBomCompConfigOrig createMfgBomCompConfigOrig(String bomId, String bomCompId, ConfigDef configDef) {
		MfgBomCompConfigOrig bomCompConfigOrig = new MfgBomCompConfigOrig();
		// configDef must not be null, and its config id should be set before this call because it
		// becomes part of the composite id.
		bomCompConfigOrig.setId(new MfgBomCompConfigOrigId(bomId, bomCompId, configDef.getConfigId()));
		bomCompConfigOrig.setConfigDef(configDef);
		return bomCompConfigOrig;
	}
	
	/**
	 * Method to set BomCompAltXrefOrig into MfgBomcompOrig object
	 * @param mfgBomCompOrig
	 */
	public static void setBomCompAltXrefOrig(MfgBomCompOrig mfgBomCompOrig) {
		MfgBomCompAltXrfOrig mfgBomCompAltXrefOrig = new MfgBomCompAltXrfOrig();
		// Any alternate cross-references already on mfgBomCompOrig are replaced by a set holding
		// one empty record.
		Set<MfgBomCompAltXrfOrig> mfgBomCompAltXrfOrigs = new HashSet<MfgBomCompAltXrfOrig>(0);
		mfgBomCompAltXrfOrigs.add(mfgBomCompAltXrefOrig);
		mfgBomCompOrig.setMfgBomCompAltXrefOrigs(mfgBomCompAltXrfOrigs);
	}
	
	/**
	 * Method to Get WorkOrder Object
	 * @param orderNumber
	 * @return WorkOrderImpl
	 */
	public static WorkOrder setWorkOrderObject(String orderNumber) {
		WorkOrder workOrder = new WorkOrderImpl(setOrderID(orderNumber));
		workOrder.setUserField("BUILD_PART_UPDATE", false);
		// Every order built here gets the same database key, so orders made by separate calls
		// share one OrderKey.
		workOrder.setOrderKey(setDBOrderId("ORDER_ID"));	
		return workOrder;
	}
	
	/**
	 * Method to set and return OrderId
	 * @param orderNumber
	 * @return OrderId
	 */
	public static OrderID setOrderID(String orderNumber){
		 return new OrderID(orderNumber);
	}
	
	/**
	 * Method to set DBOrderId
	 * @param orderId
	 * @return OrderKey
	 */	
	public static OrderKey setDBOrderId(String orderId){
		 return new OrderKey(orderId);
	}
	
	/**
	 * Method to create and return WorkOrder object
	 * @param orderNumber
	 * @param newLotNumber
	 * @param newSerialNumber 
	 * @param serialFlag
	 * @param lotFlag 
	 * @return Value Object WorkOrderImpl
	 */	
	public static WorkOrderImpl setWorkOrderImpl(String orderNumber, String newLotNumber,String newSerialNumber,boolean serialFlag,boolean lotFlag) {
		final String workLocation = "LOCATION_ID";
		// The cast holds because setWorkOrderObject always builds a WorkOrderImpl.
		WorkOrderImpl workOrder = (WorkOrderImpl)setWorkOrderObject(orderNumber);
		// The flag arguments here go in lot-then-serial order, while this method takes them
		// serial-then-lot; swapping them at either call site silently swaps the two flags.
		setWorkOrderSerialLotFlag(workOrder,lotFlag,serialFlag);
		// One unit is always inserted, made from the given serial and lot numbers, and the order
		// quantity below is fixed at 1 to match.
		createUnitForWorkOrder(newSerialNumber, newLotNumber, workOrder);
		workOrder.setOrderStatus("Release".toUpperCase());
		workOrder.setOrderQty(new BigDecimal(1));
		workOrder.setAsgndWorkLoc(new WorkLocationId(workLocation));
		return workOrder;
	}
	
	/**
	 * Method to set serial and lot flag for workorder 
	 * @param serialFlag
	 * @param lotFlag
	 * @param workOrder
	 */
	public static void setWorkOrderSerialLotFlag(WorkOrder workOrder,boolean lotFlag,boolean serialFlag) {
		workOrder.changeLotFlag(lotFlag);
		workOrder.changeSerialFlag(serialFlag);
	}
	
	/**
	 * Method to create new unit with given serial number and lot number for that workorder
	 * @param serialNumber
	 * @param lotNumber
	 * @param workOrder 
	 */
	public static void createUnitForWorkOrder(String serialNumber, String lotNumber, WorkOrder workOrder) {
		UnitID unitID = new UnitID(serialNumber, lotNumber);
		Unit unit = new UnitImpl(unitID);
		workOrder.insertUnit(unit);
	}
	
	/**
	 * Method to add WorkOrderOperation
	 * @param workOrder 
	 * @param operNo 
	 */
	public static void  addWorkOrderOperation(WorkOrder workOrder,String operNo) {
		OperationID operationId = new OperationID(operNo);
		WorkOrderOperationImpl woOperation = new WorkOrderOperationImpl();
		woOperation.changeOperationId(operationId);
		// The operation key number is always 10, so several operations added to one order share
		// the same key; the order key must be set on workOrder first or the operation takes
		// whatever key the order holds.
		woOperation.setOrderOperationKey(new OperationKey(10, workOrder.getOrderKey()));  	
		workOrder.addWorkOrderOperation(woOperation);	
	}
	
	
	/**
	 * Method to create MFG Bom Component
	 * @param bomId 
	 * @param bomCompId 
	 * @param refDes 
	 * @return MfgBomCompRefDesOrig Object
	 */	
	public static MfgBomCompRefDesOrig createMfgBomCompRefDesOrig(String bomId, String bomCompId, String refDes) {
		MfgBomCompRefDesOrig mfgBomCompRefDesOrig = new MfgBomCompRefDesOrig();
		mfgBomCompRefDesOrig.setId(new MfgBomCompRefDesId(bomId, bomCompId, refDes));
		return mfgBomCompRefDesOrig;
	}

	/**
	 * Method to get Plan Object
	 * @param partNo 
	 * @param planNo 
	 * @param planVersion 
	 * @param planRevision
	 * @param operationNumber 
	 * @param planId 
	 * @return Value Object PlanImpl
	 */	
	public static Plan setPlanObject(String partNo, String planNo, String planVersion, String planRevision, String operationNumber, String planId) {
		Plan plan = new PlanImpl(setPlanIDObject(partNo, planNo, planVersion, planRevision));
		plan.addOperation(setOperation(operationNumber));
		// A null or empty planId falls back to the fixed key "PLAN_ID"; StringUtils.isEmpty treats
		// both the same.
		plan.setPlanKey(StringUtils.isEmpty(planId)?"PLAN_ID":planId);
		((PlanImpl)plan).setPlanUpdtNo(new BigDecimal(1));
		return plan;
	}

	/**
	 * Method to get Plan Object with null planId
	 * @param partNo
	 * @param planNo
	 * @param planVersion
	 * @param planRevision
	 * @param operationNumber
	 * @return Value Object PlanImpl
	 */
	public static Plan setPlanObject(String partNo, String planNo, String planVersion, String planRevision, String operationNumber) {
		return setPlanObject(partNo, planNo, planVersion, planRevision, operationNumber, null);
	}
	
	/**
	 * Method to get PlanID object
	 * @param partNo 
	 * @param planNo 
	 * @param planVersion 
	 * @param planRevision 
	 * @return PlanID object
	 */
	public static PlanID setPlanIDObject(String partNo, String planNo, String planVersion, String planRevision) {
		// planVersion and planRevision must be numeric strings; new BigDecimal throws
		// NumberFormatException on text such as "A" and NullPointerException on null. "1" gives
		// version 1.
		PlanID planID = new PlanID(partNo, "PART", "Assembly", null,
				new BigDecimal(planVersion),
				new BigDecimal(planRevision),
				"Manufacturing",
				planNo);
		// Version and revision are set again after the constructor, so both stay equal to the
		// given strings even if the constructor stores them differently.
		planID.setPlanRevision(new BigDecimal(planRevision));
		planID.setPlanVersion(new BigDecimal(planVersion));
		return planID;
	}
	
	/**
	 * Method to get Operation object
	 * @param operationNumber
	 * @return Value Object OperationImpl
	 */
	public static Operation setOperation(String operationNumber) {
		Operation oper = new OperationImpl();
		OperationID operationId = new OperationID(operationNumber);
		oper.changeOperationId(operationId);
		return oper;
	}
	
	/**
	 * Method to set Mfg Bom Rev Object
	 * @param bomId
	 * @param partNo
	 * @param partChg
	 * @param bomNo
	 * @param mfgBomChg
	 * @return MfgBomRev object
	 */
	public static MfgBomRev setMfgBomRevObject(String bomId, String partNo, String partChg, String bomNo, String mfgBomChg) {
		ItemDescMasterAll item = new ItemDescMasterAll(partNo, partChg);
		// The two null fields, the "INSERTED" status and the false flag are fixed, so every
		// revision built here starts in the same state.
		return new MfgBomRev(bomId, item, 	mfgBomChg, null, null, "INSERTED", false, bomNo);
	}
	
	/**
	 * Method to get BomItemId Object 
	 * @param bomNo
	 * @param bomChg
	 * @param itemNo
	 * @param itemRev
	 * @return BomItemId
	 */
	public static BomItemId setUpBomItemId(String bomNo,String bomChg,String itemNo,String itemRev) {
		return new BomItemId(bomNo, bomChg,itemNo, itemRev);
	}
	
	/**
	 * Method to set Item Object and return
	 * @param partNo
	 * @param partChg
	 * @param itemType
	 * @return ItemDescMasterAll
	 */
	public static ItemDescMasterAll setItem(String partNo, String partChg, String itemType) {
		ItemDescMasterAll part = new ItemDescMasterAll(partNo, partChg);
		part.setUserField("Existing", "N");
		part.changeItemType(itemType);
		return part;
	}
	
	
	/**
	 * Method to get Operation Object
	 * @param operNum
	 * @return OperationImpl
	 */
	public static OperationImpl setOperationObject(String operNum) {
		OperationImpl operToFind = new OperationImpl();	
		OperationID operIdToFind = new OperationID(operNum);
		operToFind.setOperationId(operIdToFind);
		return operToFind;
	}
	
	/**
	 * Method to set OperationObject with operKey
	 * @param operNum
	 * @param operKey
	 * @return OperationImpl
	 */
	public static OperationImpl setOperationObjectWithOperKey(String operNum, Number operKey) {
		OperationImpl operStep = setOperationObject(operNum);
		operStep.setOperKey(operKey);
		return operStep;
	}
	
	/**
	 * Method to set StepImpl with stepId
	 * @param operNum
	 * @param stepNum
	 * @param operKey
	 * @return StepImpl
	 */
	public static StepImpl setStepObject(String operNum, String stepNum, Number operKey){
		StepImpl stepToFind = new StepImpl();
		OperationImpl operToFind = new OperationImpl();
		OperationID operIdToFind = new OperationID(operNum);
		operToFind.setOperationId(operIdToFind);
		operToFind.setOperKey(operKey);
		stepToFind.setOperation(operToFind);
		StepID stepId = new StepID(stepNum);
		stepToFind.setStepId(stepId);
	
		
		return stepToFind;
	}
	
	/**
	 * Method to get Plan Object
	 * @param operationNumber
	 * @param planKey 
	 * @param partNo 
	 * @param planVersion 
	 * @param planRevision 
	 * @return Value Object PlanImpl
	 */
	public static Plan setPlanObject(String operationNumber, String planKey, String partNo, BigDecimal planVersion, BigDecimal planRevision) {
		Plan plan = new PlanImpl(setPlanIDObject(partNo, planVersion, planRevision));
		// Operations come from setOperationObject, which uses setOperationId, while the String
		// overload uses setOperation and changeOperationId.
		plan.addOperation(setOperationObject(operationNumber));
		plan.setPlanKey(StringUtils.isEmpty(planKey)?"PLAN_ID":planKey);
		((PlanImpl)plan).setPlanUpdtNo(new BigDecimal(1));
		return plan;
	}
	
	/**
	 * Method to get PlanID object
	 * @param partNo 
	 * @param planVersion 
	 * @param planRevision 
	 * @return PlanID object
	 */
	public static PlanID setPlanIDObject(String partNo, BigDecimal planVersion, BigDecimal planRevision) {
		return new PlanID(partNo, "PART", "Assembly", null,
				planVersion,
				planRevision,
				"Manufacturing",
				"PLAN_NO");
	}
	
	/**
	 * Method to set PlanRevId Object
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @return PlanRevId
	 */
	public static PlanRevId setPlanRevId(String planId,BigDecimal planVersion, BigDecimal planRevision, BigDecimal planAlterations ) {
		return new PlanRevId(planId, planVersion, planRevision, planAlterations);
	}
	
	
	/**
	 * Method to get PartDataCollectionId object
	 * @param refDesignator 
	 * @return PartDataCollectionId object
	 */
	public static PartDataCollectionId createPartDatacollectionIdObject(String refDesignator) {
		PartDataCollectionId partDataCollectionId = new PartDataCollectionId();
		partDataCollectionId.setPartNumber("PART_NO");
		partDataCollectionId.setPartChange("PART_CHG");
		partDataCollectionId.setReferenceDesisgnator(refDesignator);
		
		return partDataCollectionId;
	}

	/**
	 * Method to set Bom Id mbomRevDate Date type 
	 * @param bomId
	 * @param bomRevDate
	 * @throws ParseException
	 */
	public static void setBomIdMbomRevDate(BomId bomId, String bomRevDate) throws ParseException {
		// Dates must be day/month/year; "05/03/2024" parses as 5 March. SimpleDateFormat is
		// lenient by default, so "32/01/2024" rolls over to 1 February instead of failing. A new
		// formatter is built on each call because SimpleDateFormat is not thread-safe.
		DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		Date latestCreatedFromMbomRevDate = df.parse(bomRevDate);
		bomId.setMbomRevDate(latestCreatedFromMbomRevDate);
	}

	/**
	 * Method to get ParametricDataCollection Object
	 * @return ParametricDataCollection Object
	 */
	public static ParametricDataCollection getParametricDataCollection() {
		return new ParametricDataCollectionImpl();
	}
	
	/**
	 * Method to get ToolDataCollection Object
	 * @return ToolDataCollection Object
	 */
	public static ToolDataCollection getToolDataCollection() {
		return new ToolDataCollectionImpl();
	}
	
	/**
	 * Method to get PartDataCollection Object
	 * @return PartDataCollection Object
	 */
	public static PartDataCollection getPartDataCollection() {
		return new PartDataCollectionImpl();
	}
	
	/**
	 * Method to get Buyoff Object
	 * @return Buyoff Object
	 */
	public static Buyoff getBuyoff() {
		return new BuyoffImpl();
	}

	/**
	 * Method to set MBOM information into Plan Object
	 * @param plan
	 * @param bomNo
	 * @param bomChange
	 * @param bomRevDate
	 * @param explicitBomLinkFlag
	 * @return PlanImpl Object
	 * @throws ParseException
	 */
	public static Plan setBomInfoIntoPlanObject(Plan plan, String bomNo, String bomChange, String bomRevDate, String explicitBomLinkFlag) throws ParseException {
		DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		Date mbomRevDate = null;
		// A null or empty date clears the plan's BOM revision date to null rather than leaving the
		// old value; any other text must be dd/MM/yyyy or ParseException is thrown before the plan
		// is changed.
		if(StringUtils.isNotEmpty(bomRevDate)){
			mbomRevDate = df.parse(bomRevDate);
		}
		plan.changeBomNo(bomNo);
		plan.changeMfgBomChg(bomChange);
		plan.setBomRevDate(mbomRevDate);
		plan.setExplicitBomLinkFlag(explicitBomLinkFlag);
		return plan;
	}
	
	/**
	 * Method to get Plan Object with UOM,SerialFlag and LotFlag
	 * @param partNo 
	 * @param planNo 
	 * @param planVersion 
	 * @param planRevision 
	 * @param operationNumber 
	 * @param planId 
	 * @param orderUOM
	 * @param serialFlag
	 * @param lotFlag
	 * @return Value Object PlanImpl
	 */
	public static Plan setPlanObject(String partNo, String planNo, String planVersion, String planRevision, String operationNumber, String planId, String orderUOM, boolean serialFlag, boolean lotFlag) {
		// Builds the base plan first and then overrides UOM and flags, so a null or empty planId
		// still falls back to "PLAN_ID".
		Plan plan = setPlanObject(partNo,  planNo, planVersion, planRevision, operationNumber, planId);
		plan.changeOrderUOM(orderUOM);
		plan.changeSerialFlag(serialFlag);
		plan.changeLotFlag(lotFlag);
		return plan;
	}
	
	/**
	 * Method to get Uom Object
	 * @param uom
	 * @return Uom Object
	 */
	public static UomDef setUomObject(String uom) {
		UomDef uomDef = new UomDef();
		uomDef.setUom(uom);
		return uomDef;
	}
	
	/**
	 * Method to set DocType, PlanType and WorkFlow to Plan Object
	 * @param plan
	 * @param docType
	 * @param planType
	 * @param workFlow
	 * @return plan Object
	 */
	public static Plan setDocTypePlanTypeWorkflowToPlanObject(Plan plan, String docType, String planType, String workFlow) {
		plan.changeDocType(docType);
		plan.changePlanType(planType);
		plan.changeWorkFlow(workFlow);
		return plan;
	}
	
	/**
	 * Method to get Program Object
	 * @param program
	 * @return Program Object
	 */
	public static ProgramDef setProgramObject(String program) {
		ProgramDef programDef = new ProgramDef();
		programDef.setProgram(program);
		return programDef;
	}
	
	/**
	 * Method to create a user object with a new user definition
	 * @param userName
	 * @return User
	 */
	public static User createUserWithUserDef(String userName) {
		// The fully qualified name is needed because the User interface imported above has the
		// same simple name as this domain class.
		return new UserImpl(new UserId(userName), new com.alvotor.solumina.sffnd.domain.User());
	}
	
	/**
	 * Method to set Multimedia Object
	 * @param objectTag
	 * @param externalRevision
	 * @param objectRevision
	 * @param objectType
	 * @return MultimediaObject
	 */
	public static MultimediaObject setMultimediaObject(String objectTag,String externalRevision,String objectRevision,String objectType) {
		MultimediaObject mmObject = new MultimediaObjectImpl();
		mmObject.changeObjectTag(objectTag);
		// externalRevision goes into the object version, and objectRevision into the revision, so
		// the two String arguments are easy to swap.
		mmObject.changeObjectRev(objectRevision);
		mmObject.changeObjectVer(externalRevision);
		mmObject.changeObjectType(objectType);
		return mmObject;
	}
	/**
	 * Method to set Notify Catalog object
	 * @return notifyCatalog
	 * 
	 */
	public static NotifyCatalog setNotifyCatalogObject() {
		// The catalog is built over an empty item with no part number or change set.
		NotifyCatalog notifyCatalog = new NotifyCatalogImpl(new ItemDescMasterAll());
		notifyCatalog.changeActionCode("Add");
		return notifyCatalog;
	}     
}
