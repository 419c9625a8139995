package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfpl.application.IBomToBomCompare;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IBomToBomCompareDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Compares the components of a source bom with those of the current user's target boms.
 */
public class BomToBomCompareImpl implements IBomToBomCompare {

	private IBomToBomCompareDao bomToBomCompareDao = null;

	private IMessage message = null;

	private IValidator validator = null;
	private IParse parse = null;
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	@Reference
	private IEvent event = null;

	private IBomDao bomDao = null;
	/**
	 * Maps each user to the connection for which that user's old-connection target boms were
	 * already purged. It holds one entry per user, and the latest connection overwrites the
	 * earlier one.
	 */
	Map<String, String> deletedBomUsersWithCurrentConnection = new HashMap<>();

	/**
	 * MethodName: insertTargetBoms
	 *
	 * @param bomIds
	 *            MethodDesc: This method is responsible to insert target boms.
	 */
	public void insertTargetBoms(String bomIds) {

		String userId = ContextUtil.getUsername();
		String connectionId = SoluminaContextHolder.getUserContext().getConnectionId();

		// Entries are inserted in order. The first entry that fails validation stops the loop, and
		// the entries after it are not processed.
		String[] bomInfoArray = parse.parse(bomIds, ";", false);

		for (int i = 0; i < bomInfoArray.length; i++) {

			insertTargetBom(bomInfoArray[i], userId, connectionId);
		}
	}

	/**
	 * MethodName: insertTargetBom This method is responsible to insert target
	 * bom.
	 *
	 * @param bomId
	 * @param userId
	 * @param connectionId
	 */
	public void insertTargetBom(String bomId, String userId, String connectionId) {

		// Validation runs before the sequence is drawn, so a rejected bom consumes no target id.
		validateBom(bomId, userId);
		String targetBomId = soluminaSequence.nextStringValue();
		bomToBomCompareDao.insertTargetBom(targetBomId, bomId, userId, connectionId);
	}

	/**
	 * MethodName: validateBom MethodDesc: This method is responsible for
	 * checking bom validation
	 *
	 * @param bomId
	 * @param userId
	 */
	protected void validateBom(String bomId, String userId) {

		validateMandatoryFields(bomId, userId);
		// A bom may appear only once in a user's target list, whatever connection added it.
		raiseErrorIfBomExistsAsTargetBom(bomId, userId);
	}

	/**
	 * MethodName: validateMandatoryFields MethodDesc: This method is
	 * responsible for checking mandatory field validation
	 *
	 * @param bomId
	 * @param userId
	 */
	protected void validateMandatoryFields(String bomId, String userId) {

		validator.checkMandatoryField("Bom Id", bomId, "MANDATORY_FIELD");
		validator.checkMandatoryField("User Id", userId, "MANDATORY_FIELD");
	}

	/**
	 * MethodName: raiseErrorIfBomExistsAsTargetBom MethodDesc: This method is
	 * responsible for raising error for existing bom as a target bom
	 *
	 * @param bomId
	 * @param userId
	 */
	protected void raiseErrorIfBomExistsAsTargetBom(String bomId, String userId) {

		boolean isCurrentBomExistAsTargetBom = bomToBomCompareDao.isCurrentBomExistAsCurrentUsersTargetBom(bomId, userId);

		if (isCurrentBomExistAsTargetBom) {
			// gather the information to display Bom No in the error message
			Map<String,Object> bomInfo = bomDao.selectBomInfo(bomId);
			String partNo = (String)bomInfo.get("PART_NO");
			String partChg = (String)bomInfo.get("PART_CHG");
			String bomType = (String)bomInfo.get("BOM_TYPE");
			if (isCurrentBomExistAsTargetBom) {
				message.raiseError("MFI_6E8F019C75F748D4863AE0270C07EAA9", userId, partNo, partChg, bomType);
			}
		}
	}

	/**
	 * MethodName: deleteTargetBom MethodDesc: This method is responsible for
	 * delete target bom
	 *
	 * @param targetBomId
	 * @return
	 */
	public int deleteTargetBom(String targetBomId) {

		event.refreshDataPages();
		return bomToBomCompareDao.deleteTargetBom(targetBomId);
	}

	/**
	 * MethodName: selectTargetBoms
	 *
	 * @param whereClause
	 *            MethodDesc: This method is responsible for select target boms.
	 */
	public List<Map<String, Object>> selectTargetBoms(String whereClause) {

		String userId = ContextUtil.getUsername();

		String currentConnectionId = SoluminaContextHolder.getUserContext().getConnectionId();
		String allTargetBomIds = "";

		// Old-connection rows are purged at most once per user per connection. For example, a user
		// who reconnects with connection B after A has A's rows removed on the first select under
		// B, and later selects under B skip the purge.
		if (deletedBomUsersWithCurrentConnection.isEmpty() || !SoluminaUtils.stringEquals(deletedBomUsersWithCurrentConnection.get(userId), currentConnectionId)) {
			deleteUserWiseOldConnectionForTargetBoms(userId, currentConnectionId);
		}
		List<Map<String, Object>> targetList = bomToBomCompareDao.selectTargetBoms(userId, whereClause);

		for (Map<String, Object> map : targetList) {
			String currentBomId = (String) map.get("BOM_ID_GRID");
			// Builds a comma-joined id list, e.g. rows 10, 11 and 12 give "10,11,12". This value
			// is stamped on every row so the caller can pass the whole set to
			// compareBomComponents.
			allTargetBomIds = StringUtils.isEmpty(allTargetBomIds) ? currentBomId : allTargetBomIds + "," + currentBomId;
		}

		for (Map<String, Object> map : targetList) {
			map.put("ALL_TARGET_BOM_IDS", allTargetBomIds);
		}

		// An empty result becomes one all-null placeholder row, so the caller always receives at
		// least one row carrying the expected keys.
		if (targetList.size() == 0) {
			Map<String, Object> map = new HashMap<>();
			map.put("TARGET_BOM_ID", null);
			map.put("BOM_NO", null);
			map.put("BOM_TYPE", null);
			map.put("BOM_SUBTYPE", null);
			map.put("PART_NO", null);
			map.put("PART_CHG", null);
			map.put("MFG_BOM_CHG", null);
			map.put("MBOM_REV_DATE", null);
			map.put("SECURITY_GROUP", null);
			map.put("ALL_TARGET_BOM_IDS", null);

			targetList.add(map);
		}

		return targetList;
	}

