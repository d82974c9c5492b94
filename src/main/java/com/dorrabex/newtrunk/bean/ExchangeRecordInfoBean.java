/*
 * Serves as both a normal exchange record and a month summary row in one list. The constructor
 * fills only the summary part, and the record part keeps its defaults unless it is set by other
 * means. itemType tells a reader which part to show.
 */
package com.dorrabex.newtrunk.bean;

/**
 * One points exchange record. itemType 1 marks a month summary row built by the list itself.
 */
public class ExchangeRecordInfoBean {
    /**
     * 1 for a summary row built through the constructor; a record not built that way keeps 0
     * unless a value is supplied.
     */
    private int itemType;
    private String incomeOilAmount;
    private String exchangeOilAmount;
    private String incomeGasAmount;
    private String exchangeGasAmount;
    private String yearMonth;
    /**
     * amountType and productType are int codes, 0 when not set.
     */
    private int amountType;
    private String businessName;
    private String createTime;
    private String exchangeAmount;
    private String exchangeTypeName;
    private String id;
    private String orderNumber;
    private String orgName;
    private int productType;

    /**
     * The only declared constructor, so Java adds no no-argument one. It leaves amountType,
     * businessName, id and the other record fields at null or 0.
     */
    public ExchangeRecordInfoBean(int itemType, String incomeOilAmount, String exchangeOilAmount,
            String incomeGasAmount, String exchangeGasAmount, String yearMonth) {
        this.itemType = itemType;
        this.incomeOilAmount = incomeOilAmount;
        this.exchangeOilAmount = exchangeOilAmount;
        this.incomeGasAmount = incomeGasAmount;
        this.exchangeGasAmount = exchangeGasAmount;
        this.yearMonth = yearMonth;
    }

    public int getItemType() {
        return itemType;
    }

    public String getIncomeOilAmount() {
        return incomeOilAmount;
    }

    public String getExchangeOilAmount() {
        return exchangeOilAmount;
    }

    public String getIncomeGasAmount() {
        return incomeGasAmount;
    }

    public String getExchangeGasAmount() {
        return exchangeGasAmount;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public int getAmountType() {
        return amountType;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExchangeAmount() {
        return exchangeAmount;
    }

    public String getExchangeTypeName() {
        return exchangeTypeName;
    }

    public String getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getProductType() {
        return productType;
    }
}
