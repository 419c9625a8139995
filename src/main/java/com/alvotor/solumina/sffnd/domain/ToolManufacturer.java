/*
 * Links one tool to one manufacturer under a three-part key, with the tool model and update audit
 * data. The key, the tool reference and the manufacturer reference are each set on their own.
 * Nothing in this class keeps the key's tool number and change matched to the tool's own ToolId.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class ToolManufacturer implements Serializable {
    /**
     * Fixed serialization version, so serialized links stay readable across rebuilds while the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private ToolManufacturerId id;
    private Tool tool;
    private Manufacturer manufacturer;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * Neither constructor sets it; it starts null until setToolModel is called.
     */
    private String toolModel;
    
    public ToolManufacturer() {
        super();
    }

    /**
     * Stores the tool and manufacturer references as given; the id is passed in separately and is
     * not derived from them.
     */
    public ToolManufacturer(ToolManufacturerId id, 
                            Tool tool, 
                            Manufacturer manufacturer, 
                            String updtUserid, 
                            Date timeStamp, 
                            String lastAction) {
        super();
        this.id = id;
        this.tool = tool;
        this.manufacturer = manufacturer;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public ToolManufacturerId getId() {
        return id;
    }

    public void setId(ToolManufacturerId id) {
        this.id = id;
    }

    public Tool getTool() {
        return tool;
    }

    public void setTool(Tool tool) {
        this.tool = tool;
    }

    public Manufacturer getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(Manufacturer manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getUpdtUserid() {
        return updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public String getToolModel() {
        return toolModel;
    }

    public void setToolModel(String toolModel) {
        this.toolModel = toolModel;
    }
}
