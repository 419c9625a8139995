package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sffnd.domain.CertDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * OperBuyoff contains metadata about a single buyoff on an operation
 */
public class OperBuyoff implements Serializable {

    /**
     * Composite identifier for this buyoff; its equality rules decide when two OperBuyoff rows are
     * the same record, since this class defines no equals or hashCode of its own.
     */
    private OperBuyoffId id;
    /**
     * May be null: the minimum constructor never sets it, so callers must check before use.
     */
    private AlterationDesc alterationDesc;
    private OperDesc operDesc;
    /**
     * Left null by the minimum constructor; only the full constructor or the setter fills it.
     */
    private CertDef certDef;
    /**
     * Required by the minimum constructor together with timeStamp, so both are expected on every
     * saved buyoff.
     */
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String operNo;
    private String stepNo;
    private String buyoffType;
    /**
     * BigDecimal rather than int, so the count keeps whatever scale it was loaded or set with.
     */
    private BigDecimal altCount;
    private String blockId;
    /**
     * Boolean wrapper: besides true and false it can be null, so unboxing it in a condition
     * without a null check throws NullPointerException.
     */
    private Boolean crossOrderFlag;
    private String refId;
    /**
     * Nullable like crossOrderFlag; the minimum constructor leaves it null, not false.
     */
    private Boolean optionalFlag;
    /**
     * Nullable; treat null as distinct from false when testing it.
     */
    private Boolean suspectFlag;
    /**
     * User-configurable columns: no code in this class reads or validates them, so any length or
     * format limit lives outside this class.
     */
    private String ucfOperBuyoffVch1;
    private String ucfOperBuyoffVch2;
    private String ucfOperBuyoffVch3;
    private String ucfOperBuyoffVch4;
    private String ucfOperBuyoffVch5;
    private String ucfOperBuyoffVch6;
    private String ucfOperBuyoffVch7;
    private String ucfOperBuyoffVch8;
    private String ucfOperBuyoffVch9;
    private String ucfOperBuyoffVch10;
    private String ucfOperBuyoffVch11;
    private String ucfOperBuyoffVch12;
    private String ucfOperBuyoffVch13;
    private String ucfOperBuyoffVch14;
    private String ucfOperBuyoffVch15;
    private BigDecimal ucfOperBuyoffNum1;
    private BigDecimal ucfOperBuyoffNum2;
    private BigDecimal ucfOperBuyoffNum3;
    private BigDecimal ucfOperBuyoffNum4;
    private BigDecimal ucfOperBuyoffNum5;
    private Date ucfOperBuyoffDate1;
    private Date ucfOperBuyoffDate2;
    private Date ucfOperBuyoffDate3;
    private Date ucfOperBuyoffDate4;
    private Date ucfOperBuyoffDate5;
    /**
     * Single-character flags held as Character, so an unset flag is null, not a default character.
     */
    private Character ucfOperBuyoffFlag1;
    private Character ucfOperBuyoffFlag2;
    private Character ucfOperBuyoffFlag3;
    private Character ucfOperBuyoffFlag4;
    private Character ucfOperBuyoffFlag5;
    /**
     * Wider user-configurable text columns; the class does not enforce any length on them.
     */
    private String ucfOperBuyoffVch2551;
    private String ucfOperBuyoffVch2552;
    private String ucfOperBuyoffVch2553;
    /**
     * Intended for long user-defined text; nothing here truncates or checks the value.
     */
    private String ucfOperBuyoffVch40001;
    private String ucfOperBuyoffVch40002;
    private String slideEmbeddedRefId;
    private String slideId;
    private String buyoffTitle;
    /**
     * Nullable Boolean, set only through its setter; no constructor takes it.
     */
    private Boolean readyToCollectFlag;
    /**
     * Raw Set starting empty, so a default-built buyoff returns an empty set, not null. Either
     * constructor that takes or skips this field keeps this default, but the full constructor and
     * the setter can replace it with null.
     */
    private Set serialOperBuyoffs = new HashSet(0);
    /**
     * Set only through its setter; no constructor fills it.
     */
    private BigDecimal displayLineNo;

    /**
     * No Argument Constructor
     */
    public OperBuyoff() {
    }

