package com.alvotor.solumina.sfwid.application;

import java.util.Date;
import java.util.List;

/**
 * Every operation here is reached by position only. Many neighbouring parameters share a type, so
 * swapping two of them still compiles, and all overloads must be kept in the same order.
 */
public interface IParametricDataCollection {
   /**
    * This is the base form with 60 parameters. The single byte[] sits at p47, between the Date
    * block (p35 to p39) and the trailing Strings and Numbers.
    */
   void preDataCollectionExecution(
       String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12,
       String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23,
       String p24, Number p25, Number p26, Number p27, Number p28, Number p29, String p30, String p31, String p32, String p33, String p34,
       Date p35, Date p36, Date p37, Date p38, Date p39, String p40, String p41, String p42, String p43, String p44, String p45, String p46,
       byte[] p47, String p48, String p49, String p50, String p51, Number p52, String p53, String p54, String p55, String p56, String p57,
       Number p58, Number p59
   );

   /**
    * This form matches the one above with a primitive boolean p60 and a String p61 added. Because
    * p60 is a boolean, it cannot receive null.
    */
   void preDataCollectionExecution(
       String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12,
       String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23,
       String p24, Number p25, Number p26, Number p27, Number p28, Number p29, String p30, String p31, String p32, String p33, String p34,
       Date p35, Date p36, Date p37, Date p38, Date p39, String p40, String p41, String p42, String p43, String p44, String p45, String p46,
       byte[] p47, String p48, String p49, String p50, String p51, Number p52, String p53, String p54, String p55, String p56, String p57,
       Number p58, Number p59, boolean p60, String p61
   );

   /**
    * This 63-parameter form has the same arity as the form at 73. Only the type of p60 separates
    * them: a boolean argument resolves here, and a String or null resolves there.
    */
   void preDataCollectionExecution(
       String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12,
       String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23,
       String p24, Number p25, Number p26, Number p27, Number p28, Number p29, String p30, String p31, String p32, String p33, String p34,
       Date p35, Date p36, Date p37, Date p38, Date p39, String p40, String p41, String p42, String p43, String p44, String p45, String p46,
       byte[] p47, String p48, String p49, String p50, String p51, Number p52, String p53, String p54, String p55, String p56, String p57,
       Number p58, Number p59, boolean p60, String p61, String p62
   );

   /**
    * The update forms carry one fewer String before the byte[], so the byte[] is at p46 rather
    * than p47. Arguments cannot be copied positionally from a pre form.
    */
   void updateDataCollectionExecution(
       String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12,
       String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23,
       String p24, Number p25, Number p26, Number p27, Number p28, Number p29, String p30, String p31, String p32, String p33, String p34,
       Date p35, Date p36, Date p37, Date p38, Date p39, String p40, String p41, String p42, String p43, String p44, String p45, byte[] p46,
       String p47, String p48, String p49, String p50, Number p51, String p52, Number p53, Number p54
   );

   /**
    * This form extends the 55-parameter update with three trailing Strings, p55 to p57.
    */
   void updateDataCollectionExecution(
       String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12,
       String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23,
       String p24, Number p25, Number p26, Number p27, Number p28, Number p29, String p30, String p31, String p32, String p33, String p34,
       Date p35, Date p36, Date p37, Date p38, Date p39, String p40, String p41, String p42, String p43, String p44, String p45, byte[] p46,
       String p47, String p48, String p49, String p50, Number p51, String p52, Number p53, Number p54, String p55, String p56, String p57
   );

   /**
    * Numbering starts at p1 here, not p0. The byte[] is at p22, and Numbers appear at p2, p3, p12,
    * p18 and p19.
    */
   void saveTemplateFile(
       String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, Number p12,
       String p13, String p14, String p15, String p16, String p17, Number p18, Number p19, String p20, String p21, byte[] p22, String p23,
       String p24, String p25
   );

   /**
    * This form matches the one above with one extra trailing String, p26.
    */
   void saveTemplateFile(
       String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, Number p12,
       String p13, String p14, String p15, String p16, String p17, Number p18, Number p19, String p20, String p21, byte[] p22, String p23,
       String p24, String p25, String p26
   );

   /**
    * The boolean is primitive, so a caller must always choose a value; null is not accepted.
    */
   String generateFileName(String p1, Number p2, boolean p3);

   /**
    * The returned List is raw. Element types are unchecked at compile time, and callers cast each
    * element.
    */
   List selectPDCLotLookupList(
       String p1, Number p2, Number p3, String p4, String p5, String p6
   );

   List selectPDCOrderLookupList(
       String p1, Number p2, Number p3, String p4, String p5, String p6
   );

   /**
    * A null or String in p60 selects this form rather than the boolean form at 26. Passing null
    * for both p60 and p61 does not become ambiguous, because p60 cannot be null in the other form.
    */
   void preDataCollectionExecution(
       String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12,
       String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23,
       String p24, Number p25, Number p26, Number p27, Number p28, Number p29, String p30, String p31, String p32, String p33, String p34,
       Date p35, Date p36, Date p37, Date p38, Date p39, String p40, String p41, String p42, String p43, String p44, String p45, String p46,
       byte[] p47, String p48, String p49, String p50, String p51, Number p52, String p53, String p54, String p55, String p56, String p57,
       Number p58, Number p59, String p60, String p61, String p62
   );
}
