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
          * All keys are Strings here, including operationNo and sequence.
          */
         void        insertUIDEntry (
            String      siteId,
            String      orderNo,
            String      operationNo,
            String      sequence,
            String      userId,
            String      partNumber
        );

        /**
         * The same as insertUIDEntry, with labelType added.
         */
        void        updateUIDEntry (
            String      siteId,
            String      orderNo,
            String      operationNo,
            String      sequence,
            String      userId,
            String      partNumber,
            String      labelType
        );

        /**
         * Keyed by site and user only, with no order or operation.
         */
        void        deleteUIDEntry (
            String      siteId,
            String      userId
        );


        /**
         * Takes a raw Map and returns a String result.
         */
        String      validateUIDEntry (
            Map         uidEntryMap,
            String      siteId
        );

        /**
         * orderNo is a Number here, while selectUidInformation takes it as a String.
         */
        List getUidInformation(String siteId,
                               Number orderNo,
                               String operationNo,
                               String sequence);

    /**
     * Declared void; the report result is passed back through the OutputParameter argument.
     */
    void launchUid2DMatrixReport(String siteId,
                                 String orderNo,
                                 String operationNo,
                                 String sequence,
                                 String userId,
                                 OutputParameter reportOutput);

        List        selectUidInformation (
            String      siteId,
            String      orderNo,
            String      operationNo,
            String      sequence,
            String      userId
        );

        /**
         * Carries uid, partNumbUid and seq besides the order keys.
         */
        void        validateUidLabel (
            String      siteId,
            String      orderNo,
            String      operationNo,
            String      sequence,
            String      userId,
            String      stepCode,
            String      uid,
            String      partNumbUid,
            String      seq
        );

         String      selectConstructTypeFromUidLabel (
            String      siteId,
            String      orderNo,
            String      operationNo
        );

	/**
	 * Order-level only: no operation or sequence is taken.
	 */
	void validatePartNumberUid(String siteId,
                                   String orderNo);
}
