/*
 * Declares folder and object lookups and inserts. The FromUdvFolderOrganization methods repeat the
 * shapes of the two folder lookups before them.
 */
package com.alvotor.solumina.sfor.dao;

import java.util.List;

public interface IMoveDao {
	Number selectMaximumFolderId(String folderId);

	String selectFolderId(String folderTag);

	List selectObjectId(String objectId, String objectType, String folderId);

	Number selectMaximumFolderIdFromUdvFolderOrganization(String folderId);

	String selectFolderIdFromUdvFolderOrganization(String folderTag);

	/**
	 * Five strings in a fixed order.
	 */
	void insertUdvFolderOrganization(String folderId, String folderType,String folderTag, String folderDescription,String parentFolderId);

	List selectUdvId(String udvId, String folderId);

	/**
	 * Takes folderId second, while insertMmObjectFolder takes it first.
	 */
	void insertUdvFolder(String udvId, String folderId);

	void insertMmObjectFolder(String folderId, String objectId);
}
