/*
 * Declares an empty class with no fields, methods or adapter behaviour.
 */
package com.dorrabex.newtrunk.adapter;

public class SourceListAdapter {
}
