package com.seldeto.getride.driver.models;

/**
 * A vehicle type offered in a city (reply of getVehicleByCity). Nothing reads its fields.
 */
public class Vehicle {
}
