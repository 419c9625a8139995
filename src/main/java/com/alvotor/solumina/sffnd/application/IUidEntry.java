/*
 * Declares UID entry operations: insert, update and delete, validation of inputs and labels, and
 * lookups and a report of UID information. Most parameters are Strings. The exceptions are
 * planUpdateNumber (a Number), inputParams (a raw Map) and uidOutParams (an OutputParameter).
 */
package com.alvotor.solumina.sffnd.application;

import com.alvotor.common.OutputParameter;

import java.util.List;
import java.util.Map;

/**
* Interface public to SFFND application.
* Application: SoluminaFFND
* Interface: IUidEntry
*/

    public interface IUidEntry
    {

         /**
          * The six arguments are all Strings, so a swap of enterpriseId and constructType compiles
          * unnoticed.
          */
         void        insertUIDEntry (
            String      uidEntryName,
            String      uidEntryDescription,
            String      issueAgencyCode,
            String      enterpriseId,
            String      dataQualifier,
            String      constructType
        );

        /**
         * The same as insertUIDEntry, with obsoleteRecordFlag added.
         */
        void        updateUIDEntry (
            String      uidEntryName,
            String      uidEntryDescription,
            String      issueAgencyCode,
            String      enterpriseId,
            String      dataQualifier,
            String      constructType,
            String      obsoleteRecordFlag
        );

        /**
         * The key is uidEntryName together with enterpriseId, not the name alone.
         */
        void        deleteUIDEntry (
            String      uidEntryName,
            String      enterpriseId
        );


        /**
         * The values come in as a raw Map, with a calledFrom marker, and a String result comes
         * back.
         */
        String      validateUIDEntry (
            Map         inputParams,
            String      calledFrom
        );

        /**
         * Takes plan identifiers and an order id, and returns a raw List.
         */
        List getUidInformation(String planId,
                               Number planUpdateNumber,
                               String orderId,
                               String calledFrom);

    /**
     * Returns nothing, so any results come back through uidOutParams.
     */
    void launchUid2DMatrixReport(String orderId,
                                 String uidEntryName,
                                 String asWorkedBomId,
                                 String serialId,
                                 String lotId,
                                 OutputParameter uidOutParams);

        /**
         * Takes the same five keys as launchUid2DMatrixReport but returns a raw List instead.
         */
        List        selectUidInformation (
            String      orderId,
            String      uidEntryName,
            String      asWorkedBomId,
            String      serialId,
            String      lotId
        );

        /**
         * Pairs enterpriseId with enterpriseIdToValidate and partNo with partNoToValidate.
         */
        void        validateUidLabel (
            String      uidLabel,
            String      constructType,
            String      enterpriseId,
            String      enterpriseIdToValidate,
            String      issueAgencyCode,
            String      serialNo,
            String      partNo,
            String      partNoToValidate,
            String      calledFrom
        );

         /**
          * Returns the construct type for a label, part number and serial number.
          */
         String      selectConstructTypeFromUidLabel (
            String      uidLabel,
            String      partNumber,
            String      serialNumber
        );

	void validatePartNumberUid(String uidId,
                                   String partNumber);
}