	public void deleteUserWiseOldConnectionForTargetBoms(String userId, String currentConnectionId) {

		List<Map<String, Object>> oldTargetBoms = bomToBomCompareDao.selectUserWiseTargetBomsWithOldConnection(userId, currentConnectionId);
		// The delete is issued only when old rows exist. The connection is recorded either way, so
		// it is not checked again.
		if (oldTargetBoms.size() > 0) {
			bomToBomCompareDao.deleteUserWiseTargetBomsWithOldConnection(userId, currentConnectionId);
		}

		deletedBomUsersWithCurrentConnection.put(userId, currentConnectionId);
	}

	/**
	 * MethodName: compareBomComponents MethodDesc: This method is responsible
	 * for compare target bom with source bom.
	 *
	 * @param bomId
	 * @param allTargetBomIds
	 * @param whereClause
	 * @return
	 */
	public List<Map<String, Object>> compareBomComponents(String bomId, String allTargetBomIds, String whereClause) {

		List<Map<String, Object>> returnList = new ArrayList<>();
		String userId = ContextUtil.getUsername();
		if (StringUtils.isNotEmpty(allTargetBomIds)) {
			// Ids are upper-cased and re-joined before the query. An empty id list skips the query
			// and yields the placeholder row.
			List<String> allTargetBomIdsList = parse.parseFcn(StringUtils.upperCase(allTargetBomIds), ",");
			String allTargetBomIdsForQuery = SoluminaUtils.listToString(allTargetBomIdsList, false, ",");
			returnList = bomToBomCompareDao.compareBomComponentWise(bomId, userId, allTargetBomIdsForQuery, whereClause);
		}
		// Same placeholder rule as selectTargetBoms: one all-null row instead of an empty list.
		if (returnList.size() == 0) {

			Map<String, Object> returnMap = new HashMap<>();
			returnMap.put("PART_NO", null);
			returnMap.put("PART_CHG", null);
			returnMap.put("TARGET_BOM_NO", null);
			returnMap.put("TARGET_BOM_ID", null);
			returnMap.put("TARGET_BOM_NO_DISP", null);
			returnMap.put("TARGET_BOM_TYPE", null);
			returnMap.put("TARGET_QTY", null);
			returnMap.put("SOURCE_BOM_NO", null);
			returnMap.put("SOURCE_BOM_ID", null);
			returnMap.put("SOURCE_BOM_NO_DISP", null);
			returnMap.put("SOURCE_BOM_TYPE", null);
			returnMap.put("SOURCE_QTY", null);
			returnMap.put("DELTA", null);
			returnMap.put("DELTA_DISP", null);
			returnMap.put("STATUS", null);
			returnMap.put("ICON", null);
			returnMap.put("SECURITY_GROUP", null);

			returnList.add(returnMap);
		}
		return returnList;
	}

	/**
	 * MethodName: compareBomLineWiseComponents MethodDesc: This method is
	 * responsible for compare target bom lines with source bom lines.
	 *
	 * @param sourceBomId
	 * @param targetBomId
	 * @param itemId
	 * @param whereClause
	 * @return
	 */
	public List<Map<String, Object>> compareBomLineWiseComponents(String sourceBomId, String targetBomId, String itemId, String whereClause) {

		List<Map<String, Object>> returnList = bomToBomCompareDao.compareBomLineComponentsWise(sourceBomId, targetBomId, itemId, whereClause);

		// With no matching lines, one all-null placeholder row is returned in place of an empty
		// list.
		if (returnList.size() == 0) {

			Map<String, Object> returnMap = new HashMap<>();

			returnMap.put("PART_NO", null);
			returnMap.put("PART_CHG", null);
			returnMap.put("TARGET_BOM_LINE_NO", null);
			returnMap.put("TARGET_BOM_NO", null);
			returnMap.put("TARGET_QTY", null);
			returnMap.put("SOURCE_BOM_LINE_NO", null);
			returnMap.put("SOURCE_BOM_NO", null);
			returnMap.put("SOURCE_QTY", null);
			returnMap.put("DELTA", null);
			returnMap.put("STATUS", null);
			returnMap.put("ICON", null);
			returnMap.put("SECURITY_GROUP", null);

			returnList.add(returnMap);
		}
		return returnList;
	}

	public void setBomToBomCompareDao(IBomToBomCompareDao bomToBomCompareDao) {
		this.bomToBomCompareDao = bomToBomCompareDao;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * @param validator
	 *            the validator to set
	 */
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setParse(IParse parse) {
		this.parse = parse;
	}

	/**
	 * @param bomDao
	 *            the bomDao to set
	 */
	public void setBomDao(IBomDao bomDao) {
		this.bomDao = bomDao;
	}

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}
}
