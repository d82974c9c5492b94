/*
 * Adds one mall order id string to the fields inherited from BaseResult, with no validation or
 * formatting.
 */
package com.dorrabex.newtrunk.bean;

/**
 * 描述：立即兑换接口返回参数
 */
public class ExchangeProductInfo extends BaseResult {

    /**
     * mallOrderId : 201908051354200202
     */

    private String mallOrderId;

    public String getMallOrderId() {
        return mallOrderId;
    }

    public void setMallOrderId(String mallOrderId) {
        this.mallOrderId = mallOrderId;
    }
}