    /**
     * Minimum Argument Constructor
     * @param id                    operation buyoff ID
     * @param operDesc              operation
     * @param updtUserid            user who last updated the buyoff
     * @param timeStamp             time of the last update
     * @param crossOrderFlag        whether this buyoff is cross-order or not
     * @param refId                 referential identifier
     */
    public OperBuyoff(OperBuyoffId id, OperDesc operDesc, String updtUserid,
            Date timeStamp, Boolean crossOrderFlag, String refId) {
        // Holds only the fields needed for a minimal record; all others stay null, and
        // serialOperBuyoffs keeps its empty default.
        this.id = id;
        this.operDesc = operDesc;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.crossOrderFlag = crossOrderFlag;
        this.refId = refId;
    }

    /**
     * Full Argument Constructor
     * @param id                    operation buyoff ID
     * @param alterationDesc        alteration associated with the buyoff
     * @param operDesc              operation
     * @param certDef               certification definition associated with this buyoff
     * @param updtUserid            user who last updated the buyoff
     * @param timeStamp             time of the last update
     * @param lastAction            the last action executed
     * @param operNo                operation number
     * @param stepNo                step number
     * @param buyoffType            buyoff type
     * @param altCount              alteration count
     * @param blockId               block identifier
     * @param crossOrderFlag        cross order flag
     * @param refId                 referential identifier
     * @param optionalFlag          flag that indicates if this buyoff is optional
     * @param suspectFlag           flag that indicates whether this buyoff is suspect
     * @param serialOperBuyoffs     serial operational buyoffs
     */
    public OperBuyoff(OperBuyoffId id, AlterationDesc alterationDesc, OperDesc operDesc,
            CertDef certDef, String updtUserid, Date timeStamp, String lastAction,
            String operNo, String stepNo, String buyoffType, BigDecimal altCount, String blockId,
            Boolean crossOrderFlag, String refId, Boolean optionalFlag, Boolean suspectFlag,
            Set serialOperBuyoffs) {
        this.id = id;
        this.alterationDesc = alterationDesc;
        this.operDesc = operDesc;
        this.certDef = certDef;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.operNo = operNo;
        this.stepNo = stepNo;
        this.buyoffType = buyoffType;
        this.altCount = altCount;
        this.blockId = blockId;
        this.crossOrderFlag = crossOrderFlag;
        this.refId = refId;
        this.optionalFlag = optionalFlag;
        this.suspectFlag = suspectFlag;
        // The caller's set is stored by reference, not copied: later changes through either
        // reference are seen by both, and passing null replaces the empty default with null.
        this.serialOperBuyoffs = serialOperBuyoffs;
    }

    /**
     * @return  the ID
     */
    public OperBuyoffId getId() {
        return this.id;
    }

    /**
     * @param id  the new ID
     */
    public void setId(OperBuyoffId id) {
        this.id = id;
    }

    /**
     * @return  the alteration description
     */
    public AlterationDesc getAlterationDesc() {
        return this.alterationDesc;
    }

    /**
     * @param alterationDesc  the new alteration description
     */
    public void setAlterationDesc(AlterationDesc alterationDesc) {
        this.alterationDesc = alterationDesc;
    }

    /**
     * @return  the operation description
     */
    public OperDesc getOperDesc() {
        return this.operDesc;
    }

    /**
     * @param operDesc  the new operation description
     */
    public void setOperDesc(OperDesc operDesc) {
        this.operDesc = operDesc;
    }

    /**
     * @return  the certification definition
     */
    public CertDef getCertDef() {
        return this.certDef;
    }

    /**
     * @param certDef  the new certification definition
     */
    public void setCertDef(CertDef certDef) {
        this.certDef = certDef;
    }

    /**
     * @return  the user ID of the last update
     */
    public String getUpdtUserid() {
        return this.updtUserid;
    }

    /**
     * @param updtUserid  the new user ID of the last update
     */
    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * @return  the time of the last update
     */
    public Date getTimeStamp() {
        return this.timeStamp;
    }

    /**
     * @param timeStamp  the new time of the last update
     */
    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * @return  the last action code
     */
    public String getLastAction() {
        return this.lastAction;
    }

    /**
     * @param lastAction  the new the last action code
     */
    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    /**
     * @return  the operation number
     */
    public String getOperNo() {
        return this.operNo;
    }

