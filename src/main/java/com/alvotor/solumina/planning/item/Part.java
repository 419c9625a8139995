/*
 * Describes a part as an object with identity, descriptive fields and owned children. It has a
 * fixed set of generic slots (15 strings, 5 numbers, 5 flags, 5 dates), each read by a getter and
 * replaced by a matching change method. Part details hang off the part keyed either by program or
 * by work location, and alternate parts are keyed by AlternatePartId; both follow a create, add,
 * get and remove pattern. Related records are exposed as untyped sets, and named user fields and
 * security groups sit alongside.
 */
package com.alvotor.solumina.planning.item;

import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.program.ProgramId;
import com.alvotor.solumina.systemadmin.unitofmeasure.UnitOfMeasureId;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

public interface Part {
	/**
	 * PartId equality covers number and change only, so the stock unit carried inside it does not
	 * tell two parts apart.
	 */
	PartId getPartId();

	String getPartTitle();

	String getItemType();
	
	String getParentEngineeringPartChange();
	
	String getParentEngineeringPartNumber();
	
	String getMasterPlanIndicator();
	
	String getExternalPlmNo();
	
	String getItemVarChar1();
	
	String getItemVarChar2();
	
	String getItemVarChar3();
	
	String getItemVarChar4();
	
	String getItemVarChar5();
	
	String getItemVarChar6();
	
	String getItemVarChar7();
	
	String getItemVarChar8();
	
	String getItemVarChar9();
	
	String getItemVarChar10();
	
	String getItemVarChar11();
	
	String getItemVarChar12();
	
	String getItemVarChar13();
	
	String getItemVarChar14();
	
	String getItemVarChar15();
	
	BigDecimal getItemNumber1();
	
	BigDecimal getItemNumber2();
	
	BigDecimal getItemNumber3();
	
	BigDecimal getItemNumber4();
	
	BigDecimal getItemNumber5();
	
	Character getItemFlag1();
	
	Character getItemFlag2();
	
	Character getItemFlag3();
	
	Character getItemFlag4();
	
	Character getItemFlag5();
	
	Date getItemDate1();
	
	Date getItemDate2();
	
	Date getItemDate3();
	
	Date getItemDate4();
	
	Date getItemDate5();
	
	Date getUchartStartDate();
	
	Date getUpdateTimestamp();
	
	String getUpdateUserId();

	String getLastAction();

	boolean isPart();
	
	boolean isStandardPart();
	
	boolean isObsolete();	
	
	boolean isNewStockUom();
	
	boolean isConvertToStandardPart();	
	
	boolean hasOpenHold();
	
	/************************* change methods *****************************/
	void changeItemId(String itemId);
	
	/**
	 * Takes a Boolean wrapper, so null can be passed here, unlike changeStandardPartFlag which
	 * takes a primitive.
	 */
	void changeobsoleteRecordFlag(Boolean obsoleteRecordFlag);	
	
	void changePartChange(String partChange);
	
	/**
	 * Takes a UnitOfMeasureId, whereas PartDetail.changeStockUom takes a plain String id.
	 */
	void changeStockUom(UnitOfMeasureId stockUomId);
	
	void changePartTitle(String partTitle);
	
	void changeParentEngineeringPartChange(String parentEngineeringPartChange);
	
	void changeParentEngineeringPartNumber(String parentEngineeringPartNumber);
	
	void changeStandardPartFlag(boolean standardPartFlag);
	
	void changeMasterPlanIndicator(String masterPlanIndicator);
	
	void changeExternalPlmNo(String externalPlmNo);
	
	void changeItemVarChar1(String itemVarChar1);
	
	void changeItemVarChar2(String itemVarChar2);
	
	void changeItemVarChar3(String itemVarChar3);
	
	void changeItemVarChar4 (String itemVarChar4);
	
	void changeItemVarChar5(String itemVarChar5);
	
	void changeItemVarChar6(String itemVarChar6);
	
	void changeItemVarChar7(String itemVarChar7);
	
