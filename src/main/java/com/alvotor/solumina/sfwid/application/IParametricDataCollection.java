/*
 * Declares, without bodies, operations run against an order, operation key and step key:
 * pre-execution and update-execution of a data collection, saving a template file, generating a
 * file name, and two lookup queries returning raw Lists. Most operations open with the same
 * String, Number, Number, String prefix of orderId, operationKey, stepKey and a data collection
 * id. The execution forms then carry fixed blocks of numbered Vch, Number, Flag and Date fields,
 * followed by file content as a byte[]. Overloads differ only in arity and in the types at a few
 * positions, so a new form of equal length can make existing calls ambiguous. The interface
 * declares no fields and holds no state.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Date;
import java.util.List;

/**
 * Every operation here is reached by position only. Many neighbouring parameters share a type, so
 * swapping two of them still compiles, and all overloads must be kept in the same order.
 */
public interface IParametricDataCollection {
   /**
    * This is the base form with 60 parameters. The single byte[] sits at fileData, between the Date
    * block (ucfSerialOperDataCollectionDate1 to ucfSerialOperDataCollectionDate5) and the trailing Strings and Numbers.
    */
   void preDataCollectionExecution(
       String orderId, Number operationKey, Number stepKey, String dataCollectionId, String lotNumberList, String serialNumberList, String orderNumberList, String value, String comments, String dataCollectionCertification, String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3,
       String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14,
       String ucfSerialOperDataCollectionVch15, Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5,
       Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5, String calledFrom, String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553, String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002, String fileName,
       byte[] fileData, String oldUserId, String secondLoginUser, String skip, String serialFlag, Number orderQuantity, String program, String orderControl, String crossOrderFlag, String orientationFlag, String operationStatus,
       Number availableQty, Number completeQty
   );

   /**
    * This form matches the one above with a primitive boolean preCDCFlag and a String groupJobNo added. Because
    * preCDCFlag is a boolean, it cannot receive null.
    */
   void preDataCollectionExecution(
       String orderId, Number operationKey, Number stepKey, String dataCollectionId, String lotNumberList, String serialNumberList, String orderNumberList, String value, String comments, String dataCollectionCertification, String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3,
       String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14,
       String ucfSerialOperDataCollectionVch15, Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5,
       Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5, String calledFrom, String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553, String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002, String fileName,
       byte[] fileData, String oldUserId, String secondLoginUser, String skip, String serialFlag, Number orderQuantity, String program, String orderControl, String crossOrderFlag, String orientationFlag, String operationStatus,
       Number availableQty, Number completeQty, boolean preCDCFlag, String groupJobNo
   );

   /**
    * This 63-parameter form has the same arity as the last preDataCollectionExecution form. Only the
    * 61st argument separates them: a boolean preCDCFlag resolves here, and a String or null groupJobNo
    * resolves there.
    */
   void preDataCollectionExecution(
       String orderId, Number operationKey, Number stepKey, String dataCollectionId, String lotNumberList, String serialNumberList, String orderNumberList, String value, String comments, String dataCollectionCertification, String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3,
       String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14,
       String ucfSerialOperDataCollectionVch15, Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5,
       Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5, String calledFrom, String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553, String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002, String fileName,
       byte[] fileData, String oldUserId, String secondLoginUser, String skip, String serialFlag, Number orderQuantity, String program, String orderControl, String crossOrderFlag, String orientationFlag, String operationStatus,
       Number availableQty, Number completeQty, boolean preCDCFlag, String groupJobNo, String acceptReject
   );

   /**
    * The update forms carry one fewer String before the byte[] fileData, which is the 47th parameter
    * here and the 48th in the pre forms. Arguments cannot be copied positionally from a pre form.
    */
   void updateDataCollectionExecution(
       String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialNumber, String value, String comments, String dataCollectionCertification, String multiBtn, String calledFrom, String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3,
       String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14,
       String ucfSerialOperDataCollectionVch15, Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5,
       Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5, String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553, String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002, String fileName, byte[] fileData,
       String oldUserId, String secondLoginUser, String dcValueDate, String serialFlag, Number orderQuantity, String program, Number availableQty, Number completeQty
   );

   /**
    * This form extends the 55-parameter update with three trailing Strings, acceptReject to groupJobNo.
    */
   void updateDataCollectionExecution(
       String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialNumber, String value, String comments, String dataCollectionCertification, String multiBtn, String calledFrom, String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3,
       String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14,
       String ucfSerialOperDataCollectionVch15, Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5,
       Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5, String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553, String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002, String fileName, byte[] fileData,
       String oldUserId, String secondLoginUser, String dcValueDate, String serialFlag, Number orderQuantity, String program, Number availableQty, Number completeQty, String acceptReject, String dcValueText, String groupJobNo
   );

   /**
    * The byte[] is at controlData, and Numbers appear at operationKey, stepKey, orderQuantity,
    * availableQty and completeQty.
    */
   void saveTemplateFile(
       String orderId, Number operationKey, Number stepKey, String dataCollectionId, String lotNumberList, String serialNumberList, String orderNumberList, String templateFileId, String dataCollectionCertification, String calledFrom, String serialFlag, Number orderQuantity,
       String program, String orderControl, String crossOrderFlag, String orientationFlag, String operationStatus, Number availableQty, Number completeQty, String groupJobNo, String comments, byte[] controlData, String controlExt,
       String controlModified, String closeSideNote
   );

   /**
    * This form matches the one above with one extra trailing String, calledFromButton.
    */
   void saveTemplateFile(
       String orderId, Number operationKey, Number stepKey, String dataCollectionId, String lotNumberList, String serialNumberList, String orderNumberList, String templateFileId, String dataCollectionCertification, String calledFrom, String serialFlag, Number orderQuantity,
       String program, String orderControl, String crossOrderFlag, String orientationFlag, String operationStatus, Number availableQty, Number completeQty, String groupJobNo, String comments, byte[] controlData, String controlExt,
       String controlModified, String closeSideNote, String calledFromButton
   );

   /**
    * The boolean is primitive, so a caller must always choose a value; null is not accepted.
    */
   String generateFileName(String objectId, Number counter, boolean generateCounter);

   /**
    * The returned List is raw. Element types are unchecked at compile time, and callers cast each
    * element.
    */
   List selectPDCLotLookupList(
       String orderId, Number operKey, Number stepKey, String datColId, String crossOrderFlag, String whereClause
   );

   /**
    * Its parameter types and order match selectPDCLotLookupList exactly, so a call written for one
    * compiles against the other, and only the method name tells them apart. Like that method, it
    * returns a raw List, so the compiler does not check element types.
    */
   List selectPDCOrderLookupList(
       String orderId, Number operKey, Number stepKey, String datColId, String crossOrderFlag, String whereClause
   );

   /**
    * A null or String as the 61st argument, groupJobNo, selects this form rather than the form with a
    * boolean preCDCFlag in that place, because a boolean cannot receive null.
    */
   void preDataCollectionExecution(
       String orderId, Number operationKey, Number stepKey, String dataCollectionId, String lotNumberList, String serialNumberList, String orderNumberList, String value, String comments, String dataCollectionCertification, String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3,
       String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14,
       String ucfSerialOperDataCollectionVch15, Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5,
       Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5, String calledFrom, String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553, String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002, String fileName,
       byte[] fileData, String oldUserId, String secondLoginUser, String skip, String serialFlag, Number orderQuantity, String program, String orderControl, String crossOrderFlag, String orientationFlag, String operationStatus,
       Number availableQty, Number completeQty, String groupJobNo, String groupJobInfo, String acceptReject
   );
}
