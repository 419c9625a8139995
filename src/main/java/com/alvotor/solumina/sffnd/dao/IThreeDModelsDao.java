package com.alvotor.solumina.sffnd.dao;

import java.util.Map;

/**
 * Data access for 3D model multimedia objects: reading an object's attributes and updating them.
 */
public interface IThreeDModelsDao {

	Map selectThreeDModelObjects(String objectId);

	/**
	 * The object to change is given last, after all the attribute values.
	 */
	int updateThreeDModelObjects(String itemNumber, String itemChange, String itemType, String itemSubtype,
			String engineeringRevision, String program, String model, String operationNumber, String location,
			String customer, String objectId);

	/**
	 * This overload takes only the item attributes and the object id.
	 */
	int updateThreeDModelObjects(String itemNumber, String itemChange, String itemType, String itemSubtype,
			String objectId);

}