    /**
     * @param operNo  the new operation number
     */
    public void setOperNo(String operNo) {
        this.operNo = operNo;
    }

    /**
     * @return  the step number
     */
    public String getStepNo() {
        return this.stepNo;
    }

    /**
     * @param stepNo  the new step number
     */
    public void setStepNo(String stepNo) {
        this.stepNo = stepNo;
    }

    /**
     * @return  the buyoff type
     */
    public String getBuyoffType() {
        return this.buyoffType;
    }

    /**
     * @param buyoffType  the new buyoff type
     */
    public void setBuyoffType(String buyoffType) {
        this.buyoffType = buyoffType;
    }

    /**
     * @return  the alteration count
     */
    public BigDecimal getAltCount() {
        return this.altCount;
    }

    /**
     * @param altCount  the new alteration count
     */
    public void setAltCount(BigDecimal altCount) {
        this.altCount = altCount;
    }

    /**
     * @return  the block identifier.
     */
    public String getBlockId() {
        return this.blockId;
    }

    /**
     * @param blockId  the new block identifier.
     */
    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    /**
     * @return  <code>True</code> if this buyoff crosses orders. <code>False</code> otherwise.
     */
    public Boolean getCrossOrderFlag() {
        return this.crossOrderFlag;
    }

    /**
     * @param crossOrderFlag  <code>True</code> if this buyoff crosses orders. <code>False</code> otherwise.
     */
    public void setCrossOrderFlag(Boolean crossOrderFlag) {
        this.crossOrderFlag = crossOrderFlag;
    }

    /**
     * @return  the reference ID
     */
    public String getRefId() {
        return this.refId;
    }

    /**
     * @param refId  the new reference ID
     */
    public void setRefId(String refId) {
        this.refId = refId;
    }

    /**
     * @return  <code>True</code> if this buyoff is optional. <code>False</code> otherwise.
     */
    public Boolean getOptionalFlag() {
        return this.optionalFlag;
    }

    /**
     * @param optionalFlag  <code>True</code> if this buyoff is optional. <code>False</code> otherwise.
     */
    public void setOptionalFlag(Boolean optionalFlag) {
        this.optionalFlag = optionalFlag;
    }

    /**
     * @return  <code>True</code> if this buyoff is suspect. <code>False</code> otherwise.
     */
    public Boolean getSuspectFlag() {
        return this.suspectFlag;
    }

    /**
     * @param suspectFlag  <code>True</code> if this buyoff is suspect. <code>False</code> otherwise.
     */
    public void setSuspectFlag(Boolean suspectFlag) {
        this.suspectFlag = suspectFlag;
    }

    /**
     * @return  user-defined VARCHAR value 1
     */
    public String getUcfOperBuyoffVch1() {
        return this.ucfOperBuyoffVch1;
    }

    /**
     * @param ucfOperBuyoffVch1  the new user-defined VARCHAR value 1
     */
    public void setUcfOperBuyoffVch1(String ucfOperBuyoffVch1) {
        this.ucfOperBuyoffVch1 = ucfOperBuyoffVch1;
    }

    /**
     * @return  user-defined VARCHAR value 2
     */
    public String getUcfOperBuyoffVch2() {
        return this.ucfOperBuyoffVch2;
    }

    /**
     * @param ucfOperBuyoffVch2  the new user-defined VARCHAR value 2
     */
    public void setUcfOperBuyoffVch2(String ucfOperBuyoffVch2) {
        this.ucfOperBuyoffVch2 = ucfOperBuyoffVch2;
    }

    /**
     * @return  user-defined VARCHAR value 3
     */
    public String getUcfOperBuyoffVch3() {
        return this.ucfOperBuyoffVch3;
    }

    /**
     * @param ucfOperBuyoffVch3  the new user-defined VARCHAR value 3
     */
    public void setUcfOperBuyoffVch3(String ucfOperBuyoffVch3) {
        this.ucfOperBuyoffVch3 = ucfOperBuyoffVch3;
    }

    /**
     * @return  user-defined VARCHAR value 4
     */
    public String getUcfOperBuyoffVch4() {
        return this.ucfOperBuyoffVch4;
    }

