/*
 * Declares the ISerial contract: a long list of abstract methods, most of them overloaded by
 * argument count, plus two chains of default methods that reshape calls before any implementation
 * sees them. In the partDataCollectionPre chain, each default takes a shorter argument list,
 * appends null literals for the fields it lacks and calls the next longer overload. A call of 21,
 * 23, 58, 59, 61, 64, 65, 67 or 69 arguments therefore always ends in the one 72-argument abstract
 * method. The insertUpdatePartDataCollection chain works the same way, from 69 or 70 arguments to
 * a 74-argument abstract method. Because those defaults choose their target by arity alone,
 * implementers must treat null as a normal value in every padded position. The interface declares
 * no fields.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Only partDataCollectionPre and insertUpdatePartDataCollection have default bodies here. An
 * implementing class must supply every other method, and must supply each of their overloads as a
 * separate body.
 */
public interface ISerial
{
    /**
     * stopOrderSerial has four overloads, of 4, 5, 6 and 8 arguments. The first five positions are
     * Strings in every overload that has them, so adding one trailing String to a call moves it to
     * the next overload without a compile error. The explicit public modifier changes nothing,
     * since interface methods are public in any case.
     */
    public void stopOrderSerial(String serialNumber, String p1, String p2, String p3);
    /**
     * This form differs from the 4-argument form only by one more trailing String. Even with bare
     * nulls in the trailing slots, the argument count alone decides which of the two is bound.
     */
    public void stopOrderSerial(String serialNumber, String p1, String p2, String p3, String p4);
    /**
     * The sixth argument is a Number. A call with five Strings and a null in sixth place still
     * resolves here, because no other stopOrderSerial overload takes six parameters.
     */
    public void stopOrderSerial(String serialNumber, String p1, String p2, String p3, String p4, Number p5);
    /**
     * A raw Map sits in the seventh slot and a Map<String, String> in the eighth. Any Map compiles
     * in the seventh slot. In the eighth, a map whose declared key or value type is not String is
     * rejected at compile time.
     */
    public void stopOrderSerial(String serialNumber, String p1, String p2, String p3, String p4, Number p5, Map p6, Map<String, String> p7);    
    /**
     * updateOperationDates has a single signature: a String, a Number and then three Strings. The
     * Number in second place cannot take a text value, so callers must convert before the call.
     */
    public void updateOperationDates(String serialNumber, Number operationKey, String p2, String p3, String p4);

    // Shorter overloads pass null for the trailing arguments and delegate to a longer overload.
    default void partDataCollectionPre(String orderId, Number operationKey, Number stepKey, String lotNumberList,
            String serialNumberList, String orderNumberList, String plannedItemId, String assignedItemId,
            String referenceDesignator, Number actualQuantity, String comments, String componentSerialNumber,
            String componentLotNumber, String spoolNumber, String expirationDate, String optionalDataCollection1Value,
            String optionalDataCollection2Value, String optionalDataCollection3Value,
            String optionalDataCollection4Value, String buttonFlag, String calledFrom, String scrapFlag,
            String asWorkedBomId, String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3,
            String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7,
            String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9, String ucfAsWorkedBomVch10,
            String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13,
            String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15, Number ucfAsWorkedBomNum1,
            Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5,
            Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4,
            Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2,
            String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5,
            String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553,
            String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002)
    {
        // Each default in this chain is picked by argument count alone. Every overload of this
        // name has a distinct arity, which is why bare null literals resolve without casts. Adding
        // an overload with an existing arity would make these calls ambiguous, or bind them to the
        // new method.
        partDataCollectionPre(orderId, operationKey, stepKey, lotNumberList, serialNumberList, orderNumberList,
                plannedItemId, assignedItemId, referenceDesignator, actualQuantity, comments, componentSerialNumber,
                componentLotNumber, spoolNumber, expirationDate, optionalDataCollection1Value,
                optionalDataCollection2Value, optionalDataCollection3Value, optionalDataCollection4Value, buttonFlag,
                calledFrom, scrapFlag, asWorkedBomId, ucfAsWorkedBomVch1, ucfAsWorkedBomVch2, ucfAsWorkedBomVch3,
                ucfAsWorkedBomVch4, ucfAsWorkedBomVch5, ucfAsWorkedBomVch6, ucfAsWorkedBomVch7, ucfAsWorkedBomVch8,
                ucfAsWorkedBomVch9, ucfAsWorkedBomVch10, ucfAsWorkedBomVch11, ucfAsWorkedBomVch12, ucfAsWorkedBomVch13,
                ucfAsWorkedBomVch14, ucfAsWorkedBomVch15, ucfAsWorkedBomNum1, ucfAsWorkedBomNum2, ucfAsWorkedBomNum3,
                ucfAsWorkedBomNum4, ucfAsWorkedBomNum5, ucfAsWorkedBomDate1, ucfAsWorkedBomDate2, ucfAsWorkedBomDate3,
                ucfAsWorkedBomDate4, ucfAsWorkedBomDate5, ucfAsWorkedBomFlag1, ucfAsWorkedBomFlag2, ucfAsWorkedBomFlag3,
                ucfAsWorkedBomFlag4, ucfAsWorkedBomFlag5, ucfAsWorkedBomVch2551, ucfAsWorkedBomVch2552,
                ucfAsWorkedBomVch2553, ucfAsWorkedBomVch40001, ucfAsWorkedBomVch40002, null, null, null);
    }

    /**
     * Takes a staging location and fills the two installed-part arguments with null, forwarding to
     * the 61-argument overload.
     */
    default void partDataCollectionPre(String orderId, Number operationKey, Number stepKey, String lotNumberList,
            String serialNumberList, String orderNumberList, String plannedItemId, String assignedItemId,
            String referenceDesignator, Number actualQuantity, String comments, String componentSerialNumber,
            String componentLotNumber, String spoolNumber, String expirationDate, String optionalDataCollection1Value,
            String optionalDataCollection2Value, String optionalDataCollection3Value,
            String optionalDataCollection4Value, String buttonFlag, String calledFrom, String scrapFlag,
            String asWorkedBomId, String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3,
            String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7,
            String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9, String ucfAsWorkedBomVch10,
            String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13,
            String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15, Number ucfAsWorkedBomNum1,
            Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5,
            Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4,
            Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2,
            String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5,
            String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553,
            String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String stagingLocation)
    {
        // stagingLocation is at position 59 in this call and in every longer overload of the
        // chain, down to the abstract method. Only the values appended after it are replaced by
        // nulls on this path.
        partDataCollectionPre(orderId, operationKey, stepKey, lotNumberList, serialNumberList, orderNumberList,
                plannedItemId, assignedItemId, referenceDesignator, actualQuantity, comments, componentSerialNumber,
                componentLotNumber, spoolNumber, expirationDate, optionalDataCollection1Value,
                optionalDataCollection2Value, optionalDataCollection3Value, optionalDataCollection4Value, buttonFlag,
                calledFrom, scrapFlag, asWorkedBomId, ucfAsWorkedBomVch1, ucfAsWorkedBomVch2, ucfAsWorkedBomVch3,
                ucfAsWorkedBomVch4, ucfAsWorkedBomVch5, ucfAsWorkedBomVch6, ucfAsWorkedBomVch7, ucfAsWorkedBomVch8,
                ucfAsWorkedBomVch9, ucfAsWorkedBomVch10, ucfAsWorkedBomVch11, ucfAsWorkedBomVch12, ucfAsWorkedBomVch13,
                ucfAsWorkedBomVch14, ucfAsWorkedBomVch15, ucfAsWorkedBomNum1, ucfAsWorkedBomNum2, ucfAsWorkedBomNum3,
                ucfAsWorkedBomNum4, ucfAsWorkedBomNum5, ucfAsWorkedBomDate1, ucfAsWorkedBomDate2, ucfAsWorkedBomDate3,
                ucfAsWorkedBomDate4, ucfAsWorkedBomDate5, ucfAsWorkedBomFlag1, ucfAsWorkedBomFlag2, ucfAsWorkedBomFlag3,
                ucfAsWorkedBomFlag4, ucfAsWorkedBomFlag5, ucfAsWorkedBomVch2551, ucfAsWorkedBomVch2552,
                ucfAsWorkedBomVch2553, ucfAsWorkedBomVch40001, ucfAsWorkedBomVch40002, stagingLocation, null, null);
    }

    /**
     * This is the first stop for both the 58- and 59-argument overloads. It adds three nulls for
     * the remove-from-part fields and moves on to the 64-argument overload.
     */
    default void partDataCollectionPre(String orderId, Number operationKey, Number stepKey, String lotNumberList,
            String serialNumberList, String orderNumberList, String plannedItemId, String assignedItemId,
            String referenceDesignator, Number actualQuantity, String comments, String componentSerialNumber,
            String componentLotNumber, String spoolNumber, String expirationDate, String optionalDataCollection1Value,
            String optionalDataCollection2Value, String optionalDataCollection3Value,
            String optionalDataCollection4Value, String buttonFlag, String calledFrom, String scrapFlag,
            String asWorkedBomId, String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3,
            String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7,
            String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9, String ucfAsWorkedBomVch10,
            String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13,
            String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15, Number ucfAsWorkedBomNum1,
            Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5,
            Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4,
            Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2,
            String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5,
            String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553,
            String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String stagingLocation,
            String installedPartNumber, String installedPartChange)
    {
        // This call has 64 arguments, so it binds to the overload ending in removeFromPartLotNo.
        // From there the chain continues through the 65- and 69-argument defaults to the abstract
        // method. installedPartNumber and installedPartChange keep positions 60 and 61 throughout.
        partDataCollectionPre(orderId, operationKey, stepKey, lotNumberList, serialNumberList, orderNumberList,
                plannedItemId, assignedItemId, referenceDesignator, actualQuantity, comments, componentSerialNumber,
                componentLotNumber, spoolNumber, expirationDate, optionalDataCollection1Value,
                optionalDataCollection2Value, optionalDataCollection3Value, optionalDataCollection4Value, buttonFlag,
                calledFrom, scrapFlag, asWorkedBomId, ucfAsWorkedBomVch1, ucfAsWorkedBomVch2, ucfAsWorkedBomVch3,
                ucfAsWorkedBomVch4, ucfAsWorkedBomVch5, ucfAsWorkedBomVch6, ucfAsWorkedBomVch7, ucfAsWorkedBomVch8,
                ucfAsWorkedBomVch9, ucfAsWorkedBomVch10, ucfAsWorkedBomVch11, ucfAsWorkedBomVch12, ucfAsWorkedBomVch13,
                ucfAsWorkedBomVch14, ucfAsWorkedBomVch15, ucfAsWorkedBomNum1, ucfAsWorkedBomNum2, ucfAsWorkedBomNum3,
                ucfAsWorkedBomNum4, ucfAsWorkedBomNum5, ucfAsWorkedBomDate1, ucfAsWorkedBomDate2, ucfAsWorkedBomDate3,
                ucfAsWorkedBomDate4, ucfAsWorkedBomDate5, ucfAsWorkedBomFlag1, ucfAsWorkedBomFlag2, ucfAsWorkedBomFlag3,
                ucfAsWorkedBomFlag4, ucfAsWorkedBomFlag5, ucfAsWorkedBomVch2551, ucfAsWorkedBomVch2552,
                ucfAsWorkedBomVch2553, ucfAsWorkedBomVch40001, ucfAsWorkedBomVch40002, stagingLocation,
                installedPartNumber, installedPartChange, null, null, null);
    }

