/*
 * Declares void alias updates and deletes for the serial and lot units of an order.
 */
package com.alvotor.solumina.sfwid.application;

public interface IItemAlias {

    /**
     * Takes an array of serial numbers, while updateLotAlias takes one lot number.
     */
    void updateSerialAlias( String orderId, String[] serialNumbers );

    void updateLotAlias( String orderId, String lotNumber );

    void updateLatestItemWhileUpdateDeleteUnit( String serialId );

    /**
     * Takes three triples of item, lot and serial ids (upgrade, alias, latest upgrade), then
     * quantity and a finish-part flag.
     */
    void updateLatestUpgradeItem( String upgradeItemId, String upgradeLotId, String upgradeSerialId, String aliasItemId,
            String aliasLotId, String aliasSerialId, String latestUpgradeItemId, String latestUpgradeLotId, String latestUpgradeSerialId, Number orderQuantity,
            String isFinishPartFlag );

    void deleteSerialAlias( String serialId, String aliasPartNo, String partNo, String aliasPartChg,
            String partChg, String instructionType );

    void deleteLotAlias( String lotId, String orderId, String aliasPartNo, String partNo, String aliasPartChg,
            String partChg, String instructionType );

}
