/*
 * Files existing report objects and UDVs into a shared folder, creating that folder first when the
 * lookup finds none. Each move method derives a candidate folder id from the highest existing
 * "SFOR_" id, tries to read the target folder's id, creates the folder under the candidate id if
 * that read fails, then inserts one link row per selected object or UDV. Both setters must run
 * before either move method, because the DAO and the folder service start out null.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMultiMediaObject;
import com.alvotor.solumina.sfor.application.IMove;
import com.alvotor.solumina.sfor.dao.IMoveDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class MoveImpl implements IMove {
	private Log logger = LogFactory.getLog(this.getClass());
	private IMoveDao moveDao = null;
	private IMultiMediaObject mmFolder = null;
	
	public void moveReport() {
		Number intFolderId = null;
		Number intMaxFolderId = null;
		String strFolderId = "";
		String strReportObjectFolderId = "";
		List listObjectId = null;
		Map mapObjectId = null;
		String strObjectId = "";
		String userName = "";
		
		userName = ContextUtil.getUsername();

		// The DAO gets the pattern "SFOR_%" and its result is treated as the highest numeric
		// suffix already used: a maximum of 7 gives the candidate "SFOR_8", and null (no match)
		// gives "SFOR_1".
		intMaxFolderId = this.moveDao.selectMaximumFolderId(StringUtils.upperCase(
				"Sfor") + "_" + "%");
		if (intMaxFolderId == null) {
			intFolderId = NumberUtils.INTEGER_ONE;
		} else {
			intFolderId = new Integer(intMaxFolderId.intValue() +1);
		}
		strFolderId = StringUtils.upperCase(
				"Sfor") 
				+ "_" + intFolderId;

		// The candidate id computed above is used only if this lookup throws because no report
		// folder exists; otherwise it is discarded.
		try {
			strReportObjectFolderId = this.moveDao.selectFolderId(StringUtils.upperCase(
					"Report"));
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(),e);
			// No report folder yet: create it under the newly computed id
			strReportObjectFolderId = strFolderId;
			this.mmFolder.insertWrapper(userName, StringUtils.upperCase(
					"Report"), 
					strReportObjectFolderId, 
					StringUtils.upperCase(
							"Report"), 
					StringUtils.upperCase(
							"Report"), 
							"MRO Reports",
					StringUtils.upperCase("$Reportgraph"), 
					null, null, null);
		}
		// Each returned row is a map whose "OBJECT_ID" entry names an object to link into the
		// report folder; an empty list inserts nothing.
		listObjectId = this.moveDao.selectObjectId(StringUtils.upperCase(
				"Sfor") + "_" + "%",  
				StringUtils.upperCase(
						"Report"), 
						strReportObjectFolderId);
		Iterator li1 = listObjectId.listIterator();
		while (li1.hasNext()) {
			mapObjectId = (Map)li1.next();
			strObjectId = (String)mapObjectId.get("OBJECT_ID");
			this.moveDao.insertMmObjectFolder(strReportObjectFolderId, 
					strObjectId);
		}
	}
	public void moveUdv() {
		Number intFolderId = null;
		Number intMaxFolderId = null;
		String strFolderId = "";
		String strUdvFolderOrganizationFolderId = "";
		List listUdvId = null;
		Map mapUdvId = null;
		String strUdvId = "";
		
		// Same numbering as moveReport, but the maximum comes from the UDV folder organization, so
		// a maximum of 3 gives "SFOR_4".
		intMaxFolderId = this.moveDao.selectMaximumFolderIdFromUdvFolderOrganization(
				StringUtils.upperCase(
						"Sfor") + "_" + "%");
		if (intMaxFolderId == null) {
			intFolderId = NumberUtils.INTEGER_ONE;
		} else {
			intFolderId = new Integer(intMaxFolderId.intValue() +1);
		}
		strFolderId = StringUtils.upperCase("Sfor") 
				+ "_" + intFolderId;

		try {
			// The folder is looked up by the fixed name "SFOR_UDVS", the same name the creation
			// below registers, so a later run finds it instead of creating another.
			strUdvFolderOrganizationFolderId = this.moveDao.selectFolderIdFromUdvFolderOrganization(
					StringUtils.upperCase("Sfor") 
					+ "_" + StringUtils.upperCase("Udvs"));
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(),e);
			// No UDV folder yet: create it under the newly computed id
			strUdvFolderOrganizationFolderId = strFolderId;
			this.moveDao.insertUdvFolderOrganization(strUdvFolderOrganizationFolderId, 
					"Group", 
					StringUtils.upperCase("Sfor") 
					+ "_" + StringUtils.upperCase("Udvs"),
					"MRO UDVs", "$" 
					+ StringUtils.upperCase("Udv"));
		}
		// Rows carry the id under "UDV_ID"; each one is linked to the folder found or created
		// above.
		listUdvId = this.moveDao.selectUdvId(StringUtils.upperCase(
				"Sfor") + "_" + "%", 
				strUdvFolderOrganizationFolderId);
		Iterator li1 = listUdvId.listIterator();
		while (li1.hasNext()) {
			mapUdvId = (Map)li1.next();
			strUdvId = (String)mapUdvId.get("UDV_ID");
			this.moveDao.insertUdvFolder(strUdvId, strUdvFolderOrganizationFolderId);
		}
	}	
	public void setMoveDao(IMoveDao moveDao) {
		this.moveDao = moveDao;
	}
	public void setMmFolder(IMultiMediaObject mmFolder) {
		this.mmFolder = mmFolder;
	}	
}
