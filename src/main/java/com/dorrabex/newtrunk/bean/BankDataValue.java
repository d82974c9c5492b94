/*
 * Holds the card number parsed from the OCR dataValue string in a second pass.
 */
package com.dorrabex.newtrunk.bean;

/**
 * The bank-card OCR result that arrives as a JSON string inside outputValue.dataValue.
 */
public class BankDataValue {
    private String card_num;

    public String getCard_num() {
        return card_num;
    }
}