    /**
     * @param ucfOperBuyoffVch4  the new user-defined VARCHAR value 4
     */
    public void setUcfOperBuyoffVch4(String ucfOperBuyoffVch4) {
        this.ucfOperBuyoffVch4 = ucfOperBuyoffVch4;
    }

    /**
     * @return  user-defined VARCHAR value 5
     */
    public String getUcfOperBuyoffVch5() {
        return this.ucfOperBuyoffVch5;
    }

    /**
     * @param ucfOperBuyoffVch5  the new user-defined VARCHAR value 5
     */
    public void setUcfOperBuyoffVch5(String ucfOperBuyoffVch5) {
        this.ucfOperBuyoffVch5 = ucfOperBuyoffVch5;
    }

    /**
     * @return  user-defined VARCHAR value 6
     */
    public String getUcfOperBuyoffVch6() {
        return this.ucfOperBuyoffVch6;
    }

    /**
     * @param ucfOperBuyoffVch6  the new user-defined VARCHAR value 6
     */
    public void setUcfOperBuyoffVch6(String ucfOperBuyoffVch6) {
        this.ucfOperBuyoffVch6 = ucfOperBuyoffVch6;
    }

    /**
     * @return  user-defined VARCHAR value 7
     */
    public String getUcfOperBuyoffVch7() {
        return this.ucfOperBuyoffVch7;
    }

    /**
     * @param ucfOperBuyoffVch7  the new user-defined VARCHAR value 7
     */
    public void setUcfOperBuyoffVch7(String ucfOperBuyoffVch7) {
        this.ucfOperBuyoffVch7 = ucfOperBuyoffVch7;
    }

    /**
     * @return  user-defined VARCHAR value 8
     */
    public String getUcfOperBuyoffVch8() {
        return this.ucfOperBuyoffVch8;
    }

    /**
     * @param ucfOperBuyoffVch8  the new user-defined VARCHAR value 8
     */
    public void setUcfOperBuyoffVch8(String ucfOperBuyoffVch8) {
        this.ucfOperBuyoffVch8 = ucfOperBuyoffVch8;
    }

    /**
     * @return  user-defined VARCHAR value 9
     */
    public String getUcfOperBuyoffVch9() {
        return this.ucfOperBuyoffVch9;
    }

    /**
     * @param ucfOperBuyoffVch9  the new user-defined VARCHAR value 9
     */
    public void setUcfOperBuyoffVch9(String ucfOperBuyoffVch9) {
        this.ucfOperBuyoffVch9 = ucfOperBuyoffVch9;
    }

    /**
     * @return  user-defined VARCHAR value 10
     */
    public String getUcfOperBuyoffVch10() {
        return this.ucfOperBuyoffVch10;
    }

    /**
     * @param ucfOperBuyoffVch10  the new user-defined VARCHAR value 10
     */
    public void setUcfOperBuyoffVch10(String ucfOperBuyoffVch10) {
        this.ucfOperBuyoffVch10 = ucfOperBuyoffVch10;
    }

    /**
     * @return  user-defined VARCHAR value 11
     */
    public String getUcfOperBuyoffVch11() {
        return this.ucfOperBuyoffVch11;
    }

    /**
     * @param ucfOperBuyoffVch11  the new user-defined VARCHAR value 11
     */
    public void setUcfOperBuyoffVch11(String ucfOperBuyoffVch11) {
        this.ucfOperBuyoffVch11 = ucfOperBuyoffVch11;
    }

    /**
     * @return  user-defined VARCHAR value 12
     */
    public String getUcfOperBuyoffVch12() {
        return this.ucfOperBuyoffVch12;
    }

    /**
     * @param ucfOperBuyoffVch12  the new user-defined VARCHAR value 12
     */
    public void setUcfOperBuyoffVch12(String ucfOperBuyoffVch12) {
        this.ucfOperBuyoffVch12 = ucfOperBuyoffVch12;
    }

    /**
     * @return  user-defined VARCHAR value 13
     */
    public String getUcfOperBuyoffVch13() {
        return this.ucfOperBuyoffVch13;
    }

    /**
     * @param ucfOperBuyoffVch13  the new user-defined VARCHAR value 13
     */
    public void setUcfOperBuyoffVch13(String ucfOperBuyoffVch13) {
        this.ucfOperBuyoffVch13 = ucfOperBuyoffVch13;
    }

