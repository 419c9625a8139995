/*
 * Holds one note type record as a mutable, serializable bean: the noteType key, audit values
 * (updating user id, timestamp, last action, obsolete flag), a description, a fixed set of spare
 * string, character, number and date columns, and an open map of extra named values. The
 * description, audit values and first group of spare columns can be reached through two accessor
 * families, bean-style getX/setX and changeX/getNoteTypeX. Both families read and write the same
 * fields, so a value written through one is seen through the other. Later spare columns have only
 * getX/setX. No method validates or copies its argument; values are stored and returned as given.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.type.NoteType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * getNoteType is the one method marked as overriding NoteType. equals and hashCode come from
 * Object, so two instances with the same noteType are still different keys in sets and maps.
 */
public class NoteTypeDef implements Serializable, NoteType {
    /**
     * A fixed serial version stops Java serialization from deriving one from the class shape;
     * changing it makes previously serialized instances fail to deserialize.
     */
    private static final long  serialVersionUID = 1L;

    /**
     * Identifying value of the record, and the only field that every constructor with arguments
     * sets.
     */
    private String             noteType;
    private String             updtUserid;
    private Date               timeStamp;
    private String             lastAction;
    /**
     * A Boolean wrapper, so it can be null. The no-argument constructor leaves it null, the
     * one-argument constructor sets FALSE, and the others store whatever the caller passes.
     */
    private Boolean            obsoleteRecordFlag;
    /**
     * Description plus the first group of spare columns; these are the fields the sixteen-argument
     * constructor fills and the changeX/getNoteTypeX aliases cover.
     */
    private String             noteTypeDesc;
    private String             ucfNoteTypeVch1;
    private String             ucfNoteTypeVch2;
    private String             ucfNoteTypeVch3;
    private String             ucfNoteTypeVch4;
    private String             ucfNoteTypeVch5;

    private Character          ucfNoteTypeFlag1;
    private Character          ucfNoteTypeFlag2;
    private BigDecimal         ucfNoteTypeNum1;
    private BigDecimal         ucfNoteTypeNum2;
    private Date               ucfNoteTypeDate1;

    /**
     * Second group of spare columns: no constructor sets them and they have only getX/setX, so
     * they stay null until a setter is called.
     */
    private String             ucfNoteTypeVch6;
    private String             ucfNoteTypeVch7;
    private String             ucfNoteTypeVch8;
    private String             ucfNoteTypeVch9;
    private String             ucfNoteTypeVch10;
    private String             ucfNoteTypeVch11;
    private String             ucfNoteTypeVch12;
    private String             ucfNoteTypeVch13;
    private String             ucfNoteTypeVch14;
    private String             ucfNoteTypeVch15;
    private BigDecimal         ucfNoteTypeNum3;
    private BigDecimal         ucfNoteTypeNum4;
    private BigDecimal         ucfNoteTypeNum5;
    private Date               ucfNoteTypeDate2;
    private Date               ucfNoteTypeDate3;
    private Date               ucfNoteTypeDate4;
    private Date               ucfNoteTypeDate5;

    private Character          ucfNoteTypeFlag3;
    private Character          ucfNoteTypeFlag4;
    private Character          ucfNoteTypeFlag5;

    /**
     * Further spare string columns with the same plain getX/setX access as the group above.
     */
    private String             ucfNoteTypeVch2551;
    private String             ucfNoteTypeVch2552;
    private String             ucfNoteTypeVch2553;

    private String             ucfNoteTypeVch40001;
    private String             ucfNoteTypeVch40002;

    /**
     * Extra values keyed by name. It stays null until the first setUserField call creates it, so
     * an instance that never stores a user field carries no map.
     */
    private Map<String, Object> userFields;

    /**
     * Leaves every field null, including obsoleteRecordFlag and userFields; callers fill the
     * record through setters.
     */
    public NoteTypeDef()
    {
    }

    /**
     * The one constructor that defaults obsoleteRecordFlag, setting it to FALSE so the flag is
     * non-null from the start; all other fields stay null.
     */
    public NoteTypeDef(String noteType) {
        this.noteType = noteType;
        this.obsoleteRecordFlag = Boolean.FALSE;
    }

