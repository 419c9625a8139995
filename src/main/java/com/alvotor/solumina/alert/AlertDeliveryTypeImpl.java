/*
 * Pairs a delivery type code with its description; AlertServiceImpl builds these from delivery
 * type rows.
 */
package com.alvotor.solumina.alert;

public class AlertDeliveryTypeImpl implements AlertDeliveryType 
{
    private String deliveryType;
    private String description;
            
    public AlertDeliveryTypeImpl(String deliveryType, String description) 
    {
        this.deliveryType = deliveryType;
        this.description = description;
    }

    public String getDeliveryType() 
    {
        return deliveryType;
    }

    public String getDescription() 
    {
        return description;
    }
    
}
