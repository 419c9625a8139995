/*
 * Closes and reopens the liens of an inspection order, along with the work order holds inherited
 * from them. Closing reads the inherited holds and closes each one through IHold, then closes the
 * matching lien rows through the lien DAO. Reopening reads the order's serial and lot flags to
 * choose which liens to reopen. It then hands the reopened liens to
 * reopenInheritedInspOrderLienAndHolds, which rebuilds the inherited lien and holds one lien at a
 * time through ILien. All collaborators are injected through the setters and are used without
 * further setup.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderLien;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderLienDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.ILien;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class InspectionOrderLienImpl implements IInspectionOrderLien {

	//==========================================
	// Properties
	//==========================================
	
	private IInspectionOrderLienDao inspectionOrderLienDao = null;
	private IInspectionOrderDao inspectionOrderDao = null;
	private IInspectionOrderUnitDao inspectionOrderUnitDao = null;
	
	/**
	 * Instance of IHold class
	 */
	@Reference
	private IHold hold = null;

	/**
	 * Instance of ILien class
	 */
	private ILien lien = null;
	
		
	//==========================================
	// IInspectionOrderLien Impl
	//==========================================
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderLien#closeInspectionOrderLien(java.lang.String)
	 */
	@Override
	public void closeInspectionOrderLien(String inspectionOrderId) {
		
		// Each row is a map holding the inherited hold's HOLD_ID and the ORDER_ID of the work
		// order it sits on.
		List inheritedInspOrderLienHoldsList = inspectionOrderLienDao.selectInheritedInspOrderLienHolds(inspectionOrderId);
		
		for (Iterator inheritedInspOrderLienHoldsIterator = inheritedInspOrderLienHoldsList.iterator(); inheritedInspOrderLienHoldsIterator.hasNext();) {
			Map inheritedInspOrderLienHoldsMap = (Map) inheritedInspOrderLienHoldsIterator.next();
			
			String holdId = (String) inheritedInspOrderLienHoldsMap.get("HOLD_ID");
			String oderId = (String) inheritedInspOrderLienHoldsMap.get("ORDER_ID");
			
			// Each hold is closed against its own work order; the null second argument carries no
			// extra hold context.
			hold.closeHold(oderId, null, holdId, "Close Lien Hold as Inspection Order is closed");			
		}
		
		// Holds are read and closed first, then the inherited liens with null serial and lot for
		// every unit, and finally the inspection order's own liens.
		inspectionOrderLienDao.closeInheritedInspOrderLiens(inspectionOrderId, null, null);
		
		inspectionOrderLienDao.closeInspectionOrderLiens(inspectionOrderId);
		
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderLien#closeInspectionOrderLien(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void closeInspectionOrderLien(String inspectionOrderId, String serialNoList, String lotNo) {
		
		// Same flow as the single-argument overload, but only for the given serials or lot and
		// only for holds of the inherited-lien type.
		List selectInheritedInspOrderLienHoldsList = inspectionOrderLienDao.selectInheritedInspOrderLienHolds(inspectionOrderId, serialNoList, lotNo, "INSP ORDER INHERITED LIEN");
		
		for (Iterator selectInheritedInspOrderLienHoldsIterator = selectInheritedInspOrderLienHoldsList.iterator(); selectInheritedInspOrderLienHoldsIterator.hasNext();) {
			Map selectInheritedInspOrderLienHoldsMap = (Map) selectInheritedInspOrderLienHoldsIterator.next();
			
			String holdId = (String) selectInheritedInspOrderLienHoldsMap.get("HOLD_ID");
			String orderId = (String) selectInheritedInspOrderLienHoldsMap.get("ORDER_ID");
			
			hold.closeHold(orderId, null, holdId, "Close Lien Hold as Serial/Lot is obsolete");
			
		}
		
		inspectionOrderLienDao.closeInheritedInspOrderLiens(inspectionOrderId, serialNoList, lotNo);			
		// The matching inspection order liens get status CLOSED, rather than every lien of the
		// order being closed.
		inspectionOrderLienDao.updateInspectionOrderLienStatus(inspectionOrderId, serialNoList, lotNo, "CLOSED");

	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderLien#reopenInspectionOrderLien(java.lang.String)
	 */
	@Override
	public void reopenInspectionOrderLien(String inspectionOrderId) {
		
		Map inspectionOrderInfo = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		
		String serialFlag = (String)inspectionOrderInfo.get("SERIAL_FLAG");
		String lotFlag = (String)inspectionOrderInfo.get("LOT_FLAG");
		
		List lienList = new ArrayList();
		
		
		// Serial control is checked first, so an order flagged both serial and lot takes the
		// serial path. If neither flag is Y, lienList stays empty and nothing is recreated.
		if (StringUtils.equals(serialFlag, "Y")) {
			Map unitInformation = inspectionOrderUnitDao.selectInspectionOrderAvailableUnits(inspectionOrderId, null);
			String activeSerialNos = (String)unitInformation.get("SERIAL_NO");
			
			// Turns the semicolon-separated SERIAL_NO value into a quoted list with inner quotes
			// doubled. For example, A1;B'2 becomes 'A1','B''2'. A null value becomes the text
			// 'null', because the replace calls pass null through.
			activeSerialNos = "'" + StringUtils.replace(StringUtils.replace(activeSerialNos, "'", "''"), ";", "','") + "'";
			
			// Only liens for serials that are still available are reopened, and only the open
			// liens are passed on.
			inspectionOrderLienDao.reopenInspectionOrderLiens(inspectionOrderId, activeSerialNos);
			lienList = inspectionOrderLienDao.selectOpenInspectionOrderLiens(inspectionOrderId);
		}
		else if (StringUtils.equals(lotFlag, "Y")) {
			// Lot-controlled orders reopen their liens without any unit filter, and every lien of
			// the order is passed on.
			inspectionOrderLienDao.reopenInspectionOrderLiens(inspectionOrderId);
			lienList = inspectionOrderLienDao.selectInspectionOrderLiens(inspectionOrderId);
		}
		
		reopenInheritedInspOrderLienAndHolds(lienList);
		
	}
	
	/**
	 * Recreates the inherited lien and order holds for each given inspection order lien.
	 * @param lienList
	 */
	@Override
	public void reopenInheritedInspOrderLienAndHolds(List lienList) {
		
		for (Iterator inspectionLienIterator = lienList.iterator(); inspectionLienIterator.hasNext();) {
			
			Map inspLienMap = (Map) inspectionLienIterator.next();
			
			String inspLienId = (String)inspLienMap.get("LIEN_ID");
			String serialNo = (String)inspLienMap.get("SERIAL_NO");
			String lotNo = (String)inspLienMap.get("LOT_NO");
			String partNo = (String)inspLienMap.get("PART_NO");
			String inspOrderId = (String)inspLienMap.get("INSP_ORDER_ID");			
			
			// Resolves the lien's unit to the SERIAL_ID, LOT_ID and ITEM_ID identifiers that ILien
			// expects, instead of the serial, lot and part numbers.
			Map unitDetail = inspectionOrderLienDao.selectUnitInformationFromLien(inspLienId);
			
			String serialId = (String)unitDetail.get("SERIAL_ID");
			String lotId = (String)unitDetail.get("LOT_ID");
			String itemId = (String)unitDetail.get("ITEM_ID");
			
			// A one-element list is built for each lien so that each ILien call covers exactly one
			// lien. The inspection order id is stored under the ORDER_ID key.
			List singleLienList = new ArrayList();
			Map lienMap = new HashMap();
			lienMap.put("LIEN_ID", inspLienId);
			lienMap.put("ORDER_ID", inspOrderId);
			singleLienList.add(lienMap);
			
				lien.createInheritedInspOrderLienAndOrderHolds(null, itemId, null, null,
						  null, null, serialId, lotId,
						  null, singleLienList, null);
		}
		
	}
	
	
	//==========================================
	// Setter methods
	//==========================================
		
	public void setInspectionOrderLienDao(IInspectionOrderLienDao inspectionOrderLienDao) {
		// These setters must run before any service method does, because each method calls through
		// these fields directly.
		this.inspectionOrderLienDao = inspectionOrderLienDao;
	}
	
	public void setInspectionOrderDao(IInspectionOrderDao inspectionOrderDao) {
		this.inspectionOrderDao = inspectionOrderDao;
	}
	
	public void setInspectionOrderUnitDao(IInspectionOrderUnitDao inspectionOrderUnitDao) {
		this.inspectionOrderUnitDao = inspectionOrderUnitDao;
	}
	
	public void setLien(ILien lien) {
		this.lien = lien;
	}
	
	public void setHold(IHold hold) {
		this.hold = hold;
	}
	
	
}
