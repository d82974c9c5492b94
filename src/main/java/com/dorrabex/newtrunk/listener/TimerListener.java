package com.dorrabex.newtrunk.listener;

/**
 * Callback contract with two no-argument notifications: refresh and timer.
 */
public interface TimerListener {
    void onRefreshListener();
    void onTimerListener();
}
