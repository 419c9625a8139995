package com.alvotor.solumina.sfwid.application;

import java.util.List;
import java.util.Map;

public interface IPart {
	/**
	 * The two forms differ only by the trailing modalindex String. All arguments are Strings, so
	 * their order is not checked by the compiler.
	 */
	public void invokeSerialInformation(String object,String sfwId,String diversionReason,String importOnly);
	public void invokeSerialInformation(String object,String sfwId,String diversionReason,String importOnly,String modalindex);
	
   /**
    * The two Numbers at p2 and p3 follow a leading String. This String, Number, Number prefix
    * repeats across most operations in this interface.
    */
   void deleteDataCollectionExecution(
       String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11
   );

   /**
    * p3 is a Number rather than a primitive, so it may be passed as null.
    */
   Number getLotPlannedQuantity(String p1, String p2, Number p3);

   /**
    * The three sideNote forms differ only by trailing String count, with 4, 5 or 6 parameters. An
    * argument list of the wrong length silently selects a different form.
    */
   String sideNote(String p1, Number p2, Number p3, String p4, String p5);

   String sideNote(String p1, Number p2, Number p3, String p4);

   String sideNote(String p1, Number p2, Number p3, String p4, String p5, String p6);

   /**
    * There are 23 parameters, and p10 is the only Number after p3. Inserting a String before p10
    * shifts it into a String slot and fails to compile, while misplaced Strings do not.
    */
   void insertDataCollectionExecution(
       String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, Number p10, String p11, String p12,
       String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23
   );

   String findDataCollection(String p1, Number p2, Number p3, String p4, String p5);

   /**
    * The two insertFromMBom forms place their Numbers differently: p7 and p9 in this form, p5 and
    * p7 in the shorter one. Arguments cannot be trimmed from one form to produce the other.
    */
   void insertFromMBom(
       String p1, String p2, String p3, String p4, String p5, String p6, Number p7, String p8, Number p9
   );

   void insertFromMBom(
       String p1, String p2, String p3, String p4, Number p5, String p6, Number p7
   );

   Number getAvailableLotQuantity(String p1, String p2, String p3, String p4);

   /**
    * This seven-parameter setPartStatus is separate from the nine- and sixteen-parameter forms in
    * IPartDCExecution. The two interfaces share no overload set.
    */
   void setPartStatus(
       String p1, Number p2, Number p3, String p4, String p5, String p6, String p7
   );

   void acknowledgeAllEmbeddedParts(
       String p1, Number p2, Number p3, String p4, String p5
   );

   void acknowledgeAllEmbeddedParts(
       String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11
   );

   /**
    * This returns a raw Map, unlike the List-returning selects beside it.
    */
   Map selectAlternateOrderSerialOperationParts(
       String p1, Number p2, Number p3, String p4, String p5
   );

   /**
    * One form is all Strings; the other adds a Number p4 and a String p5.
    */
   List selectOrderSerialAllOperationParts(String p1, String p2, String p3);

   List selectOrderSerialAllOperationParts(String p1, String p2, String p3, Number p4, String p5);

   List selectOrderSerialOperationParts(
       String p1, Number p2, Number p3, String p4, String p5
   );

   String serialDataCollectionStatus(
       String p1, Number p2, Number p3, String p4, String p5, String p6, String p7
   );

   /**
    * selectOrderSerialOperationParts has 5, 6 and 7 parameter forms. Any extra argument must be a
    * String to reach the longer forms.
    */
   List selectOrderSerialOperationParts(
       String p1, Number p2, Number p3, String p4, String p5, String p6
   );

   List selectOrderSerialOperationParts(
       String p1, Number p2, Number p3, String p4, String p5, String p6, String p7
   );

   List selectOrderOperationPartsInfo(String p1, Number p2, Number p3, String p4);

   List selectOrderOperationPartsInfo(
       String p1, Number p2, Number p3, String p4, String p5, String p6
   );

   List selectOrderOperationPartsInfo(
       String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8
   );

   List selectPartDataCollectionUnitMatrix(
       String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9
   );

   List selectPartDataCollectionUnitMatrix(
       String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10
   );

   List selectPartDataCollectionDCMatrix(
       String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9
   );

   List selectPartDataCollectionDCMatrix(
       String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10
   );

   /**
    * Only the 12-parameter form ends with a Number, p12.
    */
   List selectPartDataCollectionDCMatrix(
       String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, Number p12
   );

   List selectPartDataCollectionUnitMatrixCopy(
       String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12,
       String p13
   );

   List selectPartDataCollectionUnitMatrixCopy(
       String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12,
       String p13, String p14
   );

   List selectPartDataCollectionSerialLookup(
       String p1, String p2, Number p3, Number p4, String p5, String p6, String p7, String p8
   );

   /**
    * This form has three leading Numbers, p2 to p4, unlike the two-Number prefix used elsewhere.
    */
   List selectMbomComponentPartNoLoookup(
       String p1, Number p2, Number p3, Number p4, String p5, String p6, String p7, String p8
   );

   List selectMbomComponentPartNoLoookup(
       String p1, Number p2, Number p3, Number p4, String p5, String p6, String p7, String p8, String p9, String p10
   );

   List selectWidMbomComponentPartNoLoookup(
       String p1, String p2, String p3, String p4, String p5
   );

   List selectWidMbomComponentPartNoLoookup(
       String p1, String p2, String p3, String p4, String p5, String p6, String p7
   );

   List selectMBOMPartsForTab(String p1, String p2, String p3);

   List selectMBOMPartsForTab(
       String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, Number p9, Number p10
   );

   List selectMBOMToolsForTab(
       String p1, String p2, String p3, String p4, String p5, String p6, Number p7
   );

   List selectOrderPartsInfo(String p1, Number p2, String p3, String p4);

   List selectEndUnitComponents(String p1, String p2, String p3);

   List selectPartDataCollectionUnitMatrixPre(
       String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11
   );

   void acknowledgeAllEmbeddedPartsPre(
       String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11
   );

   /**
    * Both the argument and the result are raw Maps, so key and value types are unchecked.
    */
   Map setDefaultWarehouseIdInComponentPartMap(Map p1, String p2, String p3, String p4, String p5, String p6);

   List displayDefaultThumbnail(String p1);
   
   /**
    * This is the only operation here without parameters.
    */
   void invokeSerialInformationFromMenu();      
}
