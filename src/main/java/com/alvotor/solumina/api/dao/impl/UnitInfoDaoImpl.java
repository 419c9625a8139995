/*
 * Looks up units identified by part, serial and lot numbers. It returns the matching units, their
 * work and inspection order details, location, holds, status, late orders, BOM item,
 * sub-assemblies and depth, and it also offers paged text searches and exact scan lookups. Most
 * methods set named parameters such as PART_NO, SERIAL_NO and LOT_NO, or SERIAL_ID and LOT_ID, run
 * a named query through the shared DAO, and then return the list, take its first row, or reduce it
 * to whether any row exists. Nothing is kept between calls.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.solumina.api.dao.IUnitInfoDao;
import com.alvotor.solumina.api.model.UnitAsWorkedBomModel;
import com.alvotor.solumina.api.model.UnitInfoModel;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.NamedQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfwid.domain.AsWorkedBom;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class UnitInfoDaoImpl implements IUnitInfoDao {

	@Autowired
	@Qualifier("hibernateDAO")
	private DAO dao;
	
	@Override
	public List<UnitInfoModel> selectUnits(String partNo, String serialNo, String lotNo) {
		// Empty strings are turned into null before binding, so "" and null give the same query.
		// The other methods in this class bind empty strings unchanged.
		partNo = StringUtils.defaultIfEmpty(partNo, null);
		serialNo = StringUtils.defaultIfEmpty(serialNo, null);
		lotNo = StringUtils.defaultIfEmpty(lotNo, null);
		
		NamedQuery query = new NamedQuery("UnitInfo.selectUnits");
		query.setParameterNames(new String[]{"PART_NO", "SERIAL_NO", "LOT_NO"});
		query.setParameterValues(new Object[]{partNo, serialNo, lotNo});
		// Passing UnitInfoModel.class makes the DAO map each row onto that model.
		return dao.findByNamedQuery(query, UnitInfoModel.class);
	}

	@Override
	public Map<String, Object> selectWrokOrderDetail(String partNo, String serialNo, String lotNo) {
		NamedQuery query = new NamedQuery("UnitInfo.selectWrokOrderDetail");
		query.setParameterNames(new String[]{"PART_NO", "SERIAL_NO", "LOT_NO"});
		query.setParameterValues(new Object[]{partNo, serialNo, lotNo});
		List<Map<String, Object>> orders = dao.findByNamedQuery(query, true);
		// Only the first order row is returned, and null when the query finds none.
		return orders.size() >= 1 ? orders.get(0) : null;
	}
	
	@Override
	public Map<String, Object> selectInspectionOrderDetail(String partNo, String serialNo, String lotNo) {
		NamedQuery query = new NamedQuery("UnitInfo.selectInspectionOrderDetail");
		query.setParameterNames(new String[]{"PART_NO", "SERIAL_NO", "LOT_NO"});
		query.setParameterValues(new Object[]{partNo, serialNo, lotNo});
		List<Map<String, Object>> orders = dao.findByNamedQuery(query, true);
		// The same first-row-or-null rule applies to inspection orders.
		return orders.size() >= 1 ? orders.get(0) : null;
	}

	@Override
	public String selectUnitLocation(String partNo, String serialNo, String lotNo) {
		NamedQuery query = new NamedQuery("UnitInfo.selectUnitLocation");
		query.setParameterNames(new String[]{"PART_NO", "SERIAL_NO", "LOT_NO"});
		query.setParameterValues(new Object[]{partNo, serialNo, lotNo});
		// With the false flag the rows come back as plain values. The first value is taken as the
		// location, or null when there is none.
		List<String> orders = dao.findByNamedQuery(query, false);
		return orders.size() >= 1 ? orders.get(0) : null;
	}

	@Override
	public boolean selectMfgHoldsExist(String serialId, String lotId) {
		NamedQuery query = new NamedQuery("UnitInfo.selectMfgHolds");
		query.setParameterNames(new String[]{"SERIAL_ID", "LOT_ID"});
		query.setParameterValues(new Object[]{serialId, lotId});
		List<String> holds = dao.findByNamedQuery(query, false);
		// Only existence matters here: one or more holds gives true, and an empty list gives
		// false.
		return holds.size() > 0;
	}

	@Override
	public boolean selectInspHoldsExist(String partNo, String serialNo,
			String lotNo) {
		NamedQuery query = new NamedQuery("UnitInfo.selectInspHolds");
		query.setParameterNames(new String[]{"PART_NO", "SERIAL_NO", "LOT_NO"});
		query.setParameterValues(new Object[]{partNo, serialNo, lotNo});
		List<String> holds = dao.findByNamedQuery(query, false);
		// The inspection hold check keys on part, serial and lot numbers instead of serial and lot
		// ids.
		return holds.size() > 0;
	}
	
	@Override
	public List<String> selectUnitStatus(String serialId, String lotId) {
		NamedQuery query = new NamedQuery("UnitInfo.selectUnitStatus");
		query.setParameterNames(new String[]{"SERIAL_ID", "LOT_ID"});
		query.setParameterValues(new Object[]{serialId, lotId});
		return dao.findByNamedQuery(query, false);
	}
	
	@Override
	public List<String> selectInspUnitStatus(String partNo, String serialNo, String lotNo) {
		NamedQuery query = new NamedQuery("UnitInfo.selectInspUnitStatus");
		query.setParameterNames(new String[]{"PART_NO", "SERIAL_NO", "LOT_NO"});
		query.setParameterValues(new Object[]{partNo, serialNo, lotNo});
		return dao.findByNamedQuery(query, false);
	}
	
	@Override
	public boolean selectLateMfgOrderExists(String serialId, String lotId) {
		NamedQuery query = new NamedQuery("UnitInfo.selectLateMfgOrderExists");
		query.setParameterNames(new String[]{"SERIAL_ID", "LOT_ID"});
		query.setParameterValues(new Object[]{serialId, lotId});
		List<String> orders = dao.findByNamedQuery(query, false);
		// This is the same existence test as the hold checks, applied to late manufacturing
		// orders.
		return orders.size() > 0;
	}
	
	@Override
	public boolean selectLateInspOrderExists(String partNo, String serialNo,
			String lotNo) {
		NamedQuery query = new NamedQuery("UnitInfo.selectLateInspOrderExists");
		query.setParameterNames(new String[]{"PART_NO", "SERIAL_NO", "LOT_NO"});
		query.setParameterValues(new Object[]{partNo, serialNo, lotNo});
		List<String> orders = dao.findByNamedQuery(query, false);
		// Late inspection orders are keyed by part, serial and lot numbers, like the other
		// inspection queries.
		return orders.size() > 0;
	}

	@Override
	public String selectItemIdFromBom(String partNo, String serialNo, String lotNo) {
		ObjectQuery q = new ObjectQuery(AsWorkedBom.class);
		q.add(q.eq("partNo", partNo));
		q.add(q.eq("serialNo", serialNo));
		q.add(q.eq("lotNo", lotNo));
		
		AsWorkedBom bom = (AsWorkedBom) dao.select(q).stream()
		.findFirst().orElse(null);
		
		// Returns the assigned item id of the first matching BOM row, or null when no row matches.
		return bom != null ? bom.getAssignedItemId() : null;
	}

	@Override
	public List<Map<String, String>> selectUnitsFromLocationDepartmentCenter(
			String userId, int index, int limit) {
		NamedQuery query = new NamedQuery("UnitInfo.selectUnitFromLocationDepartmentCenter");
		query.setParameterNames(new String[]{"USERID"});
		query.setParameterValues(new Object[]{userId});
		// The page index is turned into a row offset. Index 2 with limit 25 skips 50 rows and
		// returns at most 25, so pages count from zero.
		query.setFirstResult(index*limit);
		query.setMaxResults(limit);
		
		return dao.findByNamedQuery(query, true);
	}
	
	@Override
	public List<UnitInfoModel> searchPartNo(String term, int index, int limit) {
		// The term is wrapped in % on both sides, so "AB" binds "%AB%". index and limit are passed
		// to the DAO for paging.
		return dao.findByNamedQuery("UnitInfo.searchUnitsPartNo", new Object[]{"%"+term+"%"}, UnitInfoModel.class, index, limit);
	}

	@Override
	public List<UnitInfoModel> searchSerialNo(String term, int index, int limit) {
		return dao.findByNamedQuery("UnitInfo.searchUnitsSerialNo", new Object[]{"%"+term+"%"}, UnitInfoModel.class, index, limit);
	}
	
	@Override
	public List<UnitInfoModel> searchAllUnits(String term, int index, int limit) {
		// The same wrapped term is bound three times, once for each field the query searches.
		return dao.findByNamedQuery("UnitInfo.searchAllUnits", new Object[]{"%"+term+"%", "%"+term+"%", "%"+term+"%"}, UnitInfoModel.class, index, limit);
	}
	
	@Override
	public List<UnitInfoModel> searchLotNo(String term, int index, int limit) {
		return dao.findByNamedQuery("UnitInfo.searchUnitsLotNo", new Object[]{"%"+term+"%"}, UnitInfoModel.class, index, limit);
	}
	
	@Override
	public List<UnitInfoModel> scanPartNo(String scanTerm) {
		NamedQuery query = new NamedQuery("UnitInfo.scanUnitsPartNo");
		query.setParameterNames(new String[]{"PART_NO"});
		// Scans bind the raw term with no % added, unlike the searches above, so the value is
		// compared as given.
		query.setParameterValues(new String[]{scanTerm});
		return dao.findByNamedQuery(query, UnitInfoModel.class);
	}

	@Override
	public List<UnitInfoModel> scanSerialNo(String scanTerm) {
		NamedQuery query = new NamedQuery("UnitInfo.scanUnitsSerialNo");
		query.setParameterNames(new String[]{"SERIAL_NO"});
		query.setParameterValues(new String[]{scanTerm});
		return dao.findByNamedQuery(query, UnitInfoModel.class);
	}

	@Override
	public List<UnitInfoModel> scanLotNo(String scanTerm) {
		NamedQuery query = new NamedQuery("UnitInfo.scanUnitsLotNo");
		query.setParameterNames(new String[]{"LOT_NO"});
		query.setParameterValues(new String[]{scanTerm});
		return dao.findByNamedQuery(query, UnitInfoModel.class);
	}

	@Override
	public List<UnitAsWorkedBomModel> getSubAssembly(String partNo, String serialNo, String lotNo) {
		NamedQuery query = new NamedQuery("UnitInfo.getSubAssembly");
		query.setParameterNames(new String[]{"PART_NO", "SERIAL_NO", "LOT_NO"});
		query.setParameterValues(new String[]{partNo, serialNo, lotNo});
		// Each row is mapped onto UnitAsWorkedBomModel.
		return dao.findByNamedQuery(query, UnitAsWorkedBomModel.class);
	}

	@Override
	public List<Object> getUnitDepth(String partNo, String serialNo, String lotNo) {
		NamedQuery query = new NamedQuery("UnitInfo.getUnitDepth");
		query.setParameterNames(new String[]{"PART_NO", "SERIAL_NO", "LOT_NO"});
		query.setParameterValues(new String[]{partNo, serialNo, lotNo});
		// The false flag returns raw values with no mapping, typed here only as Object.
		return dao.findByNamedQuery(query, false);
	}
	
	@Override
	public List<Map<String, String>> getUnitAndHoldStatus(String partNo, String serialNo, String lotNo) {
		NamedQuery query = new NamedQuery("UnitInfo.getUnitAndHoldStatus");
		query.setParameterNames(new String[]{"PART_NO", "SERIAL_NO", "LOT_NO"});
		query.setParameterValues(new String[]{partNo, serialNo, lotNo});
		// The true flag returns rows as maps, typed here as Map<String, String>.
		return dao.findByNamedQuery(query, true);
	}

}
