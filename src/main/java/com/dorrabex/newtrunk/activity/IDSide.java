/*
 * Two-value enum naming the face and back sides.
 */
package com.dorrabex.newtrunk.activity;

enum IDSide {
    face,
    back
}
