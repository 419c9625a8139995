package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.solumina.sffnd.dao.IUserWorkCenterDao;
import com.alvotor.solumina.sfsqa.application.IUserSupplier;
import com.alvotor.solumina.sfsqa.dao.IItemOwnerDao;
import com.alvotor.solumina.sfsqa.dao.IUserSupplierDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.springframework.dao.DuplicateKeyException;

public class UserSupplierImpl implements IUserSupplier {

	/**< summary> USER_SUPPLIER table. </summary>**/
	IUserSupplierDao userSupplierDao = null;
	private IItemOwnerDao itemOwnerDao = null;
	private IUserWorkCenterDao userWorkCenterDao = null;
    
	/**
	 * This overload inserts the rows with null in every user defined field.
	 */
	public void insertUserSupplier(String userId, String supplierIdList) {
		// insert without any user defined field values
		insertUserSupplier(userId, supplierIdList,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null,
				null, null, null, null, null,
				null, null, null, null, null,
				null, null, null,
				null, null);
	}


	@Override
	public void insertUserSupplier(String userId, String supplierIdList,
			String ucfUserSupplierVch1,
			String ucfUserSupplierVch2,
			String ucfUserSupplierVch3,
			String ucfUserSupplierVch4,
			String ucfUserSupplierVch5,
			String ucfUserSupplierVch6,
			String ucfUserSupplierVch7,
			String ucfUserSupplierVch8,
			String ucfUserSupplierVch9,
			String ucfUserSupplierVch10,
			String ucfUserSupplierVch11,
			String ucfUserSupplierVch12,
			String ucfUserSupplierVch13,
			String ucfUserSupplierVch14,
			String ucfUserSupplierVch15,
			Number ucfUserSupplierNumber1,
			Number ucfUserSupplierNumber2,
			Number ucfUserSupplierNumber3,
			Number ucfUserSupplierNumber4,
			Number ucfUserSupplierNumber5,
			Date ucfUserSupplierDate1,
			Date ucfUserSupplierDate2,
			Date ucfUserSupplierDate3,
			Date ucfUserSupplierDate4,
			Date ucfUserSupplierDate5,
			String ucfUserSupplierFlag1,
			String ucfUserSupplierFlag2,
			String ucfUserSupplierFlag3,
			String ucfUserSupplierFlag4,
			String ucfUserSupplierFlag5,
			String ucfUserSupplierVch255_1,
			String ucfUserSupplierVch255_2,
			String ucfUserSupplierVch255_3,
			String ucfUserSupplierVch4000_1,
			String ucfUserSupplierVch4000_2) {
		// supplierIdList is separated by semicolons. StringTokenizer skips empty tokens, so "A;;B"
		// inserts two rows and "" inserts none. A null list throws a NullPointerException here.
		StringTokenizer tok = new StringTokenizer(supplierIdList,";");
		String supplierId = null;
		while(tok.hasMoreElements()) {
			// Each supplier id gets its own USER_SUPPLIER row carrying the same user defined
			// values.
			supplierId = (String)tok.nextElement();
			//Insert new record in USER_SUPPLIER table for each supplier id in the list
		    userSupplierDao.insertUserSupplier(userId,supplierId, ucfUserSupplierVch1, ucfUserSupplierVch2, ucfUserSupplierVch3,ucfUserSupplierVch4
	    		, ucfUserSupplierVch5, ucfUserSupplierVch6, ucfUserSupplierVch7,ucfUserSupplierVch8,
	    		ucfUserSupplierVch9,ucfUserSupplierVch10, ucfUserSupplierVch11, ucfUserSupplierVch12, ucfUserSupplierVch13, ucfUserSupplierVch14,
	    		ucfUserSupplierVch15, ucfUserSupplierNumber1, ucfUserSupplierNumber2, ucfUserSupplierNumber3, ucfUserSupplierNumber4,
	    		ucfUserSupplierNumber5, ucfUserSupplierDate1, ucfUserSupplierDate2, ucfUserSupplierDate3, ucfUserSupplierDate4, 
	    		ucfUserSupplierDate5, ucfUserSupplierFlag1, ucfUserSupplierFlag2, ucfUserSupplierFlag3, ucfUserSupplierFlag4,
	    		ucfUserSupplierFlag5, ucfUserSupplierVch255_1, ucfUserSupplierVch255_2, ucfUserSupplierVch255_3, ucfUserSupplierVch4000_1,
	    		ucfUserSupplierVch4000_2);

		}
	}
	
	/**
	 * Deletes the USER_SUPPLIER and user work center rows of the given user for the
	 * location of the given supplier code.
	 */
	@Override
	public void deleteUserSupplier(String viUserid, String viSupplierCode) {
		// The supplier code is resolved to its location id, which keys both deletes that follow.
		String viSupplierId = itemOwnerDao.selectLocationId(viSupplierCode);
		userSupplierDao.deleteUserSupplier(viUserid,viSupplierId);
		userWorkCenterDao.deleteUserWorkCenter(viUserid, viSupplierId, "N/A", "N/A");
	}

	/**
	 * Adds a user work center record for every user having a USER_SUPPLIER record
	 * for the location, then deletes the USER_SUPPLIER records of the location.
	 */
	@SuppressWarnings("rawtypes")
	public void processUserSupplierAndUserWorkCenter(String locationId) {
		// ***********************Check UserWorkCenter table to enforce data integrity***********************
		//insert a new record into user_workcenter table for every user-supplier record that refers to the location
		List<Map<String,Object>> usersDetails = new ArrayList<Map<String,Object>>();
		// The users are read before their USER_SUPPLIER rows for the location are deleted below.
		// After the delete, this list could no longer be built.
		usersDetails = userSupplierDao.getAllUsersHaveLocation(locationId);
		for(Map user:usersDetails) {
			String userId = (String)user.get("USERID");
			try {
				// A duplicate key means the user already has a work center row for this location.
				// It is ignored so the remaining users are still processed.
				userWorkCenterDao.insertUserWorkCenter(userId, locationId, null, null);
			} catch(DuplicateKeyException e) {
				//u_wrk record exists for this user and supplier. no need to insert again
			}
		}
		//***********************Delete the concerned record from table***********************
		userSupplierDao.deleteUserSupplierForLocation(locationId);
	}
	
	/************|| Dao method || *************************/
	public void setUserSupplierDao(IUserSupplierDao userSupplierDao) {
		this.userSupplierDao = userSupplierDao;		
	}
	
	/************|| Dao method || *************************/
	public void setItemOwnerDao(IItemOwnerDao itemOwnerDao) {
		this.itemOwnerDao = itemOwnerDao;
	}
	
	/************|| Dao method || *************************/
	public void setUserWorkCenterDao(IUserWorkCenterDao userWorkCenterDao) {
		this.userWorkCenterDao = userWorkCenterDao;
	}
	
    
}
