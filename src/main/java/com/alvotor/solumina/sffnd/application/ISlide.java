/*
 * Declares the lifecycle of illustration and multimedia objects: a deletion check, creation,
 * revision, save-as, update, classification lookup and deletion. Create, revise and save-as calls
 * carry release package, classification, caller and workflow details. Revise and save-as start
 * from an existing object id.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.Map;

public interface ISlide {

	void checkSlideDeletion(String objectId);

	/**
	 * Unlike the other creators, this returns a Map, and it also takes commodity jurisdiction and
	 * classification values.
	 */
	Map insertIllustrations(String objectTag, String objectDescription, String classification,
			String releasePackage,String slideModified, String calledFrom, String commodityJurisdiction,
			String commodityClassification, String associateChange,
			String workFlow);

	void mmObjectCreate(String oldObjectId, String objectTag, String objectDescription, String classification,
			String releasePackage, String slideModified,String calledFrom);

	/**
	 * objectTag is the tag of the new revision; a tag and revision that already exist raise an
	 * error.
	 */
	void createIllustrationsRevision(String oldObjectId, String objectTag, String objectDescription,
			String classification, String releasePackage, String slideModified, String oldObjectRev,
			String calledFrom, String associateChange, String workFlow);

	void updateIllustrations(String objectId, String objectDescription, String releasePackage, String commodityJurisdiction,String commodityClassification,
			String associateChange);

	Map getClassification(String objectId);

	void saveAsIllustrationsFromFile(String oldObjectId, String objectTag, String objectDescription, String classification,
			String oldObjectRev, String associateChange, String releasePackage, String calledFrom, String workFlow);

	/**
	 * Takes a closeTool value alongside the id, where deleteIllustration takes an object type
	 * instead.
	 */
	void deleteMultiMediaObject(String objectId,String closeTool);

	void deleteIllustration(String objectId,String objectType);

}