	void changeItemVarChar8(String itemVarChar8);
	
	void changeItemVarChar9(String itemVarChar9);
	
	void changeItemVarChar10(String itemVarChar10);
	
	void changeItemVarChar11(String itemVarChar11);
	
	void changeItemVarChar12(String itemVarChar12);
	
	void changeItemVarChar13(String itemVarChar13);
	
	void changeItemVarChar14(String itemVarChar14);
	
	void changeItemVarChar15(String itemVarChar15);
	
	void changeItemNumber1(BigDecimal itemNumber1);
	
	void changeItemNumber2(BigDecimal itemNumber2);
	
	void changeItemNumber3(BigDecimal itemNumber3);
	
	void changeItemNumber4(BigDecimal itemNumber4);	
	
	void changeItemNumber5(BigDecimal itemNumber5);
	
	void changeItemFlag1(Character itemFlag1);
	
	void changeItemFlag2(Character itemFlag2);	
	
	void changeItemFlag3(Character itemFlag3);
	
	void changeItemFlag4(Character itemFlag4);
	
	void changeItemFlag5(Character itemFlag5);
		
	void changeItemDate1(Date itemDate1);
	
	void changeItemDate2(Date itemDate2);
	
	void changeItemDate3(Date itemDate3);
	
	void changeItemDate4(Date itemDate4);
	
	void changeItemDate5(Date itemDate5);
	
	/**
	 * Details are reached by one of two key kinds, program or work location, each with its own
	 * overload of get, remove, create and add.
	 */
	PartDetail getPartDetail(ProgramId programId);

	PartDetail getPartDetail(WorkLocationId workLocationId);
	
	void removePartDetail(ProgramId programId);
	
	void removePartDetail(WorkLocationId workLocationId);

	/**
	 * Builds a detail from the key alone and returns it; addPartDetail instead attaches one the
	 * caller already built.
	 */
	PartDetail createPartDetail(WorkLocationId workLocationId);

	PartDetail createPartDetail(ProgramId programId);

	void addPartDetail(ProgramId programId, PartDetail partDetail);

	void addPartDetail(WorkLocationId workLocationId, PartDetail partDetail);
	
	/**
	 * No key is passed, so which detail comes back is left to the implementation.
	 */
	PartDetail getPartDetail();

	AlternatePart getAlternatePart(AlternatePartId alternatePartId);
	
	void addAlternatePart(AlternatePartId alternatePartId, AlternatePart alternatePart);
	
	/**
	 * Same shape as the detail methods: create from the id, or add a caller-built alternate under
	 * its id.
	 */
	AlternatePart createAlternatePart(AlternatePartId alternatePartId);

	void removeAlternatePart(AlternatePartId alternatePartId);

	/**
	 * Returned as an array, not a collection, so callers cannot add through it.
	 */
	AlternatePart[] getAlternateParts();

	PartDetail[] getPartDetails();

	/**
	 * These sets are raw types with no element type declared, so callers must cast what they read.
	 */
	Set getStepItems();
	Set getItemDrawings();
	Set getPlanDescs();
	Set getMfgBomRevs();
	Set getItemManufacturers();
	Set getMfgBoms();
	Set getItemHolds();
	Set getItemAltXrefs();
	Set getItemProgramDetails();
	Set getOrderDescs();
	Set getDiscItems();
	Set getSerialOperItems();
	Set getOperItems();
	
	/**
	 * Values are looked up by field name and typed only as Object; the caller must know the stored
	 * type.
	 */
	Object getUserField(String fieldName);

	void setUserField(String fieldName, Object userFieldValues);

	List<String> getPartSecurityGroups();
	
	/**
	 * Replaces the whole list of group names, while addPartSecurityGroup appends a single name.
	 */
	void changePartSecurityGroups(List<String> partSecurityGroups);

	void addPartSecurityGroup(String partSecurityGroupName);

	/**
	 * A single group string kept apart from the list above, with its own change method.
	 */
	public String getSecurityGroup();

	public void changeSecurityGroup(String securityGroup);
	
}
