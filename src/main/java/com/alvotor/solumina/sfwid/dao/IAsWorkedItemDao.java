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
	void insertAsWorkedItem(String serialId, String lotId, String partNumber, String lotNumber, String serialNumber, String status, String orderType, String scrapFlag, Number lotQuantity, String multiOrderOpenFlag, String orderId, String lotFlag, String serialFlag, String splitFlag, String parentLotId, String originalLotId, String vch1, String vch2, String vch3, String vch4, String vch5, String vch6, String vch7, String vch8, String vch9, String vch10, String vch11, String vch12, String vch13, String vch14, String vch15, Number num1, Number num2, Number num3, Number num4, Number num5, Date date1, Date date2, Date date3, Date date4, Date date5, String flag1, String flag2, String flag3, String flag4, String flag5, String vch255One, String vch255Two, String vch255Three, String vch4000One, String vch4000Two, String securityGroup);

	/**
	 * Updates the as-worked item found by part, lot id and serial id.
	 */
	void updateAsWorkedItem(String lotNumber, String serialNumber, String status, String orderType, String scrapFlag, String multipleOrderOpenFlag, Number lotQuantity, Number lotScrapQuantity, Number lotStopQuantity, String orderId, String splitFlag, String parentLotId, String originalLotId, String partNumber, String lotId, String serialId, String condition, String vch1, String vch2, String vch3, String vch4, String vch5, String vch6, String vch7, String vch8, String vch9, String vch10, String vch11, String vch12, String vch13, String vch14, String vch15, Number num1, Number num2, Number num3, Number num4, Number num5, Date date1, Date date2, Date date3, Date date4, Date date5, String flag1, String flag2, String flag3, String flag4, String flag5, String vch255One, String vch255Two, String vch255Three, String vch4000One, String vch4000Two, String serialFlag, String lotFlag, String securityGroup);

	/**
	 * Updates the as-worked item of the part and lot after the lot left the order.
	 */
	void updateAsWorkedItem(String partNumber, String lotId, String orderId);
}
