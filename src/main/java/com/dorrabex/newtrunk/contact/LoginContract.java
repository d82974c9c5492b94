/*
 * Declares an empty interface that adds no methods or constants to anything implementing it.
 */
package com.dorrabex.newtrunk.contact;

public interface LoginContract {
}
