/*
 * Records which alias (starting) unit, identified by item, serial and lot, was upgraded into which
 * upgrade unit, and which unit is the latest upgrade along that chain. updateSerialAlias and
 * updateLotAlias find the order's starting item and upgrade item, match each unit on both sides,
 * and pass the ids to updateLatestUpgradeItem. That method fills a SfwidIteamAliasDTO with part,
 * change, lot and serial numbers. It then inserts a new alias row and copies the staging location,
 * or updates the existing row, and finally recurses backward through earlier alias rows so each
 * one points at the same latest upgrade. The delete methods first re-point the chain and then
 * remove the alias rows.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfor.dao.ISfwidUndoDao;
import com.alvotor.solumina.sfwid.application.IItemAlias;
import com.alvotor.solumina.sfwid.dao.IAsWorkedBomDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class ItemAliasImpl implements IItemAlias {
	/**
	 * Used only in updateLotAlias, to log empty-result exceptions that are caught there.
	 */
	private final Log logger = LogFactory.getLog(ItemAliasImpl.class);

	/**
	 * Main data source: item and order details, alias rows, both id sequences, and the alias
	 * insert, update and delete calls.
	 */
	@Reference
	private IOrderDao orderDao;

	@Reference
	private ISerialDao serialDao;

	@Reference
	private ISfwidUndoDao sfwidUndoDao;

	@Reference
	private IMessage message;

	/**
	 * Used only by insertStagingLocation to write the copied staging row.
	 */
	@Reference
	private IAsWorkedBomDao asWorkedBomDao = null;



		/**
		 * This method will maintain the alias of the upgraded serials of an order
		 * @param orderId
		 * @param serialNumbers
		 *
		 */

		@Override

		public void updateSerialAlias(String orderId, String[] serialNumbers){

			// The order's LOT_NO narrows every per-serial unit lookup below to that lot.
			Map lotInformation = serialDao.selectLotInformation(orderId);

			String lotNumber = (String)lotInformation.get("LOT_NO");

			// The starting item is the alias side of each link, and the order's own item is the
			// upgrade side.
			Map startingItemMap = orderDao.selectStartingItem(orderId);

			String startingItemId = (String)startingItemMap.get("ITEM_ID");

			Map orderInfoMap = orderDao.selectOrderDetails(orderId);

			String upgradeItemId = (String)orderInfoMap.get("ITEM_ID");

			for(int count = 0 ; count < serialNumbers.length ; count++){

				List unitList = serialDao.selectAsWorkedItemInformationByItemId(startingItemId,serialNumbers[count],lotNumber);

				// Serials with no as-worked unit for the starting item are skipped without error.
				if(unitList.size() > 0){

					Map unitMap = (Map)unitList.get(0);

					String startingSerialId = (String)unitMap.get("SERIAL_ID");

					String startingLotId = (String)unitMap.get("LOT_ID");

					boolean aliasExists = sfwidUndoDao.selectAliasExists(startingItemId,startingSerialId, startingLotId, upgradeItemId);

					// An existing link for this starting unit and upgrade item is left as is, so
					// repeated calls do not add duplicate rows.
					if(!aliasExists){

						List upgradeUnitList = serialDao.selectAsWorkedItemInformationByItemId(upgradeItemId,serialNumbers[count],lotNumber);

						// Expects the upgrade unit to exist for the same serial and lot; get(0) on
						// an empty list throws.
						Map upgradeUnitMap = (Map)upgradeUnitList.get(0);

						String serialId = (String)upgradeUnitMap.get("SERIAL_ID");

						String lotId = (String)upgradeUnitMap.get("LOT_ID");

						// The upgrade ids are passed as both the upgrade and the latest upgrade,
						// with quantity 1 and finished-part flag "N", because one serial is one
						// unit.
						updateLatestUpgradeItem(upgradeItemId, lotId, serialId, startingItemId, startingLotId,
								startingSerialId, upgradeItemId, lotId, serialId, 1, "N");

					}

				}
			}
		}

		@Override

		public void updateLotAlias(String orderId, String lotNumber){

			Map orderInfoMap = orderDao.selectOrderDetails(orderId);

			String upgradeItemId = (String)orderInfoMap.get("ITEM_ID");

			Map startingItemMap = orderDao.selectStartingItem(orderId);

			String startingItemId = (String)startingItemMap.get("ITEM_ID");

			String startingPartNo = (String)startingItemMap.get("ALIAS_PART_NO");

			String startingPartChange = (String)startingItemMap.get("ALIAS_PART_CHG");

			Map itemInfo = null;

			String serialFlag = null;

			String lotFlag = null;

			// The WO_SERIAL_FLAG and WO_LOT_FLAG of the starting part's alias part number and
			// change decide below whether a lot quantity is used; an empty result is logged and
			// reported through message.raiseError.
			try {

				itemInfo = orderDao.selectItemInfo(startingPartNo,startingPartChange);

				serialFlag = (String) itemInfo.get("WO_SERIAL_FLAG");

				lotFlag = (String) itemInfo.get("WO_LOT_FLAG");

			}catch (EmptyResultDataAccessException exception) {

				logger.debug(exception.getMessage(), exception);

				message.raiseError("MFI_51861");
			}

			// Every unit of the order is matched by its SERIAL_NO against both the starting item
			// and the upgrade item within the given lot.
			List serialUnitList = serialDao.selectUnitInformation(orderId);

			Iterator serialUnitIterator = serialUnitList.listIterator();

			while (serialUnitIterator.hasNext()) {

				Map serialUnitMap = (Map) serialUnitIterator.next();

				String serialNumber = (String) serialUnitMap.get("SERIAL_NO");

				List unitList = serialDao.selectAsWorkedItemInformationByItemId(startingItemId, serialNumber, lotNumber);

				if (unitList.size() > 0) {

					List upgradeUnitList = serialDao.selectAsWorkedItemInformationByItemId(upgradeItemId, serialNumber, lotNumber);

					Map upgradeUnitMap = (Map)upgradeUnitList.get(0);

					String tempSerialId = (String)upgradeUnitMap.get("SERIAL_ID");

					String tempLotId = (String)upgradeUnitMap.get("LOT_ID");

					Map aliasUnitMap = (Map)unitList.get(0);

					String aliasSerialId = (String)aliasUnitMap.get("SERIAL_ID");

					String aliasLotId = (String)aliasUnitMap.get("LOT_ID");

					//Lot quantity of the starting part unit

					Number aliasLotQty = (Number) aliasUnitMap.get("LOT_QTY");

					// A missing lot quantity counts as 0, so nothing remains to upgrade.
					if(aliasLotQty == null){

						aliasLotQty = 0;
					}

					Number upgradedLotQty = null;

					// No earlier upgrade row for this starting unit is not an error;
					// upgradedLotQty stays null and becomes 0 below.
					try {

						//Quantity of the lot which is already upgraded

						upgradedLotQty = sfwidUndoDao.selectUpgradedLotQty(startingItemId, aliasSerialId,
																		   aliasLotId, isSelfUpgraded(upgradeItemId,startingItemId));

					} catch (EmptyResultDataAccessException exception) {

						logger.info(exception.getMessage(), exception);
					}

					if(upgradedLotQty == null){

						upgradedLotQty = 0;
					}

					// Example: a starting lot of 10 with 4 already upgraded leaves 6.
					Number reaminingQty = (aliasLotQty.intValue() - upgradedLotQty.intValue());

					// Defaults to one unit when the part is not handled as a lot.
					Number orderQty = new BigDecimal(1);

					// Only for parts that are lot-tracked but not serial-tracked: the order
					// quantity applies, capped at what remains. For example, an order of 8 with 6
					// remaining gives 6.
					if (serialFlag.equalsIgnoreCase("N") && lotFlag.equalsIgnoreCase("Y")) {

						orderQty = (Number) orderInfoMap.get("ORDER_QTY");

						if(reaminingQty.intValue() < orderQty.intValue()){

							orderQty = reaminingQty;
						}
					}

					// The quantity stored is cumulative: the part upgraded now plus what was
					// upgraded before. With the numbers above, that is 6 + 4 = 10.
					updateLatestUpgradeItem(upgradeItemId, tempLotId, tempSerialId, startingItemId, aliasLotId, aliasSerialId,
											upgradeItemId, tempLotId, tempSerialId, (orderQty.intValue()+upgradedLotQty.intValue()),"N");
				}
			}
		}

		@Override
		public void updateLatestItemWhileUpdateDeleteUnit(String serialId){

			// Finds the alias row whose upgrade side is this serial; only the first row is used.
			List aliasInfoList = orderDao.selectAliasByUpgradeSerialId(serialId);

			if(aliasInfoList.size() > 0){

				Map aliasInfoMap = (Map)aliasInfoList.get(0);

				String aliasItemId = (String)aliasInfoMap.get("ALIAS_ITEM_ID");

				String aliasSerialId = (String)aliasInfoMap.get("ALIAS_SERIAL_ID");

				String aliasLotId = (String)aliasInfoMap.get("ALIAS_LOT_ID");

				// Looks one step further back, for the row in which that alias unit was itself the
				// upgrade.
				List tempAliasItemList = orderDao.selectAliasInfoExists(aliasItemId, aliasSerialId, aliasLotId);

				if(!tempAliasItemList.isEmpty()){

					Map tempAliasInfoMap = (Map)tempAliasItemList.get(0);

					String tempAliasItemId = (String)tempAliasInfoMap.get("ALIAS_ITEM_ID");

					String tempAliasSerialId = (String)tempAliasInfoMap.get("ALIAS_SERIAL_ID");

					String tempAliasLotId = (String)tempAliasInfoMap.get("ALIAS_LOT_ID");

					String isFinishedPartFlag = (String)tempAliasInfoMap.get("IS_FINISHED_PART_FLAG");

					// Re-runs the update with the alias unit as both upgrade and latest upgrade,
					// so the earlier rows point at it instead of at the unit being removed. The
					// earlier row's quantity and finished-part flag are kept.
					updateLatestUpgradeItem(aliasItemId, aliasLotId, aliasSerialId,tempAliasItemId,tempAliasLotId,
											tempAliasSerialId,aliasItemId, aliasLotId, aliasSerialId,(Number)tempAliasInfoMap.get("QTY"),isFinishedPartFlag);
				}
			}
		}

		/**
		 * This method updates the upgrade part information of the item alias
		 * @param upgradeItemId
		 * @param upgradeLotId
		 * @param upgradeSerialId
		 * @param aliasItemId
		 * @param aliasLotId
		 * @param aliasSerialId
		 * @param latestUpgradeItemId
		 * @param latestUpgradeLotId
		 * @param latestUpgradeSerialId
		 */

		@Override
		public void updateLatestUpgradeItem(String upgradeItemId,String upgradeLotId, String upgradeSerialId,
											String aliasItemId, String aliasLotId, String aliasSerialId,
											String latestUpgradeItemId, String latestUpgradeLotId,
											String latestUpgradeSerialId, Number orderQuantity, String isFinishPartFlag) {

			// Carries all ids, and later the part, change, lot and serial numbers, through the
			// helper methods, which read and change it in turn.
			SfwidIteamAliasDTO dtoObj = new SfwidIteamAliasDTO(upgradeItemId,aliasItemId, latestUpgradeItemId,
															   upgradeLotId,upgradeSerialId,aliasLotId,aliasSerialId,
															   latestUpgradeLotId,latestUpgradeSerialId, orderQuantity,isFinishPartFlag);

			// The existence check uses only upgrade ids and the flag, which the three setters
			// below do not change, so its result is still valid after them.
			List aliasItemList = orderDao.selectAliasInfoExistsWithFlag(dtoObj.getUpgradeItemId(), dtoObj.getUpgradeSerialId(),
					dtoObj.getUpgradeLotId(), dtoObj.getIsFinishPartFlag(),isSelfUpgraded(upgradeItemId,aliasItemId));

			// Each setter reads one unit's part number, change, lot and serial number; a unit with
			// no row leaves those fields unset.
			setAliasInfo(dtoObj);

			setUpgradePartInfo(dtoObj);

			setLatestUpgradePartInfo(dtoObj);

			if (aliasItemList.isEmpty()) {

				insertAliasIteamIfNotFound(dtoObj);

				// The staging location is copied only when a new link is created, so updating an
				// existing link does not write a second staging row.
				insertStagingLocation(dtoObj.getAliasPartNo(),dtoObj.getUpgradePartNo(),dtoObj.getAliasSerialNo(),dtoObj.getAliasLotNo());

			} else {

				updateAliasItemWhenAliasExist(dtoObj, aliasItemList);
			}

			// Runs on both branches and may recurse back through earlier alias rows.
			updateUpgradeItemIfAliasItemListfound(dtoObj);
		}

		/**
		 * Copies the existing staging location of the alias part to the upgrade part.
		 * @param aliasItemNo
		 * @param upgradeItemNo
		 * @param serialNo
		 * @param lotNo
		 */

		protected void insertStagingLocation(String aliasItemNo, String upgradeItemNo, String serialNo, String lotNo) {

			// Only the first staging row of the alias part, serial and lot is copied, under the
			// upgrade part number with the same lot and serial numbers.
			List existStageLocation = serialDao.selectStagingLocations(aliasItemNo, serialNo , lotNo);

			if (existStageLocation.size() > 0) {

				// The new staging row's key comes from the order sequence.
				String stagingUID = orderDao.selectNextOrderSequence();

				Map stagingLocationInfo = (Map) existStageLocation.get(0);

				Number stagingQty = (Number) stagingLocationInfo.get("STAGING_QTY");

				String stagingLocation = (String) stagingLocationInfo.get("STAGING_LOCATION");

				String currentLocationId = (String) stagingLocationInfo.get("CURR_LOCATION_ID");

				String currentDepartmentId = (String) stagingLocationInfo.get("CURR_DEPARTMENT_ID");

				String currentCenterId = (String) stagingLocationInfo.get("CURR_CENTER_ID");

				asWorkedBomDao.insertStagingLocation(stagingUID, upgradeItemNo,lotNo, serialNo, stagingLocation, stagingQty,
													 currentLocationId, currentDepartmentId, currentCenterId, null );
			}
		}

		protected void updateUpgradeItemIfAliasItemListfound(SfwidIteamAliasDTO dtoObj) {

			// Looks for the row in which the current alias unit was itself an upgrade, meaning one
			// step further back in the chain.
			List tempAliasItemList = orderDao.selectAliasInfoExists(dtoObj.getAliasItemId(),dtoObj.getAliasSerialId(),
																	dtoObj.getAliasLotId());

			if(!tempAliasItemList.isEmpty()){

				Map temAliasItemMap = (Map) tempAliasItemList.get(0);

				// The earlier row's finished-part flag replaces the DTO's flag, and the recursive
				// call passes it on.
				dtoObj.setIsFinishPartFlag(((String) temAliasItemMap.get("IS_FINISHED_PART_FLAG")));

				// Raises an error when the earlier row's alias item equals the latest upgrade
				// item, which would link that item to itself.
				if (SoluminaUtils.stringEquals(dtoObj.getLatestUpgradeItemId(),((String) temAliasItemMap.get("ALIAS_ITEM_ID")))){

					message.raiseError("MFI_558E00788C5C49C199E3E1918E66F147");
				}

				// Recurses with the alias unit as the new upgrade side and the same latest upgrade
				// ids. It stops when no earlier row is found.
				updateLatestUpgradeItem(dtoObj.getAliasItemId(), dtoObj.getAliasLotId(), dtoObj.getAliasSerialId(),
										(String) temAliasItemMap.get("ALIAS_ITEM_ID"),(String) temAliasItemMap.get("ALIAS_LOT_ID"),
										(String)temAliasItemMap.get("ALIAS_SERIAL_ID"),dtoObj.getLatestUpgradeItemId(),dtoObj.getLatestUpgradeLotId(),
										dtoObj.getLatestUpgradeSerialId(),(Number)temAliasItemMap.get("QTY"),dtoObj.getIsFinishPartFlag());
			}
		}

		protected void updateAliasItemWhenAliasExist(SfwidIteamAliasDTO dtoObj, List aliasItemList) {

			// Only the first matching row is updated; its ALIAS_ID keys the update.
			Map aliasItemMap = (Map)aliasItemList.get(0);

			dtoObj.setAliasId((String)aliasItemMap.get("ALIAS_ID"));

			orderDao.updateLatestUpgradeItemInfo(dtoObj.getAliasId(), dtoObj.getAliasItemId(),dtoObj.getAliasSerialId() ,dtoObj.getAliasLotId(),
												 dtoObj.getLatestUpgradeItemId(),dtoObj.getLatestUpgradeSerialId(),dtoObj.getLatestUpgradeLotId(),
												 dtoObj.getOrderQuantity(),ContextUtil.getUsername(),dtoObj.getAliasPartNo(),dtoObj.getAliasPartChg(),
												 dtoObj.getAliasLotNo(), dtoObj.getAliasSerialNo(),dtoObj.getUpgradePartNo(),dtoObj.getUpgradePartChg(),
												 dtoObj.getUpgradeLotNo(),dtoObj.getUpgradeSerialNo(),dtoObj.getLatestUpgradePartNo(),
												 dtoObj.getLatestUpgradePartChg(),dtoObj.getLatestUpgradeLotNo(), dtoObj.getLatestUpgradeSerialNo());
		}

		protected void insertAliasIteamIfNotFound(SfwidIteamAliasDTO dtoObj) {


			// A new link starts with the latest upgrade equal to the upgrade, so earlier values in
			// the DTO are overwritten here.
			dtoObj.setLatestUpgradeItemId(dtoObj.getUpgradeItemId());

			dtoObj.setLatestUpgradeLotId(dtoObj.getUpgradeLotId());

			dtoObj.setLatestUpgradeSerialId(dtoObj.getUpgradeSerialId());


			// If the upgrade unit is already the alias side of another row, that row's latest
			// upgrade may carry forward.
			List<Map<String, Object>> aliasInfo = orderDao.selectAliasInfo(dtoObj.getUpgradeItemId(),
																		   dtoObj.getUpgradeSerialId(),
																		   dtoObj.getUpgradeLotId());

			setUpgradePartWhenAliasInfoIsAvailable(dtoObj, aliasInfo);

			// The new key is taken from the alias sequence just before the insert.
			dtoObj.setAliasId(orderDao.selectNextAliasSequence());

			orderDao.insertItemAliasInfo(dtoObj.getAliasId(), dtoObj.getUpgradeItemId(), dtoObj.getAliasItemId(),
										 dtoObj.getLatestUpgradeItemId(), dtoObj.getUpgradeLotId(),dtoObj.getUpgradeSerialId(),
										 dtoObj.getAliasLotId(),dtoObj.getAliasSerialId(), dtoObj.getLatestUpgradeLotId(),dtoObj.getLatestUpgradeSerialId(),
										 dtoObj.getOrderQuantity(), dtoObj.getIsFinishPartFlag(), ContextUtil.getUsername(), dtoObj.getAliasPartNo(),
										 dtoObj.getAliasPartChg(), dtoObj.getAliasLotNo(),dtoObj.getAliasSerialNo(), dtoObj.getUpgradePartNo(),
										 dtoObj.getUpgradePartChg(),dtoObj.getUpgradeLotNo(), dtoObj.getUpgradeSerialNo(),dtoObj.getLatestUpgradePartNo(),
										 dtoObj.getLatestUpgradePartChg(),dtoObj.getLatestUpgradeLotNo(), dtoObj.getLatestUpgradeSerialNo());
		}

		/**
		 * 	LATEST_UPGRADE_ITEM_ID ,LATEST_UPGRADE_PART_NO , LATEST_UPGRADE_LOT_NO , LATEST_UPGRADE_LOT_ID , LATEST_UPGRADE_SERIAL_ID ,LATEST_UPGRADE_PART_CHG

		 * @param dtoObj
		 * @param aliasInfo
		 */

		protected void setUpgradePartWhenAliasInfoIsAvailable(SfwidIteamAliasDTO dtoObj, List<Map<String, Object>> aliasInfo) {

			// An empty list keeps the latest upgrade equal to the upgrade unit.
			if(!aliasInfo.isEmpty()){

				Map<String, Object> aliasInfoMap = aliasInfo.get(0);

				// The stored latest-upgrade values are copied only when they name a different item
				// than the DTO's current latest upgrade.
				if(!SoluminaUtils.stringEquals((String)aliasInfoMap.get("LATEST_UPGRADE_ITEM_ID"),dtoObj.getLatestUpgradeItemId())){

					dtoObj.setLatestUpgradePartNo((String)aliasInfoMap.get("LATEST_UPGRADE_PART_NO"));

					dtoObj.setLatestUpgradePartChg((String)aliasInfoMap.get("LATEST_UPGRADE_PART_CHG"));

					dtoObj.setLatestUpgradeLotNo((String)aliasInfoMap.get("LATEST_UPGRADE_LOT_NO"));

					dtoObj.setLatestUpgradeSerialNo((String)aliasInfoMap.get("LATEST_UPGRADE_SERIAL_NO"));

					dtoObj.setLatestUpgradeItemId((String)aliasInfoMap.get("LATEST_UPGRADE_ITEM_ID"));

					dtoObj.setLatestUpgradeLotId((String)aliasInfoMap.get("LATEST_UPGRADE_LOT_ID"));

					dtoObj.setLatestUpgradeSerialId((String)aliasInfoMap.get("LATEST_UPGRADE_SERIAL_ID"));
				}
			}
		}

		protected void setLatestUpgradePartInfo(SfwidIteamAliasDTO dtoObj) {

			// An empty result leaves the latest-upgrade part fields as they are, which can be
			// null.
			List latestUpgradePartList = orderDao.selectItemSerialLotRelatedInfo(dtoObj.getLatestUpgradeItemId(),
																				 dtoObj.getLatestUpgradeSerialId(),
																				 dtoObj.getLatestUpgradeLotId());
			if(!latestUpgradePartList.isEmpty()){

				Map latestUpgradePartMap = (Map) latestUpgradePartList.get(0);

				dtoObj.setLatestUpgradePartNo((String) latestUpgradePartMap.get("PART_NO"));

				dtoObj.setLatestUpgradePartChg((String) latestUpgradePartMap.get("PART_CHG"));

				dtoObj.setLatestUpgradeLotNo((String) latestUpgradePartMap.get("LOT_NO"));

				dtoObj.setLatestUpgradeSerialNo((String) latestUpgradePartMap.get("SERIAL_NO"));
			}
		}

		protected void setUpgradePartInfo(SfwidIteamAliasDTO dtoObj) {
			List upgradePartList = orderDao.selectItemSerialLotRelatedInfo(dtoObj.getUpgradeItemId(),
																		   dtoObj.getUpgradeSerialId(),
																		   dtoObj.getUpgradeLotId());

			if(!upgradePartList.isEmpty()){

				Map upgradePartMap = (Map) upgradePartList.get(0);

				dtoObj.setUpgradePartNo((String) upgradePartMap.get("PART_NO"));

				dtoObj.setUpgradePartChg((String) upgradePartMap.get("PART_CHG"));

				dtoObj.setUpgradeLotNo((String) upgradePartMap.get("LOT_NO"));

				dtoObj.setUpgradeSerialNo((String) upgradePartMap.get("SERIAL_NO"));
			}
		}

		protected void setAliasInfo(SfwidIteamAliasDTO dtoObj) {

			List aliasPartList = orderDao.selectItemSerialLotRelatedInfo(dtoObj.getAliasItemId(),dtoObj.getAliasSerialId(),
																		 dtoObj.getAliasLotId());

			if(!aliasPartList.isEmpty()){

				Map aliasPartMap = (Map) aliasPartList.get(0);

				dtoObj.setAliasPartNo((String) aliasPartMap.get("PART_NO"));

				dtoObj.setAliasPartChg((String) aliasPartMap.get("PART_CHG"));

				dtoObj.setAliasLotNo((String) aliasPartMap.get("LOT_NO"));

				dtoObj.setAliasSerialNo((String) aliasPartMap.get("SERIAL_NO"));
			}
		}

		/**
		 * Returns false for every input, so each DAO call that receives this flag gets false.
		 */
		public boolean isSelfUpgraded(String upgradeItemId, String aliasItemId) {

			return false;
		}

		public void setOrderDao(IOrderDao orderDao) {
			this.orderDao = orderDao;
		}

		@Override
		public void deleteSerialAlias(String serialId, String aliasPartNo,
				String partNo, String aliasPartChg, String partChg,
				String instructionType) {
			
			// The chain must be re-pointed before deletion, because that lookup reads the very
			// alias rows deleted next.
			updateLatestItemWhileUpdateDeleteUnit(serialId);
			// For "MRO-Upgrade" the delete is also narrowed by part numbers and changes; for any
			// other type, including null, only the serial id is used.
			if(SoluminaUtils.stringEquals(instructionType, "MRO-Upgrade"))
				orderDao.deleteAliasBySerialId(serialId, aliasPartNo, partNo, aliasPartChg, partChg);
			else
				orderDao.deleteAliasBySerialId(serialId);
		}

		@Override
		public void deleteLotAlias(String lotId, String orderId,
				String aliasPartNo, String partNo, String aliasPartChg,
				String partChg, String instructionType) {
			
			// Every unit of the order is re-pointed by its SERIAL_ID before the lot's alias rows
			// are deleted.
			List serialUnitList = serialDao.selectUnitInformation(orderId);

			Iterator serialUnitIterator = serialUnitList.listIterator();

			while (serialUnitIterator.hasNext()) {

				Map serialUnitMap = (Map) serialUnitIterator.next();

				String tserialId = (String) serialUnitMap.get("SERIAL_ID");
				
				updateLatestItemWhileUpdateDeleteUnit(tserialId);
			}
			// As in deleteSerialAlias, "MRO-Upgrade" narrows the delete by order, part numbers and
			// changes; otherwise only the lot id is used.
			if(SoluminaUtils.stringEquals(instructionType, "MRO-Upgrade"))
				orderDao.deleteAliasByLotId(lotId, orderId, aliasPartNo, partNo, aliasPartChg, partChg);
			else
				orderDao.deleteAliasByLotId(lotId);
		}

}
