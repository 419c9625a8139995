/*
 * Keeps running part quantity totals, one entry for each combination of order, parent lot, parent
 * serial, part data collection id, operation iteration and remove flag. Entries are built from a
 * result map or found-or-added by getOrCreate, then adjusted with addQuantity and removeQuantity.
 * getQuantity sums them back over a chosen set of remove flags, and BigDecimal keeps each total an
 * exact decimal.
 */
package com.alvotor.solumina.sfwid.application.impl;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public final class PartQuantityInfo {
    private String orderId;
    BigDecimal quantity;
    String parentLotId;
    String parentSerialId;
    String partDataCollectionId;
	Number operationIteration;
    String removeFlag;

    public PartQuantityInfo() {
    }

    /**
     * QUANTITY must be present, because its toString is parsed and a missing value throws
     * NullPointerException.
     */
    public PartQuantityInfo(String orderId, Map map) {
        Number q = (Number) map.get("QUANTITY");
        // Going through toString keeps the decimal as printed, so a Double 0.1 becomes exactly 0.1
        // rather than its binary approximation.
        quantity = new BigDecimal(q.toString());
        parentLotId = (String) map.get("PARENT_LOT_ID");
        this.orderId = orderId;
        parentSerialId = (String) map.get("PARENT_SERIAL_ID");
        partDataCollectionId = (String) map.get("PART_DAT_COL_ID");
        operationIteration = (Number) map.get("OPER_ITERATION");
        removeFlag = (String) map.get("REMOVE_FLAG");
    }

	public void addQuantity(Number n) {
		quantity = quantity.add(new BigDecimal(n.toString()));
	}

	public void removeQuantity(Number n) {
		// No lower bound is applied, so the total can become negative.
		quantity = quantity.subtract(new BigDecimal(n.toString()));
	}

	/**
	 * Does a linear search on all six keys. The stored entry's fields are the receivers of equals,
	 * so list entries need non-null keys, and a null argument never matches, which adds a new
	 * entry. Iterations compare by intValue, so Integer 2 and Long 2 match.
	 */
	static PartQuantityInfo getOrCreate(List<PartQuantityInfo> list, String orderId, String parentLotId,
										String parentSerialId, String partDataCollectionId, Number operationIteration,
										String removeFlag) {
		for (PartQuantityInfo i : list) {
			if (i.orderId.equals(orderId) && i.parentLotId.equals(parentLotId) && i.parentSerialId.equals(parentSerialId)
                    && i.partDataCollectionId.equals(partDataCollectionId)
					&& i.operationIteration.intValue() == operationIteration.intValue()
                    && i.removeFlag.equals(removeFlag)){
				return i;
			}
		}

		PartQuantityInfo i = new PartQuantityInfo();

		i.orderId = orderId;
		i.operationIteration = operationIteration;
		i.parentLotId = parentLotId;
		i.parentSerialId = parentSerialId;
        i.partDataCollectionId = partDataCollectionId;
		// Starting at zero lets addQuantity and removeQuantity work on the new entry right away.
		i.quantity = BigDecimal.ZERO;
        i.removeFlag = removeFlag;
		list.add(i);
		return i;
	}

    static Number getQuantity(PartDataCollectionBatch batch, PartDataCollectionRow row, Map serialLotInformationMap) {
    	String orderId = (String) serialLotInformationMap.get("ORDER_ID");
    	String serialId = (String) serialLotInformationMap.get("PARENT_SERIAL_ID");
    	String lotId = (String) serialLotInformationMap.get("PARENT_LOT_ID");
    	Number operationIteration = (Number) serialLotInformationMap.get("OPER_ITERATION");

    	String partAction = (String) row.partInformation.get("PART_ACTION");

    	// USE and REFERENCE actions count every remove flag; other actions only removed quantities
    	String removeFlags[];
    	// Example: stored entries flagged N=2, Y=3 and M=1 give 6 for USE or REFERENCE, and 3 for
    	// any other action, including a null one.
    	if (StringUtils.equals(partAction, "USE") || StringUtils.equals(partAction, "Reference".toUpperCase())) {
    		removeFlags = new String[] {"N", "Y", "M"};
    	} else {
    		removeFlags = new String[] {"Y"};
    	}

    	return getQuantity(batch.partQuantities, orderId, lotId, serialId, row.partDataCollectionId, operationIteration, removeFlags);
    }

    static Number getQuantity(List<PartQuantityInfo> list, String orderId, String parentLotId, String parentSerialId,
                              String partDataCollectionId, Number operationIteration, String[] removeFlag) {
		BigDecimal quantity = BigDecimal.ZERO;

		for (PartQuantityInfo i : list) {
    		if (i.orderId.equals(orderId) && i.parentLotId.equals(parentLotId) && i.parentSerialId.equals(parentSerialId)
                    && i.partDataCollectionId.equals(partDataCollectionId)
    				&& i.operationIteration.intValue() == operationIteration.intValue()) {
    			// Each entry has one flag and the listed flags differ, so an entry is counted at
    			// most once.
    			for (String f : removeFlag) {
					if (i.removeFlag.equals(f)) {
						quantity = quantity.add(i.quantity);
					}
				}
    		}
    	}

    	return quantity;
    }
}
