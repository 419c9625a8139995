package com.alvotor.solumina.sfor.application;

import java.util.List;
import java.util.Map;

public interface IOperation {
    /**
     * Turns the column lists of oprMap into a list with one map per row.
     */
    List operationTransformer(Map oprMap);
}
