/*
 * Carries one step's description data (number, key, text type, instruction block, title and
 * reference ids) as a Jackson-mapped model with Bean Validation limits. The length limits apply
 * only when a caller runs validation, and Jackson leaves out null fields when writing. The nested
 * Builder fills a StepDescResponseModel through the setters below and hands back that same object,
 * so builder calls and setter calls work on one shared instance.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.alvotor.solumina.planning.plan.BlockInstructions;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Size;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@ApiModel(description = "To manage step description details")
public class StepDescModel extends BaseResponseModel
{
    private static final long serialVersionUID = -5894504710091073691L;

    @ApiModelProperty("User-changeable identifier of a given step")
    @Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String stepNo;
    /**
     * Declared as Number, so Jackson picks the concrete subclass from the JSON value and callers
     * cannot count on a particular type; the same holds for the other Number fields.
     */
    @ApiModelProperty("Unique, system-generated identifier of a given step")
    private Number stepKey;
    @ApiModelProperty("The type of referencing text block")
    @Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String textType;
    private BlockInstructions stepInstruction;
    @Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String stepTitle;
    /**
     * The Builder has no method for this field, for stdTextObjectId or for fromStdText; set those
     * on the built object through their setters.
     */
    private Number textTypeControl;
    @Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String discId;
    private Number discLineNo;
    private Number operKey;
    @Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String refId;
    @Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String tagType;
    /**
     * Ignored in both directions, so it is never written to or read from JSON; only code, through
     * the setter or the Builder, can give it a value.
     */
    @JsonIgnore
    private Number seqNo;
    @JsonIgnore
    private boolean fromStdText;
    private String stdTextObjectId;

    /**
     * @return the stepNo
     */
    public String getStepNo()
    {
        return stepNo;
    }

    /**
     * @param stepNo the stepNo to set
     */
    public void setStepNo(String stepNo)
    {
        this.stepNo = stepNo;
    }

    /**
     * @return the textType
     */
    public String getTextType()
    {
        return textType;
    }

    /**
     * @param textType the textType to set
     */
    public void setTextType(String textType)
    {
        this.textType = textType;
    }

    /**
     * @return the stepKey
     */
    public Number getStepKey()
    {
        return stepKey;
    }

    /**
     * @param stepKey the stepKey to set
     */
    public void setStepKey(Number stepKey)
    {
        this.stepKey = stepKey;
    }

    /**
     * @return the stepInstruction
     */
    public BlockInstructions getStepInstruction()
    {
        return stepInstruction;
    }

    /**
     * @param stepInstruction the stepInstruction to set
     */
    public void setStepInstruction(BlockInstructions stepInstruction)
    {
        this.stepInstruction = stepInstruction;
    }

    /**
     * @return the stepTitle
     */
    public String getStepTitle()
    {
        return stepTitle;
    }

    /**
     * @param stepTitle the stepTitle to set
     */
    public void setStepTitle(String stepTitle)
    {
        this.stepTitle = stepTitle;
    }

    /**
     * @return the textTypeControl
     */
    public Number getTextTypeControl()
    {
        return textTypeControl;
    }

    /**
     * @param textTypeControl the textTypeControl to set
     */
    public void setTextTypeControl(Number textTypeControl)
    {
        this.textTypeControl = textTypeControl;
    }

    /**
     * @return the discId
     */
    public String getDiscId()
    {
        return discId;
    }

    /**
     * @param discId the discId to set
     */
    public void setDiscId(String discId)
    {
        this.discId = discId;
    }

    /**
     * @return the discLineNo
     */
    public Number getDiscLineNo()
    {
        return discLineNo;
    }

    /**
     * @param discLineNo the discLineNo to set
     */
    public void setDiscLineNo(Number discLineNo)
    {
        this.discLineNo = discLineNo;
    }

    /**
     * @return the operKey
     */
    public Number getOperKey()
    {
        return operKey;
    }

    /**
     * @param operKey the operKey to set
     */
    public void setOperKey(Number operKey)
    {
        this.operKey = operKey;
    }

    /**
     * @return the refId
     */
    public String getRefId()
    {
        return refId;
    }

    /**
     * @param refId the refId to set
     */
    public void setRefId(String refId)
    {
        this.refId = refId;
    }

    /**
     * @return the tagType
     */
    public String getTagType()
    {
        return tagType;
    }

    /**
     * @param tagType the tagType to set
     */
    public void setTagType(String tagType)
    {
        this.tagType = tagType;
    }

    /**
     * @return the seqNo
     */
    public Number getSeqNo()
    {
        return seqNo;
    }

    /**
     * @param seqNo the seqNo to set
     */
    public void setSeqNo(Number seqNo)
    {
        this.seqNo = seqNo;
    }

    /**
     * @return the fromStdText
     */
    public boolean getFromStdText()
    {
        return fromStdText;
    }

    /**
     * @param fromStdText the fromStdText to set
     */
    public void setFromStdText(boolean fromStdText)
    {
        this.fromStdText = fromStdText;
    }

    /**
     * @return the serialversionuid
     */
    public static long getSerialversionuid()
    {
        // Static, so Jackson does not treat it as a property and it never appears in the JSON.
        return serialVersionUID;
    }

    /**
     * @return the stdTextObjectId
     */
    public String getStdTextObjectId()
    {
        return stdTextObjectId;
    }

    /**
     * @param stdTextObjectId the stdTextObjectId to set
     */
    public void setStdTextObjectId(String stdTextObjectId)
    {
        this.stdTextObjectId = stdTextObjectId;
    }

    /**
     * Produces the subclass StepDescResponseModel, so the result can later take textRefIds and
     * dataRefIds, though no builder method sets them.
     */
    public static class Builder
    {
        /**
         * One instance per builder, created up front. build() returns it uncopied, so calls made
         * after build() still change the returned object, and a second build() returns the same
         * one.
         */
        private StepDescResponseModel stepDescRespModel = new StepDescResponseModel();

        public Builder stepNo(String stepNo)
        {
            this.stepDescRespModel.setStepNo(stepNo);
            // Returning this lets calls chain, e.g. new Builder().stepNo("10").stepKey(5).build().
            // Each method sets its own field, so order does not matter, and calling the same
            // method twice keeps the last value.
            return this;
        }

        public Builder stepKey(Number stepKey)
        {
            this.stepDescRespModel.setStepKey(stepKey);
            return this;
        }

        public Builder textType(String textType)
        {
            this.stepDescRespModel.setTextType(textType);
            return this;
        }

        public Builder stepInstruction(BlockInstructions stepInstruction)
        {
            this.stepDescRespModel.setStepInstruction(stepInstruction);
            return this;
        }

        public Builder stepTitle(String stepTitle)
        {
            this.stepDescRespModel.setStepTitle(stepTitle);
            return this;
        }

        public Builder discId(String discId)
        {
            this.stepDescRespModel.setDiscId(discId);
            return this;
        }

        public Builder discLineNo(Number discLineNo)
        {
            this.stepDescRespModel.setDiscLineNo(discLineNo);
            return this;
        }

        public Builder operKey(Number operKey)
        {
            this.stepDescRespModel.setOperKey(operKey);
            return this;
        }

        public Builder refId(String refId)
        {
            this.stepDescRespModel.setRefId(refId);
            return this;
        }

        public Builder tagType(String tagType)
        {
            this.stepDescRespModel.setTagType(tagType);
            return this;
        }

        public Builder seqNo(Number seqNo)
        {
            this.stepDescRespModel.setSeqNo(seqNo);
            return this;
        }

        public StepDescResponseModel build()
        {
            return this.stepDescRespModel;
        }
    }

}
