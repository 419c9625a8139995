/*
 * Extends the step description with two lists of referenced steps and re-declares NON_NULL, so an
 * unset list is left out of the JSON.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class StepDescResponseModel extends StepDescModel
{
    private static final long serialVersionUID = -5894504743272373691L;
    
    /**
     * Elements are typed StepDescModel, so Jackson reads them as the base class and they cannot
     * hold nested lists; an empty list is non-null and is written as [].
     */
    private List<StepDescModel> textRefIds;
    private List<StepDescModel> dataRefIds;

    /**
     * @return the textRefIds
     */
    public List<StepDescModel> getTextRefIds()
    {
        return textRefIds;
    }

    /**
     * @param textRefIds the textRefIds to set
     */
    public void setTextRefIds(List<StepDescModel> textRefIds)
    {
        this.textRefIds = textRefIds;
    }

    /**
     * @return the dataRefIds
     */
    public List<StepDescModel> getDataRefIds()
    {
        return dataRefIds;
    }

    /**
     * @param dataRefIds the dataRefIds to set
     */
    public void setDataRefIds(List<StepDescModel> dataRefIds)
    {
        this.dataRefIds = dataRefIds;
    }
    
}
