/*
 * Describes the link between an item and one alternate item, with a rank, comments and numbered
 * user fields of string, number, date and flag kinds. Each side's id is offered both as a typed
 * object and as a string. Low-numbered fields have plain get methods. Higher-numbered fields have
 * only change methods, and the getters whose names carry those numbers are the getUcfItemAlt ones.
 * Anything else goes through a user-field map keyed by name.
 */
package com.alvotor.solumina.planning.item;

import java.math.BigDecimal;
import java.util.Date;

public interface AlternateItem {

    /**
     * The item side of the link is exposed twice: as a string here and as a typed ItemId below.
     */
    public String getItemIdString();

    public ItemId getItemId();

    /**
     * The alternate side has the same pairing: typed AlternateItemId here and a plain string next.
     */
    public AlternateItemId getAlternateItemId();

    public String getAlternateItemIdString();
    
    /**
     * Five strings, two numbers, two dates and two flags have plain getters. Each one has a
     * matching change method further down.
     */
    public String getItemAltVarChar1();
    public String getItemAltVarChar2();
    public String getItemAltVarChar3();
    public String getItemAltVarChar4();
    public String getItemAltVarChar5();

    public BigDecimal getItemAltNumber1();
    public BigDecimal getItemAltNumber2();

    public Date getItemAltDate1();

    public Character getItemAltFlag1();
    public Character getItemAltFlag2();

    public Date getItemAltDate2();

    public String getComments();

    /**
     * Rank is a BigDecimal, so compare ranks with compareTo. equals also checks scale, so 1 and
     * 1.0 are unequal under equals.
     */
    public BigDecimal getAlternateItemRank();



    public void changeItemAltVarChar1(String itemAltVarChar1);
    public void changeItemAltVarChar2(String itemAltVarChar2);
    public void changeItemAltVarChar3(String itemAltVarChar3);
    public void changeItemAltVarChar4(String itemAltVarChar4);
    public void changeItemAltVarChar5(String itemAltVarChar5);

    public void changeItemAltNumber1(BigDecimal itemAltNumber1);
    public void changeItemAltNumber2(BigDecimal itemAltNumber2);

    public void changeItemAltDate1(Date itemAltDate1);
    public void changeItemAltDate2(Date itemAltDate2);

    public void changeItemAltFlag1(Character itemAltFlag1);
    public void changeItemAltFlag2(Character itemAltFlag2);

    public void changeAlternateItemRank(BigDecimal alternatePartRank);

    public void changeComments(String comments);

    /**
     * Obsolete status is read-only in this interface, because no change method is declared for it.
     */
    public boolean isObsolete();

    /**
     * User fields are looked up by name and typed as Object, so callers must cast what they get
     * back.
     */
    public Object getUserField(String fieldName);

    public void setUserField(String fieldName, Object field);

    /**
     * New item alternate fields
     *
     */
    public void changeItemAltVarChar6(String itemAltVarChar6);
    /**
     * Strings 6 to 15 have no getItemAltVarChar getter. The only getters carrying those numbers
     * are the getUcfItemAltVch methods below.
     */
    public void changeItemAltVarChar7(String itemAltVarChar7);
    public void changeItemAltVarChar8(String itemAltVarChar8);
    public void changeItemAltVarChar9(String itemAltVarChar9);
    public void changeItemAltVarChar10(String itemAltVarChar10);
    public void changeItemAltVarChar11(String itemAltVarChar11);
    public void changeItemAltVarChar12(String itemAltVarChar12);
    public void changeItemAltVarChar13(String itemAltVarChar13);
    public void changeItemAltVarChar14(String itemAltVarChar14);
    public void changeItemAltVarChar15(String itemAltVarChar15);

    public void changeItemAltNumber3(BigDecimal itemAltNumber3);
    public void changeItemAltNumber4(BigDecimal itemAltNumber4);
    public void changeItemAltNumber5(BigDecimal itemAltNumber5);

    public void changeItemAltDate3(Date itemAltDate3);
    public void changeItemAltDate4(Date itemAltDate4);
    public void changeItemAltDate5(Date itemAltDate5);

    public void changeItemAltFlag3(Character itemAltFlag3);
    public void changeItemAltFlag4(Character itemAltFlag4);
    public void changeItemAltFlag5(Character itemAltFlag5);

    /**
     * The suffixes 2551 to 2553 and 40001 to 40002 are used as given. Getters with the same
     * suffixes appear in the getUcfItemAltVch group.
     */
    public void changeItemAltVarChar2551(String itemAltVarChar2551);
    public void changeItemAltVarChar2552(String itemAltVarChar2552);
    public void changeItemAltVarChar2553(String itemAltVarChar2553);
    public void changeItemAltVarChar40001(String itemAltVarChar40001);
    public void changeItemAltVarChar40002(String itemAltVarChar40002);


    /**
     * Custom fields
     */
    public String getUcfItemAltVch1();

    public String getUcfItemAltVch10();

    public String getUcfItemAltVch11();

    public String getUcfItemAltVch12();

    public String getUcfItemAltVch13();

    public String getUcfItemAltVch14();

    public String getUcfItemAltVch15();

    public String getUcfItemAltVch2();

    public String getUcfItemAltVch2551();

    public String getUcfItemAltVch2552();

    public String getUcfItemAltVch2553();

    public String getUcfItemAltVch3();

    public String getUcfItemAltVch4();

    public String getUcfItemAltVch40001();

    public String getUcfItemAltVch40002();

    public String getUcfItemAltVch5();

    public String getUcfItemAltVch6();

    public String getUcfItemAltVch7();

    public String getUcfItemAltVch8();

    public String getUcfItemAltVch9();

    /**
     * Dates, flags and numbers here each run 1 to 5. For numbers 3 to 5 of those kinds, these are
     * the only getters in the interface.
     */
    public Date getUcfItemAltDate1();

    public Date getUcfItemAltDate2();

    public Date getUcfItemAltDate3();

    public Date getUcfItemAltDate4();

    public Date getUcfItemAltDate5();

    public Character getUcfItemAltFlag1();

    public Character getUcfItemAltFlag2();

    public Character getUcfItemAltFlag3();

    public Character getUcfItemAltFlag4();

    public Character getUcfItemAltFlag5();

    public BigDecimal getUcfItemAltNum1();

    public BigDecimal getUcfItemAltNum2();

    public BigDecimal getUcfItemAltNum3();

    public BigDecimal getUcfItemAltNum4();

    public BigDecimal getUcfItemAltNum5();

}