    /**
     * @return  user-defined VARCHAR value 14
     */
    public String getUcfOperBuyoffVch14() {
        return this.ucfOperBuyoffVch14;
    }

    /**
     * @param ucfOperBuyoffVch14  the new user-defined VARCHAR value 14
     */
    public void setUcfOperBuyoffVch14(String ucfOperBuyoffVch14) {
        this.ucfOperBuyoffVch14 = ucfOperBuyoffVch14;
    }

    /**
     * @return  user-defined VARCHAR value 15
     */
    public String getUcfOperBuyoffVch15() {
        return this.ucfOperBuyoffVch15;
    }

    /**
     * @param ucfOperBuyoffVch15  the new user-defined VARCHAR value 15
     */
    public void setUcfOperBuyoffVch15(String ucfOperBuyoffVch15) {
        this.ucfOperBuyoffVch15 = ucfOperBuyoffVch15;
    }

    /**
     * @return  user-defined NUMBER value 1
     */
    public BigDecimal getUcfOperBuyoffNum1() {
        return this.ucfOperBuyoffNum1;
    }

    /**
     * @param ucfOperBuyoffNum1  the new user-defined NUMBER value 1
     */
    public void setUcfOperBuyoffNum1(BigDecimal ucfOperBuyoffNum1) {
        this.ucfOperBuyoffNum1 = ucfOperBuyoffNum1;
    }

    /**
     * @return  user-defined NUMBER value 2
     */
    public BigDecimal getUcfOperBuyoffNum2() {
        return this.ucfOperBuyoffNum2;
    }

    /**
     * @param ucfOperBuyoffNum2  the new user-defined NUMBER value 2
     */
    public void setUcfOperBuyoffNum2(BigDecimal ucfOperBuyoffNum2) {
        this.ucfOperBuyoffNum2 = ucfOperBuyoffNum2;
    }

    /**
     * @return  user-defined NUMBER value 3
     */
    public BigDecimal getUcfOperBuyoffNum3() {
        return this.ucfOperBuyoffNum3;
    }

    /**
     * @param ucfOperBuyoffNum3  the new user-defined NUMBER value 3
     */
    public void setUcfOperBuyoffNum3(BigDecimal ucfOperBuyoffNum3) {
        this.ucfOperBuyoffNum3 = ucfOperBuyoffNum3;
    }

    /**
     * @return  user-defined NUMBER value 4
     */
    public BigDecimal getUcfOperBuyoffNum4() {
        return this.ucfOperBuyoffNum4;
    }

    /**
     * @param ucfOperBuyoffNum4  the new user-defined NUMBER value 4
     */
    public void setUcfOperBuyoffNum4(BigDecimal ucfOperBuyoffNum4) {
        this.ucfOperBuyoffNum4 = ucfOperBuyoffNum4;
    }

    /**
     * @return  user-defined NUMBER value 5
     */
    public BigDecimal getUcfOperBuyoffNum5() {
        return this.ucfOperBuyoffNum5;
    }

    /**
     * @param ucfOperBuyoffNum5  the new user-defined NUMBER value 5
     */
    public void setUcfOperBuyoffNum5(BigDecimal ucfOperBuyoffNum5) {
        this.ucfOperBuyoffNum5 = ucfOperBuyoffNum5;
    }

    /**
     * @return  user-defined DATE value 1
     */
    public Date getUcfOperBuyoffDate1() {
        return this.ucfOperBuyoffDate1;
    }

    /**
     * @param ucfOperBuyoffDate1  the new user-defined DATE value 1
     */
    public void setUcfOperBuyoffDate1(Date ucfOperBuyoffDate1) {
        this.ucfOperBuyoffDate1 = ucfOperBuyoffDate1;
    }

    /**
     * @return  user-defined DATE value 2
     */
    public Date getUcfOperBuyoffDate2() {
        return this.ucfOperBuyoffDate2;
    }

    /**
     * @param ucfOperBuyoffDate2  the new user-defined DATE value 2
     */
    public void setUcfOperBuyoffDate2(Date ucfOperBuyoffDate2) {
        this.ucfOperBuyoffDate2 = ucfOperBuyoffDate2;
    }

