package com.alvotor.solumina.sfor.dao;

import java.util.List;

/**
 * Folder id lookups and inserts into folder, organization and object folder tables.
 */
public interface IMoveDao {
	/**
	 * Returns a Number, so null is possible when no folder exists.
	 */
	Number selectMaximumFolderId(String folderId);

	String selectFolderId(String folderId);

	List selectObjectId(String oWorkPackage, String oOperation, String oPosno);

	Number selectMaximumFolderIdFromUdvFolderOrganization(String sysstp);

	String selectFolderIdFromUdvFolderOrganization(String sysiso);

	/**
	 * Five strings in a fixed order; sysstp and sysstp1 are separate arguments.
	 */
	void insertUdvFolderOrganization(String localCode, String details,String sysstp, String sysstp1,String vgwst);

	List selectUdvId(String kondf, String vgpos);

	void insertUdvFolder(String s2vgsta, String odvsta);

	void insertMmObjectFolder(String s2vgsta, String idnas);
}
