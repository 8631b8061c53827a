/*
 * Empty marker interface that declares no methods or constants.
 */
package com.seldeto.getride.driver.models;

public interface History {
}