    /**
     * @return  user-defined DATE value 3
     */
    public Date getUcfOperBuyoffDate3() {
        return this.ucfOperBuyoffDate3;
    }

    /**
     * @param ucfOperBuyoffDate3  the new user-defined DATE value 3
     */
    public void setUcfOperBuyoffDate3(Date ucfOperBuyoffDate3) {
        this.ucfOperBuyoffDate3 = ucfOperBuyoffDate3;
    }

    /**
     * @return  user-defined DATE value 4
     */
    public Date getUcfOperBuyoffDate4() {
        return this.ucfOperBuyoffDate4;
    }

    /**
     * @param ucfOperBuyoffDate4  the new user-defined DATE value 4
     */
    public void setUcfOperBuyoffDate4(Date ucfOperBuyoffDate4) {
        this.ucfOperBuyoffDate4 = ucfOperBuyoffDate4;
    }

    /**
     * @return  user-defined DATE value 5
     */
    public Date getUcfOperBuyoffDate5() {
        return this.ucfOperBuyoffDate5;
    }

    /**
     * @param ucfOperBuyoffDate5  the new user-defined DATE value 5
     */
    public void setUcfOperBuyoffDate5(Date ucfOperBuyoffDate5) {
        this.ucfOperBuyoffDate5 = ucfOperBuyoffDate5;
    }

    /**
     * @return  user-defined flag value 1
     */
    public Character getUcfOperBuyoffFlag1() {
        return this.ucfOperBuyoffFlag1;
    }

    /**
     * @param ucfOperBuyoffFlag1  the new user-defined flag value 1
     */
    public void setUcfOperBuyoffFlag1(Character ucfOperBuyoffFlag1) {
        this.ucfOperBuyoffFlag1 = ucfOperBuyoffFlag1;
    }

    /**
     * @return  user-defined flag value 2
     */
    public Character getUcfOperBuyoffFlag2() {
        return this.ucfOperBuyoffFlag2;
    }

    /**
     * @param ucfOperBuyoffFlag2  the new user-defined flag value 2
     */
    public void setUcfOperBuyoffFlag2(Character ucfOperBuyoffFlag2) {
        this.ucfOperBuyoffFlag2 = ucfOperBuyoffFlag2;
    }

    /**
     * @return  user-defined flag value 3
     */
    public Character getUcfOperBuyoffFlag3() {
        return this.ucfOperBuyoffFlag3;
    }

    /**
     * @param ucfOperBuyoffFlag3  the new user-defined flag value 3
     */
    public void setUcfOperBuyoffFlag3(Character ucfOperBuyoffFlag3) {
        this.ucfOperBuyoffFlag3 = ucfOperBuyoffFlag3;
    }

    /**
     * @return  user-defined flag value 4
     */
    public Character getUcfOperBuyoffFlag4() {
        return this.ucfOperBuyoffFlag4;
    }

    /**
     * @param ucfOperBuyoffFlag4  the new user-defined flag value 4
     */
    public void setUcfOperBuyoffFlag4(Character ucfOperBuyoffFlag4) {
        this.ucfOperBuyoffFlag4 = ucfOperBuyoffFlag4;
    }

    /**
     * @return  user-defined flag value 5
     */
    public Character getUcfOperBuyoffFlag5() {
        return this.ucfOperBuyoffFlag5;
    }

    /**
     * @param ucfOperBuyoffFlag5  the new user-defined flag value 5
     */
    public void setUcfOperBuyoffFlag5(Character ucfOperBuyoffFlag5) {
        this.ucfOperBuyoffFlag5 = ucfOperBuyoffFlag5;
    }

    /**
     * @return  user-defined VARCHAR(255) value 1
     */
    public String getUcfOperBuyoffVch2551() {
        return this.ucfOperBuyoffVch2551;
    }

    /**
     * @param ucfOperBuyoffVch2551  the new user-defined VARCHAR(255) value 1
     */
    public void setUcfOperBuyoffVch2551(String ucfOperBuyoffVch2551) {
        this.ucfOperBuyoffVch2551 = ucfOperBuyoffVch2551;
    }

    /**
     * @return  user-defined VARCHAR(255) value 2
     */
    public String getUcfOperBuyoffVch2552() {
        return this.ucfOperBuyoffVch2552;
    }

