/*
 * Empty class with no members; unused warnings are suppressed on it.
 */
package com.dorrabex.newtrunk;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
