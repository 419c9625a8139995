/*
 * Response model linking a discrepancy work flow to its discrepancy type, with a description.
 * Fields are filled through setters or the nested Builder, and properties left null are omitted
 * from the JSON.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;

import javax.validation.constraints.Size;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@ApiModel(description = "To display discrepancy work flows")
public class DiscWorkFlowModel extends BaseResponseModel {

    private static final long serialVersionUID = 6006744755098260502L;
    /**
     * Size limits apply only when Bean Validation runs: up to 30 characters for the type, 66 for
     * the work flow and 255 for the description. Null values pass all three checks.
     */
    @Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String discType;
    @Size(max = 66, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String discWorkFlow;
    @Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String description;
    public String getDiscType() {
        return discType;
    }
    public void setDiscType(String discType) {
        this.discType = discType;
    }
    public String getDiscWorkFlow() {
        return discWorkFlow;
    }
    public void setDiscWorkFlow(String discWorkFlow) {
        this.discWorkFlow = discWorkFlow;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    
    /**
     * Each builder method writes into one instance created along with the builder and returns the
     * builder for chaining; build() returns that instance itself, not a copy.
     */
    public static class Builder {

        private DiscWorkFlowModel discWorkFlowModel = new DiscWorkFlowModel();

        public Builder discType(String discType) {
            discWorkFlowModel.setDiscType(discType);
            return this;
        }
        
        public Builder discWorkFlow(String discWorkFlow) {
            discWorkFlowModel.setDiscWorkFlow(discWorkFlow);
            return this;
        }
        
        public Builder description(String description) {
            discWorkFlowModel.setDescription(description);
            return this;
        }
        public DiscWorkFlowModel build() {
            return discWorkFlowModel;
        }
    }
}