    /**
     * @param ucfOperBuyoffVch2552  the new user-defined VARCHAR(255) value 2
     */
    public void setUcfOperBuyoffVch2552(String ucfOperBuyoffVch2552) {
        this.ucfOperBuyoffVch2552 = ucfOperBuyoffVch2552;
    }

    /**
     * @return  user-defined VARCHAR(255) value 3
     */
    public String getUcfOperBuyoffVch2553() {
        return this.ucfOperBuyoffVch2553;
    }

    /**
     * @param ucfOperBuyoffVch2553  the new user-defined VARCHAR(255) value 3
     */
    public void setUcfOperBuyoffVch2553(String ucfOperBuyoffVch2553) {
        this.ucfOperBuyoffVch2553 = ucfOperBuyoffVch2553;
    }

    /**
     * @return  user-defined VARCHAR(4000) value 1
     */
    public String getUcfOperBuyoffVch40001() {
        return this.ucfOperBuyoffVch40001;
    }

    /**
     * @param ucfOperBuyoffVch40001  the new user-defined VARCHAR(4000) value 1
     */
    public void setUcfOperBuyoffVch40001(String ucfOperBuyoffVch40001) {
        this.ucfOperBuyoffVch40001 = ucfOperBuyoffVch40001;
    }

    /**
     * @return  user-defined VARCHAR(4000) value 2
     */
    public String getUcfOperBuyoffVch40002() {
        return this.ucfOperBuyoffVch40002;
    }

    /**
     * @param ucfOperBuyoffVch40002  the new user-defined VARCHAR(4000) value 2
     */
    public void setUcfOperBuyoffVch40002(String ucfOperBuyoffVch40002) {
        this.ucfOperBuyoffVch40002 = ucfOperBuyoffVch40002;
    }

    /**
     * @return  the reference ID of the slide embedded in this buyoff
     */
    public String getSlideEmbeddedRefId() {
        return this.slideEmbeddedRefId;
    }

    /**
     * @param slideEmbeddedRefId  the new reference ID of the slide embedded in this buyoff
     */
    public void setSlideEmbeddedRefId(String slideEmbeddedRefId) {
        this.slideEmbeddedRefId = slideEmbeddedRefId;
    }

    /**
     * @return  the ID of the slide
     */
    public String getSlideId() {
        return this.slideId;
    }

    /**
     * @param slideId  the new ID of the slide
     */
    public void setSlideId(String slideId) {
        this.slideId = slideId;
    }

    /**
     * @return  the buyoff's title
     */
    public String getBuyoffTitle() {
        return this.buyoffTitle;
    }

    /**
     * @param buyoffTitle  the new buyoff's title
     */
    public void setBuyoffTitle(String buyoffTitle) {
        this.buyoffTitle = buyoffTitle;
    }

    /**
     * @return  the buyoff's serial operation buyoffs set
     */
    public Set getSerialOperBuyoffs() {
        // Returns the live set, not a copy, so adding or removing through the result changes this
        // buyoff's contents. It can be null if a null set was assigned.
        return this.serialOperBuyoffs;
    }

    /**
     * @return <code>True</code> if this buyoff is ready to collect. <code>False</code> otherwise.
     */
    public Boolean getReadyToCollectFlag() {
        return this.readyToCollectFlag;
    }

    /**
     * @param readyToCollectFlag  <code>True</code> if this buyoff is ready to collect. <code>False</code> otherwise.
     */
    public void setReadyToCollectFlag(Boolean readyToCollectFlag) {
        this.readyToCollectFlag = readyToCollectFlag;
    }

    /**
     * @param serialOperBuyoffs  the buyoff's new serial operation buyoffs set
     */
    public void setSerialOperBuyoffs(Set serialOperBuyoffs) {
        // Stores the given set by reference, so a null argument makes getSerialOperBuyoffs return
        // null.
        this.serialOperBuyoffs = serialOperBuyoffs;
    }

    /**
     * @return  the display line number
     */
    public BigDecimal getDisplayLineNo() {
        return this.displayLineNo;
    }

    /**
     * @param displayLineNo  the new display line number
     */
    public void setDisplayLineNo(BigDecimal displayLineNo) {
        this.displayLineNo = displayLineNo;
    }

}
