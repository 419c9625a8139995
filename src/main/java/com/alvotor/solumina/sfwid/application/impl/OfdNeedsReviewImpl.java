package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.util.ProgressTracker;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfwid.application.IOfdNeedsReview;
import com.alvotor.solumina.sfwid.application.IOfdVerify;
import com.alvotor.solumina.sfwid.dao.IOfdDao;

import org.apache.commons.lang.StringUtils;

public class OfdNeedsReviewImpl implements IOfdNeedsReview {

	
	@Reference
	private IOfdDao ofdDao;
	@Reference
	private IOfdVerify ofdVerify;
	
	public OfdNeedsReviewImpl() {
		super();
	}
	
	@Override
	public void updateNeedsReview(String orderId, String succNodeId) 
	{

		// A null, empty or "N" value runs the check. Any other value skips the needs-review update
		// entirely.
		String ignoreOFDVerify = (String) SoluminaContextHolder.getUserContext().get("IGNORE_OFD_CHECK");
		
		//if we are doing ofd checks then let's work on updating the orders needs review status
		if ((StringUtils.isEmpty(ignoreOFDVerify)) || (SoluminaUtils.stringEquals(ignoreOFDVerify, "N")))
		{		
			OutputParameter output;
			output = new OutputParameter();
			
			// Verify writes the needs-review result into the output parameter. "N" is passed
			// through as given.
			ofdVerify.verify(orderId, "N", output, succNodeId);
			//Track progress
			ProgressTracker.incrementProgressByGivenPercent(10);  
				
			// Whatever verify left in the output is stored, including null.
			String needsReview = (String) output.getValue();

			ofdDao.updateNeedsReview(orderId, needsReview);
			
			//Track progress
			ProgressTracker.incrementProgressByGivenPercent(2);  			
		

		}//End of IF Check

	}//end updateNeedsReview method


	@Override
	public void updateNeedsReviewAtLast(String workOrder, String wipDetail){
		//Now that we are done processing undo we can take off the ignore mode
		SoluminaContextHolder.getUserContext().set("IGNORE_OFD_CHECK", "N");
		
		// Only "Execution Order" details trigger the order-wide update, with no successor node.
		if(StringUtils.isNotEmpty(wipDetail)&&SoluminaUtils.stringEquals(wipDetail,"Execution Order"))
		{
			updateNeedsReview(workOrder,null); 
		}
	}

	
}
