package com.alvotor.solumina.type.impl;

import com.alvotor.solumina.type.IPlanChange;

import org.apache.commons.lang.StringUtils;

/**
 * This class represents an abstract implementation of a PlanChange.  It is constructed
 * by classes which extend this abstract class.
 * 
 * It implements the accessors from IPlanChange.
 * 
 * The boolean methods, like isClassPART, are here for code-readability.
 * 
 */
public abstract class PlanChange implements IPlanChange {
    
    protected String action = null;
    protected String altId = null;
    protected String classP = null;
    protected String clob = null;
    protected String displayField = "";
    protected String key1 = null;
    protected String key2 = null;
    protected Object key3 = null;
    protected Object key4 = null;
    protected Object key5 = null;
    protected Number operKey = null;
    protected String runnableMessage = "";
    protected String runnerType = null;
    protected String runtimeAlterationId = null;
    protected String runtimeText = null;
    protected Number stepKey = null;
    
    /**
     * Create an empty PlanChange object
     */
    public PlanChange(){
    }

    /**
     * Copies the common fields from a PlanChange object to an empty object
     * 
     * @param planChange
     */
    public PlanChange(IPlanChange planChange) {
        copyCommonFields(planChange);
    }
    
    /**
     * Append a String to the planChange's display field
     * 
     * @param str
     */
    public void appendDisplayField(String str){
        // A null displayField, for example one copied from another change, becomes the text "null"
        // followed by str.
        this.displayField += str;
    }
    
    /**
     * Copies the common fields of the PlanChange object to this object.
     * 
     * @param planChange   this PlanChange's fields will be copied to the current object.
     */
    public void copyCommonFields(IPlanChange planChange) {
        // Copies references only. Runner type, runtime alteration id, runtime text and step key
        // are not copied; subclasses set the runner type themselves.
        this.action = planChange.getAction();
        this.altId = planChange.getAltId();
        this.classP = planChange.getClassP();
        this.clob = planChange.getClob();
        // This can bring in null and replace the "" default, which affects appendDisplayField.
        this.displayField = planChange.getDisplayField();
        this.key1 = planChange.getKey1();
        this.key2 = planChange.getKey2();
        this.key3 = planChange.getKey3();
        this.key4 = planChange.getKey4();
        this.key5 = planChange.getKey5();
        this.operKey = planChange.getOperKey();
        this.runnableMessage = planChange.getRunnableMessage();
    }
    
    @Override
    public String getAction() {
        return this.action;
    }

    @Override
    public String getAltId() {
        return this.altId;
    }

    @Override
    public String getClassP() {
        return this.classP;
    }

    @Override
    public String getClob() {
        return this.clob;
    }

    @Override
    public String getDisplayField() {
        return this.displayField;
    }

    @Override
    public String getKey1() {
        return this.key1;
    }

    @Override
    public String getKey2() {
        return this.key2;
    }

    @Override
    public Object getKey3() {
        return this.key3;
    }

    @Override
    public Object getKey4() {
        return this.key4;
    }

    @Override
    public Object getKey5() {
        return this.key5;
    }

    @Override
    public Number getOperKey() {
        return this.operKey;
    }

    @Override
    public String getRunnableMessage() {
        return this.runnableMessage;
    }

    /**
     * Gets the type of runner object which will run the plan change object.  It is
     * set by the subclasses which extend the PlanChange object.
     * 
     * @return String, the type of runner object which will run the plan change object
     */
    public String getRunnerType(){
        return this.runnerType;
    }
    
    /**
     * Gets the runtime alteration id.
     * 
     * @return String of the runtime alteration id
     */
    public String getRuntimeAlterationId(){
        return this.runtimeAlterationId;
    }
    
    /**
     * Gets the runtime text.
     * 
     * @return String of the runtime text
     */
    public String getRuntimeText(){
        return this.runtimeText;
    }
    
