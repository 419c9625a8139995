package com.alvotor.solumina.sfor.application;

import java.util.List;
import java.util.Map;

public interface IOperation {
    /**
     * Maps the entries of the given Map to a list.
     */
    List operationTransformer(Map oprMap);
}