    /**
     * Sets the key and audit values only. obsoleteRecordFlag takes the argument as is, so passing
     * null leaves it null, unlike the one-argument constructor.
     */
    public NoteTypeDef(String noteType, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag) {
        this.noteType = noteType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    /**
     * Fills the key, audit values, description and first spare group in parameter order. The
     * second spare group and userFields are left null.
     */
    public NoteTypeDef(String noteType, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag,
            String noteTypeDesc, String ucfNoteTypeVch1, String ucfNoteTypeVch2, String ucfNoteTypeVch3,
            String ucfNoteTypeVch4, String ucfNoteTypeVch5, Character ucfNoteTypeFlag1, Character ucfNoteTypeFlag2,
            BigDecimal ucfNoteTypeNum1, BigDecimal ucfNoteTypeNum2, Date ucfNoteTypeDate1) {
        this.noteType = noteType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.noteTypeDesc = noteTypeDesc;
        this.ucfNoteTypeVch1 = ucfNoteTypeVch1;
        this.ucfNoteTypeVch2 = ucfNoteTypeVch2;
        this.ucfNoteTypeVch3 = ucfNoteTypeVch3;
        this.ucfNoteTypeVch4 = ucfNoteTypeVch4;
        this.ucfNoteTypeVch5 = ucfNoteTypeVch5;
        this.ucfNoteTypeFlag1 = ucfNoteTypeFlag1;
        this.ucfNoteTypeFlag2 = ucfNoteTypeFlag2;
        this.ucfNoteTypeNum1 = ucfNoteTypeNum1;
        this.ucfNoteTypeNum2 = ucfNoteTypeNum2;
        this.ucfNoteTypeDate1 = ucfNoteTypeDate1;
    }

    @Override
    public String getNoteType() {
        return this.noteType;
    }

    public void setNoteType(String noteType) {
        this.noteType = noteType;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    /**
     * May return null, depending on which constructor or setter last wrote the flag; callers that
     * unbox it need a null check.
     */
    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public String getNoteTypeDesc() {
        return this.noteTypeDesc;
    }

    public void setNoteTypeDesc(String noteTypeDesc) {
        this.noteTypeDesc = noteTypeDesc;
    }

    public String getUcfNoteTypeVch1() {
        return this.ucfNoteTypeVch1;
    }

    public void setUcfNoteTypeVch1(String ucfNoteTypeVch1) {
        this.ucfNoteTypeVch1 = ucfNoteTypeVch1;
    }

    public String getUcfNoteTypeVch2() {
        return this.ucfNoteTypeVch2;
    }

    public void setUcfNoteTypeVch2(String ucfNoteTypeVch2) {
        this.ucfNoteTypeVch2 = ucfNoteTypeVch2;
    }

    public String getUcfNoteTypeVch3() {
        return this.ucfNoteTypeVch3;
    }

    public void setUcfNoteTypeVch3(String ucfNoteTypeVch3) {
        this.ucfNoteTypeVch3 = ucfNoteTypeVch3;
    }

    public String getUcfNoteTypeVch4() {
        return this.ucfNoteTypeVch4;
    }

    public void setUcfNoteTypeVch4(String ucfNoteTypeVch4) {
        this.ucfNoteTypeVch4 = ucfNoteTypeVch4;
    }

    public String getUcfNoteTypeVch5() {
        return this.ucfNoteTypeVch5;
    }

    public void setUcfNoteTypeVch5(String ucfNoteTypeVch5) {
        this.ucfNoteTypeVch5 = ucfNoteTypeVch5;
    }

    public Character getUcfNoteTypeFlag1() {
        return this.ucfNoteTypeFlag1;
    }

    public void setUcfNoteTypeFlag1(Character ucfNoteTypeFlag1) {
        this.ucfNoteTypeFlag1 = ucfNoteTypeFlag1;
    }

    public Character getUcfNoteTypeFlag2() {
        return this.ucfNoteTypeFlag2;
    }

    public void setUcfNoteTypeFlag2(Character ucfNoteTypeFlag2) {
        this.ucfNoteTypeFlag2 = ucfNoteTypeFlag2;
    }

    public BigDecimal getUcfNoteTypeNum1() {
        return this.ucfNoteTypeNum1;
    }

    public void setUcfNoteTypeNum1(BigDecimal ucfNoteTypeNum1) {
        this.ucfNoteTypeNum1 = ucfNoteTypeNum1;
    }

    public BigDecimal getUcfNoteTypeNum2() {
        return this.ucfNoteTypeNum2;
    }

    public void setUcfNoteTypeNum2(BigDecimal ucfNoteTypeNum2) {
        this.ucfNoteTypeNum2 = ucfNoteTypeNum2;
    }

    public Date getUcfNoteTypeDate1() {
        return this.ucfNoteTypeDate1;
    }

    public void setUcfNoteTypeDate1(Date ucfNoteTypeDate1) {
        this.ucfNoteTypeDate1 = ucfNoteTypeDate1;
    }

    /**
     * Returns null in three cases that look the same to the caller: no map yet, no entry for the
     * name, or an entry stored with a null value.
     */
    public Object getUserField(String fieldName) {
        if (this.userFields == null) {
            return null;
        }

        return this.userFields.get(fieldName);
    }

    /**
     * Creates the map lazily on first use, then maps fieldName to field, replacing any earlier
     * value. HashMap accepts a null name and a null value.
     */
    public void setUserField(String fieldName, Object field) {
        if (this.userFields != null) {
            // Removing an existing entry before put leaves the same result as put alone: the name
            // ends up mapped to the new value.
            if (this.userFields.containsKey(fieldName)) {
                this.userFields.remove(fieldName);
            }
        } else {
            // First write: the map is created here, so getUserField's null check is the only guard
            // readers need before this point.
            this.userFields = new HashMap<String, Object>();
        }

        // Reached on both branches, so the value is stored whether or not the map existed or
        // already held the name.
        this.userFields.put(fieldName, field);
    }

    /**
     * Each changeX method from here to changeUpdateUserid assigns the same field as its matching
     * setX. Mixing the two families on one instance is consistent because there is only one copy
     * of each value.
     */
    public void changeLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    /**
     * Writes ucfNoteTypeDate1, the field behind setUcfNoteTypeDate1 and getUcfNoteTypeDate1,
     * keeping the Date reference passed in.
     */
    public void changeNoteTypeDate1(Date noteTypeDate1) {
        this.ucfNoteTypeDate1 = noteTypeDate1;
    }

    /**
     * Writes noteTypeDesc, so getNoteTypeDesc and getNoteTypeDescription both return this value
     * afterwards.
     */
    public void changeNoteTypeDescription(String noteTypeDescription) {
        this.noteTypeDesc = noteTypeDescription;
    }

    /**
     * Flag aliases: changeNoteTypeFlag1 and changeNoteTypeFlag2 write ucfNoteTypeFlag1 and
     * ucfNoteTypeFlag2, each a Character that may be null.
     */
    public void changeNoteTypeFlag1(Character noteTypeFlag1) {
        this.ucfNoteTypeFlag1 = noteTypeFlag1;
    }

    public void changeNoteTypeFlag2(Character noteTypeFlag2) {
        this.ucfNoteTypeFlag2 = noteTypeFlag2;
    }

    /**
     * Number aliases: changeNoteTypeNumber1 and changeNoteTypeNumber2 write ucfNoteTypeNum1 and
     * ucfNoteTypeNum2 with the given BigDecimal, unchanged and without rounding.
     */
    public void changeNoteTypeNumber1(BigDecimal noteTypeNumber1) {
        this.ucfNoteTypeNum1 = noteTypeNumber1;
    }

    public void changeNoteTypeNumber2(BigDecimal noteTypeNumber2) {
        this.ucfNoteTypeNum2 = noteTypeNumber2;
    }

    /**
     * Varchar aliases 1 to 5 map one-to-one onto ucfNoteTypeVch1 to ucfNoteTypeVch5; for example,
     * changeNoteTypeVarchar3("x") makes getUcfNoteTypeVch3 return "x".
     */
    public void changeNoteTypeVarchar1(String noteTypeVarchar1) {
        this.ucfNoteTypeVch1 = noteTypeVarchar1;
    }

    public void changeNoteTypeVarchar2(String noteTypeVarchar2) {
        this.ucfNoteTypeVch2 = noteTypeVarchar2;
    }

    public void changeNoteTypeVarchar3(String noteTypeVarchar3) {
        this.ucfNoteTypeVch3 = noteTypeVarchar3;
    }

    public void changeNoteTypeVarchar4(String noteTypeVarchar4) {
        this.ucfNoteTypeVch4 = noteTypeVarchar4;
    }

    public void changeNoteTypeVarchar5(String noteTypeVarchar5) {
        this.ucfNoteTypeVch5 = noteTypeVarchar5;
    }

    /**
     * Same assignment as setObsoleteRecordFlag, so null is accepted here as well.
     */
    public void changeObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public void changeTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Writes updtUserid, so getUpdtUserid and getUpdateUserid both return this value afterwards.
     */
    public void changeUpdateUserid(String updateUserid) {
        this.updtUserid = updateUserid;
    }

    /**
     * Each getNoteTypeX from here to getUpdateUserid returns the same field as the matching getX
     * or getUcfNoteTypeX, so the two read paths always agree.
     */
    public Date getNoteTypeDate1() {
        return this.ucfNoteTypeDate1;
    }

    /**
     * Returns noteTypeDesc, the same value as getNoteTypeDesc.
     */
    public String getNoteTypeDescription() {
        return this.noteTypeDesc;
    }

    public Character getNoteTypeFlag1() {
        return this.ucfNoteTypeFlag1;
    }

    public Character getNoteTypeFlag2() {
        return this.ucfNoteTypeFlag2;
    }

    public BigDecimal getNoteTypeNumber1() {
        return this.ucfNoteTypeNum1;
    }

    public BigDecimal getNoteTypeNumber2() {
        return this.ucfNoteTypeNum2;
    }

    /**
     * getNoteTypeVarchar1 to getNoteTypeVarchar5 return ucfNoteTypeVch1 to ucfNoteTypeVch5 in
     * order.
     */
    public String getNoteTypeVarchar1() {
        return this.ucfNoteTypeVch1;
    }

    public String getNoteTypeVarchar2() {
        return this.ucfNoteTypeVch2;
    }

    public String getNoteTypeVarchar3() {
        return this.ucfNoteTypeVch3;
    }

    public String getNoteTypeVarchar4() {
        return this.ucfNoteTypeVch4;
    }

    public String getNoteTypeVarchar5() {
        return this.ucfNoteTypeVch5;
    }

    /**
     * Returns updtUserid, the same value as getUpdtUserid.
     */
    public String getUpdateUserid() {
        return this.updtUserid;
    }

    /**
     * From here on, each column has only this getX/setX pair; no changeX or getNoteTypeX alias
     * reaches these fields.
     */
    public String getUcfNoteTypeVch6() {
        return this.ucfNoteTypeVch6;
    }

    public void setUcfNoteTypeVch6(String ucfNoteTypeVch6) {
        this.ucfNoteTypeVch6 = ucfNoteTypeVch6;
    }

    public String getUcfNoteTypeVch7() {
        return this.ucfNoteTypeVch7;
    }

    public void setUcfNoteTypeVch7(String ucfNoteTypeVch7) {
        this.ucfNoteTypeVch7 = ucfNoteTypeVch7;
    }

    public String getUcfNoteTypeVch8() {
        return this.ucfNoteTypeVch8;
    }

    public void setUcfNoteTypeVch8(String ucfNoteTypeVch8) {
        this.ucfNoteTypeVch8 = ucfNoteTypeVch8;
    }

    public String getUcfNoteTypeVch9() {
        return this.ucfNoteTypeVch9;
    }

    public void setUcfNoteTypeVch9(String ucfNoteTypeVch9) {
        this.ucfNoteTypeVch9 = ucfNoteTypeVch9;
    }

    public String getUcfNoteTypeVch10() {
        return this.ucfNoteTypeVch10;
    }

    public void setUcfNoteTypeVch10(String ucfNoteTypeVch10) {
        this.ucfNoteTypeVch10 = ucfNoteTypeVch10;
    }

    public String getUcfNoteTypeVch11() {
        return this.ucfNoteTypeVch11;
    }

    public void setUcfNoteTypeVch11(String ucfNoteTypeVch11) {
        this.ucfNoteTypeVch11 = ucfNoteTypeVch11;
    }

    public String getUcfNoteTypeVch12() {
        return this.ucfNoteTypeVch12;
    }

    public void setUcfNoteTypeVch12(String ucfNoteTypeVch12) {
        this.ucfNoteTypeVch12 = ucfNoteTypeVch12;
    }

    public String getUcfNoteTypeVch13() {
        return this.ucfNoteTypeVch13;
    }

    public void setUcfNoteTypeVch13(String ucfNoteTypeVch13) {
        this.ucfNoteTypeVch13 = ucfNoteTypeVch13;
    }

    public String getUcfNoteTypeVch14() {
        return this.ucfNoteTypeVch14;
    }

    public void setUcfNoteTypeVch14(String ucfNoteTypeVch14) {
        this.ucfNoteTypeVch14 = ucfNoteTypeVch14;
    }

    public String getUcfNoteTypeVch15() {
        return this.ucfNoteTypeVch15;
    }

    public void setUcfNoteTypeVch15(String ucfNoteTypeVch15) {
        this.ucfNoteTypeVch15 = ucfNoteTypeVch15;
    }

    /**
     * Number columns 3 to 5 hold BigDecimal values as given, with no scale or rounding applied.
     */
    public BigDecimal getUcfNoteTypeNum3() {
        return this.ucfNoteTypeNum3;
    }

    public void setUcfNoteTypeNum3(BigDecimal ucfNoteTypeNum3) {
        this.ucfNoteTypeNum3 = ucfNoteTypeNum3;
    }

    public BigDecimal getUcfNoteTypeNum4() {
        return this.ucfNoteTypeNum4;
    }

    public void setUcfNoteTypeNum4(BigDecimal ucfNoteTypeNum4) {
        this.ucfNoteTypeNum4 = ucfNoteTypeNum4;
    }

    public BigDecimal getUcfNoteTypeNum5() {
        return this.ucfNoteTypeNum5;
    }

    public void setUcfNoteTypeNum5(BigDecimal ucfNoteTypeNum5) {
        this.ucfNoteTypeNum5 = ucfNoteTypeNum5;
    }

    /**
     * Date columns 2 to 5 keep the caller's Date reference, so changing that Date object
     * afterwards also changes what these getters return.
     */
    public Date getUcfNoteTypeDate2() {
        return this.ucfNoteTypeDate2;
    }

    public void setUcfNoteTypeDate2(Date ucfNoteTypeDate2) {
        this.ucfNoteTypeDate2 = ucfNoteTypeDate2;
    }

    public Date getUcfNoteTypeDate3() {
        return this.ucfNoteTypeDate3;
    }

    public void setUcfNoteTypeDate3(Date ucfNoteTypeDate3) {
        this.ucfNoteTypeDate3 = ucfNoteTypeDate3;
    }

    public Date getUcfNoteTypeDate4() {
        return this.ucfNoteTypeDate4;
    }

    public void setUcfNoteTypeDate4(Date ucfNoteTypeDate4) {
        this.ucfNoteTypeDate4 = ucfNoteTypeDate4;
    }

    public Date getUcfNoteTypeDate5() {
        return this.ucfNoteTypeDate5;
    }

    public void setUcfNoteTypeDate5(Date ucfNoteTypeDate5) {
        this.ucfNoteTypeDate5 = ucfNoteTypeDate5;
    }

    /**
     * Flag columns 3 to 5 are Character wrappers and may be null.
     */
    public Character getUcfNoteTypeFlag3() {
        return this.ucfNoteTypeFlag3;
    }

    public void setUcfNoteTypeFlag3(Character ucfNoteTypeFlag3) {
        this.ucfNoteTypeFlag3 = ucfNoteTypeFlag3;
    }

    public Character getUcfNoteTypeFlag4() {
        return this.ucfNoteTypeFlag4;
    }

    public void setUcfNoteTypeFlag4(Character ucfNoteTypeFlag4) {
        this.ucfNoteTypeFlag4 = ucfNoteTypeFlag4;
    }

    public Character getUcfNoteTypeFlag5() {
        return this.ucfNoteTypeFlag5;
    }

    public void setUcfNoteTypeFlag5(Character ucfNoteTypeFlag5) {
        this.ucfNoteTypeFlag5 = ucfNoteTypeFlag5;
    }

    public String getUcfNoteTypeVch2551() {
        return this.ucfNoteTypeVch2551;
    }

    public void setUcfNoteTypeVch2551(String ucfNoteTypeVch2551) {
        this.ucfNoteTypeVch2551 = ucfNoteTypeVch2551;
    }

    public String getUcfNoteTypeVch2552() {
        return this.ucfNoteTypeVch2552;
    }

    public void setUcfNoteTypeVch2552(String ucfNoteTypeVch2552) {
        this.ucfNoteTypeVch2552 = ucfNoteTypeVch2552;
    }

    public String getUcfNoteTypeVch2553() {
        return this.ucfNoteTypeVch2553;
    }

    public void setUcfNoteTypeVch2553(String ucfNoteTypeVch2553) {
        this.ucfNoteTypeVch2553 = ucfNoteTypeVch2553;
    }

    /**
     * Last spare string columns; like the rest of the second group, they are null until set.
     */
    public String getUcfNoteTypeVch40001() {
        return this.ucfNoteTypeVch40001;
    }

    public void setUcfNoteTypeVch40001(String ucfNoteTypeVch40001) {
        this.ucfNoteTypeVch40001 = ucfNoteTypeVch40001;
    }

    public String getUcfNoteTypeVch40002() {
        return this.ucfNoteTypeVch40002;
    }

    public void setUcfNoteTypeVch40002(String ucfNoteTypeVch40002) {
        this.ucfNoteTypeVch40002 = ucfNoteTypeVch40002;
    }

}