    /**
     * Gets the step key of the step which was plan changed, if it is related to a step
     * 
     * @return Number, the step key, it is null if the plan change is not related to a step
     */
    public Number getStepKey(){
        return this.stepKey;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setRunnableMessage(String runnableMessage) {
        this.runnableMessage = runnableMessage;
    }

    public void setAltId(String altId) {
        this.altId = altId;
    }

    public void setClassP(String classP) {
        this.classP = classP;
    }

    public void setClob(String clob) {
        this.clob = clob;
    }

    public void setDisplayField(String displayField) {
        this.displayField = displayField;
    }

    public void setKey1(String key1) {
        this.key1 = key1;
    }

    public void setKey2(String key2) {
        this.key2 = key2;
    }

    public void setKey3(Object key3) {
        this.key3 = key3;
    }

    public void setKey4(Object key4) {
        this.key4 = key4;
    }

    public void setKey5(Object key5) {
        this.key5 = key5;
    }

    public void setOperKey(Number operKey) {
        this.operKey = operKey;
    }

    /**
     * Sets the runner type.
     * 
     * @param runnerType
     */
    public void setRunnerType(String runnerType){
        this.runnerType = runnerType;
    }
    
    /**
     * Sets the runtime alteration id.
     * 
     * @param runtimeAlterationId
     */
    public void setRuntimeAlterationId(String runtimeAlterationId){
        this.runtimeAlterationId = runtimeAlterationId;
    }
    
    /**
     * Sets the runtime text.
     * 
     * @param runtimeText
     */
    public void setRuntimeText(String runtimeText){
        this.runtimeText = runtimeText;
    }
    
    /**
     * Sets the step key.
     * 
     * @param stepKey
     */
    public void setStepKey(Number stepKey){
        this.stepKey = stepKey;
    }
    
    
    /**
     * Checks to see if action is an INSERT
     * 
     * @return boolean, true if it is
     */
    public boolean isActionINSERT() {
        // upperCase("Insert") yields "INSERT", so this is an exact, case-sensitive match against
        // that value; null never matches.
        return StringUtils.equals(this.action, StringUtils.upperCase("Insert"));
    }

    /**
     * Checks to see if action is an UPDATE
     * 
     * @return boolean, true if it is
     */
    public boolean isActionUPDATE() {
        return StringUtils.equals(this.action, StringUtils.upperCase("Update"));
    }

    /**
     * Checks to see if action is a DELETE
     * 
     * @return boolean, true if it is
     */
    public boolean isActionDELETE() {
        return StringUtils.equals(this.action, "DELETE");
    }

    /**
     * Checks to see if class is PART
     * 
     * @return boolean, true if it is
     */
    public boolean isClassPART() {
        return StringUtils.equals(this.classP, "PART");
    }

    /**
     * Checks to see if class is OPER
     * 
     * @return boolean, true if it is
     */
    public boolean isClassOPER() {
        return StringUtils.equals(this.classP, "OPER");
    }

    /**
     * Checks to see if class is BUYOFF
     * 
     * @return boolean, true if it is
     */
    public boolean isClassBUYOFF() {
        return StringUtils.equals(this.classP, StringUtils.upperCase("Buyoff"));
    }

    /**
     * Checks to see if class is TOOL
     * 
     * @return boolean, true if it is
     */
    public boolean isClassTOOL() {
        return StringUtils.equals(this.classP, "TOOL");
    }

    /**
     * Checks to see if class is Illustration
     * 
     * @return boolean, true if it is
     */
    public boolean isClassILLUSTRATION() {
        // Unlike the other class checks, this compares against mixed-case "Illustration", so
        // "ILLUSTRATION" does not match.
        return StringUtils.equals(this.classP, "Illustration");
    }

    /**
     * Checks to see if class is DATCOL
     * 
     * @return boolean, true if it is
     */
    public boolean isClassDATCOL() {
        return StringUtils.equals(this.classP, "DATCOL");
    }
    
    /**
     * Checks to see if class is FORMULA
     * 
     * @return boolean, true if it is
     */
    public boolean isClassFORMULA(){
        return StringUtils.equals(this.classP, "FORMULA");
    }
    
    /**
     * Checks to see if class is NODE
     * 
     * @return boolean, true if it is
     */
    public boolean isClassNODE() {
        return StringUtils.equals(this.classP, "NODE");
    }
    
    /**
     * Checks to see if class is NODELINK
     * 
     * @return boolean, true if it is
     */
    public boolean isClassNODELINK(){
        return StringUtils.equals(this.classP, "NODELINK");
    }
    
    /**
     * Checks to see if class is PROCTYPE
     * 
     * @return boolean, true if it is
     */
    public boolean isClassPROCTYPE(){
        return StringUtils.equals(this.classP, "PROCTYPE");
    }
    
    /**
     * Checks to see if class is STEP
     * 
     * @return boolean, true if it is
     */
    public boolean isClassSTEP() {
        // Compares with "STEP", case-sensitive.
        return StringUtils.equals(this.classP, StringUtils.upperCase("Step"));
    }

    /**
     * Checks to see if class is TASK GROUP OPERATION
     * 
     * @return boolean, true if it is
     */
    public boolean isClassTaskGroupOper() {
        // The match requires the exact spaced value "TASK GROUP OPERATION".
        return StringUtils.equals(this.classP, "TASK GROUP OPERATION");
    }

    /**
     * Checks to see if class is POSITION
     * 
     * @return boolean, true if it is
     */
    public boolean isClassPOSITION() {
        return StringUtils.equals(this.classP, "POSITION");
    }

    /**
     * Hook called after running the plan change; does nothing here and
     * may be overridden in subclasses
     */
    public void afterRun(){
    }
    
    /**
     * Hook called before running the plan change; does nothing here and
     * may be overridden in subclasses
     */
    public void beforeRun(){
    }
}
