package com.seldeto.getride.driver.rest.model;

/**
 * Reply of the licence image uploads. Nothing reads its fields.
 */
public class POSTUploadImageRes {
}
