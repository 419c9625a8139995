package com.alvotor.solumina.sfwid.application;

import java.util.List;

public interface IPartDCExecution {
   void updatePartStatus(
       String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9
   );

   /**
    * p7 is a primitive boolean and cannot be null, while p6 is a Number and can be.
    */
   void completeAutoPartDataCollectionAll(
       String p1, Number p2, Number p3, String p4, String p5, Number p6, boolean p7
   );

   void checkPartReferenceDesignator(String p1);

   void checkPartReferenceDesignator(String p1, String p2);

   void setPartStatus(
       String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9
   );

   /**
    * This is the only form taking a raw List, at p10. It ends with a primitive boolean p16.
    */
   void setPartStatus(
       String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, List p10, Number p11, String p12,
       String p13, Number p14, String p15, boolean p16
   );

   /**
    * The first parameter is a primitive int rather than a Number, so it cannot be null.
    */
   void setPartStatusWhenSameReferenceDesignator(
       int p1, String p2, Number p3, Number p4, String p5, String p6, String p7, String p8, String p9, String p10
   );
}
