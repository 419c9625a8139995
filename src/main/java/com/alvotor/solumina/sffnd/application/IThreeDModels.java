/*
 * Declares three insert overloads, two update overloads and three cancelInsertingMMObject
 * overloads, each taking objectId first and returning nothing. Longer overloads append parameters
 * at the end and keep the earlier ones in place, though some names change between them, such as
 * partType becoming itemType.
 */
package com.alvotor.solumina.sffnd.application;

/**
 * Administration of 3D model multimedia objects: inserting and updating them, and cancelling an
 * insert in progress.
 */
public interface IThreeDModels {

	/**
	 * originalObjectId is the last value of the insert and has no counterpart in either update
	 * overload.
	 */
	void insert3DModels(String objectId, String partNumber, String partChange, String partType,
			String engineeringRevision, String program, String model, String operationNumber, String location,
			String customer, String originalObjectId);

	/**
	 * Adds itemSubtype at the end; the fourth value is named itemType here.
	 */
	void insert3DModels(String objectId, String partNumber, String partChange, String itemType,
			String engineeringRevision, String program, String model, String operationNumber, String location,
			String customer, String originalObjectId, String itemSubtype);

	/**
	 * Adds testParam1 and testParam2 after itemSubtype.
	 */
	void insert3DModels(String objectId, String partNumber, String partChange, String itemType,
			String engineeringRevision, String program, String model, String operationNumber, String location,
			String customer, String originalObjectId, String itemSubtype, String testParam1, String testParam2);

	void update3DModels(String objectId, String partNumber, String partChange, String partType,
			String engineeringRevision, String program, String model, String operationNumber, String location,
			String customer);

	/**
	 * Adds itemSubtype at the end. partNumber and partChange from the shorter form are named
	 * itemNumber and itemChange here but keep their positions.
	 */
	void update3DModels(String objectId, String itemNumber, String itemChange, String itemType,
			String engineeringRevision, String program, String model, String operationNumber, String location,
			String customer, String itemSubtype);

	void cancelInsertingMMObject(String objectId);

	/**
	 * The longer overloads append transactionType and then relatedObjectRef after objectId.
	 */
	void cancelInsertingMMObject(String objectId, String transactionType);

	void cancelInsertingMMObject(String objectId, String transactionType, String relatedObjectRef);

}
