package com.alvotor.solumina.sffnd.application;

import java.util.Date;

public interface IProcess
{

	/**
	 * Four overloads of insertProcessSpecification differ by parameter count and types, so callers
	 * must match the full list positionally.
	 */
	public void insertProcessSpecification(String user_id, String blendunblend, String context_company, Number effectivity_revision_start,
			  String plan_approved, String work_oid, String insert_bio_acid_attribute_set, String dbHint, Date Current_Date, String origiObject_oid ,
			  String origiObject_revision, String origiObject_set, String origiObject_sub_type, String origiObject_origiObject_type, Number effectivity_revisionEnds); 	  

	/**
	 * Shortest overload, four Strings.
	 */
	public void insertProcessSpecification(String blended_generic_oid, String generic_obj_rev, String standard_common, String currency_type);

	/**
	 * Takes the build quantity as a Number.
	 */
	public void insertProcessSpecification(String user_id, String sourcematerial_oid, String sourcematerial_revision, String buid_for_part, 
			String planning_group, String insert_proc_specification_action, Number quantity);

	/**
	 * Longest insert form; dates and counters are typed separately from the many String fields.
	 */
	public void insertProcessSpecification(String assigned_bio_oid, String effectivity_data, String imsid, String polistfyn,
			String process_driver, String bill_type, Number color_scheme, String skal, String skof, String oper, String difference, 
			String ydif, String locx, String locy, String wip, String lucy, String lday, String text_string_data, 
			String quantity_person, String quantitymfractionfraction_person, Number text_line_count, Number dscurrtimestamp, Number lockbidseq, Number ctimestampawb, String partgroup, String bombiomomtypedmtd, 
			String extractiondate, String process_effectivity_date, String blended_genericoid, Date created_date, Date updated_date,
			Date approved_date, Date effectivity_start_date, Date effectivity_end_date, String processspec_category, String help_menu, String lead_accel,
			String security_group, String doc_type, String db_hint, String user_id);

	/**
	 * Old identifiers select the row; new bio oid and effectivity date replace values.
	 */
	public void updateProcessSpecification(String old_bio_oid, String old_effect_data, String old_temp_bio_oid, Number query_rgb,
			String query_rev_counter, String query_query_leading_zero_id, String query_query_trailing_zero_id, String new_bio_oid, 
			Date new_effect_data, String query_rel_status, String query_query_memo, String query_approved, 
			String query_current_rev,Number query_current_rev_port);

	/**
	 * Effectivity date is a String here but a Date in the overload above.
	 */
	public void updateProcessSpecification(String a_user_id, String new_bio_oid, String old_bio_oid, String temp_bio_oid, 
			String old_effect_date, Number resultrgb);

	/**
	 * Holds both old and new auxiliary values in one call; several are Dates and old_aux3 is a
	 * String.
	 */
	public void updateProcessSpecification(String a_user_id, String old_bio_oid, String query_op_qual_ok, String query_category_qual_status, String query_proc_question_passed, Number query_specify_quant_value,
			String query_quant_uom, String query_query_proc_question_date, String query_preference_code, String query_chk_assigned_bio, 
			String query_chk_material_mode, String temp_query_bio, String query_oper_min_refresh, String bio_oid_separator, String query_oper_qty_refresh, String query_oper_usage_refresh, 
			String query_oper_text_refresh, String query_oper_note_refresh, String query_oper_tool_refresh,
			Number lead_accel, Number query_min_quantity, Number query_max_quantity, Number query_sequence,
			String attach_work_bio_group_id, String attach_work_bio_plan_step_id, String attach_work_bio_data_coll_id, String attach_work_bio_date_source, String attach_work_temp_bio_group_id, Date variable_new, 
			Date old_aux1, Date new_from_aux2, Date old_aux2, Date new_from_aux3, String old_aux3, String aux4, String aux5, String aux6, String maxlength_bio_bio_id
			);

}
