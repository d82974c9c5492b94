/*
 * Wraps one int, brokerTask, behind a getter and setter; it reads 0 until set.
 */
package com.dorrabex.newtrunk.bean;

/**
 * @Describe 　经纪人工作状态
 */
public class BrokerStateInfo {

    private int brokerTask;

    public int getBrokerTask() {
        return brokerTask;
    }

    public void setBrokerTask(int brokerTask) {
        this.brokerTask = brokerTask;
    }
}
