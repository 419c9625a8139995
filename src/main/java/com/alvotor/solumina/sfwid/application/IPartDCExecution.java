package com.alvotor.solumina.sfwid.application;

import java.util.List;

public interface IPartDCExecution {
   void updatePartStatus(
       String orderId, Number operationKey, Number stepKey, String lotId, String serialId, String plannedItemId, String referenceDesignator, String partDataCollectionId, String calledFrom
   );

   /**
    * flag is a primitive boolean and cannot be null, while quantity is a Number and can be.
    */
   void completeAutoPartDataCollectionAll(
       String orderId, Number operationKey, Number stepKey, String lotId, String serialId, Number quantity, boolean flag
   );

   void checkPartReferenceDesignator(String orderId);

   void checkPartReferenceDesignator(String orderId, String referenceDesignator);

   void setPartStatus(
       String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String plannedItemId, String referenceDesignator, String partDataCollectionId, String calledFrom
   );

   /**
    * This is the only form taking a raw List, at operationList. It ends with a primitive boolean flag.
    */
   void setPartStatus(
       String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String plannedItemId, String referenceDesignator, String partDataCollectionId, String calledFrom, List operationList, Number totalQuantity, String orderControlType,
       String partAction, Number plannedItemQuantity, String itemDataCollectionStatus, boolean flag
   );

   /**
    * The first parameter is a primitive int rather than a Number, so it cannot be null.
    */
   void setPartStatusWhenSameReferenceDesignator(
       int index, String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String plannedItemId, String referenceDesignator, String partDataCollectionId, String calledFrom
   );
}
