package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.Map;

/**
 * Data access for the as-worked item rows (AS_WORKED_ITEM) of parts, lots and serials.
 */
public interface IAsWorkedItemDao {

	/**
	 * Returns the as-worked item of the part with the given serial and lot numbers. With matchLot
	 * false the lot number is not part of the look-up (a part with serial "N/A" and no lot).
	 */
	Map selectAsWorkedItem(String partNumber, String serialNumber, String lotNumber, boolean matchLot);

	/**
	 * Returns the as-worked item of the part with the given serial and lot numbers; an empty map
	 * when there is none.
	 */
	Map selectAsWorkedItemInformation(String partNumber, String serialNumber, String lotNumber);

	/**
	 * Returns the status and scrap flag of the as-worked item found by part, serial id and lot id.
	 */
	Map selectAsWorkedItemStatusAndScrapFlag(String partNumber, String serialId, String lotId, boolean matchLot);

	/**
	 * Returns the security group of the part and part change.
	 */
	String selectPartSecurityGroup(String partNumber, String partChange);

	/**
	 * Returns the serial and lot flags of the order (SERIAL_FLAG, LOT_FLAG).
	 */
	Map selectSerialLotFlag(String orderId);

	/**
	 * Inserts an as-worked item row. Note the order of the arguments: ids first, then lotFlag
	 * before serialFlag.
	 */
	void insertAsWorkedItem(String serialId, String lotId, String partNumber, String lotNumber, String serialNumber, String status, String orderType, String scrapFlag, Number lotQuantity, String multiOrderOpenFlag, String orderId, String lotFlag, String serialFlag, String splitFlag, String parentLotId, String originalLotId, String ucfAsWorkedItemVch1, String ucfAsWorkedItemVch2, String ucfAsWorkedItemVch3, String ucfAsWorkedItemVch4, String ucfAsWorkedItemVch5, String ucfAsWorkedItemVch6, String ucfAsWorkedItemVch7, String ucfAsWorkedItemVch8, String ucfAsWorkedItemVch9, String ucfAsWorkedItemVch10, String ucfAsWorkedItemVch11, String ucfAsWorkedItemVch12, String ucfAsWorkedItemVch13, String ucfAsWorkedItemVch14, String ucfAsWorkedItemVch15, Number ucfAsWorkedItemNum1, Number ucfAsWorkedItemNum2, Number ucfAsWorkedItemNum3, Number ucfAsWorkedItemNum4, Number ucfAsWorkedItemNum5, Date ucfAsWorkedItemDate1, Date ucfAsWorkedItemDate2, Date ucfAsWorkedItemDate3, Date ucfAsWorkedItemDate4, Date ucfAsWorkedItemDate5, String ucfAsWorkedItemFlag1, String ucfAsWorkedItemFlag2, String ucfAsWorkedItemFlag3, String ucfAsWorkedItemFlag4, String ucfAsWorkedItemFlag5, String ucfAsWorkedItemVch2551, String ucfAsWorkedItemVch2552, String ucfAsWorkedItemVch2553, String ucfAsWorkedItemVch40001, String ucfAsWorkedItemVch40002, String securityGroup);

	/**
	 * Updates the as-worked item found by part, lot id and serial id.
	 */
	void updateAsWorkedItem(String lotNumber, String serialNumber, String status, String orderType, String scrapFlag, String multipleOrderOpenFlag, Number lotQuantity, Number lotScrapQuantity, Number lotStopQuantity, String orderId, String splitFlag, String parentLotId, String originalLotId, String partNumber, String lotId, String serialId, String condition, String ucfAsWorkedItemVch1, String ucfAsWorkedItemVch2, String ucfAsWorkedItemVch3, String ucfAsWorkedItemVch4, String ucfAsWorkedItemVch5, String ucfAsWorkedItemVch6, String ucfAsWorkedItemVch7, String ucfAsWorkedItemVch8, String ucfAsWorkedItemVch9, String ucfAsWorkedItemVch10, String ucfAsWorkedItemVch11, String ucfAsWorkedItemVch12, String ucfAsWorkedItemVch13, String ucfAsWorkedItemVch14, String ucfAsWorkedItemVch15, Number ucfAsWorkedItemNum1, Number ucfAsWorkedItemNum2, Number ucfAsWorkedItemNum3, Number ucfAsWorkedItemNum4, Number ucfAsWorkedItemNum5, Date ucfAsWorkedItemDate1, Date ucfAsWorkedItemDate2, Date ucfAsWorkedItemDate3, Date ucfAsWorkedItemDate4, Date ucfAsWorkedItemDate5, String ucfAsWorkedItemFlag1, String ucfAsWorkedItemFlag2, String ucfAsWorkedItemFlag3, String ucfAsWorkedItemFlag4, String ucfAsWorkedItemFlag5, String ucfAsWorkedItemVch2551, String ucfAsWorkedItemVch2552, String ucfAsWorkedItemVch2553, String ucfAsWorkedItemVch40001, String ucfAsWorkedItemVch40002, String serialFlag, String lotFlag, String securityGroup);

	/**
	 * Updates the as-worked item of the part and lot after the lot left the order.
	 */
	void updateAsWorkedItem(String partNumber, String lotId, String orderId);
}
