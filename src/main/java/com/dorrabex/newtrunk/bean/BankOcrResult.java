/*
 * Mirrors the OCR response nesting of outputs, outputValue and dataValue; the card number is
 * reached by parsing a dataValue string again as BankDataValue.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * Raw answer of the bank-card OCR gateway.
 */
public class BankOcrResult {
    private List<OutputsBean> outputs;

    public List<OutputsBean> getOutputs() {
        return outputs;
    }

    public static class OutputsBean {
        private OutputValueBean outputValue;

        public OutputValueBean getOutputValue() {
            return outputValue;
        }
    }

    public static class OutputValueBean {
        private String dataValue;

        public String getDataValue() {
            return dataValue;
        }
    }
}
