/*
 * Value object for one record of ten values: a data collection id, subgroup size, xbar and rbar
 * data points, an outlier flag, a rule number, a part number and the audit fields for user, time
 * and last action. All ten fields form its identity, because equals and hashCode both cover every
 * one of them. The whole record therefore acts as the key, and a change to any field, including
 * the timestamp, gives a different key. Fields are filled through the ten-argument constructor or
 * the setters.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DatColSpcDataId  implements Serializable 
{

     private String stdDatColId;
     private BigDecimal dpSubgroupSize;
     private String updtUserid;
     /**
      * Date equality compares millisecond values, so two records stamped one millisecond apart are
      * different keys.
      */
     private Date timeStamp;
     private String lastAction;
     private BigDecimal xbarDatapoint;
     private BigDecimal rbarDatapoint;
     /**
      * Boxed Boolean, so the flag can be null as well as true or false. In equals, null matches
      * only null.
      */
     private Boolean outlierFlag;
     private BigDecimal weRule;
     private String partNo;

    public DatColSpcDataId() 
    {
    }

    /**
     * Stores the parameters in the order given, with no checks; null is accepted for each one.
     */
    public DatColSpcDataId(String stdDatColId, BigDecimal dpSubgroupSize, String updtUserid, Date timeStamp, String lastAction, BigDecimal xbarDatapoint, BigDecimal rbarDatapoint, Boolean outlierFlag, BigDecimal weRule, String partNo)
    {
       this.stdDatColId = stdDatColId;
       this.dpSubgroupSize = dpSubgroupSize;
       this.updtUserid = updtUserid;
       this.timeStamp = timeStamp;
       this.lastAction = lastAction;
       this.xbarDatapoint = xbarDatapoint;
       this.rbarDatapoint = rbarDatapoint;
       this.outlierFlag = outlierFlag;
       this.weRule = weRule;
       this.partNo = partNo;
    }
   
    public BigDecimal getDpSubgroupSize() 
    {
        return this.dpSubgroupSize;
    }
    
    public void setDpSubgroupSize(BigDecimal dpSubgroupSize) 
    {
        this.dpSubgroupSize = dpSubgroupSize;
    }
    
    public String getUpdtUserid() 
    {
        return this.updtUserid;
    }
    
    public void setUpdtUserid(String updtUserid) 
    {
        this.updtUserid = updtUserid;
    }
    
    public Date getTimeStamp() 
    {
        return this.timeStamp;
    }
    
    public void setTimeStamp(Date timeStamp) 
    {
        this.timeStamp = timeStamp;
    }
    
    public String getLastAction() 
    {
        return this.lastAction;
    }
    
    public void setLastAction(String lastAction) 
    {
        this.lastAction = lastAction;
    }
    
    public BigDecimal getXbarDatapoint() 
    {
        return this.xbarDatapoint;
    }
    
    public void setXbarDatapoint(BigDecimal xbarDatapoint) 
    {
        this.xbarDatapoint = xbarDatapoint;
    }
    
    public BigDecimal getRbarDatapoint() 
    {
        return this.rbarDatapoint;
    }
    
    public void setRbarDatapoint(BigDecimal rbarDatapoint) 
    {
        this.rbarDatapoint = rbarDatapoint;
    }
    
    public Boolean getOutlierFlag() 
    {
        return this.outlierFlag;
    }
    
    public void setOutlierFlag(Boolean outlierFlag) 
    {
        this.outlierFlag = outlierFlag;
    }
    
    public BigDecimal getWeRule() 
    {
        return this.weRule;
    }
    
    public void setWeRule(BigDecimal weRule) 
    {
        this.weRule = weRule;
    }

    public String getPartNo() 
    {
        return this.partNo;
    }
    
    public void setPartNo(String partNo) 
    {
        this.partNo = partNo;
    }

    public String getStdDatColId() 
    {
        return this.stdDatColId;
    }
    public void setStdDatColId(String stdDatColId) 
    {
        this.stdDatColId = stdDatColId;
    }

    /**
     * Uses the same null-safe comparison for all ten fields: two nulls are equal and a single null
     * is unequal. BigDecimal fields compare with scale, so a dpSubgroupSize of 5 does not equal
     * 5.0 even though the numbers are the same.
     */
    public boolean equals(Object other) 
    {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof DatColSpcDataId) ) return false;
		 DatColSpcDataId castOther = ( DatColSpcDataId ) other; 
     
		 return ( (this.getStdDatColId()==castOther.getStdDatColId()) || ( this.getStdDatColId()!=null && castOther.getStdDatColId()!=null && this.getStdDatColId().equals(castOther.getStdDatColId()) ) )
 && ( (this.getDpSubgroupSize()==castOther.getDpSubgroupSize()) || ( this.getDpSubgroupSize()!=null && castOther.getDpSubgroupSize()!=null && this.getDpSubgroupSize().equals(castOther.getDpSubgroupSize()) ) )
 && ( (this.getUpdtUserid()==castOther.getUpdtUserid()) || ( this.getUpdtUserid()!=null && castOther.getUpdtUserid()!=null && this.getUpdtUserid().equals(castOther.getUpdtUserid()) ) )
 && ( (this.getTimeStamp()==castOther.getTimeStamp()) || ( this.getTimeStamp()!=null && castOther.getTimeStamp()!=null && this.getTimeStamp().equals(castOther.getTimeStamp()) ) )
 && ( (this.getLastAction()==castOther.getLastAction()) || ( this.getLastAction()!=null && castOther.getLastAction()!=null && this.getLastAction().equals(castOther.getLastAction()) ) )
 && ( (this.getXbarDatapoint()==castOther.getXbarDatapoint()) || ( this.getXbarDatapoint()!=null && castOther.getXbarDatapoint()!=null && this.getXbarDatapoint().equals(castOther.getXbarDatapoint()) ) )
 && ( (this.getRbarDatapoint()==castOther.getRbarDatapoint()) || ( this.getRbarDatapoint()!=null && castOther.getRbarDatapoint()!=null && this.getRbarDatapoint().equals(castOther.getRbarDatapoint()) ) )
 && ( (this.getOutlierFlag()==castOther.getOutlierFlag()) || ( this.getOutlierFlag()!=null && castOther.getOutlierFlag()!=null && this.getOutlierFlag().equals(castOther.getOutlierFlag()) ) )
 && ( (this.getWeRule()==castOther.getWeRule()) || ( this.getWeRule()!=null && castOther.getWeRule()!=null && this.getWeRule().equals(castOther.getWeRule()) ) )
 && ( (this.getPartNo()==castOther.getPartNo()) || ( this.getPartNo()!=null && castOther.getPartNo()!=null && this.getPartNo().equals(castOther.getPartNo()) ) );
}
   
   /**
    * Starts at 17 and, for each field in equals order, multiplies by 37 and adds that field's
    * hash, adding 0 for a null field. With ten fields the int overflows and wraps silently, which
    * does not matter for hashing. Boolean.TRUE adds 1231 and Boolean.FALSE adds 1237, so the
    * outlier flag alone moves the result. Changing any field after the object is stored in a hash
    * set loses the entry.
    */
   public int hashCode() 
   {
         int result = 17;
         
         result = 37 * result + ( getStdDatColId() == null ? 0 : this.getStdDatColId().hashCode() );
         result = 37 * result + ( getDpSubgroupSize() == null ? 0 : this.getDpSubgroupSize().hashCode() );
         result = 37 * result + ( getUpdtUserid() == null ? 0 : this.getUpdtUserid().hashCode() );
         result = 37 * result + ( getTimeStamp() == null ? 0 : this.getTimeStamp().hashCode() );
         result = 37 * result + ( getLastAction() == null ? 0 : this.getLastAction().hashCode() );
         result = 37 * result + ( getXbarDatapoint() == null ? 0 : this.getXbarDatapoint().hashCode() );
         result = 37 * result + ( getRbarDatapoint() == null ? 0 : this.getRbarDatapoint().hashCode() );
         result = 37 * result + ( getOutlierFlag() == null ? 0 : this.getOutlierFlag().hashCode() );
         result = 37 * result + ( getWeRule() == null ? 0 : this.getWeRule().hashCode() );
         result = 37 * result + ( getPartNo() == null ? 0 : this.getPartNo().hashCode() );
         return result;
   }   

}
