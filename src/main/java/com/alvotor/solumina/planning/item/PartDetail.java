/*
 * Holds the settings of a part for one program or one work location: batch size, serial, lot,
 * expiration and spool tracking, four optional data collection flags, stock unit, item type and
 * subtype, and named user fields. Flags come out two ways: Boolean getters whose type allows null,
 * and primitive track and is queries that give a plain yes or no. Every change method for a flag
 * takes a primitive, so a flag cannot be set back to null through this interface.
 */
package com.alvotor.solumina.planning.item;

import com.alvotor.solumina.systemadmin.location.WorkLocation;
import com.alvotor.solumina.systemadmin.program.ProgramId;

import java.math.BigDecimal;
import java.util.Date;

public interface PartDetail {

	/**
	 * The location comes back as a full WorkLocation object, while the program comes back only as
	 * its ProgramId.
	 */
	WorkLocation getWorkLocation();

	ProgramId getProgram();

	BigDecimal getBatchSize();

	Boolean getComponentSerialFlag();

	Boolean getComponentLotFlag();

	Boolean getWorkOrderSerialFlag();

	Boolean getWorkOrderLotFlag();

	Boolean getExpireFlag();

	Boolean getSpoolFlag();

	Boolean getOptionalDataCollectionFlag1();

	Boolean getOptionalDataCollectionFlag2();

	Boolean getOptionalDataCollectionFlag3();

	Boolean getOptionalDataCollectionFlag4();
	
	Date getUpdateTimestamp();
	
	String getUpdateUserId();

	String getLastAction();

	String getStockUom();
	
	void changeBatchSize(BigDecimal batchSize);
	
	void changeComponentSerialFlag(boolean componentSerialFlag);
	
	void changeComponentLotFlag(boolean componentLotFlag);
	
	void changeWorkOrderSerialFlag(boolean workOrderSerialFlag);
	
	void changeWorkOrderLotFlag(boolean workOrderLotFlag);
	
	void changeExpireFlag(boolean expireFlag);
	
	void changeSpoolFlag(boolean spoolFlag);
	
	/**
	 * Takes the unit id as a String, unlike Part.changeStockUom which takes a UnitOfMeasureId.
	 */
	void changeStockUom(String stockUomId);
	
	boolean trackLotAsComponent();
	
	boolean trackSerialAsComponent();
	
	boolean trackByExpirationDate();
	
	boolean trackBySpool();
	
	boolean trackLotOnOrder();
	
	boolean trackSerialOnOrder();

	boolean isOptionalDataCollectionFlag1();

	boolean isOptionalDataCollectionFlag2();

	boolean isOptionalDataCollectionFlag3();

	boolean isOptionalDataCollectionFlag4();	

	void changeOptionalDataCollectionFlag1(boolean optionalDataCollectionFlag1);
	
	void changeOptionalDataCollectionFlag2(boolean optionalDataCollectionFlag2);
	
	void changeOptionalDataCollectionFlag3(boolean optionalDataCollectionFlag3);
	
	void changeOptionalDataCollectionFlag4(boolean optionalDataCollectionFlag4);
	
	Object getUserField(String fieldName);
	
	void setUserField(String fieldName, Object userFieldValue);

	/**
	 * Read only here; the type can only be supplied together with a subtype through
	 * changeItemSubType.
	 */
	String getItemType();
	
	String getItemSubType();
	
	/**
	 * The item type is passed with the subtype id, so the subtype is always set in the context of
	 * a given type.
	 */
	void changeItemSubType(String itemSubTypeID, String itemType);
}