    /**
     * This overload adds one null for the part data collection id and forwards to the 65-argument
     * overload.
     */
    default void partDataCollectionPre(String orderId, Number operationKey, Number stepKey, String lotNumberList,
            String serialNumberList, String orderNumberList, String plannedItemId, String assignedItemId,
            String referenceDesignator, Number actualQuantity, String comments, String componentSerialNumber,
            String componentLotNumber, String spoolNumber, String expirationDate, String optionalDataCollection1Value,
            String optionalDataCollection2Value, String optionalDataCollection3Value,
            String optionalDataCollection4Value, String buttonFlag, String calledFrom, String scrapFlag,
            String asWorkedBomId, String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3,
            String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7,
            String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9, String ucfAsWorkedBomVch10,
            String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13,
            String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15, Number ucfAsWorkedBomNum1,
            Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5,
            Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4,
            Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2,
            String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5,
            String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553,
            String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String stagingLocation,
            String installedPartNumber, String installedPartChange, String removeFromPart,
            String removeFromPartSerialNo, String removeFromPartLotNo)
    {
        // The trailing null fills position 65. A caller who enters the chain at this overload also
        // gets null for uidLabel, ackFlag, partLineNo, controlAvailableQuantity, groupJobNo,
        // constructType and clientFlag, because the 65- and 69-argument defaults pad the rest.
        partDataCollectionPre(orderId, operationKey, stepKey, lotNumberList, serialNumberList, orderNumberList,
                plannedItemId, assignedItemId, referenceDesignator, actualQuantity, comments, componentSerialNumber,
                componentLotNumber, spoolNumber, expirationDate, optionalDataCollection1Value,
                optionalDataCollection2Value, optionalDataCollection3Value, optionalDataCollection4Value, buttonFlag,
                calledFrom, scrapFlag, asWorkedBomId, ucfAsWorkedBomVch1, ucfAsWorkedBomVch2, ucfAsWorkedBomVch3,
                ucfAsWorkedBomVch4, ucfAsWorkedBomVch5, ucfAsWorkedBomVch6, ucfAsWorkedBomVch7, ucfAsWorkedBomVch8,
                ucfAsWorkedBomVch9, ucfAsWorkedBomVch10, ucfAsWorkedBomVch11, ucfAsWorkedBomVch12, ucfAsWorkedBomVch13,
                ucfAsWorkedBomVch14, ucfAsWorkedBomVch15, ucfAsWorkedBomNum1, ucfAsWorkedBomNum2, ucfAsWorkedBomNum3,
                ucfAsWorkedBomNum4, ucfAsWorkedBomNum5, ucfAsWorkedBomDate1, ucfAsWorkedBomDate2, ucfAsWorkedBomDate3,
                ucfAsWorkedBomDate4, ucfAsWorkedBomDate5, ucfAsWorkedBomFlag1, ucfAsWorkedBomFlag2, ucfAsWorkedBomFlag3,
                ucfAsWorkedBomFlag4, ucfAsWorkedBomFlag5, ucfAsWorkedBomVch2551, ucfAsWorkedBomVch2552,
                ucfAsWorkedBomVch2553, ucfAsWorkedBomVch40001, ucfAsWorkedBomVch40002, stagingLocation,
                installedPartNumber, installedPartChange, removeFromPart, removeFromPartSerialNo, removeFromPartLotNo,
                null);
    }

    /**
     * Here four nulls are appended, which reaches the 69-argument overload directly and skips the
     * 67-argument one. So uidLabel, ackFlag, partLineNo and constructType are all null on this
     * path.
     */
    default void partDataCollectionPre(String orderId, Number operationKey, Number stepKey, String lotNumberList,
            String serialNumberList, String orderNumberList, String plannedItemId, String assignedItemId,
            String referenceDesignator, Number actualQuantity, String comments, String componentSerialNumber,
            String componentLotNumber, String spoolNumber, String expirationDate, String optionalDataCollection1Value,
            String optionalDataCollection2Value, String optionalDataCollection3Value,
            String optionalDataCollection4Value, String buttonFlag, String calledFrom, String scrapFlag,
            String asWorkedBomId, String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3,
            String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7,
            String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9, String ucfAsWorkedBomVch10,
            String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13,
            String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15, Number ucfAsWorkedBomNum1,
            Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5,
            Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4,
            Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2,
            String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5,
            String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553,
            String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String stagingLocation,
            String installedPartNumber, String installedPartChange, String removeFromPart,
            String removeFromPartSerialNo, String removeFromPartLotNo, String partDataCollectionId)
    {
        // The four trailing nulls fill uidLabel, ackFlag, partLineNo and constructType, in that
        // order, of the 69-argument overload.
        partDataCollectionPre(orderId, operationKey, stepKey, lotNumberList, serialNumberList, orderNumberList,
                plannedItemId, assignedItemId, referenceDesignator, actualQuantity, comments, componentSerialNumber,
                componentLotNumber, spoolNumber, expirationDate, optionalDataCollection1Value,
                optionalDataCollection2Value, optionalDataCollection3Value, optionalDataCollection4Value, buttonFlag,
                calledFrom, scrapFlag, asWorkedBomId, ucfAsWorkedBomVch1, ucfAsWorkedBomVch2, ucfAsWorkedBomVch3,
                ucfAsWorkedBomVch4, ucfAsWorkedBomVch5, ucfAsWorkedBomVch6, ucfAsWorkedBomVch7, ucfAsWorkedBomVch8,
                ucfAsWorkedBomVch9, ucfAsWorkedBomVch10, ucfAsWorkedBomVch11, ucfAsWorkedBomVch12, ucfAsWorkedBomVch13,
                ucfAsWorkedBomVch14, ucfAsWorkedBomVch15, ucfAsWorkedBomNum1, ucfAsWorkedBomNum2, ucfAsWorkedBomNum3,
                ucfAsWorkedBomNum4, ucfAsWorkedBomNum5, ucfAsWorkedBomDate1, ucfAsWorkedBomDate2, ucfAsWorkedBomDate3,
                ucfAsWorkedBomDate4, ucfAsWorkedBomDate5, ucfAsWorkedBomFlag1, ucfAsWorkedBomFlag2, ucfAsWorkedBomFlag3,
                ucfAsWorkedBomFlag4, ucfAsWorkedBomFlag5, ucfAsWorkedBomVch2551, ucfAsWorkedBomVch2552,
                ucfAsWorkedBomVch2553, ucfAsWorkedBomVch40001, ucfAsWorkedBomVch40002, stagingLocation,
                installedPartNumber, installedPartChange, removeFromPart, removeFromPartSerialNo, removeFromPartLotNo,
                partDataCollectionId, null, null, null, null);
    }

    /**
     * Takes uidLabel and ackFlag, adds null partLineNo and constructType, and forwards to the
     * 69-argument overload.
     */
    default void partDataCollectionPre(String orderId, Number operationKey, Number stepKey, String lotNumberList,
            String serialNumberList, String orderNumberList, String plannedItemId, String assignedItemId,
            String referenceDesignator, Number actualQuantity, String comments, String componentSerialNumber,
            String componentLotNumber, String spoolNumber, String expirationDate, String optionalDataCollection1Value,
            String optionalDataCollection2Value, String optionalDataCollection3Value,
            String optionalDataCollection4Value, String buttonFlag, String calledFrom, String scrapFlag,
            String asWorkedBomId, String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3,
            String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7,
            String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9, String ucfAsWorkedBomVch10,
            String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13,
            String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15, Number ucfAsWorkedBomNum1,
            Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5,
            Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4,
            Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2,
            String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5,
            String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553,
            String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String stagingLocation,
            String installedPartNumber, String installedPartChange, String removeFromPart,
            String removeFromPartSerialNo, String removeFromPartLotNo, String partDataCollectionId, String uidLabel,
            String ackFlag)
    {
        // uidLabel and ackFlag keep positions 66 and 67 here. The 69-argument default then adds
        // nulls for controlAvailableQuantity, groupJobNo and clientFlag. As a result, partLineNo,
        // controlAvailableQuantity, groupJobNo, constructType and clientFlag all reach the
        // abstract method as null on this path.
        partDataCollectionPre(orderId, operationKey, stepKey, lotNumberList, serialNumberList, orderNumberList,
                plannedItemId, assignedItemId, referenceDesignator, actualQuantity, comments, componentSerialNumber,
                componentLotNumber, spoolNumber, expirationDate, optionalDataCollection1Value,
                optionalDataCollection2Value, optionalDataCollection3Value, optionalDataCollection4Value, buttonFlag,
                calledFrom, scrapFlag, asWorkedBomId, ucfAsWorkedBomVch1, ucfAsWorkedBomVch2, ucfAsWorkedBomVch3,
                ucfAsWorkedBomVch4, ucfAsWorkedBomVch5, ucfAsWorkedBomVch6, ucfAsWorkedBomVch7, ucfAsWorkedBomVch8,
                ucfAsWorkedBomVch9, ucfAsWorkedBomVch10, ucfAsWorkedBomVch11, ucfAsWorkedBomVch12, ucfAsWorkedBomVch13,
                ucfAsWorkedBomVch14, ucfAsWorkedBomVch15, ucfAsWorkedBomNum1, ucfAsWorkedBomNum2, ucfAsWorkedBomNum3,
                ucfAsWorkedBomNum4, ucfAsWorkedBomNum5, ucfAsWorkedBomDate1, ucfAsWorkedBomDate2, ucfAsWorkedBomDate3,
                ucfAsWorkedBomDate4, ucfAsWorkedBomDate5, ucfAsWorkedBomFlag1, ucfAsWorkedBomFlag2, ucfAsWorkedBomFlag3,
                ucfAsWorkedBomFlag4, ucfAsWorkedBomFlag5, ucfAsWorkedBomVch2551, ucfAsWorkedBomVch2552,
                ucfAsWorkedBomVch2553, ucfAsWorkedBomVch40001, ucfAsWorkedBomVch40002, stagingLocation,
                installedPartNumber, installedPartChange, removeFromPart, removeFromPartSerialNo, removeFromPartLotNo,
                partDataCollectionId, uidLabel, ackFlag, null, null);
    }

