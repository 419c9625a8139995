package com.alvotor.solumina.sfwid.application;

/**
 * Alias maintenance for serial and lot items.
 */
public interface IItemAlias {

    /**
     * Batches is an array here but a single String in updateLotAlias and the delete methods.
     */
    void updateSerialAlias( String series, String[] batches );

    void updateLotAlias( String lotNumber, String batches );

    void updateLatestItemWhileUpdateDeleteUnit( String orderNo );

    /**
     * Operation number is a Number, while all other identifiers are Strings.
     */
    void updateLatestUpgradeItem( String routingCode, String factoryName, String assembly, String instructionCode,
            String changeCode, String equipmentCode, String finish, String series, String batches, Number oprNo,
            String userId );

    void deleteSerialAlias( String series, String batches, String instructionCode, String factoryName,
            String instrDirectory, String equipmentCode );

    /**
     * Lot alias deletion takes a revision code that serial alias deletion does not.
     */
    void deleteLotAlias( String lotNumber, String assembly, String instructionCode, String factoryName, String revisionCode,
            String series, String equipmentCode );

}
