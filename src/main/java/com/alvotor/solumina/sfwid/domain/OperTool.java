package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.planning.plan.ToolDataCollection;
import com.alvotor.solumina.planning.plan.ToolDataCollectionKey;
import com.alvotor.solumina.planning.plan.ToolId;
import com.alvotor.solumina.sffnd.domain.Tool;
import com.alvotor.solumina.sffnd.domain.ToolManufacturer;
import com.alvotor.solumina.sffnd.domain.ToolSerialDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OperTool implements Serializable, ToolDataCollection {
    /**
     * Fixed at 1L, so a serialized instance only deserializes against a class with the same value;
     * changing it makes Java serialization reject older streams with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Composite key object. getToolId and changeToolId(String) dereference it without a null
     * check, so both throw NullPointerException on an instance built with the no-arg constructor
     * until setId is called.
     */
    private OperToolId id;
    private Tool tool;
    private ToolSerialDef toolSerialDef;
    private AlterationDesc alterationDesc;
    private OperDesc operDesc;
    /**
     * Shared with whoever supplied it. changeManufacturer edits the key inside this object in
     * place rather than replacing it, so any other holder of the same instance sees the edit.
     */
    private ToolManufacturer toolManufacturer;
    private String stepNo;
    private String operNo;
    /**
     * Neither constructor sets toolNumber or toolChange. They are only filled by
     * setToolNumber/setToolChange, changeToolNumber/changeToolChange or changeToolId(ToolId), and
     * changeManufacturer reads both.
     */
    private String toolNumber;
    private String toolChange;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String toolTitle;
    private String toolNotes;
    private Boolean serialFlag;
    private Boolean expFlag;
    private BigDecimal qty;
    /**
     * Defaults to "TOOL" for every constructor, because neither one assigns it. Only setItemType
     * and changeItemType replace it, and null is accepted.
     */
    private String itemType = "TOOL";
    /**
     * The 27-argument constructor fills this from its parameter named toolType; there is no
     * separate toolType field.
     */
    private String itemSubtype;
    private String toolModel;
    private BigDecimal altCount;
    private String ucfPlanToolVch1;
    private String ucfPlanToolVch2;
    private String ucfPlanToolVch3;
    private Character ucfPlanToolFlag1;
    private Date ucfPlanToolDate1;
    private BigDecimal ucfPlanToolNum1;
    private Character orientationFlag;
    private Boolean crossOrderFlag;
    private Boolean optionalFlag;
    private String refId;
    private String blockId;
    private Boolean suspectFlag;
    private String ucfPlanToolVch4;
    private String ucfPlanToolVch5;
    private String ucfPlanToolVch6;
    private String ucfPlanToolVch7;
    private String ucfPlanToolVch8;
    private String ucfPlanToolVch9;
    private String ucfPlanToolVch10;
    private String ucfPlanToolVch11;
    private String ucfPlanToolVch12;
    private String ucfPlanToolVch13;
    private String ucfPlanToolVch14;
    private String ucfPlanToolVch15;
    private BigDecimal ucfPlanToolNum2;
    private BigDecimal ucfPlanToolNum3;
    private BigDecimal ucfPlanToolNum4;
    private BigDecimal ucfPlanToolNum5;
    private Date ucfPlanToolDate2;
    private Date ucfPlanToolDate3;
    private Date ucfPlanToolDate4;
    private Date ucfPlanToolDate5;
    private Character ucfPlanToolFlag2;
    private Character ucfPlanToolFlag3;
    private Character ucfPlanToolFlag4;
    private Character ucfPlanToolFlag5;
    private String ucfPlanToolVch2551;
    private String ucfPlanToolVch2552;
    private String ucfPlanToolVch2553;
    private String ucfPlanToolVch40001;
    private String ucfPlanToolVch40002;
    private String externalPlmNo;
    private String externalErpNo;
    private String slideEmbeddedRefId;
    private String slideId;
    private Boolean isToolKitted;
    private String securityGroup;
    private BigDecimal displayLineNo;
    private Character overuseFlag;
    private String bomCompToolId;

    /**
     * Leaves every field null except itemType, which stays "TOOL". Call setId before getToolId or
     * changeToolId(String), and setToolManufacturer before changeManufacturer, or those calls
     * throw NullPointerException.
     */
    public OperTool() {
    }

    /**
     * Sets only the id, the tool, operation and manufacturer links, audit values and the two
     * flags. alterationDesc, qty, stepNo, operNo and all ucfPlanTool* values stay null.
     */
    public OperTool(OperToolId id, Tool tool, OperDesc operDesc,
            ToolManufacturer toolManufacturer, String updtUserid, Date timeStamp,
            String lastAction, Character orientationFlag, Boolean crossOrderFlag) {
        this.id = id;
        this.tool = tool;
        this.operDesc = operDesc;
        this.toolManufacturer = toolManufacturer;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.orientationFlag = orientationFlag;
        this.crossOrderFlag = crossOrderFlag;
    }

    /**
     * Assigns the listed values one to one, except toolType, which goes into itemSubtype. Fields
     * absent from the list stay null: toolSerialDef, toolNumber, toolChange, refId, blockId,
     * suspectFlag, ucfPlanToolVch4 to Vch15, Num2 to Num5, Date2 to Date5, Flag2 to Flag5 and the
     * later values.
     */
    public OperTool(OperToolId id, Tool tool, AlterationDesc alterationDesc,
            OperDesc operDesc, ToolManufacturer toolManufacturer, String stepNo,
            String operNo, String updtUserid, Date timeStamp, String lastAction,
            String toolTitle, String toolNotes, Boolean serialFlag,
            Boolean expFlag, BigDecimal qty, String toolType, String toolModel,
            BigDecimal altCount, String ucfPlanToolVch1,
            String ucfPlanToolVch2, String ucfPlanToolVch3,
            Character ucfPlanToolFlag1, Date ucfPlanToolDate1,
            BigDecimal ucfPlanToolNum1, Character orientationFlag,
            Boolean crossOrderFlag, Boolean optionalFlag) {
        this.id = id;
        this.tool = tool;
        this.alterationDesc = alterationDesc;
        this.operDesc = operDesc;
        this.toolManufacturer = toolManufacturer;
        this.stepNo = stepNo;
        this.operNo = operNo;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.toolTitle = toolTitle;
        this.toolNotes = toolNotes;
        this.serialFlag = serialFlag;
        this.expFlag = expFlag;
        this.qty = qty;
        // Maps the parameter name to a different field. A caller passing toolType "GAUGE" reads it
        // back through getItemSubtype, not through any tool-type getter.
        this.itemSubtype = toolType;
        this.toolModel = toolModel;
        this.altCount = altCount;
        this.ucfPlanToolVch1 = ucfPlanToolVch1;
        this.ucfPlanToolVch2 = ucfPlanToolVch2;
        this.ucfPlanToolVch3 = ucfPlanToolVch3;
        this.ucfPlanToolFlag1 = ucfPlanToolFlag1;
        this.ucfPlanToolDate1 = ucfPlanToolDate1;
        this.ucfPlanToolNum1 = ucfPlanToolNum1;
        this.orientationFlag = orientationFlag;
        this.crossOrderFlag = crossOrderFlag;
        this.optionalFlag = optionalFlag;
    }

    /**
     * Returns the stored reference, not a copy. A later changeToolId(String) edits this same
     * object, so a caller that holds it sees the new tool id.
     */
    public OperToolId getId() {
        return this.id;
    }

    public void setId(OperToolId id) {
        this.id = id;
    }

    public Tool getTool() {
        return this.tool;
    }

    public void setTool(Tool tool) {
        this.tool = tool;
    }

    /**
     * No constructor takes a ToolSerialDef; this setter is the only way it is filled.
     */
    public ToolSerialDef getToolSerialDef() {
        return toolSerialDef;
    }

    public void setToolSerialDef(ToolSerialDef toolSerialDef) {
        this.toolSerialDef = toolSerialDef;
    }

    public AlterationDesc getAlterationDesc() {
        return this.alterationDesc;
    }

    public void setAlterationDesc(AlterationDesc alterationDesc) {
        this.alterationDesc = alterationDesc;
    }

    public OperDesc getOperDesc() {
        return this.operDesc;
    }

    public void setOperDesc(OperDesc operDesc) {
        this.operDesc = operDesc;
    }

    /**
     * Returns the instance that changeManufacturer edits, so a reference taken here reflects later
     * changeManufacturer calls.
     */
    public ToolManufacturer getToolManufacturer() {
        return this.toolManufacturer;
    }

    public void setToolManufacturer(ToolManufacturer toolManufacturer) {
        this.toolManufacturer = toolManufacturer;
    }

    public String getStepNo() {
        return this.stepNo;
    }

    public void setStepNo(String stepNo) {
        this.stepNo = stepNo;
    }

    public String getOperNo() {
        return this.operNo;
    }

    public void setOperNo(String operNo) {
        this.operNo = operNo;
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

    public String getToolTitle() {
        return this.toolTitle;
    }

    public void setToolTitle(String toolTitle) {
        this.toolTitle = toolTitle;
    }

    public String getToolNotes() {
        return this.toolNotes;
    }

    public void setToolNotes(String toolNotes) {
        this.toolNotes = toolNotes;
    }

    /**
     * Boxed Boolean with three states. It stays null unless a constructor or setter supplies a
     * value, so callers that unbox it must handle null first.
     */
    public Boolean getSerialFlag() {
        return this.serialFlag;
    }

    public void setSerialFlag(Boolean serialFlag) {
        this.serialFlag = serialFlag;
    }

    public Boolean getExpFlag() {
        return this.expFlag;
    }

    public void setExpFlag(Boolean expFlag) {
        this.expFlag = expFlag;
    }

    /**
     * Stored as given. No scale, sign or null check is made here, and changeQty writes the same
     * field.
     */
    public BigDecimal getQty() {
        return this.qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public String getToolModel() {
        return this.toolModel;
    }

    public void setToolModel(String toolModel) {
        this.toolModel = toolModel;
    }

    /**
     * Plain BigDecimal holder set by the long constructor or this setter. Nothing in the class
     * derives it from alterationDesc.
     */
    public BigDecimal getAltCount() {
        return this.altCount;
    }

    public void setAltCount(BigDecimal altCount) {
        this.altCount = altCount;
    }

    /**
     * getUcfPlanToolVch1 and getPlanToolVch1 return the same field. The same pairing holds for
     * every ucfPlanTool* getter and its getPlan* counterpart further down.
     */
    public String getUcfPlanToolVch1() {
        return this.ucfPlanToolVch1;
    }

    public void setUcfPlanToolVch1(String ucfPlanToolVch1) {
        this.ucfPlanToolVch1 = ucfPlanToolVch1;
    }

    public String getUcfPlanToolVch2() {
        return this.ucfPlanToolVch2;
    }

    public void setUcfPlanToolVch2(String ucfPlanToolVch2) {
        this.ucfPlanToolVch2 = ucfPlanToolVch2;
    }

    public String getUcfPlanToolVch3() {
        return this.ucfPlanToolVch3;
    }

    public void setUcfPlanToolVch3(String ucfPlanToolVch3) {
        this.ucfPlanToolVch3 = ucfPlanToolVch3;
    }

    /**
     * Character flags hold one char or null. No set of allowed values is enforced here.
     */
    public Character getUcfPlanToolFlag1() {
        return this.ucfPlanToolFlag1;
    }

    public void setUcfPlanToolFlag1(Character ucfPlanToolFlag1) {
        this.ucfPlanToolFlag1 = ucfPlanToolFlag1;
    }

    public Date getUcfPlanToolDate1() {
        return this.ucfPlanToolDate1;
    }

    public void setUcfPlanToolDate1(Date ucfPlanToolDate1) {
        this.ucfPlanToolDate1 = ucfPlanToolDate1;
    }

    public BigDecimal getUcfPlanToolNum1() {
        return this.ucfPlanToolNum1;
    }

    public void setUcfPlanToolNum1(BigDecimal ucfPlanToolNum1) {
        this.ucfPlanToolNum1 = ucfPlanToolNum1;
    }

    /**
     * Also written by the short constructor and by changeOrientationFlag.
     */
    public Character getOrientationFlag() {
        return this.orientationFlag;
    }

    public void setOrientationFlag(Character orientationFlag) {
        this.orientationFlag = orientationFlag;
    }

    /**
     * Both constructors accept this flag, and changeCrossOrderFlag writes the same field.
     */
    public Boolean getCrossOrderFlag() {
        return this.crossOrderFlag;
    }

    public void setCrossOrderFlag(Boolean crossOrderFlag) {
        this.crossOrderFlag = crossOrderFlag;
    }

    public Boolean getOptionalFlag() {
        return this.optionalFlag;
    }

    public void setOptionalFlag(Boolean optionalFlag) {
        this.optionalFlag = optionalFlag;
    }

    /**
     * refId and blockId are only reachable through their setters; no constructor or change* method
     * touches them.
     */
    public String getRefId() {
        return this.refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getBlockId() {
        return this.blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    /**
     * Boxed Boolean that no constructor sets, so it reads as null until setSuspectFlag is called.
     */
    public Boolean getSuspectFlag() {
        return this.suspectFlag;
    }

    public void setSuspectFlag(Boolean suspectFlag) {
        this.suspectFlag = suspectFlag;
    }

    public String getUcfPlanToolVch4() {
        return this.ucfPlanToolVch4;
    }

    public void setUcfPlanToolVch4(String ucfPlanToolVch4) {
        this.ucfPlanToolVch4 = ucfPlanToolVch4;
    }

    public String getUcfPlanToolVch5() {
        return this.ucfPlanToolVch5;
    }

    public void setUcfPlanToolVch5(String ucfPlanToolVch5) {
        this.ucfPlanToolVch5 = ucfPlanToolVch5;
    }

    public String getUcfPlanToolVch6() {
        return this.ucfPlanToolVch6;
    }

    public void setUcfPlanToolVch6(String ucfPlanToolVch6) {
        this.ucfPlanToolVch6 = ucfPlanToolVch6;
    }

    public String getUcfPlanToolVch7() {
        return this.ucfPlanToolVch7;
    }

    public void setUcfPlanToolVch7(String ucfPlanToolVch7) {
        this.ucfPlanToolVch7 = ucfPlanToolVch7;
    }

    public String getUcfPlanToolVch8() {
        return this.ucfPlanToolVch8;
    }

    public void setUcfPlanToolVch8(String ucfPlanToolVch8) {
        this.ucfPlanToolVch8 = ucfPlanToolVch8;
    }

    public String getUcfPlanToolVch9() {
        return this.ucfPlanToolVch9;
    }

    public void setUcfPlanToolVch9(String ucfPlanToolVch9) {
        this.ucfPlanToolVch9 = ucfPlanToolVch9;
    }

    public String getUcfPlanToolVch10() {
        return this.ucfPlanToolVch10;
    }

    public void setUcfPlanToolVch10(String ucfPlanToolVch10) {
        this.ucfPlanToolVch10 = ucfPlanToolVch10;
    }

    public String getUcfPlanToolVch11() {
        return this.ucfPlanToolVch11;
    }

    public void setUcfPlanToolVch11(String ucfPlanToolVch11) {
        this.ucfPlanToolVch11 = ucfPlanToolVch11;
    }

    public String getUcfPlanToolVch12() {
        return this.ucfPlanToolVch12;
    }

    public void setUcfPlanToolVch12(String ucfPlanToolVch12) {
        this.ucfPlanToolVch12 = ucfPlanToolVch12;
    }

    public String getUcfPlanToolVch13() {
        return this.ucfPlanToolVch13;
    }

    public void setUcfPlanToolVch13(String ucfPlanToolVch13) {
        this.ucfPlanToolVch13 = ucfPlanToolVch13;
    }

    public String getUcfPlanToolVch14() {
        return this.ucfPlanToolVch14;
    }

    public void setUcfPlanToolVch14(String ucfPlanToolVch14) {
        this.ucfPlanToolVch14 = ucfPlanToolVch14;
    }

    public String getUcfPlanToolVch15() {
        return this.ucfPlanToolVch15;
    }

    public void setUcfPlanToolVch15(String ucfPlanToolVch15) {
        this.ucfPlanToolVch15 = ucfPlanToolVch15;
    }

    public BigDecimal getUcfPlanToolNum2() {
        return this.ucfPlanToolNum2;
    }

    public void setUcfPlanToolNum2(BigDecimal ucfPlanToolNum2) {
        this.ucfPlanToolNum2 = ucfPlanToolNum2;
    }

    public BigDecimal getUcfPlanToolNum3() {
        return this.ucfPlanToolNum3;
    }

    public void setUcfPlanToolNum3(BigDecimal ucfPlanToolNum3) {
        this.ucfPlanToolNum3 = ucfPlanToolNum3;
    }

    public BigDecimal getUcfPlanToolNum4() {
        return this.ucfPlanToolNum4;
    }

    public void setUcfPlanToolNum4(BigDecimal ucfPlanToolNum4) {
        this.ucfPlanToolNum4 = ucfPlanToolNum4;
    }

    public BigDecimal getUcfPlanToolNum5() {
        return this.ucfPlanToolNum5;
    }

    public void setUcfPlanToolNum5(BigDecimal ucfPlanToolNum5) {
        this.ucfPlanToolNum5 = ucfPlanToolNum5;
    }

    public Date getUcfPlanToolDate2() {
        return this.ucfPlanToolDate2;
    }

    public void setUcfPlanToolDate2(Date ucfPlanToolDate2) {
        this.ucfPlanToolDate2 = ucfPlanToolDate2;
    }

    public Date getUcfPlanToolDate3() {
        return this.ucfPlanToolDate3;
    }

    public void setUcfPlanToolDate3(Date ucfPlanToolDate3) {
        this.ucfPlanToolDate3 = ucfPlanToolDate3;
    }

    public Date getUcfPlanToolDate4() {
        return this.ucfPlanToolDate4;
    }

    public void setUcfPlanToolDate4(Date ucfPlanToolDate4) {
        this.ucfPlanToolDate4 = ucfPlanToolDate4;
    }

    public Date getUcfPlanToolDate5() {
        return this.ucfPlanToolDate5;
    }

    public void setUcfPlanToolDate5(Date ucfPlanToolDate5) {
        this.ucfPlanToolDate5 = ucfPlanToolDate5;
    }

    public Character getUcfPlanToolFlag2() {
        return this.ucfPlanToolFlag2;
    }

    public void setUcfPlanToolFlag2(Character ucfPlanToolFlag2) {
        this.ucfPlanToolFlag2 = ucfPlanToolFlag2;
    }

    public Character getUcfPlanToolFlag3() {
        return this.ucfPlanToolFlag3;
    }

    public void setUcfPlanToolFlag3(Character ucfPlanToolFlag3) {
        this.ucfPlanToolFlag3 = ucfPlanToolFlag3;
    }

    public Character getUcfPlanToolFlag4() {
        return this.ucfPlanToolFlag4;
    }

    public void setUcfPlanToolFlag4(Character ucfPlanToolFlag4) {
        this.ucfPlanToolFlag4 = ucfPlanToolFlag4;
    }

    public Character getUcfPlanToolFlag5() {
        return this.ucfPlanToolFlag5;
    }

    public void setUcfPlanToolFlag5(Character ucfPlanToolFlag5) {
        this.ucfPlanToolFlag5 = ucfPlanToolFlag5;
    }

    /**
     * The field name ucfPlanToolVch2551 pairs with changePlanToolVch255_1 and getPlanToolVch255_1.
     * The alias names carry an underscore and the field does not.
     */
    public String getUcfPlanToolVch2551() {
        return this.ucfPlanToolVch2551;
    }

    public void setUcfPlanToolVch2551(String ucfPlanToolVch2551) {
        this.ucfPlanToolVch2551 = ucfPlanToolVch2551;
    }

    public String getUcfPlanToolVch2552() {
        return this.ucfPlanToolVch2552;
    }

    public void setUcfPlanToolVch2552(String ucfPlanToolVch2552) {
        this.ucfPlanToolVch2552 = ucfPlanToolVch2552;
    }

    public String getUcfPlanToolVch2553() {
        return this.ucfPlanToolVch2553;
    }

    public void setUcfPlanToolVch2553(String ucfPlanToolVch2553) {
        this.ucfPlanToolVch2553 = ucfPlanToolVch2553;
    }

    /**
     * The same naming split applies here: ucfPlanToolVch40001 is the field behind
     * changePlanToolVch4000_1 and getPlanToolVch4000_2's sibling getPlanToolVch4000_1.
     */
    public String getUcfPlanToolVch40001() {
        return this.ucfPlanToolVch40001;
    }

    public void setUcfPlanToolVch40001(String ucfPlanToolVch40001) {
        this.ucfPlanToolVch40001 = ucfPlanToolVch40001;
    }

    public String getUcfPlanToolVch40002() {
        return this.ucfPlanToolVch40002;
    }

    public void setUcfPlanToolVch40002(String ucfPlanToolVch40002) {
        this.ucfPlanToolVch40002 = ucfPlanToolVch40002;
    }

    public String getExternalPlmNo() {
        return this.externalPlmNo;
    }

    public void setExternalPlmNo(String externalPlmNo) {
        this.externalPlmNo = externalPlmNo;
    }

    public String getExternalErpNo() {
        return this.externalErpNo;
    }

    public void setExternalErpNo(String externalErpNo) {
        this.externalErpNo = externalErpNo;
    }

    public String getSlideEmbeddedRefId() {
        return this.slideEmbeddedRefId;
    }

    public void setSlideEmbeddedRefId(String slideEmbeddedRefId) {
        this.slideEmbeddedRefId = slideEmbeddedRefId;
    }

    public String getSlideId() {
        return this.slideId;
    }

    public void setSlideId(String slideId) {
        this.slideId = slideId;
    }

    /**
     * Getter keeps the is prefix inside the get name, so bean-style tools see a property named
     * isToolKitted.
     */
    public Boolean getIsToolKitted() {
        return this.isToolKitted;
    }

    public void setIsToolKitted(Boolean isToolKitted) {
        this.isToolKitted = isToolKitted;
    }

    public String getSecurityGroup() {
        return this.securityGroup;
    }

    public void setSecurityGroup(String securityGroup) {
        this.securityGroup = securityGroup;
    }

    /**
     * From here to changeToolNotes, each change* method writes exactly the field its matching
     * setter writes, with no extra checks. The exceptions are changeManufacturer and the two
     * changeToolId overloads, which reach into other objects or other fields.
     */
    public void changeCrossOrderFlag(Boolean crossOrderFlag) {
        this.crossOrderFlag = crossOrderFlag;
    }

    public void changeExpFlag(Boolean expFlag) {
        this.expFlag = expFlag;
    }

    /**
     * Rewrites all three parts of the manufacturer key from current state. For example, with
     * toolNumber "T-100" and toolChange "A", changeManufacturer("M1") leaves the key as
     * manufacturer "M1", tool number "T-100", change "A". If toolNumber and toolChange were never
     * assigned, both key parts become null. It throws NullPointerException when toolManufacturer
     * or its id is null.
     */
    public void changeManufacturer(String manufacturer) {
        this.toolManufacturer.getId().setManufacturer(manufacturer);
        // Reads toolNumber through getToolNumber rather than from id, so changeToolId(ToolId) or
        // setToolNumber must run before this for the key to carry the intended tool.
        this.toolManufacturer.getId().setToolNo(getToolNumber());
        this.toolManufacturer.getId().setToolChg(getToolChange());
    }

    public void changeOperNo(String operNo) {
        this.operNo = operNo;
    }

    public void changeOptionalFlag(Boolean optionalFlag) {
        this.optionalFlag = optionalFlag;
    }

    public void changeOrientationFlag(Character orientationFlag) {
        this.orientationFlag = orientationFlag;
    }

    /**
     * Writes ucfPlanToolDate1, the same field as setUcfPlanToolDate1. getPlanToolDate1 and
     * getUcfPlanToolDate1 both return it.
     */
    public void changePlanToolDate1(Date planToolDate1) {
        this.ucfPlanToolDate1 = planToolDate1;
    }

    public void changePlanToolDate2(Date planToolDate2) {
        this.ucfPlanToolDate2 = planToolDate2;
    }

    public void changePlanToolDate3(Date planToolDate3) {
        this.ucfPlanToolDate3 = planToolDate3;
    }

    public void changePlanToolDate4(Date planToolDate4) {
        this.ucfPlanToolDate4 = planToolDate4;
    }

    public void changePlanToolDate5(Date planToolDate5) {
        this.ucfPlanToolDate5 = planToolDate5;
    }

    public void changePlanToolFlag1(Character planToolFlag1) {
        this.ucfPlanToolFlag1 = planToolFlag1;
    }

    public void changePlanToolFlag2(Character planToolFlag2) {
        this.ucfPlanToolFlag2 = planToolFlag2;
    }

    public void changePlanToolFlag3(Character planToolFlag3) {
        this.ucfPlanToolFlag3 = planToolFlag3;
    }

    public void changePlanToolFlag4(Character planToolFlag4) {
        this.ucfPlanToolFlag4 = planToolFlag4;
    }

    public void changePlanToolFlag5(Character planToolFlag5) {
        this.ucfPlanToolFlag5 = planToolFlag5;
    }

    /**
     * The Num, Flag and Vch change methods follow the same pattern: changePlanToolNum1 writes
     * ucfPlanToolNum1, and so on, by matching suffix.
     */
    public void changePlanToolNum1(BigDecimal planToolNum1) {
        this.ucfPlanToolNum1 = planToolNum1;
    }

    public void changePlanToolNum2(BigDecimal planToolNum2) {
        this.ucfPlanToolNum2 = planToolNum2;
    }

    public void changePlanToolNum3(BigDecimal planToolNum3) {
        this.ucfPlanToolNum3 = planToolNum3;
    }

    public void changePlanToolNum4(BigDecimal planToolNum4) {
        this.ucfPlanToolNum4 = planToolNum4;
    }

    public void changePlanToolNum5(BigDecimal planToolNum5) {
        this.ucfPlanToolNum5 = planToolNum5;
    }

    public void changePlanToolVch1(String planToolVch1) {
        this.ucfPlanToolVch1 = planToolVch1;
    }

    public void changePlanToolVch10(String planToolVch10) {
        this.ucfPlanToolVch10 = planToolVch10;
    }

    public void changePlanToolVch11(String planToolVch11) {
        this.ucfPlanToolVch11 = planToolVch11;
    }

    public void changePlanToolVch12(String planToolVch12) {
        this.ucfPlanToolVch12 = planToolVch12;
    }

    public void changePlanToolVch13(String planToolVch13) {
        this.ucfPlanToolVch13 = planToolVch13;
    }

    public void changePlanToolVch14(String planToolVch14) {
        this.ucfPlanToolVch14 = planToolVch14;
    }

    public void changePlanToolVch15(String planToolVch15) {
        this.ucfPlanToolVch15 = planToolVch15;
    }

    public void changePlanToolVch2(String planToolVch2) {
        this.ucfPlanToolVch2 = planToolVch2;
    }

    /**
     * The suffix _1 maps to the field ending in 2551. For example, changePlanToolVch255_1("x")
     * makes getUcfPlanToolVch2551 return "x".
     */
    public void changePlanToolVch255_1(String planToolVch255_1) {
        this.ucfPlanToolVch2551 = planToolVch255_1;
    }

    public void changePlanToolVch255_2(String planToolVch255_2) {
        this.ucfPlanToolVch2552 = planToolVch255_2;
    }

    public void changePlanToolVch255_3(String planToolVch255_3) {
        this.ucfPlanToolVch2553 = planToolVch255_3;
    }

    public void changePlanToolVch3(String planToolVch3) {
        this.ucfPlanToolVch3 = planToolVch3;
    }

    public void changePlanToolVch4(String planToolVch4) {
        this.ucfPlanToolVch4 = planToolVch4;
    }

    /**
     * _1 here maps to the field ending in 40001, so getPlanToolVch4000_1 and
     * getUcfPlanToolVch40001 both return what is written here.
     */
    public void changePlanToolVch4000_1(String planToolVch4000_1) {
        this.ucfPlanToolVch40001 = planToolVch4000_1;
    }

    public void changePlanToolVch4000_2(String planToolVch4000_2) {
        this.ucfPlanToolVch40002 = planToolVch4000_2;
    }

    public void changePlanToolVch5(String planToolVch5) {
        this.ucfPlanToolVch5 = planToolVch5;
    }

    public void changePlanToolVch6(String planToolVch6) {
        this.ucfPlanToolVch6 = planToolVch6;
    }

    public void changePlanToolVch7(String planToolVch7) {
        this.ucfPlanToolVch7 = planToolVch7;
    }

    public void changePlanToolVch8(String planToolVch8) {
        this.ucfPlanToolVch8 = planToolVch8;
    }

    public void changePlanToolVch9(String planToolVch9) {
        this.ucfPlanToolVch9 = planToolVch9;
    }

    public void changeQty(BigDecimal qty) {
        this.qty = qty;
    }

    public void changeSerialFlag(Boolean serialFlag) {
        this.serialFlag = serialFlag;
    }

    public void changeStepNo(String stepNo) {
        this.stepNo = stepNo;
    }

    /**
     * Writes toolTitle, the field read by both getToolTitle and getTitle.
     */
    public void changeTitle(String title) {
        this.toolTitle = title;
    }

    /**
     * The key argument is dropped and no field changes, so a ToolDataCollectionKey passed here
     * cannot be read back from this object.
     */
    public void changeToolDataCollectionKey(ToolDataCollectionKey toolDataCollectionKey) {
        // For the implementation of this interface. Nothing to do here.
    }

    /**
     * Updates the tool id inside the composite key and leaves toolNumber and toolChange untouched.
     * This overload and the ToolId one below therefore change different state.
     */
    public void changeToolId(String toolId) {
        this.id.setToolId(toolId);
    }

    /**
     * Copies number and change from the ToolId into the local toolNumber and toolChange fields,
     * and leaves id untouched. A null argument throws NullPointerException. Call this before
     * changeManufacturer so the manufacturer key picks up the new values.
     */
    public void changeToolId(ToolId toolId) {
        this.setToolNumber(toolId.getToolNumber());
        this.setToolChange(toolId.getToolChange());
    }

    public void changeToolModel(String toolModel) {
        this.toolModel = toolModel;
    }

    public void changeToolNotes(String toolNotes) {
        this.toolNotes = toolNotes;
    }

    public String getItemType() {
        return itemType;
    }

    /**
     * changeItemType and setItemType both assign the same field; either one can overwrite the
     * "TOOL" default.
     */
    public void changeItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemSubtype() {
        return itemSubtype;
    }

    public void changeItemSubtype(String itemSubtype) {
        this.itemSubtype = itemSubtype;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setItemSubtype(String itemSubtype) {
        this.itemSubtype = itemSubtype;
    }

    /**
     * Null-safe read through two levels. It returns null when the manufacturer link or its key is
     * absent, unlike changeManufacturer, which throws in that case.
     */
    public String getManufacturer() {
        if (toolManufacturer != null && toolManufacturer.getId() != null)
        {
            return toolManufacturer.getId().getManufacturer();
        }
        else
        {
            return null;
        }
    }

    /**
     * getPlanToolDate1 to Date5 return the ucfPlanToolDate fields with matching numbers; they add
     * no conversion.
     */
    public Date getPlanToolDate1() {
        return this.ucfPlanToolDate1;
    }

    public Date getPlanToolDate2() {
        return this.ucfPlanToolDate2;
    }

    public Date getPlanToolDate3() {
        return this.ucfPlanToolDate3;
    }

    public Date getPlanToolDate4() {
        return this.ucfPlanToolDate4;
    }

    public Date getPlanToolDate5() {
        return this.ucfPlanToolDate5;
    }

    public Character getPlanToolFlag1() {
        return this.ucfPlanToolFlag1;
    }

    public Character getPlanToolFlag2() {
        return this.ucfPlanToolFlag2;
    }

    public Character getPlanToolFlag3() {
        return this.ucfPlanToolFlag3;
    }

    public Character getPlanToolFlag4() {
        return this.ucfPlanToolFlag4;
    }

    public Character getPlanToolFlag5() {
        return this.ucfPlanToolFlag5;
    }

    public BigDecimal getPlanToolNum1() {
        return this.ucfPlanToolNum1;
    }

    public BigDecimal getPlanToolNum2() {
        return this.ucfPlanToolNum2;
    }

    public BigDecimal getPlanToolNum3() {
        return this.ucfPlanToolNum3;
    }

    public BigDecimal getPlanToolNum4() {
        return this.ucfPlanToolNum4;
    }

    public BigDecimal getPlanToolNum5() {
        return this.ucfPlanToolNum5;
    }

    public String getPlanToolVch1() {
        return this.ucfPlanToolVch1;
    }

    public String getPlanToolVch10() {
        return this.ucfPlanToolVch10;
    }

    public String getPlanToolVch11() {
        return this.ucfPlanToolVch11;
    }

    public String getPlanToolVch12() {
        return this.ucfPlanToolVch12;
    }

    public String getPlanToolVch13() {
        return this.ucfPlanToolVch13;
    }

    public String getPlanToolVch14() {
        return this.ucfPlanToolVch14;
    }

    public String getPlanToolVch15() {
        return this.ucfPlanToolVch15;
    }

    public String getPlanToolVch2() {
        return this.ucfPlanToolVch2;
    }

    /**
     * Reads ucfPlanToolVch2551, the field that changePlanToolVch255_1 and setUcfPlanToolVch2551
     * both write.
     */
    public String getPlanToolVch255_1() {
        return this.ucfPlanToolVch2551;
    }

    public String getPlanToolVch255_2() {
        return this.ucfPlanToolVch2552;
    }

    public String getPlanToolVch255_3() {
        return this.ucfPlanToolVch2553;
    }

    public String getPlanToolVch3() {
        return this.ucfPlanToolVch3;
    }

    public String getPlanToolVch4() {
        return this.ucfPlanToolVch4;
    }

    public String getPlanToolVch4000_1() {
        return this.ucfPlanToolVch40001;
    }

    public String getPlanToolVch4000_2() {
        return this.ucfPlanToolVch40002;
    }

    public String getPlanToolVch5() {
        return this.ucfPlanToolVch5;
    }

    public String getPlanToolVch6() {
        return this.ucfPlanToolVch6;
    }

    public String getPlanToolVch7() {
        return this.ucfPlanToolVch7;
    }

    public String getPlanToolVch8() {
        return this.ucfPlanToolVch8;
    }

    public String getPlanToolVch9() {
        return this.ucfPlanToolVch9;
    }

    /**
     * Returns toolTitle, the same value as getToolTitle.
     */
    public String getTitle() {
        return this.toolTitle;
    }

    /**
     * Delegates to the composite key, not to toolNumber. getToolId and getToolNumber can therefore
     * differ; changeToolId(String) moves the first and changeToolId(ToolId) moves the second.
     */
    public String getToolId() {
        return this.id.getToolId();
    }

    /**
     * displayLineNo and overuseFlag are only reachable through their own getters and setters; no
     * constructor or change* method assigns them.
     */
    public BigDecimal getDisplayLineNo() {
        return this.displayLineNo;
    }

    public void setDisplayLineNo(BigDecimal displayLineNo) {
        this.displayLineNo = displayLineNo;
    }

    public Character getOveruseFlag() {
        return this.overuseFlag;
    }

    public void setOveruseFlag(Character overuseFlag) {
        this.overuseFlag = overuseFlag;
    }

    @Override
    public String getToolNumber() {
        return this.toolNumber;
    }

    /**
     * changeToolNumber and setToolNumber assign the same field, as do changeToolChange and
     * setToolChange below.
     */
    public void changeToolNumber(String toolNumber) {
        this.toolNumber = toolNumber;
    }

    public void setToolNumber(String toolNumber) {
        this.toolNumber = toolNumber;
    }

    public void setToolChange(String toolChange) {
        this.toolChange = toolChange;
    }

    /**
     * Returns toolChange, which changeManufacturer writes into the manufacturer key along with
     * toolNumber.
     */
    @Override
    public String getToolChange() {
        return this.toolChange;
    }

    public void changeToolChange(String toolChange) {
        this.toolChange = toolChange;
    }

    /**
     * No constructor or change* method sets bomCompToolId; it is null until setBomCompToolId is
     * called.
     */
    public String getBomCompToolId() {
        return this.bomCompToolId;
    }

    public void setBomCompToolId(String bomCompToolId) {
        this.bomCompToolId = bomCompToolId;
    }

}