    /**
     * This is the last default before the abstract method. The argument order differs between the
     * two: the abstract signature puts controlAvailableQuantity and groupJobNo between partLineNo
     * and constructType, and a final clientFlag after constructType.
     */
    default void partDataCollectionPre(String orderId, Number operationKey, Number stepKey, String lotNumberList,
            String serialNumberList, String orderNumberList, String plannedItemId, String assignedItemId,
            String referenceDesignator, Number actualQuantity, String comments, String componentSerialNumber,
            String componentLotNumber, String spoolNumber, String expirationDate, String optionalDataCollection1Value,
            String optionalDataCollection2Value, String optionalDataCollection3Value,
            String optionalDataCollection4Value, String buttonFlag, String calledFrom, String scrapFlag,
            String asWorkedBomId, String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3,
            String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7,
            String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9, String ucfAsWorkedBomVch10,
            String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13,
            String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15, Number ucfAsWorkedBomNum1,
            Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5,
            Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4,
            Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2,
            String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5,
            String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553,
            String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String stagingLocation,
            String installedPartNumber, String installedPartChange, String removeFromPart,
            String removeFromPartSerialNo, String removeFromPartLotNo, String partDataCollectionId, String uidLabel,
            String ackFlag, Number partLineNo, String constructType)
    {
        // Argument positions here are easy to misalign: partLineNo stays in its slot, null goes to
        // controlAvailableQuantity and groupJobNo, constructType moves two slots later, and null
        // goes to clientFlag. Swapping these would pass constructType into a Number or String slot
        // of a different meaning without a compile error when the types happen to match.
        partDataCollectionPre(orderId, operationKey, stepKey, lotNumberList, serialNumberList, orderNumberList,
                plannedItemId, assignedItemId, referenceDesignator, actualQuantity, comments, componentSerialNumber,
                componentLotNumber, spoolNumber, expirationDate, optionalDataCollection1Value,
                optionalDataCollection2Value, optionalDataCollection3Value, optionalDataCollection4Value, buttonFlag,
                calledFrom, scrapFlag, asWorkedBomId, ucfAsWorkedBomVch1, ucfAsWorkedBomVch2, ucfAsWorkedBomVch3,
                ucfAsWorkedBomVch4, ucfAsWorkedBomVch5, ucfAsWorkedBomVch6, ucfAsWorkedBomVch7, ucfAsWorkedBomVch8,
                ucfAsWorkedBomVch9, ucfAsWorkedBomVch10, ucfAsWorkedBomVch11, ucfAsWorkedBomVch12, ucfAsWorkedBomVch13,
                ucfAsWorkedBomVch14, ucfAsWorkedBomVch15, ucfAsWorkedBomNum1, ucfAsWorkedBomNum2, ucfAsWorkedBomNum3,
                ucfAsWorkedBomNum4, ucfAsWorkedBomNum5, ucfAsWorkedBomDate1, ucfAsWorkedBomDate2, ucfAsWorkedBomDate3,
                ucfAsWorkedBomDate4, ucfAsWorkedBomDate5, ucfAsWorkedBomFlag1, ucfAsWorkedBomFlag2, ucfAsWorkedBomFlag3,
                ucfAsWorkedBomFlag4, ucfAsWorkedBomFlag5, ucfAsWorkedBomVch2551, ucfAsWorkedBomVch2552,
                ucfAsWorkedBomVch2553, ucfAsWorkedBomVch40001, ucfAsWorkedBomVch40002, stagingLocation,
                installedPartNumber, installedPartChange, removeFromPart, removeFromPartSerialNo, removeFromPartLotNo,
                partDataCollectionId, uidLabel, ackFlag, partLineNo, null, null, constructType, null);
    }

    /**
     * This is the only abstract partDataCollectionPre and takes 72 arguments. Every default
     * overload of this name ends here. Implementers must accept null in all trailing positions,
     * because the shorter paths never supply them.
     */
    void partDataCollectionPre(String orderId, Number operationKey, Number stepKey, String lotNumberList,
            String serialNumberList, String orderNumberList, String plannedItemId, String assignedItemId,
            String referenceDesignator, Number actualQuantity, String comments, String componentSerialNumber,
            String componentLotNumber, String spoolNumber, String expirationDate, String optionalDataCollection1Value,
            String optionalDataCollection2Value, String optionalDataCollection3Value,
            String optionalDataCollection4Value, String buttonFlag, String calledFrom, String scrapFlag,
            String asWorkedBomId, String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3,
            String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7,
            String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9, String ucfAsWorkedBomVch10,
            String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13,
            String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15, Number ucfAsWorkedBomNum1,
            Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5,
            Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4,
            Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2,
            String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5,
            String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553,
            String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String stagingLocation,
            String installedPartNumber, String installedPartChange, String removeFromPart,
            String removeFromPartSerialNo, String removeFromPartLotNo, String partDataCollectionId, String uidLabel,
            String ackFlag, Number partLineNo, Number controlAvailableQuantity, String groupJobNo, String constructType, String clientFlag);

    /**
     * The short form without as-worked BOM user fields passes 35 nulls, one for each of
     * ucfAsWorkedBomVch1 through ucfAsWorkedBomVch40002 (15 Vch, 5 Num, 5 Date, 5 Flag, 3 Vch255,
     * 2 Vch4000). It then continues into the 58-argument overload.
     */
    default void partDataCollectionPre(String orderId, Number operationKey, Number stepKey, String lotNumberList,
            String serialNumberList, String orderNumberList, String plannedItemId, String assignedItemId,
            String referenceDesignator, Number actualQuantity, String comments, String componentSerialNumber,
            String componentLotNumber, String spoolNumber, String expirationDate, String optionalDataCollection1Value,
            String optionalDataCollection2Value, String optionalDataCollection3Value,
            String optionalDataCollection4Value, String buttonFlag, String calledFrom, String scrapFlag,
            String asWorkedBomId)
    {
        // The null count must stay at exactly 35. One more or fewer changes the arity and silently
        // selects a different overload, or none at all.
        partDataCollectionPre(orderId, operationKey, stepKey, lotNumberList, serialNumberList, orderNumberList,
                plannedItemId, assignedItemId, referenceDesignator, actualQuantity, comments, componentSerialNumber,
                componentLotNumber, spoolNumber, expirationDate, optionalDataCollection1Value,
                optionalDataCollection2Value, optionalDataCollection3Value, optionalDataCollection4Value, buttonFlag,
                calledFrom, scrapFlag, asWorkedBomId, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null);
    }

    /**
     * This form has no calledFrom and no asWorkedBomId. It passes null for both, keeps scrapFlag
     * in its slot between them, and forwards to the 23-argument overload.
     */
    default void partDataCollectionPre(String orderId, Number operationKey, Number stepKey, String lotNumberList,
            String serialNumberList, String orderNumberList, String plannedItemId, String assignedItemId,
            String referenceDesignator, Number actualQuantity, String comments, String componentSerialNumber,
            String componentLotNumber, String spoolNumber, String expirationDate, String optionalDataCollection1Value,
            String optionalDataCollection2Value, String optionalDataCollection3Value,
            String optionalDataCollection4Value, String buttonFlag, String scrapFlag)
    {
        // The second null is calledFrom and the third is asWorkedBomId. scrapFlag must stay
        // between them because both neighbours are Strings, so a misordering would still compile.
        partDataCollectionPre(orderId, operationKey, stepKey, lotNumberList, serialNumberList, orderNumberList,
                plannedItemId, assignedItemId, referenceDesignator, actualQuantity, comments, componentSerialNumber,
                componentLotNumber, spoolNumber, expirationDate, optionalDataCollection1Value,
                optionalDataCollection2Value, optionalDataCollection3Value, optionalDataCollection4Value, buttonFlag,
                null, scrapFlag, null);
    }
    
