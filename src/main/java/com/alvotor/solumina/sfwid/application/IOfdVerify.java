/*
 * Declares OFD verification for an order: a flag setter keyed by display sequence, a verify that
 * reports through an OutputParameter, and a return-path lookup.
 */
package com.alvotor.solumina.sfwid.application;

import com.alvotor.common.OutputParameter;

import java.util.List;

public interface IOfdVerify {

    void setIgnoreOfdVerificationParam(String p_order_id, String p_display_seq, String ignore_ofd_check);

    /**
     * Unlike IOfd.verify and IOfdLink.verify, this verify takes p_calling_with_ofd_from after
     * needs_review.
     */
    void verify(String p_order_id, String p_show_message, OutputParameter needs_review, String p_calling_with_ofd_from);

    /**
     * pred_node_list is an untyped List; the result comes back as a String.
     */
    String returnInPath(String p_order_id, List pred_node_list, Number l_return_to_oper_key);

}
