/*
 * Describes an alternate part link with a smaller field set than AlternateItem. It has five
 * strings, two numbers, two dates, two flags, a rank and comments, each with a get method and a
 * change method. Other values go through user fields keyed by name.
 */
package com.alvotor.solumina.planning.item;

import java.math.BigDecimal;
import java.util.Date;

public interface AlternatePart {

    /**
     * The item id here is a plain string, while the part id is a typed PartId. The alternate id
     * reuses the AlternateItemId type from AlternateItem.
     */
    public String getItemId();

    public PartId getPartId();

    public AlternateItemId getAlternatePartId();

    public String getAlternateItemId();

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

    public BigDecimal getAlternatePartRank();



    public void changeItemAltVarChar1(String itemAltVarChar);
    public void changeItemAltVarChar2(String itemAltVarChar);
    public void changeItemAltVarChar3(String itemAltVarChar);
    public void changeItemAltVarChar4(String itemAltVarChar);
    public void changeItemAltVarChar5(String itemAltVarChar);

    public void changeItemAltNumber1(BigDecimal itemAltNumber);
    public void changeItemAltNumber2(BigDecimal itemAltNumber);

    public void changeItemAltDate1(Date itemAltDate);
    public void changeItemAltDate2(Date itemAltDate);

    public void changeItemAltFlag1(Character itemAltFlag);
    public void changeItemAltFlag2(Character itemAltFlag);

    public void changeAlternatePartRank(BigDecimal alternatePartRank);

    public void changeComments(String comments);

    /**
     * Obsolete status is read-only here, as it is in AlternateItem.
     */
    public boolean isObsolete();

    public Object getUserField(String fieldName);

    public void setUserField(String fieldName, Object fieldValue);
}