    /**
     * Both parameters are Strings, so the compiler cannot catch swapped arguments. The result is
     * returned as a String.
     */
    String getOperations(String serialNumber, String s2);
    /**
     * The partDataCollection overloads are all abstract. Unlike partDataCollectionPre, none of
     * them delegates to another here, so each arity is implemented separately.
     */
    void partDataCollection(String serialNumber, Number operationKey, Number stepKey, String p3, String p4, String p5, String s1, Number p6, String p7, String p8, String p9, 
            String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String scrapFlag);
    /**
     * At 55 arguments, this is the next partDataCollection after the 20-argument form. Its layout
     * is a String, two Numbers, four Strings, a Number in eighth place, 27 Strings, five Numbers,
     * five Dates and ten trailing Strings. The 20-argument form also has its Number in eighth
     * place.
     */
    void partDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, Number p7,
            String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16,
            String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25,
            String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34,
            Number p35, Number p36, Number p37, Number p38, Number p39, Date p40, Date p41, Date p42, Date p43,
            Date p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52,
            String p53, String p54);
    /**
     * This form adds one String after the 55-argument form. Every earlier position keeps its type,
     * so a 56-argument call whose first 55 values fit the form above binds here.
     */
    void partDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, Number p7,
            String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16,
            String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25,
            String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34,
            Number p35, Number p36, Number p37, Number p38, Number p39, Date p40, Date p41, Date p42, Date p43,
            Date p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52,
            String p53, String p54, String p55);
    /**
     * This 58-argument form appends two Strings to the 56-argument layout. Nothing before position
     * 57 changes.
     */
    void partDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, Number p7,
            String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16,
            String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25,
            String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34,
            Number p35, Number p36, Number p37, Number p38, Number p39, Date p40, Date p41, Date p42, Date p43,
            Date p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52,
            String p53, String p54, String p55, String p56, String p57);
    /**
     * This 62-argument form adds four Strings to the end of the 58-argument form.
     */
    void partDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, Number p7,
            String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16,
            String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25,
            String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34,
            Number p35, Number p36, Number p37, Number p38, Number p39, Date p40, Date p41, Date p42, Date p43,
            Date p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52,
            String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61);
    /**
     * At 63 arguments, this is the longest partDataCollection built only from String, Number and
     * Date parameters. Every longer overload adds a primitive boolean.
     */
    void partDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, Number p7,
            String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16,
            String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25,
            String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34,
            Number p35, Number p36, Number p37, Number p38, Number p39, Date p40, Date p41, Date p42, Date p43,
            Date p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52,
            String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61,
            String p62);
    /**
     * From this overload on, a primitive boolean appears among the trailing arguments. Callers
     * cannot pass null in that position.
     */
    void partDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, Number p7,
            String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16,
            String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25,
            String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34,
            Number p35, Number p36, Number p37, Number p38, Number p39, Date p40, Date p41, Date p42, Date p43,
            Date p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52,
            String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61,
            String p62, boolean p63, String p64);
    /**
     * In this 70-argument form, the boolean is at position 66, where the 65-argument form has it
     * at position 64. A raw Map sits at position 69, and any Map compiles there.
     */
    void partDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, Number p7,
            String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16,
            String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25,
            String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34,
            Number p35, Number p36, Number p37, Number p38, Number p39, Date p40, Date p41, Date p42, Date p43,
            Date p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52,
            String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61,
            String p62, String p63, String p64, boolean p65, String p66, String p67, Map p68, String p69);
    /**
     * This form is the 70-argument layout plus a trailing Number. The boolean and the Map
     * therefore stay at positions 66 and 69.
     */
    void partDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, Number p7,
            String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16,
            String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25,
            String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34,
            Number p35, Number p36, Number p37, Number p38, Number p39, Date p40, Date p41, Date p42, Date p43,
            Date p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52,
            String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61,
            String p62, String p63, String p64, boolean p65, String p66, String p67, Map p68, String p69, Number p70);
    /**
     * The boolean shifts one slot later than in the previous two overloads. Positional calls that
     * worked there do not carry over unchanged.
     */
    void partDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, Number p7,
            String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16,
            String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25,
            String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34,
            Number p35, Number p36, Number p37, Number p38, Number p39, Date p40, Date p41, Date p42, Date p43,
            Date p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52,
            String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61,
            String p62, String p63, String p64, String p65, boolean p66, String p67, String p68, Map p69, String p70,
            Number p71, Number p72, String p73);
    
    /**
     * This method returns a String, while checkExcludedDecisionOk further down returns a boolean.
     * Callers cannot treat the two kinds of check alike.
     */
    String signOnOperationOK(String serialNumber, Number p1, String p2, String p3);
    /**
     * The second parameter is a String[] array. Parameters named as lists elsewhere in this
     * interface, such as serialNumberList, are declared as a single String instead. There is only
     * one overload.
     */
    void insertSerial(String serialNumber, String[] p1, String p2, String p3, String p4);
    /**
     * deleteSerial has a 2-argument and a 3-argument form, both made only of Strings. The argument
     * count alone selects between them.
     */
    void deleteSerial(String serialNumber, String p1);
    void deleteSerial(String serialNumber, String p1, String p2);
    /**
     * Deprecated; kept in the interface so existing callers still compile.
     */
    @Deprecated
    void checkLot(String serialNumber, String[] p1, String p2, Number p3, String p4);
    /**
     * This method has exactly the same parameter list (String, String, String[], String[]) and
     * String result as updateAllowedSerial below. A call to one compiles unchanged against the
     * other, so the method name is the only thing that keeps them apart.
     */
    String deleteAllowedSerial(String serialNumber, String p1, String[] p2, String[] p3);
    String updateAllowedSerial(String serialNumber, String p1, String[] p2, String[] p3);
    /**
     * All four parameters are Strings, so the compiler cannot detect a misordered call.
     * reassignSerial further down takes five Strings and is a separate method.
     */
    void reassignMultipleSerial(String serialNumber, String p1, String p2, String p3);
    /**
     * The insertAlterationPart overloads differ only by trailing argument count. Some are declared
     * out of order further down.
     */
    void insertAlterationPart(String orderId, String operationNumber,  Number stepKey, String partNumber, String partChange, String referenceDesignator, Number referenceDesignatorRank, String findNumber, Number bomQuantity, String partAction,
            String p10, String serialFlag, String lotFlag, String expirationFlag, String spoolFlag,	String optionalDataCollection1Flag, String optionalDataCollection2Flag,	String optionalDataCollection3Flag, String optionalDataCollection4Flag, String p19,
            String p20,	String p21,	String p22, String p23, String p24,	String p25, Number p26, Number p27, String p28,
            String p29, String p30,	String p31,	String p32, String p33);
    
    /**
     * This form has 35 arguments: the 34-argument layout above with one more String at the end.
     * The Number slots fall at positions 3, 7, 9, 27 and 28 in both forms.
     */
    void insertAlterationPart(String serialNumber, String p1,  Number p2, String p3, String p4, String p5, Number p6, String p7, Number p8, String p9,
            String p10, String p11, String p12, String p13, String p14,	String p15, String p16,	String p17, String p18, String p19,
            String p20,	String p21,	String p22, String p23, String p24,	String p25, Number p26, Number p27, String p28,
            String p29, String p30,	String p31,	String p32, String p33, String p34);
    
    /**
     * deleteNumberCheck takes three Strings and has one signature.
     */
    void deleteNumberCheck(String serialNumber, String p1, String p2);
    /**
     * This method takes its values only as a String[]. Passing a single String does not compile. A
     * bare null binds here without ambiguity, because no other overload exists.
     */
    void checkDuplicateSerial(String[] p0);
    /**
     * insertSerialPre has forms of 3, 6 and 8 arguments, all Strings. Only the count picks the
     * target, and a call with 4, 5 or 7 arguments does not compile.
     */
    void insertSerialPre(String serialNumber, String p1, String p2);
    void insertSerialPre(String serialNumber, String p1, String p2, String p3, String p4, String p5);
    /**
     * This 8-argument form names its parameters s1 to s8 rather than following the names of its
     * siblings. Position and type still match: every slot is a String.
     */
    void insertSerialPre(String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8);
    /**
     * Of the 18 parameters, the second is a String[] and the thirteenth is a primitive boolean,
     * which cannot be null. scheduledStartDate and scheduledEndDate are Strings, not
     * java.util.Date values like the date parameters of the data-collection methods.
     */
    void createMfgInspectionOrder(String orderId, String[] serialNumbers, String inspectionOrderId, String orderNumber, String orderUom, String serialFlag, String lotFlag, String itemId, String planId, Number planVersion, Number planRevision, Number planAlterations, boolean create, String scheduledStartDate, String scheduledEndDate, String unitType, Number quantity, String lotNumber);
    /**
     * Both arguments are Strings and the result is a String. Swapping partNumber and serial still
     * compiles.
     */
    String checkSerial(String partNumber, String serial);
    void checkLotVersionRevision(String p0, String p1, String p2);
    /**
     * This method has seven arguments: a String, two Numbers and four Strings. It returns a
     * String, as the other status getters around it do.
     */
    String getOperationToolStatus(String serialNumber, Number p0, Number p1, String tool, String p2, String p3, String p4);
    /**
     * getOperationDataCollectionStatus has a 5-argument and a 6-argument form. The 6-argument form
     * only appends a String after the same String, Number, Number, String, String prefix.
     */
    String getOperationDataCollectionStatus(String p0, Number p1, Number p2, String p3, String p4);
    String getOperationDataCollectionStatus(String p0, Number p1, Number p2, String p3, String p4, String p5);
    /**
     * acceptSerialBuyoff returns a String, while rejectBuyoff just below returns nothing. Code
     * that switches between accepting and rejecting cannot share result handling.
     */
    String acceptSerialBuyoff(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6);
    /**
     * rejectBuyoff has 8- and 9-argument forms that differ only by a trailing String. Both start
     * with a String and two Numbers, like acceptSerialBuyoff.
     */
    void rejectBuyoff(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, String p7);
    void rejectBuyoff(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, String p7, String p8);
    /**
     * This method returns a String, like acceptSerialBuyoff. Its five parameters are a String, two
     * Numbers and two Strings.
     */
    String checkSerialBuyoffOk(String p0, Number p1, Number p2, String p3, String p4);
    /**
     * acknowledgeAllPart has three overloads, of 4, 9 and 5 arguments; the 5-argument one is
     * declared much further down. All three start with a String and two Numbers, so the arity
     * alone selects among them.
     */
    void acknowledgeAllPart(String p0, Number p1, Number p2, String p3);
    /**
     * The named 9-argument form shows the three leading slots as orderId, operationKey and
     * stepKey. The six slots after them are all Strings, so reordering them still compiles.
     */
    void acknowledgeAllPart(String orderId, Number operationKey, Number stepKey, String referenceId, String calledFrom, String serialNumbers, String orderControlType, String mustIssuePartsFlag, String groupJobNo);    
    String getOperationPartStatus(String p0, Number p1, Number p2, String p3, String p4);
    /**
     * updatePartPre comes in 9, 10, 11 and 12 arguments. Each form is a String, two Numbers and
     * then Strings, and the 9-argument form is declared after the others.
     */
    void updatePartPre(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8);
    void updatePartPre(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9);
    void updatePartPre(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10);
    
    /**
     * This 9-argument form has the same type pattern as the longer updatePartPre forms, just
     * shorter. A call with one String too few binds here rather than failing to compile.
     */
    void updatePartPre(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, String p7, String p8);    
    /**
     * This single 59-argument signature does not follow the order used by partDataCollectionPre.
     * It starts with asWorkedBomId. ucfAsWorkedBomVch14 and ucfAsWorkedBomVch13 sit at positions
     * 24 and 25, ahead of groupJobNo and of ucfAsWorkedBomVch1 to ucfAsWorkedBomVch12, and
     * ucfAsWorkedBomVch15 follows at position 39. Because nearly every slot is a String, passing
     * values in the partDataCollectionPre order compiles but fills the wrong fields.
     */
    void updatePart(String asWorkedBomId, String expirationDate, String spoolNumber, String optionalDataCollection1Value, String optionalDataCollection2Value, String optionalDataCollection3Value, String optionalDataCollection4Value, String comments, String calledFrom, String componentSerialNumber, String componentLotNumber, String plannedItemId, String referenceDesignator, String stagingLocation, String removeFromPart, String removeFromPartSerialNo, String removeFromPartLotNo, String partDataCollectionId, String uidLabel, String constructType, String installedPartNumber, String installedPartChange, Number partLineNo, String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch13, String groupJobNo, String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3, String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7, String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9, String ucfAsWorkedBomVch10, String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch15, Number ucfAsWorkedBomNum1, Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5, Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4, Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2, String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5, String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553, String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002);
    /**
     * partButton has one signature: a String, two Numbers and six Strings. partButtonPre below is
     * a separate set of overloads.
     */
    void partButton(String serialNumber, Number p1, Number p2, String p3, String p4, String p5, String p6, String p7, String p8);
    /**
     * updateOperationStatus has an 8-argument and a 6-argument form. Both start with a String and
     * a Number, and the rest are Strings.
     */
    void updateOperationStatus(String p0, Number p1, String p2, String p3, String p4, String p5, String p6, String p7);
    void updateOperationStatus(String p0, Number p1, String p2, String p3, String p4, String p5);
    void insertAllOperations(String serialNumber, Number p0, String p1, String p2, String p3);
    /**
     * partButtonPre has forms of 4, 5, 6 and 7 arguments. Each starts with a String and two
     * Numbers and adds Strings after them, so the count alone decides the target.
     */
    void partButtonPre(String serialNumber, Number p0, Number p1, String p2);
    void partButtonPre(String serialNumber, Number p0, Number p1, String p2, String p3);
    void partButtonPre(String serialNumber, Number p0, Number p1, String p2, String p3, String p4);
    /**
     * This 7-argument form uses short parameter names (s0, n1, n2, s1 to s4), but its types follow
     * the same String, Number, Number, Strings pattern as its siblings.
     */
    void partButtonPre(String s0, Number n1, Number n2, String s1, String s2, String s3, String s4);
    /**
     * executePartPre has forms of 10, 11 and 12 arguments. Each grows by one trailing String after
     * the shared String, Number, Number prefix.
     */
    void executePartPre(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8);
    void executePartPre(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9);    
    void executePartPre(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10);    
    /**
     * deletePart takes 13 arguments, a String, two Numbers and ten Strings, in a single signature.
     */
    void deletePart(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11);
    /**
     * This 7-argument form is the current one. The deprecated overload below takes one more
     * String, so a call that adds a trailing String compiles against the deprecated form with only
     * a deprecation warning.
     */
    void updatePartStatus(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5);
    /**
     * Deprecated overload. The non-deprecated form above takes one argument fewer.
     */
    @Deprecated
    void updatePartStatus(String s0, Number n1, Number n2, String s1, String s2, String s3, String s4, String s5);
    /**
     * This method takes and returns java.lang.Number, so an implementation may return any Number
     * subtype. Callers that need a specific numeric type must convert it, for example with
     * doubleValue() or intValue().
     */
    Number getCompleteQtyWhenOperationOverlapFlagY(Number plannedItemQuantity, Number collectedQuantity);
    void moveSerialAutoComplete(String serialNumber, Number p0, String p1, String p2);
    /**
     * checkPartReferenceDesignator has a 1-argument and a 2-argument form, both all Strings. The
     * argument count alone chooses between them.
     */
    void checkPartReferenceDesignator(String referenceDesignator);
    void checkPartReferenceDesignator(String referenceDesignator, String p1);
    /**
     * This method takes three Strings and returns a String. The compiler cannot catch transposed
     * arguments.
     */
    String getPartStatus(String p0, String p1, String p2);
    void reassignSerial(String serialNumber, String p0, String p1, String p2, String p3);
    /**
     * This method takes a String and a Number and returns a String. The Number in second place
     * cannot accept text.
     */
    String getStartSerial(String serialNumber, Number p0);
    /**
     * The String[] is the third of six arguments here, but the first of three in the overload
     * below. Code moving between the two forms must move the array, not just add or drop trailing
     * values.
     */
    void checkLotLists(String serialNumber, String p0, String[] p1, String p2, String p3, String p4);
    void checkLotLists(String[] p0, String p1, String p2);    
    /**
     * updateLotOne has a 6-argument and a 10-argument form. Both keep their Number at position 6,
     * and the longer form appends four Strings after it.
     */
    void updateLotOne(String serialNumber, String p0, String p1, String p2, String p3, Number p4);    
    void updateLotOne(String serialNumber, String p0, String p1, String p2, String p3, Number p4, String p5, String p6, String p7, String p8);
    
    /**
     * updateLotOnePre has a 4-argument and a 5-argument form. The Number at position 4 is shared,
     * and the longer form adds a trailing String.
     */
    void updateLotOnePre(String serialNumber, String p0, String p1, Number p2);    
    void updateLotOnePre(String serialNumber, String p0, String p1, Number p2, String p3);

    /**
     * updateSerial has forms of 3, 7, 8 and 9 arguments, all made only of Strings. Only the count
     * selects among them.
     */
    void updateSerial(String serialNumber, String p0, String p1);
    void updateSerial(String serialNumber, String p0, String p1, String p2, String p3, String p4, String p5);
    void updateSerial(String serialNumber, String p0, String p1, String p2, String p3, String p4, String p5, String p6);
    /**
     * This 9-argument form names its leading slots orderId, serialId and newSerialNumber and ends
     * in calledFrom and updateHolds. Every slot is a String, so transposed values still compile.
     */
    void updateSerial(String orderId, String serialId, String newSerialNumber, String p3, String p4, String p5, String p6, String calledFrom, String updateHolds);
    /**
     * Deprecated; kept in the interface so existing callers still compile.
     */
    @Deprecated
    void checkUniqueLot(String p0, String p1, String p2);
    /**
     * deleteAlterationPart has forms of 6, 7 and 9 arguments here, and a 10-argument form at the
     * end of the interface. Each starts with a String and two Numbers, followed by Strings.
     */
    void deleteAlterationPart(String serialNumber, Number p0, Number p1, String p2, String p3, String p4);
    void deleteAlterationPart(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5);
    void deleteAlterationPart(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5, String p6, String p7);
    /**
     * insertAlterationPartPre has one signature: a String, two Numbers and a String.
     */
    void insertAlterationPartPre(String serialNumber, Number p0, Number p1, String p2);
    /**
     * updateAlterationPart has overloads of 37, 34, 61, 64, 66, 69, 70, 71, 75 and 31 arguments,
     * so each call binds by count. In this 37-argument form, Numbers sit at positions 3, 4, 17,
     * 21, 29 and 30.
     */
    void updateAlterationPart(String serialNumber, String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, String p7,
                    String p8, String p9, String p10, String p11, String p12, String p13, String p14,	Number p15, String p16,
                    String p17, String p18, Number p19, String p20, String p21, String p22, String p23, String p24, String p25, String p26,
                    Number p27, Number p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35);
    
    /**
     * In this 34-argument form, Numbers sit at positions 3, 4, 17, 26 and 27. The 37-argument form
     * above has them at 3, 4, 17, 21, 29 and 30, so neither form is a prefix of the other.
     */
    void updateAlterationPart(String p0, String p1, Number p2, Number p3, String p4, String p5, String p6, String p7,
            String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, Number p16,
            String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25,
            Number p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33);
    
    /**
     * This 61-argument form extends the 34-argument layout. Positions 35 to 44 are Strings, 45 to
     * 47 Numbers, 48 to 52 Dates and 53 to 61 Strings.
     */
    void updateAlterationPart(String p0, String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, 
            String p10, String p11, String p12, String p13, String p14, String p15,	Number p16, String p17, 
            String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, 
            String p28, String p29, String p30,	String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, 
            String p41, String p42, String p43, Number p44, Number p45, Number p46, Date p47, Date p48, Date p49, Date p50, Date p51, String p52, String p53, String p54, 
            String p55, String p56, String p57, String p58, String p59, String p60);

    /**
     * This 64-argument form is the 61-argument layout with three more trailing Strings.
     */
    void updateAlterationPart(String p0, String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, 
            String p10, String p11, String p12, String p13, String p14, String p15,	Number p16, String p17, 
            String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, 
            String p28, String p29, String p30,	String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, 
            String p41, String p42, String p43, Number p44, Number p45, Number p46, Date p47, Date p48, Date p49, Date p50, Date p51, String p52, String p53, String p54, 
            String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63);

    /**
     * This 66-argument form is the 64-argument layout with two more trailing Strings.
     */
    void updateAlterationPart(String p0, String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, 
            String p10, String p11, String p12, String p13, String p14, String p15,	Number p16, String p17, 
            String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, 
            String p28, String p29, String p30,	String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, 
            String p41, String p42, String p43, Number p44, Number p45, Number p46, Date p47, Date p48, Date p49, Date p50, Date p51, String p52, String p53, String p54, 
            String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64, String p65);
    
    /**
     * This 69-argument form is the 66-argument layout with three more trailing Strings.
     */
    void updateAlterationPart(String p0, String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, 
            String p10, String p11, String p12, String p13, String p14, String p15,	Number p16, String p17, 
            String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, 
            String p28, String p29, String p30,	String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, 
            String p41, String p42, String p43, Number p44, Number p45, Number p46, Date p47, Date p48, Date p49, Date p50, Date p51, String p52, String p53, String p54, 
            String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64, String p65, String p66, String p67, String p68);

    /**
     * This 70-argument form adds a Number at position 70 to the 69-argument layout. It is the
     * first updateAlterationPart with a trailing Number.
     */
    void updateAlterationPart(String p0, String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, 
            String p10, String p11, String p12, String p13, String p14, String p15,	Number p16, String p17, 
            String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, 
            String p28, String p29, String p30,	String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, 
            String p41, String p42, String p43, Number p44, Number p45, Number p46, Date p47, Date p48, Date p49, Date p50, Date p51, String p52, String p53, String p54, 
            String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64, String p65, String p66, String p67, String p68, Number p69);

    /**
     * This 71-argument form is the 70-argument layout plus one String, so the Number stays at
     * position 70.
     */
    void updateAlterationPart(String p0, String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, 
            String p10, String p11, String p12, String p13, String p14, String p15,	Number p16, String p17, 
            String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, 
            String p28, String p29, String p30,	String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, 
            String p41, String p42, String p43, Number p44, Number p45, Number p46, Date p47, Date p48, Date p49, Date p50, Date p51, String p52, String p53, String p54, 
            String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64, String p65, String p66, String p67, String p68, Number p69, String p70);

    /**
     * This 75-argument form adds four Strings after the 71-argument layout and is the longest
     * updateAlterationPart.
     */
    void updateAlterationPart(String p0, String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, 
            String p10, String p11, String p12, String p13, String p14, String p15,	Number p16, String p17, 
            String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, 
            String p28, String p29, String p30,	String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, 
            String p41, String p42, String p43, Number p44, Number p45, Number p46, Date p47, Date p48, Date p49, Date p50, Date p51, String p52, String p53, String p54, 
            String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64, String p65, String p66, String p67, String p68, Number p69, String p70, String p71, String p72, String p73, String p74);

    /**
     * At 31 arguments, this is the shortest updateAlterationPart. Its types match the first 31
     * positions of the 34-argument form, so dropping the last three arguments of a 34-argument
     * call lands here.
     */
    void updateAlterationPart(String serialNumber, String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, 
                        String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15,	Number p16, 
                        String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, 
                        Number p26, String p27, String p28, String p29, String p30);

    /**
     * This method has the same parameter types and String result as checkAllDataCollectionOk
     * below. One can be replaced by the other at a call site without a compile error.
     */
    String dataCollectionLimits(String serialNumber, Number operNumber, Number qty, String seqNumber, String itemNumber);
    /**
     * This method returns a primitive boolean, so an implementation cannot return null here. The
     * check methods around it return Strings.
     */
    boolean checkExcludedDecisionOk(String serialNumber, String p1, String p2, String p3);
    String getSerialStatus(String serialNumber, String p1, String p2);
    /**
     * This method shares its signature (String, Number, Number, String, String) with
     * dataCollectionLimits above. A call to one compiles unchanged against the other.
     */
    String checkAllDataCollectionOk(String serialNumber, Number operNumber, Number qty, String seqNumber, String itemNumber);
    /**
     * Deprecated, like its four-argument sibling below.
     */
    @Deprecated
    String moveOperationOk(String serialNumber, String dsgNumber, String itemNumber, String dspositionNumber, String stepNumber);
    /**
     * Every parameter of both moveOperationOk overloads is a String. Adding or dropping the last
     * argument moves a call between this 4-argument form and the 5-argument one.
     */
    @Deprecated
    String moveOperationOk(String serialNumber, String dsgNumber, String itemNumber, String dspositionNumber);
    /**
     * moveDecisionOk has a 7-argument and a 5-argument form, all Strings. The 5-argument form
     * matches the first five names of this one, so the count alone decides the target.
     */
    String moveDecisionOk(String serialNumber, String dsgNumber, String itemNumber, String dspositionNumber, String dspQty, String load, String stepNumber);
    String moveDecisionOk(String serialNumber, String dsgNumber, String itemNumber, String dspositionNumber, String dspQty);
    String movePendingSerial(String serialNumber, String originOrNumber);
    /**
     * In this method, load is a Number at position 2. The methods just below take the same leading
     * String and Number.
     */
    String checkOperationCompleteOk(String serialNumber, Number load, String seqNumber, String itemNumber);
    /**
     * Unlike the operation methods that follow, this one has two Numbers before seqNumber. Its
     * result is a String.
     */
    String getOperationItemStatus(String serialNumber, Number load, Number p0, String seqNumber, String itemNumber);
    /**
     * startOperation, deleteOperationDataCollectionBuyoff and moveOperation share this exact
     * parameter list (String, Number, String, String, String). A call compiled against one
     * compiles against the others, so the method name is the only guard.
     */
    void startOperation(String serialNumber, Number load, String seqNumber, String itemNumber, String itemStatus);
    void deleteOperationDataCollectionBuyoff(String serialNumber, Number load, String seqNumber, String itemNumber, String itemStatus);
    void moveOperation(String serialNumber, Number load, String seqNumber, String itemNumber, String itemStatus);
    /**
     * deleteOperationNoCheck is the same list as startOperation minus the trailing itemStatus
     * String.
     */
    void deleteOperationNoCheck(String serialNumber, Number load, String seqNumber, String itemNumber);
    void startMultipleOperation(String serialNumber, Number load, String seqNumber);
    void completeOperationAuto(String serialNumber, Number load, String seqNumber, String itemStatus);
    /**
     * All four parameters of stop are Strings, and there is one signature.
     */
    void stop(String serialNumber, String seqNumber, String itemStatus, String userId);
    /**
     * updateSerialStatus has forms of 7, 6 and 5 arguments. Only this 7-argument form has a
     * Number, in sixth place; the 6- and 5-argument forms are all Strings.
     */
    void updateSerialStatus(String serialNumber, String s0, String s1, String s2, String s3, Number n1, String s4);

    void updateSerialStatus(String serialNumber, String p0, String p1, String p2, String p3, String p4);
    void updateSerialStatus(String serialNumber, String p0, String p1, String p2, String p3);

    /**
     * currentDate1 and currentDate2 are Strings here, not java.util.Date values. Callers must pass
     * dates already formatted as text.
     */
    void updateDates(String seqNumber, String materialNumber, String currentDate1, String currentDate2);
    /**
     * This method takes a String, a Number and two Strings. load is declared as a Number here, as
     * it is in the operation methods above.
     */
    void skipMultipleOperation(String seqNumber, Number load, String materialNumber, String materialName);

    /**
     * resumeSerialPre takes eight Strings in one signature. The resumeSerial overloads below are
     * separate methods with 6, 5 and 4 Strings.
     */
    void resumeSerialPre(String userId, String seqNumber, String p1, String p2, String p3, String p4, String p5, String p6);

    /**
     * The second parameter, named load, is a String here, whereas the operation methods above
     * declare load as a Number.
     */
    void rollUp(String serialNumber, String load, String seqNumber);
    /**
     * completeOperation has a 7-argument and a 6-argument form, both returning a String. Both
     * start with a String and a Number, and the rest are Strings.
     */
    String completeOperation(String p0, Number p1, String p2, String p3, String p4, String p5, String p6);
    String completeOperation(String p0, Number p1, String p2, String p3, String p4, String p5);
    void returnOperation(String p0, Number p1, String p2, String p3, String p4);
    /**
     * This method has eight arguments: seven Strings and a final Number.
     */
    void moveMultipleOperation(String p0, String p1, String p2, String p3, String p4, String p5, String p6, Number p7);
    
    /**
     * stopMultipleOperation has forms of 4, 6 and 5 arguments, all Strings. The count alone
     * decides the target, and the 5-argument form is declared last.
     */
    void stopMultipleOperation(String p0, String p1, String p2, String p3);
    void stopMultipleOperation(String p0, String p1, String p2, String p3, String p4, String p5);
    void stopMultipleOperation(String orderId, String serialNumberList, String lotNumber, String notes, String calledFrom);
    /**
     * completeMultipleOperation has forms of 6, 7, 8 and 12 arguments. Each starts with a String
     * and a Number. This form orders lotNumberList before serialNumberList.
     */
    void completeMultipleOperation(String orderId, Number operationKey, String lotNumberList, String serialNumberList, String checkOnly, String moveNext);
    void completeMultipleOperation(String p0, Number p1, String p2, String p3, String p4, String p5, String p6);
    /**
     * This 8-argument form keeps the 6-argument prefix unchanged and adds sourceOrderId and
     * fromSignal at the end.
     */
    void completeMultipleOperation(String orderId, Number operationKey, String lotNumberList, String serialNumberList, String checkOnly, String moveNext, String sourceOrderId, String fromSignal);
    /**
     * This 12-argument form orders serial values before lot values, the reverse of the 6- and
     * 8-argument forms. It also has a second Number, completeQty, at position 9.
     */
    void completeMultipleOperation(String orderId, Number operationKey, String serialNo, String lotNo, String serialNoList, String lotNoList, String calledFrom, String notes, Number completeQty, String reasonForChange, String userId, String groupJobNo);

    /**
     * scrapSerial has forms of 5, 8 and 3 arguments. This form and the 8-argument one both put a
     * Number fourth, while the 3-argument form is all Strings.
     */
    void scrapSerial(String lotId, String serialId, String itemId, Number quantity, String discrepancyOrderId);
    /**
     * This is the only scrapSerial overload that returns a value. The other two are void.
     */
    List scrapSerial(String s0, String s1, String s2, Number qty, String s3, String s4, Map attrName, Map attrValue);
    void scrapSerial(String p0, String p1, String p2);
    
    /**
     * resumeSerial has forms of 6, 5 and 4 arguments, all Strings. Only the count selects among
     * them.
     */
    void resumeSerial(String seqNumber, String p1, String p2, String p3, String p4, String p5);
    void resumeSerial(String p0, String p1, String p2, String p3, String p4);    
    void resumeSerial(String p0, String p1, String p2, String p3);

    /**
     * This method returns a String. It takes a String, a Number and three Strings.
     */
    String getOperationColumnValue(String p0, Number p1, String seqNumber, String p2, String p3);
    /**
     * This method returns a String and takes a String, two Numbers and a String.
     */
    String completeTypeBlock(String p0, Number p1, Number p2, String p3);
    void displayNextValidOperation(String p0, Number p1);
    void launchOperationInQueue(String p0, String p1);
    /**
     * This 37-argument form has two more Strings than the 35-argument form. The
     * insertAlterationPart arities are 34, 35, 37, 63, 66, 68, 70, 71, 72 and 78, so each call
     * binds by count.
     */
    void insertAlterationPart(String serialNumber, String p1,  Number p2, String p3, String p4, String p5, Number p6, String p7, Number p8, String p9,
            String p10, String p11, String p12, String p13, String p14,	String p15, String p16,	String p17, String p18, String p19,
            String p20,	String p21,	String p22, String p23, String p24,	String p25, Number p26, Number p27, String p28,
            String p29, String p30,	String p31,	String p32, String p33, String p34, String p35, String p36);
    /**
     * In this 63-argument form, positions 38 to 47 are Strings, 48 to 50 Numbers, 51 to 55 Dates
     * and 56 to 63 Strings. The first 37 positions match the 37-argument form.
     */
    void insertAlterationPart(String serialNumber, String p1,  Number p2, String p3, String p4, String p5, Number p6, String p7, Number p8, String p9,
            String p10, String p11, String p12, String p13, String p14,	String p15, String p16,	String p17, String p18, String p19,
            String p20,	String p21,	String p22, String p23, String p24,	String p25, Number p26, Number p27, String p28,
            String p29, String p30,	String p31,	String p32, String p33, String p34, String p35, String p36,
            String p37, String p38, String p39, String p40, String p41, String p42,
            String p43,	String p44,	String p45, String p46, Number p47,	Number p48,
            Number p49, Date p50, Date p51, Date p52, Date p53, Date p54,
            String p55, String p56, String p57,	String p58, String p59,
            String p60, String p61,	String p62);
    /**
     * This 66-argument form is the 63-argument layout plus three Strings. The Number and Date
     * positions are unchanged even though the parameter names shift by one.
     */
    void insertAlterationPart(String p0, String s1,  Number p1, String p2, String p3, String p4, Number p5, String p6, Number p7, String p8,
            String p9, String p10, String p11, String p12, String p13,	String p14, String p15,	String p16, String p17, String p18,
            String p19,	String p20,	String p21, String p22, String p23,	String p24, Number p25, Number p26, String p27,
            String p28, String p29,	String p30,	String p31, String p32, String p33, String p34, String p35,
            String p36, String p37, String p38, String p39, String p40, String p41,
            String p42,	String p43,	String p44, String p45, Number p46,	Number p47,
            Number p48, Date p49, Date p50, Date p51, Date p52, Date p53,
            String p54, String p55, String p56,	String p57, String p58,
            String p59, String p60,	String p61,String p62, String p63,
            String p64);
    /**
     * This 68-argument form adds two Strings to the 66-argument layout.
     */
    void insertAlterationPart(String p0, String s1,  Number p1, String p2, String p3, String p4, Number p5, String p6, Number p7, String p8,
            String p9, String p10, String p11, String p12, String p13,	String p14, String p15,	String p16, String p17, String p18,
            String p19,	String p20,	String p21, String p22, String p23,	String p24, Number p25, Number p26, String p27,
            String p28, String p29,	String p30,	String p31, String p32, String p33, String p34, String p35,
            String p36, String p37, String p38, String p39, String p40, String p41,
            String p42,	String p43,	String p44, String p45, Number p46,	Number p47,
            Number p48, Date p49, Date p50, Date p51, Date p52, Date p53,
            String p54, String p55, String p56,	String p57, String p58,
            String p59, String p60,	String p61,String p62, String p63,
            String p64, String p65,	String p66);
    /**
     * This 70-argument form adds a Number at position 69 and a String at position 70 to the
     * 68-argument layout.
     */
    void insertAlterationPart(String p0, String s1,  Number p1, String p2, String p3, String p4, Number p5, String p6, Number p7, String p8,
            String p9, String p10, String p11, String p12, String p13,	String p14, String p15,	String p16, String p17, String p18,
            String p19,	String p20,	String p21, String p22, String p23,	String p24, Number p25, Number p26, String p27,
            String p28, String p29,	String p30,	String p31, String p32, String p33, String p34, String p35,
            String p36, String p37, String p38, String p39, String p40, String p41,
            String p42,	String p43,	String p44, String p45, Number p46,	Number p47,
            Number p48, Date p49, Date p50, Date p51, Date p52, Date p53,
            String p54, String p55, String p56,	String p57, String p58,
            String p59, String p60,	String p61,String p62, String p63,
            String p64, String p65,	String p66, Number p67, String p68);
    /**
     * This 71-argument form is the 70-argument layout plus one String.
     */
    void insertAlterationPart(String p0, String s1,  Number p1, String p2, String p3, String p4, Number p5, String p6, Number p7, String p8,
            String p9, String p10, String p11, String p12, String p13,	String p14, String p15,	String p16, String p17, String p18,
            String p19,	String p20,	String p21, String p22, String p23,	String p24, Number p25, Number p26, String p27,
            String p28, String p29,	String p30,	String p31, String p32, String p33, String p34, String p35,
            String p36, String p37, String p38, String p39, String p40, String p41,
            String p42,	String p43,	String p44, String p45, Number p46,	Number p47,
            Number p48, Date p49, Date p50, Date p51, Date p52, Date p53,
            String p54, String p55, String p56,	String p57, String p58,
            String p59, String p60,	String p61,String p62, String p63,
            String p64, String p65,	String p66, Number p67, String p68, String p69);
    /**
     * This 72-argument form is the 71-argument layout plus one String.
     */
    void insertAlterationPart(String p0, String s1,  Number p1, String p2, String p3, String p4, Number p5, String p6, Number p7, String p8,
            String p9, String p10, String p11, String p12, String p13,	String p14, String p15,	String p16, String p17, String p18,
            String p19,	String p20,	String p21, String p22, String p23,	String p24, Number p25, Number p26, String p27,
            String p28, String p29,	String p30,	String p31, String p32, String p33, String p34, String p35,
            String p36, String p37, String p38, String p39, String p40, String p41,
            String p42,	String p43,	String p44, String p45, Number p46,	Number p47,
            Number p48, Date p49, Date p50, Date p51, Date p52, Date p53,
            String p54, String p55, String p56,	String p57, String p58,
            String p59, String p60,	String p61,String p62, String p63,
            String p64, String p65,	String p66, Number p67, String p68, String p69,
            String p70);
    /**
     * This 78-argument form adds a String, then a Number at position 74, then four Strings to the
     * 72-argument layout. It is the longest insertAlterationPart.
     */
    void insertAlterationPart(String p0, String s1,  Number p1, String p2, String p3, String p4, Number p5, String p6, Number p7, String p8,
            String p9, String p10, String p11, String p12, String p13,	String p14, String p15,	String p16, String p17, String p18,
            String p19,	String p20,	String p21, String p22, String p23,	String p24, Number p25, Number p26, String p27,
            String p28, String p29,	String p30,	String p31, String p32, String p33, String p34, String p35,
            String p36, String p37, String p38, String p39, String p40, String p41,
            String p42,	String p43,	String p44, String p45, Number p46,	Number p47,
            Number p48, Date p49, Date p50, Date p51, Date p52, Date p53,
            String p54, String p55, String p56,	String p57, String p58,
            String p59, String p60,	String p61,String p62, String p63,
            String p64, String p65,	String p66, Number p67, String p68, String p69,
            String p70, String p71, Number p72, String p73, String p74,
            String p75, String p76);    
    
    /**
     * This 5-argument acknowledgeAllPart sits between the 4- and 9-argument forms declared
     * earlier. All three begin with a String and two Numbers.
     */
    void acknowledgeAllPart(String serialNumber, Number p0, Number p1, String p2, String p3);

    /**
     * startNextTask has forms of 3, 5 and 6 arguments. The 3-argument form has a single Number in
     * second place, while the other two have Numbers in second and third place.
     */
    void startNextTask(String p0, Number p1, String p2);
    void startNextTask(String p0, Number p1, Number p2, String p3, String p4);
    void startNextTask(String serialNumber, Number p0, Number p1, String p2, String p3, String p4);

    /**
     * Three primitive booleans sit among the arguments, so callers must always supply them
     * explicitly.
     */
    void getIssuedItemConsumeFlag(String serialNumber, Number p0, String p1, String p2, String p3, String p4, String p5, String p6, boolean condition, String p7, boolean s1, boolean s2);
    /**
     * This form has 11 arguments, with primitive booleans at positions 10 and 11, so neither can
     * be null.
     */
    void updateOperAndOrderLevelIssuedConsumeFlag(String serialNumber, Number p0, String p1, String oper, String p2, String p3, String p4, String p5, String p6, boolean condition, boolean s1);
    /**
     * This 15-argument form also keeps its booleans at positions 10 and 11 and ends in partLineNo,
     * a Number.
     */
    void updateOperAndOrderLevelIssuedConsumeFlag(String orderId, Number operationKey, String plannedItemId, String referenceDesignator, String issuedItemId, String serialNumber, String lotNumber, String spoolNumber, String userName, boolean consume, boolean validate, String mustIssuePartsFlag, String issuedOperationItemExists, String issuedOrderItemExists, Number partLineNo);
    /**
     * This 16-argument form is the 15-argument form plus parentSerialNumber, so every earlier
     * position is unchanged.
     */
    void updateOperAndOrderLevelIssuedConsumeFlag(String orderId, Number operationKey, String plannedItemId, String referenceDesignator, String issuedItemId, String serialNumber, String lotNumber, String spoolNumber, String userName, boolean consume, boolean validate, String mustIssuePartsFlag, String issuedOperationItemExists, String issuedOrderItemExists, Number partLineNo, String parentSerialNumber);

    /**
     * Deprecated default. It forwards to the 74-argument abstract overload, appending four nulls
     * after partLineNo.
     */
    @Deprecated
    default void insertUpdatePartDataCollection(String orderId, Number operationKey, Number stepKey,
            String lotNumberList, String serialNumberList, String orderNumberList, String plannedItemId,
            String assignedItemId, String referenceDesignator, Number actualQuantity, String comments,
            String componentSerialNumber, String componentLotNumber, String spoolNumber, String expirationDate,
            String optionalDataCollection1Value, String optionalDataCollection2Value,
            String optionalDataCollection3Value, String optionalDataCollection4Value, String buttonFlag,
            String calledFrom, String scrapFlag, String asWorkedBomId, String ucfAsWorkedBomVch1,
            String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3, String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5,
            String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7, String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9,
            String ucfAsWorkedBomVch10, String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12,
            String ucfAsWorkedBomVch13, String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15,
            Number ucfAsWorkedBomNum1, Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4,
            Number ucfAsWorkedBomNum5, Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3,
            Date ucfAsWorkedBomDate4, Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2,
            String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5,
            String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553,
            String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String stagingLocation,
            String installedPartNumber, String installedPartChange, String removeFromPart,
            String removeFromPartSerialNo, String removeFromPartLotNo, String partDataCollectionId, String uidLabel,
            String oldAsgndItemId, String ackFlag, String skip, Number partLineNo)
    {
        // The four trailing nulls fill controlAvailableQuantity, groupJobNo, constructType and
        // clientFlag of the abstract overload. Implementers receive null there on every path that
        // passes through this default.
        insertUpdatePartDataCollection(orderId, operationKey, stepKey, lotNumberList, serialNumberList, orderNumberList,
                plannedItemId, assignedItemId, referenceDesignator, actualQuantity, comments, componentSerialNumber,
                componentLotNumber, spoolNumber, expirationDate, optionalDataCollection1Value,
                optionalDataCollection2Value, optionalDataCollection3Value, optionalDataCollection4Value, buttonFlag,
                calledFrom, scrapFlag, asWorkedBomId, ucfAsWorkedBomVch1, ucfAsWorkedBomVch2, ucfAsWorkedBomVch3,
                ucfAsWorkedBomVch4, ucfAsWorkedBomVch5, ucfAsWorkedBomVch6, ucfAsWorkedBomVch7, ucfAsWorkedBomVch8,
                ucfAsWorkedBomVch9, ucfAsWorkedBomVch10, ucfAsWorkedBomVch11, ucfAsWorkedBomVch12, ucfAsWorkedBomVch13,
                ucfAsWorkedBomVch14, ucfAsWorkedBomVch15, ucfAsWorkedBomNum1, ucfAsWorkedBomNum2, ucfAsWorkedBomNum3,
                ucfAsWorkedBomNum4, ucfAsWorkedBomNum5, ucfAsWorkedBomDate1, ucfAsWorkedBomDate2, ucfAsWorkedBomDate3,
                ucfAsWorkedBomDate4, ucfAsWorkedBomDate5, ucfAsWorkedBomFlag1, ucfAsWorkedBomFlag2, ucfAsWorkedBomFlag3,
                ucfAsWorkedBomFlag4, ucfAsWorkedBomFlag5, ucfAsWorkedBomVch2551, ucfAsWorkedBomVch2552,
                ucfAsWorkedBomVch2553, ucfAsWorkedBomVch40001, ucfAsWorkedBomVch40002, stagingLocation,
                installedPartNumber, installedPartChange, removeFromPart, removeFromPartSerialNo, removeFromPartLotNo,
                partDataCollectionId, uidLabel, oldAsgndItemId, ackFlag, skip, partLineNo, null, null, null, null);
    }

    /**
     * This is the only abstract insertUpdatePartDataCollection and takes 74 arguments. Both
     * deprecated defaults end here.
     */
    void insertUpdatePartDataCollection(String orderId, Number operationKey, Number stepKey,
            String lotNumberList, String serialNumberList, String orderNumberList, String plannedItemId,
            String assignedItemId, String referenceDesignator, Number actualQuantity, String comments,
            String componentSerialNumber, String componentLotNumber, String spoolNumber, String expirationDate,
            String optionalDataCollection1Value, String optionalDataCollection2Value,
            String optionalDataCollection3Value, String optionalDataCollection4Value, String buttonFlag,
            String calledFrom, String scrapFlag, String asWorkedBomId, String ucfAsWorkedBomVch1,
            String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3, String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5,
            String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7, String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9,
            String ucfAsWorkedBomVch10, String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12,
            String ucfAsWorkedBomVch13, String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15,
            Number ucfAsWorkedBomNum1, Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4,
            Number ucfAsWorkedBomNum5, Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3,
            Date ucfAsWorkedBomDate4, Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2,
            String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5,
            String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553,
            String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String stagingLocation,
            String installedPartNumber, String installedPartChange, String removeFromPart,
            String removeFromPartSerialNo, String removeFromPartLotNo, String partDataCollectionId, String uidLabel,
            String oldAssignedItemId, String ackFlag, String skip, Number partLineNo, Number controlAvailableQuantity, String groupJobNo, String constructType,
            String clientFlag);

    /**
     * Deprecated default without partLineNo. It adds a null and forwards to the 70-argument
     * default above, so partLineNo, controlAvailableQuantity, groupJobNo, constructType and
     * clientFlag all arrive as null.
     */
    @Deprecated
    default void insertUpdatePartDataCollection(String orderId, Number operationKey, Number stepKey,
            String lotNumberList, String serialNumberList, String orderNumberList, String plannedItemId,
            String assignedItemId, String referenceDesignator, Number actualQuantity, String comments,
            String componentSerialNumber, String componentLotNumber, String spoolNumber, String expirationDate,
            String optionalDataCollection1Value, String optionalDataCollection2Value,
            String optionalDataCollection3Value, String optionalDataCollection4Value, String buttonFlag,
            String calledFrom, String scrapFlag, String asWorkedBomId, String ucfAsWorkedBomVch1,
            String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3, String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5,
            String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7, String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9,
            String ucfAsWorkedBomVch10, String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12,
            String ucfAsWorkedBomVch13, String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15,
            Number ucfAsWorkedBomNum1, Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4,
            Number ucfAsWorkedBomNum5, Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3,
            Date ucfAsWorkedBomDate4, Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2,
            String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5,
            String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553,
            String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String stagingLocation,
            String installedPartNumber, String installedPartChange, String removeFromPart,
            String removeFromPartSerialNo, String removeFromPartLotNo, String partDataCollectionId, String uidLabel,
            String oldAsgndItemId, String ackFlag, String skip)
    {
        // The single trailing null is partLineNo. Its arity of 70 is what selects the 70-argument
        // overload above.
        insertUpdatePartDataCollection(orderId, operationKey, stepKey, lotNumberList, serialNumberList, orderNumberList,
                plannedItemId, assignedItemId, referenceDesignator, actualQuantity, comments, componentSerialNumber,
                componentLotNumber, spoolNumber, expirationDate, optionalDataCollection1Value,
                optionalDataCollection2Value, optionalDataCollection3Value, optionalDataCollection4Value, buttonFlag,
                calledFrom, scrapFlag, asWorkedBomId, ucfAsWorkedBomVch1, ucfAsWorkedBomVch2, ucfAsWorkedBomVch3,
                ucfAsWorkedBomVch4, ucfAsWorkedBomVch5, ucfAsWorkedBomVch6, ucfAsWorkedBomVch7, ucfAsWorkedBomVch8,
                ucfAsWorkedBomVch9, ucfAsWorkedBomVch10, ucfAsWorkedBomVch11, ucfAsWorkedBomVch12, ucfAsWorkedBomVch13,
                ucfAsWorkedBomVch14, ucfAsWorkedBomVch15, ucfAsWorkedBomNum1, ucfAsWorkedBomNum2, ucfAsWorkedBomNum3,
                ucfAsWorkedBomNum4, ucfAsWorkedBomNum5, ucfAsWorkedBomDate1, ucfAsWorkedBomDate2, ucfAsWorkedBomDate3,
                ucfAsWorkedBomDate4, ucfAsWorkedBomDate5, ucfAsWorkedBomFlag1, ucfAsWorkedBomFlag2, ucfAsWorkedBomFlag3,
                ucfAsWorkedBomFlag4, ucfAsWorkedBomFlag5, ucfAsWorkedBomVch2551, ucfAsWorkedBomVch2552,
                ucfAsWorkedBomVch2553, ucfAsWorkedBomVch40001, ucfAsWorkedBomVch40002, stagingLocation,
                installedPartNumber, installedPartChange, removeFromPart, removeFromPartSerialNo, removeFromPartLotNo,
                partDataCollectionId, uidLabel, oldAsgndItemId, ackFlag, skip, null);
    }
    
    void checkForMultUnitRule(String p0, Number p1, String p2);
    /**
     * All twelve parameters are Strings, so the compiler cannot catch a misordered call.
     */
    void launchPartSerialInfo(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11);
    /**
     * This method returns a raw List, so callers get Object elements and must cast them. The
     * signature does not fix the element type.
     */
    List selectSerialNumberTab(String p0, String p1);
    /**
     * collectOptionalDataCollection has a 9-argument and a 10-argument form. Both start with a
     * String and two Numbers, and the longer form adds a trailing String.
     */
    void collectOptionalDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, String p7, String p8);
    void collectOptionalDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9);
    /**
     * This method takes twelve Strings. removeFromPart, removeFromPartSerialNo and
     * removeFromPartLotNo appear in the same order as in partDataCollectionPre.
     */
    void updateRemoveFlagForComponent(String installedPartNumber, String componentSerialNumber, String componentLotNumber, String spoolNumber, String referenceDesignator, String orderPartNumber, String parentSerialId, String parentLotId, String removeFromPart, String removeFromPartSerialNo, String removeFromPartLotNo, String orderItemId);
    /**
     * This method takes three Strings followed by two Numbers.
     */
    void updateDataCollectionAndBuyoffStatus(String p0, String p1, String p2, Number p3, Number p4);
    /**
     * The generateItemDispositionEvent overloads grow only at the end. The List argument keeps the
     * same position in all three.
     */
    void generateItemDispositionEvent(String s0, String s1, String s2, String s3, Number n1, String s4,
            String s5, Number n2, Number n3, String s6, String s7, String s8, String s9, String s10, String s11,
            String s12, String s13, String s14, String s15, String s16, String s17, String s18, List list1);
    /**
     * This 29-argument form extends the 23-argument form with requiredExternalProcessingFlag,
     * dispositionFlag, ucfAsWorkedBomVch13 to ucfAsWorkedBomVch15, and finally partLineNo, a
     * Number. The raw List of discrepancies stays at position 23.
     */
    void generateItemDispositionEvent(String assignedItemId, String partNumber, String partChange, String partTitle, Number quantity, String scrapFlag,
            String orderId, Number operationKey, Number stepKey, String referenceId, String serialNumber, String lotNumber, String referenceDesignator, String parentSerialNumber, String parentLotNumber,
            String spoolNumber, String externalErpOrderNumber, String orderNumber, String operationNumber, String returnToVendorFlag, String returnToInventoryFlag, String dispositionPartDataCollectionId, List discrepancies,
            String requiredExternalProcessingFlag, String dispositionFlag, String ucfAsWorkedBomVch13, String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15, Number partLineNo);
    /**
     * This 30-argument form is the 29-argument form plus orderItemId at the end.
     */
    void generateItemDispositionEvent(String assignedItemId, String partNumber, String partChange, String partTitle, Number quantity, String scrapFlag,
            String orderId, Number operationKey, Number stepKey, String referenceId, String serialNumber, String lotNumber, String referenceDesignator, String parentSerialNumber, String parentLotNumber,
            String spoolNumber, String externalErpOrderNumber, String orderNumber, String operationNumber, String returnToVendorFlag, String returnToInventoryFlag, String dispositionPartDataCollectionId, List discrepancies,
            String requiredExternalProcessingFlag, String dispositionFlag, String ucfAsWorkedBomVch13, String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15, Number partLineNo, String orderItemId);
    /**
     * Of the 25 parameters, the last two, batch and row, are typed Object, so any value compiles
     * there. operationKey and stepKey at positions 5 and 6 are the only Numbers.
     */
    String preUpdateReusedSerialHold(String orderId, String orderNumber, String operationNumber, String stepNumber, Number operationKey, Number stepKey, String assignedItemId, 
            String referenceDesignator, String bomSerialNumber, String bomLotNumber, String componentSerialNumber, String componentLotNumber, String asWorkedBomId, String parentSerialNumber, String parentLotNumber, String plannedPartNumber, 
            String plannedPartChange, String assignedPartNumber, String assignedPartChange, String serialFlag, String lotFlag, String partDcAction, String partDataCollectionId, Object batch, Object row);
    /**
     * This method takes a String[] and returns a raw List, whose element type the signature does
     * not fix.
     */
    List orderOfBuyoffs(String[] orderIds);
    void scrapUnits(String p0, Number p1, Number p2, String p3, String p4, String p5);
    /**
     * This 78-argument form has the same type layout as the 70-argument updateAlterationPart up to
     * position 70. After that come Strings at 71 to 73, a Number at 74 and Strings at 75 to 78.
     */
    void insertUpdateAlterationPartsPre(String p0, String p1, Number p2, Number p3, String p4, String p5, String p6,
            String p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15,
            Number p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24,
            Number p25, Number p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33,
            String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42,
            String p43, Number p44, Number p45, Number p46, Date p47, Date p48, Date p49, Date p50, Date p51,
            String p52, String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60,
            String p61, String p62, String p63, String p64, String p65, String p66, String p67, String p68, Number p69,
            String p70, String p71, String p72, Number p73, String p74, String p75, String p76, String p77);
    /**
     * Unlike most methods here, this one starts with a Number rather than a String. It continues
     * with four Strings and three more Numbers.
     */
    void startNextTaskForGroupJob(Number p0, String p1, String p2, String p3, String p4, Number p5, Number p6, Number p7);
    void completeMultipleOperationForGroupJob(String p0, String p1, String p2);
    /**
     * Both leading parameters, operationKey and operationUpdateNumber, are Numbers. The three
     * Strings after them cannot be told apart by type.
     */
    void instructionReadAcknowledge(Number operationKey, Number operationUpdateNumber, String orderId, String readAcknowledge, String calledFrom);
    /**
     * This method returns a primitive boolean. Of its 16 parameters, only the second is a Number.
     */
    boolean autoNextExecution(String orderId, Number operationKey, String serialNumberList, String serialId, String lotId, String stepNumber, String mode, String p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15);
    /**
     * This method returns a Number and takes a raw List as its last argument. The element type of
     * that List is not checked at compile time.
     */
    Number selectRowNumber(Number stepKey, String tagType, String textType, String referenceId, List authoredControls);
    /**
     * This method takes the same raw List type as selectRowNumber, plus two Numbers, and returns a
     * raw Map.
     */
    Map selectInterMediateCtrl(Number lastRow, Number nextRow, List authoredControls);
    /**
     * executeTextObject, executeIllustartionObject and executeStandardTextObject share this exact
     * parameter list (String, Number, Number, String, String, String). A call compiled against one
     * compiles against the others.
     */
    void executeTextObject(String orderId, Number operationKey, Number stepKey, String tagType, String textType, String referenceId);
    void executeIllustartionObject(String orderId, Number operationKey, Number stepKey, String tagType, String textType, String referenceId);
    void optionalDataCollectionPriorToBuyoffForGroupJob(Number p0, String p1, String p2, String p3);
    void optionalDataCollectionAndCompleteOperForGroupJob(String p0);
    /**
     * This method has 12 arguments: a String, two Numbers, five Strings, three Numbers at
     * positions 9 to 11, and a final String.
     */
    void closeHoldManually(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5, String p6, Number p7, Number p8, Number p9, String p10);
    void executeStandardTextObject(String orderId, Number operationKey, Number stepKey, String tagType, String textType, String referenceId);
    /**
     * This method returns a Map<String, String>, unlike the raw Map and List results elsewhere in
     * this interface.
     */
    Map<String, String> selectOrderEmbeddedStdText(String serialNumber, Number p0, Number p1, String itemNumber, String newchkdate, String multiSTxtSrcKy);
    /**
     * This method returns a raw List, so callers must cast its elements.
     */
    List showCollectedBuyoff(String orderId, Number operationKey, Number stepKey, String referenceId, String groupJobNo);
    /**
     * Both sign-on methods return a primitive boolean and take readAcknowledgementRequired as
     * their last argument. That argument is a primitive, so it cannot be null.
     */
    boolean signOnOrderUnitManually(String orderId, Number operationKey, String userName, String groupJobNo, boolean readAcknowledgementRequired);
    boolean signOnGroupJobManually(String groupJobNo, String userName, boolean readAcknowledgementRequired);
    /**
     * quantity is a Number in last place. The four Strings before it cannot be told apart by type.
     */
    void insertStagingLocation(String partNumber, String serialNumber, String lotNumber, String stagingLocation, Number quantity);
    /**
     * The drag-and-drop update methods share their leading 20 arguments. Each later one appends to
     * the end of the previous list.
     */
    void updatePartOnDragAndDropInOrder(String serialNumber, String seq, String partNumber, String itemAlias,
            String itemref, Number p0, Number p1, Number p2, Number p3, String itemBinLocation, String itemWhseLocation,
            Number tqissue, Number owissue, String filterID, String orderId, String operId, String sourceSerial,
            String sourceOrder, String targetOrder, String uid);
    /**
     * The first 20 parameters match updatePartOnDragAndDropInOrder exactly, and uidLabel and skip
     * are added at positions 21 and 22.
     */
    void updateDCOnDragAndDropInOrder(String serialNumber, String seq, String partNumber, String itemAlias,
            String itemref, Number p0, Number p1, Number p2, Number p3, String itemBinLocation, String itemWhseLocation,
            Number tqissue, Number owissue, String filterID, String orderId, String operId, String sourceSerial,
            String sourceOrder, String targetOrder, String uid, String uidLabel, String skip);
    /**
     * This method extends the 22-argument list with toolCO and toolSerial at positions 23 and 24.
     */
    void updateToolOnDragAndDropInOrder(String serialNumber, String seq, String partNumber, String itemAlias,
            String itemref, Number p0, Number p1, Number p2, Number p3, String itemBinLocation, String itemWhseLocation,
            Number tqissue, Number owissue, String filterID, String orderId, String operId, String sourceSerial,
            String sourceOrder, String targetOrder, String uid, String uidLabel, String skip, String toolCO,
            String toolSerial);
    /**
     * The String[] is second here, but third in validateOrderUnit below. Code building both calls
     * must place the array differently.
     */
    void validateItemEffecitvityRange(String orderId, String[] serialNumbers, String effectivityType);
    /**
     * This method has Numbers at positions 6 to 9, as the 20-argument drag-and-drop methods do.
     * After that every slot is a String, whereas those methods have Numbers at positions 12 and
     * 13. Its 16 arguments do not share their leading 20.
     */
    void updateBuyoffOnDragAndDropInOrder(String uniqueInstructionId, String seq, String partNumber, String itemref, String acknowledgeFlag, Number p0, Number p1,
            Number p2, Number p3, String orderId, String sourceOrder, String targetOrder, String operId, String filterID, String uid, String p15);
    /**
     * The String[] is third of four arguments here.
     */
    void validateOrderUnit(String orderId, String lotNumber, String[] serialNumbers, String unitType); 
    /**
     * This method takes a raw Map, two raw Lists and three primitive booleans at positions 5 to 7,
     * none of which can be null.
     */
    void updateReusedSerialHold(Map row, String holdAction, List createHoldList, List createDiscList, boolean orderLevelHold, boolean operationLevelHold, boolean holdToUpdate, String stopType, String holdType);
    
    /**
     * This method takes a raw List and returns a String.
     */
    String getDistinctOrderNumber(List rows);

    /**
     * This method takes two Strings, a Number and a String.
     */
    void executeAutoCompleteOperation(String s0, String s1, Number orderSuffix, String s2);
    /**
     * This method takes three Strings and returns a String. The compiler cannot catch
     * newSerialNumber and oldSerialNumber being swapped.
     */
    String generateUpdateSerialMessageForReuseSerial(String partNumber, String newSerialNumber, String oldSerialNumber);
    /**
     * This is the fourth deleteAlterationPart overload, with 10 arguments. It is declared apart
     * from the 6-, 7- and 9-argument forms, and like them starts with a String and two Numbers.
     */
    void deleteAlterationPart(String s0, Number partLineKey, Number orderSuffix, String s1, String s2, String s3, String s4, String s5, String s6, String p66);
    /**
     * This method takes four Strings and returns a String.
     */
    String validateLienExists(String showMessageRaised, String itemId, String serialId, String lotId);
}
