/*
 * Declares a single parameterless query returning a raw, untyped List.
 */
package com.alvotor.solumina.domain.validator.dao;

import java.util.List;

public interface DataLengthValidatorDao {
    public List selectColumnLengthList();
}
