package com.velvenor.app;

/**
 * This class is a trigger class to create dependencies.
 */
public class DataBindingTriggerClass {
}
